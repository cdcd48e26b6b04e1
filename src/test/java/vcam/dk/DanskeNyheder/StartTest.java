/*
 * Robolectric tests of what happens at start and of small helpers. With empty preferences,
 * MainActivity shows the full paper list, the first-run row in my news and a welcome dialog, and
 * the tests press dialog buttons through Screens and check the flags written to the default
 * preferences. Which start dialog appears depends on RunOne, OldLogChange and RateDone: none set
 * gives the welcome, an older OldLogChange gives the change log, and both current without RateDone
 * gives the rate prompt. Other tests read the data-sharing answer from the consent store and check
 * the app info helpers and the cutout-mode wrapper.
 */
package vcam.dk.DanskeNyheder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static vcam.dk.DanskeNyheder.Screens.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ListView;

import com.cyleren.AppInfoKt;
import com.cyleren.DataKeyValueStore;
import com.cyleren.DataSource;
import com.cyleren.KeyValueTable;
import com.google.android.gms.common.util.zzb$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import vcam.dk.helper.Datasharing_settings;
import vcam.dk.helper.DialogCustom;
import vcam.dk.helper.Init;

/** Start, first run, data sharing, change log and rate prompt; the app info and the Google helper. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainScreenWithBothListsAndFirstRunDialog() {
        MainActivity activity = launch();

        assertNotNull(activity.findViewById(R.id.Rcontact));
        ListView full = activity.findViewById(R.id.ListView_FullList);
        // The full list holds 63 papers, with Jyllands-Posten first.
        assertEquals(63, full.getAdapter().getCount());
        assertEquals("Jyllands-Posten", full.getAdapter().getItem(0));
        ListView mine = activity.findViewById(R.id.ListView_MyNews);
        assertEquals(Arrays.asList(Init.FirstRunNoNewsPaperText), Arrays.asList(rows(mine)));
        assertEquals("Velkommen", title(dialog()));
    }

    @Test
    public void firstRunAcceptStoresFlagsAndOpensDataSharing() {
        launch();
        // Accepting the welcome stores RunOne, the current change-log version 30 and
        // AskToSelectBrowser, then opens the data-sharing dialog.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals(1, prefs().getInt("RunOne", 0));
        assertEquals(30, prefs().getInt("OldLogChange", 0));
        assertTrue(prefs().getBoolean("AskToSelectBrowser", false));
        assertEquals("Deling af data", title(dialog()));
    }

    @Test
    public void firstRunExitFinishesActivity() {
        MainActivity activity = launch();
        // Exiting from the welcome finishes the activity without storing RunOne, so the welcome
        // shows again on the next start.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertFalse(prefs().contains("RunOne"));
    }

    @Test
    public void dataSharingAnswerGoesToConsentStore() {
        MainActivity activity = launch();
        // The store is created before any answer, yet each check below sees the answer just given.
        DataKeyValueStore store = new DataKeyValueStore(new DataSource(activity), KeyValueTable.INSTANCE);
        // The first positive click answers the welcome; the second answers the data-sharing dialog
        // that the welcome opens.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);

        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(store.isGdprConsentGiven());

        // ShowDataShare reopens the dialog on demand, and the negative answer withdraws consent.
        Datasharing_settings.ShowDataShare(activity, activity);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(store.isGdprConsentGiven());
    }

    @Test
    public void olderVersionShowsChangeLogAndStoresVersion() {
        // OldLogChange 29 is below the current 30, so the change log shows and the new version is
        // stored.
        prefs().edit().putInt("RunOne", 1).putInt("OldLogChange", 29).commit();
        launch();

        assertEquals("Nyt i denne version", title(dialog()));
        assertEquals(30, prefs().getInt("OldLogChange", 0));
    }

    @Test
    public void ratePromptButtonsSetRateDoneOrOpenMarket() {
        // Current RunOne and OldLogChange without RateDone bring up the rate prompt. Neutral
        // postpones without writing RateDone. Positive writes it and opens the store page.
        // Negative writes it and opens nothing.
        prefs().edit().putInt("RunOne", 1).putInt("OldLogChange", 30).commit();
        MainActivity activity = launch();
        assertEquals("Bedøm Danske Nyheder", title(dialog()));

        click(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(prefs().contains("RateDone"));

        DialogCustom.DialogRatemNow(activity);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("RateDone", false));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=vcam.dk.DanskeNyheder", market.getDataString());

        prefs().edit().remove("RateDone").commit();
        DialogCustom.DialogRatemNow(activity);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("RateDone", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateDoneShowsNoStartDialog() {
        seenAllStartDialogs();
        launch();

        // No AlertDialog has been shown at all, so the latest dialog is null.
        assertNull(dialog());
    }

    @Test
    public void versionCodeAndTargetSdkComeFromManifest() {
        // Both values come from the manifest of the test build: version code 30, which matches
        // OldLogChange, and target SDK 34.
        assertEquals(30L, AppInfoKt.getVersionCode(RuntimeEnvironment.getApplication()));
        assertEquals(34, AppInfoKt.getTargetSdkVersion(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void apiWrapperSetsDisplayCutoutMode() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The wrapper writes the given cutout mode into the params field.
        zzb$$ExternalSyntheticApiModelOutline0.m(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);

        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }
}
