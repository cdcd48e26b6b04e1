/*
 * Static helpers shared by the Robolectric tests. They reach the app's default preferences, launch
 * MainActivity and wait for its config task, and find, read and press the latest AlertDialog and
 * list rows. Each helper that clicks or taps runs the main looper afterwards, so posted work has
 * happened before the caller asserts.
 */
package vcam.dk.DanskeNyheder;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import vcam.dk.helper.All;

/** Shared steps of the app's tests: start the launcher activity and wait for its config task. */
final class Screens {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Preferences of a user past the first run, the change log and the rate prompt. */
    static void seenAllStartDialogs() {
        // RunOne 1 and OldLogChange 30 match what accepting the first-run dialog stores, and
        // RateDone true suppresses the rate prompt, so launch shows no start dialog.
        prefs().edit().putInt("RunOne", 1).putInt("OldLogChange", 30).putBoolean("RateDone", true).commit();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitConfig();
        return activity;
    }

    /** Runs the main looper until the config task has posted its results. */
    static void awaitConfig() {
        // Polls All.ExitDialogRunning for at most 20 seconds, idling the looper every 10 ms so the
        // task's posted results can run. One final idle flushes the last post, and a flag that is
        // still set fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (All.ExitDialogRunning && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (All.ExitDialogRunning) throw new AssertionError("config task did not finish");
    }

    static AlertDialog dialog() {
        // Returns null when no AlertDialog has been shown in the test.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    static String[] rows(ListView list) {
        String[] rows = new String[list.getAdapter().getCount()];
        // Each row is String.valueOf of the adapter item, so a null item reads as the text null.
        for (int i = 0; i < rows.length; i++) rows[i] = String.valueOf(list.getAdapter().getItem(i));
        return rows;
    }

    static void tap(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
