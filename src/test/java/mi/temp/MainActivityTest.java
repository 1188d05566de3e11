/*
 * Robolectric tests for MainActivity. Before setup, start registers an accelerometer and gives
 * each raw sound a media entry, so sensor listeners and MediaPlayer work without hardware. Helpers
 * click drawer rows, sound buttons and menu items or send sensor readings, and idle pumps the
 * looper until drawer slides finish. The tests cover the launch toast and drawer rows, section
 * switching and the soundLocked flag, one fresh MediaPlayer per click, the warning on the twelfth
 * play, background colours, the rotation warning and the header toast. They read activity.player,
 * soundLocked and soundCount directly, so those fields must stay visible to the package.
 */
package mi.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * BUTTONS[i] is expected to play SOUNDS[i], so both arrays must keep the same length and
     * order.
     */
    private static final int[] BUTTONS = {R.id.imageButton, R.id.imageButton2, R.id.imageButton3,
            R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};
    private static final int[] SOUNDS = {R.raw.mikesound1, R.raw.mikesound2, R.raw.mikesound3,
            R.raw.mike_nuevo_01, R.raw.mikesound5, R.raw.mikesound6};

    private ShadowSensorManager sensors;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView drawerList;
    private DrawerLayout drawerLayout;
    private String[] titles;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // This must come before setup, so the activity finds an accelerometer when it registers
        // its listener.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        for (int sound : SOUNDS) {
            // ShadowMediaPlayer needs info for every data source a player opens, so this URI must
            // match the android.resource one built from the package and resource id;
            // MediaInfo(500, 0) gives a 500 ms clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://mi.temp/" + sound),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        // setup drives the activity through create, start and resume, so the launch toast and the
        // listener registration are done before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawerList = activity.findViewById(R.id.menu_desplegable);
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        titles = activity.getResources().getStringArray(R.array.opcionesMenu);
    }

    /** Runs the main looper and lets the drawer's slide finish, which no frame draws here. */
    private void idle() {
        // Twenty 50 ms steps add up to one second of clock time; computeScroll advances the
        // drawer's slide each step, as a drawn frame would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawerLayout.computeScroll();
        }
    }

    private void clickRow(int position) {
        // Passes no row view and uses the position as the id too, which is enough for the list's
        // item-click listener and its checked state.
        drawerList.performItemClick(null, position, position);
        idle();
    }

    private CharSequence title() {
        return activity.getSupportActionBar().getTitle();
    }

    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void click(int button) {
        activity.findViewById(BUTTONS[button]).performClick();
    }

    /**
     * Sends one reading with y at 0, so x and z alone decide the orientation; x 9.8 with z 0 reads
     * as 90 degrees in the test below.
     */
    private void rotate(float x, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0))
                .setValues(new float[]{x, 0f, z}).setTimestamp(1).build());
    }

    private static void pressNeutral(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idles so the dismissal lands before the check that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The options menu that the action bar holds. */
    private Menu optionsMenu() {
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void startShowsToastDrawerAndFirstSection() {
        assertEquals("Powered by Demo Dev =)", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        // Four rows: a header at position 0, then three sections, so title k sits at row k + 1.
        assertEquals(4, drawerList.getCount());
        assertEquals(R.id.profile_image, drawerList.getAdapter().getView(0, null, drawerList).getId());
        TypedArray icons = activity.getResources().obtainTypedArray(R.array.navigation_iconos);
        View row = null;
        for (int i = 1; i <= 3; i++) {
            row = drawerList.getAdapter().getView(i, row, drawerList); // rows 2 and 3 reuse row 1
            assertEquals(titles[i - 1], ((TextView) row.findViewById(R.id.title_item)).getText().toString());
            ImageView icon = row.findViewById(R.id.icon);
            // Each row's icon must come from the same index of navigation_iconos as its title's
            // index in opcionesMenu.
            assertEquals(icons.getResourceId(i - 1, -1), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        icons.recycle();

        assertTrue(shownFragment() instanceof FragmentOne);
        assertEquals(titles[0], title().toString());
        // The up flag shows the home button that opens and closes the drawer.
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The rotation test relies on this listener and checks that destroy removes it.
        assertTrue(sensors.getListeners().size() > 0);
    }

    @Test
    public void drawerRowsSwitchSectionsAndSoundLock() {
        // Opening without animation means the later closed check depends only on how the row click
        // is handled.
        drawerLayout.openDrawer(GravityCompat.START, false);

        // Row 3 is the third section; it must set the sound lock, close the drawer and leave row 3
        // checked.
        clickRow(3);
        assertTrue(shownFragment() instanceof FragmentThree);
        assertEquals(titles[2], title().toString());
        assertTrue(activity.soundLocked);
        assertFalse(drawerLayout.isDrawerOpen(drawerList));
        assertTrue(drawerList.isItemChecked(3));

        clickRow(0); // the header falls back to section 1 and keeps the lock
        assertTrue(shownFragment() instanceof FragmentOne);
        assertEquals(titles[0], title().toString());
        assertTrue(activity.soundLocked);

        // Row 1 shows FragmentOne like the header does, but it is the row that lifts the lock.
        clickRow(1);
        assertTrue(shownFragment() instanceof FragmentOne);
        assertFalse(activity.soundLocked);

        // Row 2 starts ActivityTemp instead of swapping fragments; it sets the lock and leaves the
        // section 1 title.
        clickRow(2);
        assertEquals(ActivityTemp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.soundLocked);
        assertEquals(titles[0], title().toString());
    }

    @Test
    public void drawerToggleSwitchesTitleAndHomeOpensDrawer() {
        clickRow(3);
        drawerLayout.openDrawer(GravityCompat.START, false);
        // While the drawer is open, the bar shows the activity title; closing it brings back the
        // title of the section from row 3.
        assertEquals(activity.getTitle().toString(), title().toString());
        drawerLayout.closeDrawer(GravityCompat.START, false);
        assertEquals(titles[2], title().toString());

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        idle();
        assertTrue(drawerLayout.isDrawerVisible(GravityCompat.START));
        // No colour item has been chosen in this test, so the layout has no background.
        assertNull(activity.findViewById(R.id.main_layout).getBackground());
        // A second home press closes the drawer that the first one opened.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertFalse(drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void soundButtonsPlayTheirOwnSound() {
        MediaPlayer before = null;
        // Each click must end the previous player, leaving it in state END, and build a new one
        // that plays its own sound, so six clicks leave soundCount at 6.
        for (int i = 0; i < BUTTONS.length; i++) {
            click(i);
            assertEquals(SOUNDS[i], shadowOf(activity.player).getSourceResId());
            assertTrue(activity.player.isPlaying());
            if (before != null) {
                assertNotSame(before, activity.player);
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
            before = activity.player;
        }
        assertEquals(6, activity.soundCount);
    }

    @Test
    public void twelfthPlayOpensWarning() {
        // Eleven plays spread over the buttons stay under the limit and open no dialog.
        for (int i = 0; i < 11; i++) {
            click(i % 6);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The twelfth play opens the warning, resets soundCount to 0 and ends the player.
        click(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ehhhh despacio... no ves que sos un pelotudo", shadowOf(dialog).getMessage().toString());
        assertEquals(0, activity.soundCount);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
        pressNeutral(dialog);
    }

    @Test
    public void lockedSoundsPlayNothing() {
        // With the lock that row 3 sets, clicks create no player and the count stays at zero.
        clickRow(3);
        for (int i = 0; i < BUTTONS.length; i++) {
            click(i);
            assertNull(activity.player);
            assertTrue(activity.soundLocked);
        }
        assertEquals(0, activity.soundCount);
    }

    @Test
    public void colourMenuPaintsMainLayout() {
        int[] items = {R.id.menu_red, R.id.menu_green, R.id.menu_yellow, R.id.menu_blue, R.id.menu_black};
        // Expected ARGB colours for the five items, in the same order as items.
        int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF33B5E5, 0xFF000000};
        // Idles first so the options menu is built before its items are looked up.
        idle();
        for (int i = 0; i < items.length; i++) {
            MenuItem item = optionsMenu().findItem(items[i]);
            assertTrue(optionsMenu().performIdentifierAction(items[i], 0));
            assertTrue(item.isChecked());
            assertEquals(colours[i],
                    ((ColorDrawable) activity.findViewById(R.id.main_layout).getBackground()).getColor());
            // Selecting the same item again unchecks it; the background is not checked after that.
            optionsMenu().performIdentifierAction(items[i], 0);
            assertFalse(item.isChecked());
        }
    }

    @Test
    public void rotationWarningShowsOnceUntilASoundPlays() {
        rotate(0f, 9.8f); // flat: unknown orientation
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        rotate(9.8f, 0f); // 90 degrees
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("Atención!!", shadowOf(first).getTitle().toString());
        assertEquals("Aceptar", first.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        pressNeutral(first);

        rotate(-9.8f, 0f); // 270 degrees, second reading
        // A second tilt while the warning has not been re-armed gives back the same dialog, not a
        // new one.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        // Playing a sound re-arms the warning, so the next tilt builds a new dialog.
        click(0);
        rotate(9.8f, 0f);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());

        // Destroying the activity must unregister its sensor listener.
        controller.destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void headerImageShowsShortToast() {
        // Clears the launch toast so that only the toast from this click is checked.
        ShadowToast.reset();
        // Clicks the header view built for row 0 directly, not through the list's item click.
        drawerList.getAdapter().getView(0, null, drawerList).performClick();
        assertEquals("Mike Crack", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
