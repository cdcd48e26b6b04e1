/*
 * Starts MainActivity while serving the files of stubs/config over HTTPS on port 443. It then
 * prints the title, message and visible buttons of any showing dialog and the rows of both lists,
 * and renders the screen to a PNG. The server is closed right after launch, since launch already
 * waits for the config task. draw lays out and paints the activity's decor view on a 480 by 800
 * bitmap; a showing dialog is drawn on top at 440 wide, over a dimmed background.
 */
package vcam.dk.DanskeNyheder;

import static vcam.dk.DanskeNyheder.Screens.*;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Arrays;

import stub.StaticHttpsServer;

/**
 * Starts the app under Robolectric the way the launcher does, with the sample config of
 * stubs/config served by the config stand-in; prints what the screen shows and writes
 * target/start.png. Run by the README's start command, not by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity;
        try (StaticHttpsServer server = new StaticHttpsServer(Paths.get("stubs/config"), 443)) {
            activity = launch();
        }
        AlertDialog dialog = dialog();
        // The latest dialog may be null or already dismissed, so both are checked before printing
        // and again before drawing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + title(dialog));
            System.out.println("  " + message(dialog));
            // Buttons the dialog did not set are not visible and are skipped.
            for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
                if (dialog.getButton(button).getVisibility() == View.VISIBLE) {
                    System.out.println("  [" + dialog.getButton(button).getText() + "]");
                }
            }
        }
        System.out.println("My news: " + Arrays.toString(rows((ListView) activity.findViewById(R.id.ListView_MyNews))));
        System.out.println("All papers: " + Arrays.toString(rows((ListView) activity.findViewById(R.id.ListView_FullList))));

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, 480, 800);
        if (dialog != null && dialog.isShowing()) {
            // Alpha 120 of 255 dims the screen under the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            draw(dialog.getWindow().getDecorView(), canvas, 440, 800);
        }
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    /** Lays the view out at the given width and draws it centred on the canvas. */
    private static void draw(View view, Canvas canvas, int width, int maxHeight) {
        // Width is always exact, but height is exact only when the view fills the canvas width.
        // The full-width activity therefore takes all 800 pixels, while the 440-wide dialog takes
        // only what it needs, up to 800.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, width == canvas.getWidth() ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        // Offsets the view by half the spare space on each axis; for the dialog that is (480 -
        // 440) / 2 = 20 pixels horizontally.
        canvas.translate((canvas.getWidth() - view.getWidth()) / 2f, (canvas.getHeight() - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }
}
