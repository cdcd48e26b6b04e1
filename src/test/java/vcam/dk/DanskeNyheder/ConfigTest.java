/*
 * Drives MainActivity against a local HTTPS server that serves the config file from a temporary
 * directory. Each test writes the config body, launches the activity and checks the dialog shown,
 * the preferences written and the two lists. The config is a run of <Tag>value<end> fields,
 * optionally followed by a Papers block of <Avis> entries. Helpers from Screens launch the
 * activity, find dialogs and click, and startServer also calls seenAllStartDialogs before each
 * test.
 */
package vcam.dk.DanskeNyheder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vcam.dk.DanskeNyheder.Screens.*;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import stub.StaticHttpsServer;
import vcam.dk.helper.GetExtDialogAsyncTask;

/** The remote config and the full papers list, served by the config stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private Path root;
    private StaticHttpsServer server;

    // Made inside the test's environment: the server must use the TLS provider Robolectric installs.
    @Before
    public void startServer() throws Exception {
        root = Files.createTempDirectory("config");
        Files.createDirectories(root.resolve("appconfig/news/dk"));
        server = new StaticHttpsServer(root, 443);
        seenAllStartDialogs();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Path config() {
        return root.resolve("appconfig/news/dk/DK3.0.php");
    }

    private void serve(String body) throws Exception {
        Files.write(config(), body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Two papers: number 1 with Status 1 and number 2 with Status 0; only the first should reach
     * the full list.
     */
    private static final String PAPERS = "<Papers><Avis><Nr>1</Nr><Status>1</Status><Name>Min Avis</Name><Link>https://minavis.dk/</Link></Avis>"
            + "<Avis><Nr>2</Nr><Status>0</Status><Name>Lukket</Name><Link>https://lukket.dk/</Link></Avis><end>";

    @Test
    public void announcementShowsAndEveryTagIsStored() throws Exception {
        serve("<LinkInfoOnOff>on<end><LinkInfoTitle>Nyhed<end><LinkInfoMsg>Ny version<end><LinkInfoButtonOK>Hent<end>"
                + "<LinkInfoButtonEXIT>Luk<end><LinkInfoNr>5<end><LinkInfoadUnitId_Start>start-id<end>"
                + "<LinkInfoadUnitId_Search>search-id<end><LinkInfoAnalytics>false<end><ShowPhoneNumber>true<end>"
                + "<ShowAvisListe>false_Force<end>" + PAPERS);
        MainActivity activity = launch();

        AlertDialog dialog = dialog();
        assertEquals("Nyhed", title(dialog));
        assertEquals("Ny version", message(dialog));
        assertEquals("Hent", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Luk", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // LinkInfoOnOff is stored under the key LinkInfo, while the ad unit and analytics tags
        // keep their own names.
        assertEquals("on", prefs().getString("LinkInfo", ""));
        assertEquals("start-id", prefs().getString("LinkInfoadUnitId_Start", ""));
        assertEquals("search-id", prefs().getString("LinkInfoadUnitId_Search", ""));
        assertEquals("false", prefs().getString("LinkInfoAnalytics", ""));
        // With ShowPhoneNumber true and ShowAvisListe false_Force, the contact area shows and the
        // full list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Rcontact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());
        assertEquals(Arrays.asList("Min Avis"), Arrays.asList(rows(activity.findViewById(R.id.ListView_FullList))));

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // After the positive button LinkInfoNr holds 5, and the next test shows that a stored
        // matching number suppresses the dialog.
        assertEquals("5", prefs().getString("LinkInfoNr", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seenOrMissingAnnouncementNumberShowsNoDialog() throws Exception {
        // A stored LinkInfoNr equal to the served one suppresses the dialog; the second config has
        // no number at all and shows none either.
        prefs().edit().putString("LinkInfoNr", "5").commit();
        serve("<LinkInfoOnOff>on<end><LinkInfoTitle>Nyhed<end><LinkInfoNr>5<end>");
        launch();
        assertNull(dialog());

        serve("<LinkInfoOnOff>on<end><LinkInfoTitle>Nyhed<end>");
        launch();
        assertNull(dialog());
    }

    @Test
    public void slutFinishesOnExitWhileOpdaterOnlyCloses() throws Exception {
        serve("<LinkInfoOnOff>opdater<end><LinkInfoTitle>Opdater<end><LinkInfoMarketLink>market://details?id=x<end>");
        MainActivity activity = launch();
        // For opdater the negative button only closes the dialog; for slut it also finishes the
        // activity.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        serve("<LinkInfoOnOff>slut<end><LinkInfoTitle>Slut<end><LinkInfoMarketLink>market://details?id=x<end>");
        activity = launch();
        assertEquals("Slut", title(dialog()));
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchKeepsStoredValuesAndChecksAgainNextStart() {
        // No config file is written, so the fetch fails: the values stored earlier stay, LinkInfo
        // is never written, and LastCheck stays 0 so the next start fetches again.
        prefs().edit().putString("LinkInfoadUnitId_Search", "search-id").putString("Papers", PAPERS).commit();
        MainActivity activity = launch();

        assertNull(dialog());
        assertFalse(prefs().contains("LinkInfo"));
        assertEquals("search-id", prefs().getString("LinkInfoadUnitId_Search", ""));
        // Without a config the contact area stays hidden and the full list stays visible, still
        // filled from the stored Papers.
        assertEquals(View.GONE, activity.findViewById(R.id.Rcontact).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayout_ListView_FullList).getVisibility());
        assertEquals(Arrays.asList("Min Avis"), Arrays.asList(rows(activity.findViewById(R.id.ListView_FullList))));
        assertEquals(0, prefs().getLong("LastCheck", 0));
    }

    @Test
    public void recentCheckSkipsFetch() throws Exception {
        // A LastCheck one hour in the future counts as a recent check, so nothing is fetched and
        // LinkInfo stays unset.
        prefs().edit().putLong("LastCheck", System.currentTimeMillis() + 3600000).putInt("OldApp_version", 30).commit();
        serve("<LinkInfoOnOff>on<end><LinkInfoTitle>Nyhed<end><LinkInfoNr>5<end>");
        launch();

        assertNull(dialog());
        assertFalse(prefs().contains("LinkInfo"));
    }

    @Test
    public void findTakesDefaultWithoutStartOrEnd() {
        // Find trims the text between start and end, so " x " gives "x"; with no start, or a start
        // with no end after it, the default comes back, while an empty field gives "" rather than
        // the default.
        assertEquals("x", GetExtDialogAsyncTask.Find("<A> x <end><B>y<end>", "<A>", "<end>", "d"));
        assertEquals("d", GetExtDialogAsyncTask.Find("<B>y<end>", "<A>", "<end>", "d"));
        assertEquals("d", GetExtDialogAsyncTask.Find("<A>x", "<A>", "<end>", "d"));
        assertEquals("", GetExtDialogAsyncTask.Find("<A><end>", "<A>", "<end>", "d"));
    }

    @Test
    public void fullListRowOpensPrefilledAddDialog() throws Exception {
        serve(PAPERS);
        MainActivity activity = launch();
        ListView full = activity.findViewById(R.id.ListView_FullList);

        tap(full, 0);

        AlertDialog dialog = dialog();
        assertEquals("Tilføj link", title(dialog));
        // The add dialog's view holds a form whose children 1 and 3 are the name and link fields.
        ViewGroup form = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals("Min Avis", ((EditText) form.getChildAt(1)).getText().toString());
        assertEquals("https://minavis.dk/", ((EditText) form.getChildAt(3)).getText().toString());

        // A deeper page of the site under a longer name is another link.
        String sport = "|$|NAME_START|$|Min Avis sport|$|NAME_END|$||$|LINK_START|$|https://minavis.dk/sport/|$|LINK_END|$||$|SEPARATOR|$|";
        prefs().edit().putString("CustomLink", sport).commit();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The existing entry stays at the end, so the new link is added in front of it.
        assertTrue(prefs().getString("CustomLink", "").endsWith(sport));
        // Rows keep the trailing space that MyNewsList adds before each separator.
        assertEquals(Arrays.asList("Min Avis ", "Min Avis sport "), Arrays.asList(rows(activity.findViewById(R.id.ListView_MyNews))));
    }
}
