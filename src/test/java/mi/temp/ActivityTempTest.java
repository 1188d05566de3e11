/*
 * Robolectric tests for ActivityTemp's mail form. Before each test, start fills the subject and
 * body, then each test selects an action-bar item through clickMenu or calls onOptionsItemSelected
 * directly. The send item must hand a chooser that wraps a message/rfc822 send intent carrying the
 * fixed recipient, subject and body. Sending must then empty both fields and show the thank-you
 * text and the tick image. Clear only empties the fields and starts nothing, and home returns to
 * MainActivity.
 */
package mi.temp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ActivityTempTest {
    private ActivityTemp activity;
    private EditText subject;
    private EditText body;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(ActivityTemp.class);
        // Runs any work posted to the main looper during setup, so the views and the menu are
        // ready before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        subject = activity.findViewById(R.id.subject);
        body = activity.findViewById(R.id.emailBody);
        subject.setText("Hola");
        body.setText("Un mensaje");
    }

    private void clickMenu(int id) {
        // The support action bar is a Toolbar with appcompat's action_bar id, and its menu holds
        // the options items.
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // performIdentifierAction gives false when no item has the id or nothing handled it, so
        // this assert also catches a missing menu item.
        assertTrue(bar.getMenu().performIdentifierAction(id, 0));
    }

    @Test
    public void sendHandsMailToChooserAndClears() {
        clickMenu(R.id.menu_send);

        // getNextStartedActivity takes the queued intent off the queue; the chooser is the outer
        // intent and the mail intent rides in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contacto@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hola", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Un mensaje", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Sending also resets the form, so the text that start put in now reads empty.
        assertEquals("", subject.getText().toString());
        assertEquals("", body.getText().toString());
        assertEquals("Gracias por Escribirnos", ((TextView) activity.findViewById(R.id.finMail)).getText().toString());
        ImageView tick = activity.findViewById(R.id.imageView);
        // getCreatedFromResId tells which drawable resource the tick image was set from.
        assertEquals(R.drawable.tilde, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clearEmptiesFields() {
        clickMenu(R.id.menu_clear);
        assertEquals("", subject.getText().toString());
        assertEquals("", body.getText().toString());
        // Null means clearing started no activity, unlike sending.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeGoesBackToMain() {
        // Calls the handler directly with a fake home item instead of clicking the bar; true means
        // the activity handled it.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
