package mi.temp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentThree extends Fragment {
    // Crea la vista del fragmento a partir del layout fragment_3
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; container only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_3, container, false);
        return rootView;
    } // Fin onCreateView
} // Fin class FragmentThree
