/*
 * Robolectric tests of the star-rating dialog reached from the menu. The setup launches past the
 * start dialogs, removes RateDone, opens the dialog and keeps it in a field for each test. Each
 * test sets the RatingBar and reads the scale label and button texts derived from the rating. It
 * then presses the dialog's own layout buttons and checks RateDone and the started intent.
 */
package vcam.dk.DanskeNyheder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vcam.dk.DanskeNyheder.Screens.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The star-rating dialog, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private MainActivity activity;
    /**
     * The latest AlertDialog right after the rate menu item is pressed, which is the rating dialog
     * itself.
     */
    private AlertDialog dialog;

    @Before
    public void openRateDialog() {
        seenAllStartDialogs();
        activity = launch();
        // seenAllStartDialogs set RateDone to true, so it is removed after launch to let the tests
        // see it written again.
        prefs().edit().remove("RateDone").commit();
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        dialog = dialog();
    }

    /**
     * Setting the rating is what updates the scale label and the button texts checked below.
     */
    private void rate(int stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Five stars lead to the store page. With no in-app review available, the click, once the
     * looper runs, marks RateDone, closes the dialog and starts a market URL for the app's
     * package.
     */
    @Test
    public void fiveStarsOpenStoreWhenReviewIsUnavailable() {
        rate(5);
        assertEquals("Fantastisk", text(R.id.tvRatingScale));
        assertEquals("Bedøm nu", text(R.id.PositiveButton));

        dialog.findViewById(R.id.PositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs().getBoolean("RateDone", false));
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=vcam.dk.DanskeNyheder", market.getDataString());
    }

    /**
     * Two stars show a comment line and turn the positive button into feedback. Negative only
     * closes the dialog, writing and starting nothing. Positive still works afterwards on the
     * closed dialog: it starts a chooser around an ACTION_SENDTO mail and sets RateDone.
     */
    @Test
    public void lowStarsSendMailAndNegativeOnlyCloses() {
        rate(2);
        assertEquals("Dårlig", text(R.id.tvRatingScale));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvRatingScale_comment).getVisibility());
        assertEquals("Send feedback", text(R.id.PositiveButton));
        assertEquals("Annuller", text(R.id.NegativeButton));

        dialog.findViewById(R.id.NegativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().contains("RateDone"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.findViewById(R.id.PositiveButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@vcam.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(prefs().getBoolean("RateDone", false));
    }
}
