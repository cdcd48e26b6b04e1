/*
 * Robolectric tests of the custom-links screen. Each test seeds the default preferences through
 * Screens, opens CustomLinksActivity, drives its list rows and AlertDialogs, and then checks three
 * things: the stored CustomLink string, the mNewPositions order string and the visible rows.
 * Stored links are kept as one string of name and link markers, with each entry ended by SEP, so
 * expected values are built from MIN_AVIS by concatenation or text replacement. In every test row
 * 0 is the add row, so a tap on 0 opens the add dialog and a tap on 1 opens the first stored link.
 */
package vcam.dk.DanskeNyheder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vcam.dk.DanskeNyheder.Screens.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The custom-links screen and its add, edit and delete dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CustomLinksTest {

    /**
     * Separator that ends each entry in CustomLink and each name in mNewPositions.
     */
    private static final String SEP = "|$|SEPARATOR|$|";
    private static final String MIN_AVIS = "|$|NAME_START|$|Min avis|$|NAME_END|$||$|LINK_START|$|https://www.minavis.dk/|$|LINK_END|$|" + SEP;

    /**
     * Builds the activity without an intent and runs it through create, start and resume, so it
     * reads the preferences seeded before the call.
     */
    private static CustomLinksActivity open() {
        return Robolectric.buildActivity(CustomLinksActivity.class).setup().get();
    }

    /** Fills the open add or edit dialog and presses the given button. */
    private static void submit(String name, String link, int button) {
        // Children 1 and 3 of the first child of the dialog's custom view are taken as the name
        // and link fields, so a change to that layout shifts these indices.
        AlertDialog dialog = dialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(name);
        ((EditText) form.getChildAt(3)).setText(link);
        click(dialog, button);
    }

    /**
     * Reaches the screen from the main menu by replaying the started intent into a new
     * CustomLinksActivity, which at first shows only the add row.
     */
    @Test
    public void addedLinkIsStoredShownAndLogged() {
        seenAllStartDialogs();
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.menu_custom_links);
        Intent intent = shadowOf(main).getNextStartedActivity();
        CustomLinksActivity activity = Robolectric.buildActivity(CustomLinksActivity.class, intent).setup().get();
        ListView list = activity.getListView();
        assertEquals(Arrays.asList("+ Tilføj et link"), Arrays.asList(rows(list)));

        tap(list, 0);
        assertEquals("Tilføj link", title(dialog()));
        submit("Min avis", "https://www.minavis.dk/", AlertDialog.BUTTON_POSITIVE);

        assertEquals(MIN_AVIS, prefs().getString("CustomLink", ""));
        assertEquals(Arrays.asList("+ Tilføj et link", "Min avis"), Arrays.asList(rows(list)));
        // Adding a link writes a log line under the FirebaseAnalytics tag that begins with
        // CustomLink.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("CustomLink "));

        // With LinkInfoAnalytics set to false, the second add must log nothing more, so the count
        // stays at one. An empty name falls back to the link's host without www, and that row is
        // listed before Min avis.
        prefs().edit().putString("LinkInfoAnalytics", "false").commit();
        tap(list, 0);
        submit("", "https://ing.dk/", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("+ Tilføj et link", "ing.dk", "Min avis"), Arrays.asList(rows(list)));
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    /**
     * Each case is rejected with its own toast text and leaves the stored string unchanged. The
     * cases are an empty link, a link already stored, a name already stored, and a scheme other
     * than http or https.
     */
    @Test
    public void addRejectsEmptyRepeatedOrNonHttpLinks() {
        prefs().edit().putString("CustomLink", MIN_AVIS).commit();
        ListView list = open().getListView();
        String[][] cases = {
                {"", "", "Skriv et link først"},
                {"Ny", "https://www.minavis.dk/", "Linket findes allerede"},
                {"Min avis", "https://ny.dk/", "Navnet findes allerede"},
                {"Ny", "ftp://ny.dk/", "Et link skal starte med http:// eller https://"},
        };
        for (String[] c : cases) {
            tap(list, 0);
            submit(c[0], c[1], AlertDialog.BUTTON_POSITIVE);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(MIN_AVIS, prefs().getString("CustomLink", ""));
        }
    }

    /**
     * The duplicate checks do not treat a prefix as a match: Min avis is part of Min avis sport,
     * and the front page is part of the sport link, yet both are accepted. The new entry is stored
     * ahead of the old one.
     */
    @Test
    public void addAcceptsFrontPageAndNameThatAreOnlyPartOfStoredOnes() {
        String sport = MIN_AVIS.replace("Min avis", "Min avis sport").replace("minavis.dk/", "minavis.dk/sport/");
        prefs().edit().putString("CustomLink", sport).commit();
        ListView list = open().getListView();

        tap(list, 0);
        submit("Min avis", "https://www.minavis.dk/", AlertDialog.BUTTON_POSITIVE);

        assertEquals(MIN_AVIS + sport, prefs().getString("CustomLink", ""));
        assertEquals(Arrays.asList("+ Tilføj et link", "Min avis", "Min avis sport"), Arrays.asList(rows(list)));
    }

    /**
     * Row 1 opens the edit dialog for the stored link. A link saved without a trailing slash is
     * stored as .../ny/. Both edit and delete drop "Min avis " (with its trailing space) from
     * mNewPositions while B.T. stays.
     */
    @Test
    public void editChangesLinkAndDeleteRemovesIt() {
        prefs().edit().putString("CustomLink", MIN_AVIS).putString("mNewPositions", "B.T." + SEP + "Min avis " + SEP).commit();
        ListView list = open().getListView();

        tap(list, 1);
        assertEquals("Ret link", title(dialog()));
        submit("Min avis", "https://www.minavis.dk/ny", AlertDialog.BUTTON_POSITIVE);
        assertEquals(MIN_AVIS.replace("minavis.dk/", "minavis.dk/ny/"), prefs().getString("CustomLink", ""));
        assertEquals("B.T." + SEP, prefs().getString("mNewPositions", ""));

        // mNewPositions is seeded again because the edit already removed the entry. The edit
        // dialog's neutral button deletes the link, which leaves only the add row.
        prefs().edit().putString("mNewPositions", "B.T." + SEP + "Min avis " + SEP).commit();
        tap(list, 1);
        click(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("", prefs().getString("CustomLink", ""));
        assertEquals("B.T." + SEP, prefs().getString("mNewPositions", ""));
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * Delete all from the menu, confirmed with the positive button, stores empty strings rather
     * than removing the keys; the default value x in the checks would reveal a removed key.
     */
    @Test
    public void deleteAllEmptiesLinksAndPositions() {
        prefs().edit().putString("CustomLink", MIN_AVIS).putString("mNewPositions", "Min avis " + SEP).commit();
        CustomLinksActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.menu_delete_all);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("", prefs().getString("CustomLink", "x"));
        assertEquals("", prefs().getString("mNewPositions", "x"));
        assertEquals(1, activity.getListView().getAdapter().getCount());
    }
}
