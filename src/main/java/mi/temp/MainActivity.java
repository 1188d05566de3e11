package mi.temp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Main screen with a drawer of three sections, six sound buttons, a background color menu and a
 * rotation warning.
 */
public class MainActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout; // Controlador del menu desplegable
    private ListView drawerList; // Lista del menu desplegable
    private String[] menuTitles; // Vector con los titulos del las opciones del menu desplegable

    private TypedArray menuIcons; // Elemento para acceder a las imagenes del menu desplegable

    /**
     * Entry i pairs menuTitles[i] with icon i, for i from 0 to 2.
     */
    private ArrayList<DrawerItem> menuItems; // Estructura de datos con los elementos del menu
    MenuItemAdapter menuAdapter; // Adapter para el menu

    private ActionBarDrawerToggle drawerToggle; // Se encarga de mostrar el menu desplegable
    private OrientationEventListener orientationListener; // Listener para controlar la rotación del dispositivo

    CharSequence drawerTitle; // Titulo general del menu desplegable
    CharSequence currentTitle; // Titulo del elemento seleccionado del menu desplegable

    /**
     * Counts landscape readings since the last sound played. The warning shows only when the count
     * is exactly 1.
     */
    int orientationChanges = 0; // Contador de cambios en la orientacion del dispositivo

    private int startSection = 1; // Sección que muestra el fragment predeterminado

    private ImageButton soundButton1; // Boton imagen de la primera opción de cancion
    private ImageButton soundButton2; // Boton imagen de la segunda opcion de cancion
    private ImageButton soundButton3; // Boton imagen de la tercera opcion de cancion
    private ImageButton soundButton4; // Boton imagen de la cuarta opcion de cancion
    private ImageButton soundButton5; // Boton imagen de la quinta opcion de cancion
    private ImageButton soundButton6; // Boton imagen de la sexta opcion de cancion

    MediaPlayer player; // Objeto para reproducir canciones

    /**
     * Plays since the last warning. The 12th play opens the warning and resets this to 0.
     */
    int soundCount = 0; // Cantidad de sonidos reproducidos
    /**
     * Set when section 2 or 3 is chosen and cleared by section 1. Sound listeners skip playback
     * while it is true.
     */
    boolean soundLocked = false; // Bloqueo para evitar inconsistencia en los sonidos

    /*
     * Muestra una sección del menú predeterminado
     * @param position Sección a la que se desea cambiar
     */
    void selectItem(int position) {
        // Positions are list positions, and 0 is the header view. Drawer items are therefore 1 to
        // 3, and titles are read at position - 1. Any other value, such as a header click, falls
        // back to section 1.
        Fragment fragment = null;

        switch(position) {
            case 1:
                fragment = new FragmentOne();
                soundLocked = false;
                break;

            case 2:
                // Section 2 opens the mail screen instead of a fragment, so fragment stays null
                // and the drawer is left as it was.
                openMailActivity();
                soundLocked = true;
                break;

            case 3:
                fragment = new FragmentThree();
                soundLocked = true;
                break;

            // The fallback leaves soundLocked unchanged.
            default:
                fragment = new FragmentOne();
                // Reset so the checked row and the title below match the section shown.
                position = 1;
                break;
        }

        // Intentamos mostrar el fragmento seleccionado
        if(fragment != null) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit(); // Cambiamos el fragment que se deberá mostrar
            drawerList.setItemChecked(position, true); // Habilitamos el elemento que fue seleccionado
            drawerList.setSelection(position);
            // For position 1 this reads menuTitles[0].
            currentTitle = menuTitles[position - 1];
            this.getSupportActionBar().setTitle(currentTitle);
            drawerLayout.closeDrawer(drawerList);
        } else {
            Log.e("Error ", "Mostrar Fragment" + position); // Fallo al intentar mostrar un fragmento
        } // Fin if
    } // Fin selectItem

    public void showPoweredToast() {
        Context context = getApplicationContext();
        CharSequence text = "Powered by Demo Dev =)";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /*
     * Libera el recurso contenido en player
     */
    public void releaseSound() {
        // Only releases the player; the field keeps the released object until a listener assigns a
        // new one right after.
        if(player != null) {
            player.release();
        }
    } // Fin releaseSound

    /*
     * Muestra una advertencia cuando el dispotivo rota por primera vez
     */
    public void showRotationWarning() {
        // Every exact 90 or 270 reading increments the counter, so later readings pass 1. The
        // dialog is not shown again until a sound resets the counter to 0.
        if(orientationChanges == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Set dialog message and title.
            builder.setMessage("Que me das vuelta la concha de tu madre")
                    .setTitle("Atención!!")
                    .setCancelable(false)
                    // Set Buttons:
                    .setNeutralButton("Aceptar", new DialogCancelListener(this));
            // Create the dialog.
            AlertDialog alert = builder.create();
            // Show the dialog
            alert.show();
        }
    } // Fin showRotationWarning

    /*
     * Muestra un cartel de insulto cuando se intenta hacer demasiado sonido
     */
    public void showInsultDialog() {
        // Frees the current sound before the dialog. Zeroing the count means twelve more plays are
        // needed before the next warning.
        releaseSound();
        soundCount = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set dialog message and title.
        builder.setMessage("Ehhhh despacio... no ves que sos un pelotudo")
                .setTitle("Atención!!")
                .setCancelable(false)
                // Set Buttons:
                .setNeutralButton("Aceptar", new WarningDialogListener(this));
        // Create the dialog.
        AlertDialog alert = builder.create();
        // Show the dialog
        alert.show();

    } // Fin showInsultDialog

    public void openMailActivity() {
        Intent intent = new Intent(this, ActivityTemp.class);
        this.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to drawerToggle.
        drawerToggle.onConfigurationChanged(newConfig);
    } // Fin onConfigurationChanged

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        // Shown on every creation of this activity.
        showPoweredToast();

        AdView adView = (AdView) this.findViewById(R.id.adMob);
        adView.loadAd(new AdRequest.Builder().build());

        // Configuración del listener de rotación del dispositivo
        orientationListener = new OrientationWatcher(this, SensorManager.SENSOR_DELAY_GAME);
        // Listening starts here, and each reading goes to OrientationWatcher.
        orientationListener.enable();
        menuTitles = this.getResources().getStringArray(R.array.opcionesMenu); // Cargo
        // el vector con los nombres de las opciones del menu desplegable
        drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        drawerList = (ListView) this.findViewById(R.id.menu_desplegable);

        // Cargamos el header de la lista del menu
        View header = this.getLayoutInflater().inflate(R.layout.header, null);
        // The header is added before setAdapter, so it sits at list position 0 and shifts drawer
        // items to 1 to 3.
        drawerList.addHeaderView(header);

        // getResourceId below returns -1 for an index with no resource.
        menuIcons = this.getResources().obtainTypedArray(R.array.navigation_iconos); // Cargo la lista con las imagenes

        ImageView foto = (ImageView) header.findViewById(R.id.profile_image);

        // Preparo todos los elementos del menú desplegable
        menuItems = new ArrayList<>();
        // Titles and icons need at least three entries each, matched by index.
        menuItems.add(new DrawerItem(menuTitles[0], menuIcons.getResourceId(0, -1)));
        menuItems.add(new DrawerItem(menuTitles[1], menuIcons.getResourceId(1, -1)));
        menuItems.add(new DrawerItem(menuTitles[2], menuIcons.getResourceId(2, -1)));

        // Asigno al adapter los elementos del menú
        menuAdapter = new MenuItemAdapter(this, menuItems);
        drawerList.setAdapter(menuAdapter);

        foto.setOnClickListener(new MikeToastListener(this)); // Muestro el toast al hacer click en la imagen de perfil

        // Clicks pass the raw list position to selectItem, including 0 for the header.
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this)); // Recibe los eventos
        // sobre los elementos del menu
        selectItem(startSection); // Selecciono el primer elemento del menu
        // Created after selectItem. onConfigurationChanged, onOptionsItemSelected and onPostCreate
        // all use it, so it must exist before onCreate returns.
        drawerToggle = new DrawerToggle(this, drawerLayout,
                R.drawable.ic_navigation_drawer, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerTitle = getTitle();

        // Habilitamos el menú home
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        // Each button plays its own raw sound. Button 4 uses SoundNuevo01ClickListener.
        soundButton1 = (ImageButton) this.findViewById(R.id.imageButton);
        soundButton1.setOnClickListener(new Sound1ClickListener(this));
        soundButton2 = (ImageButton) this.findViewById(R.id.imageButton2);
        soundButton2.setOnClickListener(new Sound2ClickListener(this));
        soundButton3 = (ImageButton) this.findViewById(R.id.imageButton3);
        soundButton3.setOnClickListener(new Sound3ClickListener(this));
        soundButton4 = (ImageButton) this.findViewById(R.id.imageButton4);
        soundButton4.setOnClickListener(new SoundNuevo01ClickListener(this));
        soundButton5 = (ImageButton) this.findViewById(R.id.imageButton5);
        soundButton5.setOnClickListener(new Sound5ClickListener(this));
        soundButton6 = (ImageButton) this.findViewById(R.id.imageButton6);
        soundButton6.setOnClickListener(new Sound6ClickListener(this));
    } // Fin onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Asignamos el menú principal
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    } // Fin onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When this call returns true, the color switch is skipped.
        if(drawerToggle.onOptionsItemSelected(item)) {

        } else {
            // Obtenemos el id del elemento al que se hizo click
            int id_item = item.getItemId();
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_layout);

            switch(id_item) {
                // Each color item flips its checked state, but the color is applied whether it
                // ends checked or unchecked.
                case R.id.menu_red:
                    if(item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    } // Fin if

                    layout.setBackgroundColor(Color.RED);
                    break;

                case R.id.menu_green:
                    if(item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    } // Fin if

                    layout.setBackgroundColor(Color.GREEN);
                    break;

                case R.id.menu_yellow:
                    if(item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    } // Fin if

                    layout.setBackgroundColor(Color.YELLOW);
                    break;

                case R.id.menu_blue:
                    if(item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    } // Fin if

                    // Custom blue with red 51, green 181 and blue 229, which is the opaque color
                    // int 0xFF33B5E5.
                    layout.setBackgroundColor(Color.rgb(51, 181, 229));
                    break;

                case R.id.menu_black:
                    if(item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    } // Fin if

                    layout.setBackgroundColor(Color.BLACK);
                    break;
            } // Fin switch
        }

        // Always reports the item as handled.
        return true;
    } // Fin onOptionsItemSelected

    @Override
    protected void onDestroy() {
        // Stops the listening that onCreate started and frees the last sound.
        orientationListener.disable();
        releaseSound();
        super.onDestroy();
    } // Fin onDestroy

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, when drawerToggle already exists.
        drawerToggle.syncState();
    } // Fin onPostCreate
} // Fin class MainActivity
