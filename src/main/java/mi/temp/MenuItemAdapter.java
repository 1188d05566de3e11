package mi.temp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the drawer rows, one DrawerItem each.
 */
public class MenuItemAdapter extends BaseAdapter {
    ArrayList<DrawerItem> items;
    private Activity activity;

    // Constructor
    public MenuItemAdapter(Activity activity, ArrayList<DrawerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A new row is inflated only when there is none to reuse; title and icon are set below for
        // every position.
        if(convertView == null) {
            holder = new ViewHolder();

            // Asigno a convertView el layout itm el cual hice con el elemento para mostrar datos
            convertView = inflater.inflate(R.layout.itm, null);

            // Encuentro el titulo basado en su resourceId
            holder.title = (TextView)convertView.findViewById(R.id.title_item);

            holder.icon = (ImageView)convertView.findViewById(R.id.icon);

            // The tag keeps the holder so a reused row can reach its views without another
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        } // Fin if

        DrawerItem d_item = items.get(position); // Obtengo el elemento en esta posicion
        holder.title.setText(d_item.getTitle());
        holder.icon.setImageResource(d_item.getIcon());

        return convertView;
    } // Fin getView
} // Fin class MenuItemAdapter
