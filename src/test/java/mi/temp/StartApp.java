/*
 * Launches MainActivity under Robolectric with native graphics, then prints the bar title, the
 * drawer titles and the launch toast. Finally it draws the decor view into a bitmap and writes
 * that as a PNG.
 */
package mi.temp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The README's start: Robolectric launches MainActivity as Android would, this prints what a
 * person would read and saves the window as target/main.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.menu_desplegable);
        // Starts at 1 because row 0 is the header, which has no title_item.
        for (int i = 1; i < list.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("Drawer row " + i + ": " + ((TextView) row.findViewById(R.id.title_item)).getText());
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        View root = activity.getWindow().getDecorView();
        // setupActivity has already laid out the decor view, so its width and height size the
        // ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes draw fill in real pixels rather than leave the bitmap blank.
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved as target/main.png");
    }
}
