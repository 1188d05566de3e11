package mi.temp;

import android.widget.ImageView;
import android.widget.TextView;

/* Clase usada para usar el patrón ViewHolder en convertView
* de esa forma para modificar el adapter del listView del menú
* */
public class ViewHolder{
    /**
     * Filled once per inflated row and stored as that row's tag.
     */
    TextView title;
    ImageView icon;
}
