/*
 * Robolectric tests of the main screen's my-news list and of the helpers behind it: which rows the
 * list shows, what tapping a row opens, and how GetLinks and GetListName turn preferences into
 * URLs and an ordered name list. Every test starts from preferences that skip the start dialogs,
 * seeds its own keys, and launches MainActivity through Screens so the config task has finished
 * before any assertion. Custom-link rows carry a trailing space after the name, and that spaced
 * form is the key stored in mNewPositions and passed to GetLinks.Link.
 */
package vcam.dk.DanskeNyheder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static vcam.dk.DanskeNyheder.Screens.*;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import vcam.dk.helper.Init;
import vcam.news.paper.GetLinks;
import vcam.news.paper.GetListName;

/** The my news list, opening a paper and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    private static final String SEP = "|$|SEPARATOR|$|";
    /**
     * The same encoded entry as in the custom-links tests; its row appears here as "Min avis "
     * with a trailing space.
     */
    private static final String MIN_AVIS = "|$|NAME_START|$|Min avis|$|NAME_END|$||$|LINK_START|$|https://www.minavis.dk/|$|LINK_END|$|" + SEP;

    /**
     * Runs before each test so that no welcome, change-log or rate dialog is the latest dialog
     * when a test looks for one.
     */
    @Before
    public void pastStartDialogs() {
        seenAllStartDialogs();
    }

    private static ListView myNews(MainActivity activity) {
        return activity.findViewById(R.id.ListView_MyNews);
    }

    /**
     * Ticks two papers in settings, whose checkboxes write to the default preferences, and adds a
     * custom link. It then launches again because the list is built at start, and the rebuilt list
     * and mNewPositions show the entries in the same order.
     */
    @Test
    public void tickedPapersAndCustomLinksFillMyNewsList() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // The settings screen holds 83 preferences, so adding or removing one changes this count.
        assertEquals(83, screen.getPreferenceScreen().getPreferenceCount());
        ((CheckBoxPreference) screen.findPreference("DRNyheder")).setChecked(true);
        ((CheckBoxPreference) screen.findPreference("BT")).setChecked(true);
        prefs().edit().putString("CustomLink", MIN_AVIS).commit();

        activity = launch();

        assertEquals(Arrays.asList("DR Nyheder", "B.T.", "Min avis "), Arrays.asList(rows(myNews(activity))));
        assertEquals("DR Nyheder" + SEP + "B.T." + SEP + "Min avis " + SEP, prefs().getString("mNewPositions", ""));
    }

    @Test
    public void emptyListShowsFirstRunRowThatOpensSettings() {
        MainActivity activity = launch();
        // With nothing ticked, the list holds just the first-run text, and tapping that row starts
        // SettingsActivity.
        assertEquals(Arrays.asList(Init.FirstRunNoNewsPaperText), Arrays.asList(rows(myNews(activity))));

        tap(myNews(activity), 0);

        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first tap clears AskToSelectBrowser before the choice dialog is answered. The positive
     * answer stores LightningBrowser, asks for fine location and starts BrowserActivity, whose
     * first content child is a WebView loading the paper's URL.
     */
    @Test
    public void firstTapAsksForBrowserThenBuiltInBrowserLoadsPaper() {
        prefs().edit().putBoolean("DRNyheder", true).putBoolean("AskToSelectBrowser", true).commit();
        MainActivity activity = launch();

        tap(myNews(activity), 0);
        assertFalse(prefs().getBoolean("AskToSelectBrowser", true));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("LightningBrowser", prefs().getString("WebSelect", ""));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());

        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.dr.dk/nyheder", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void externalBrowserChoiceOpensActionView() {
        // With WebSelect set to ExternBrowser and no prompt, a tap starts an ACTION_VIEW intent
        // for the paper's URL instead of BrowserActivity.
        prefs().edit().putBoolean("BT", true).putBoolean("AskToSelectBrowser", false).putString("WebSelect", "ExternBrowser").commit();
        MainActivity activity = launch();

        tap(myNews(activity), 0);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.bt.dk/", view.getDataString());
    }

    /**
     * Traces the cases GetLinks.Link handles. A tablet override is used only once Phone_Tablet is
     * Tablet, Force_Tablet set to Phone brings back the phone URL, and NewsPaper_HTTP_DRTV
     * replaces the DR TV oversigt link. An unknown name comes back trimmed, so "Ukendt " yields
     * Ukendt.
     */
    @Test
    public void linkPicksTabletPhoneOverrideOrCustomLink() {
        SharedPreferences prefs = prefs();
        prefs.edit().putString("NewsPaper_HTTP_DRNYHEDERTABLET", "https://tablet.dr.dk/").commit();
        assertEquals("https://www.dr.dk/nyheder", GetLinks.Link("DR Nyheder", prefs, RuntimeEnvironment.getApplication()));

        prefs.edit().putString("Phone_Tablet", "Tablet").commit();
        assertEquals("https://tablet.dr.dk/", GetLinks.Link("DR Nyheder", prefs, RuntimeEnvironment.getApplication()));

        prefs.edit().putString("Force_Tablet", "Phone").putString("NewsPaper_HTTP_DRTV", "https://tv.example/").commit();
        assertEquals("https://www.dr.dk/nyheder", GetLinks.Link("DR Nyheder", prefs, RuntimeEnvironment.getApplication()));
        assertEquals("https://tv.example/", GetLinks.Link("DR TV oversigt", prefs, RuntimeEnvironment.getApplication()));

        assertEquals("Ukendt", GetLinks.Link("Ukendt ", prefs, RuntimeEnvironment.getApplication()));
        // Custom links are matched by the full spaced name, so "Min avis " finds its own entry
        // rather than Min avis plus. An entry with no name markers is found by its host without
        // www, andenavis.dk.
        String plus = "|$|NAME_START|$|Min avis plus|$|NAME_END|$||$|LINK_START|$|https://plus.dk/|$|LINK_END|$|" + SEP;
        prefs.edit().putString("CustomLink", plus + MIN_AVIS + "http://www.andenavis.dk/" + SEP).commit();
        assertEquals("https://www.minavis.dk/", GetLinks.Link("Min avis ", prefs, RuntimeEnvironment.getApplication()));
        assertEquals("https://plus.dk/", GetLinks.Link("Min avis plus ", prefs, RuntimeEnvironment.getApplication()));
        assertEquals("http://www.andenavis.dk/", GetLinks.Link("andenavis.dk ", prefs, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bareCustomLinkRowIsKeyedByItsHost() {
        // A bare link with no name markers shows as its host with www removed, plus the trailing
        // space.
        prefs().edit().putString("CustomLink", "http://www.andenavis.dk/" + SEP).commit();
        MainActivity activity = launch();

        assertEquals(Arrays.asList("andenavis.dk "), Arrays.asList(rows(myNews(activity))));
    }

    /**
     * NewsNames keeps the stored order and drops names whose checkbox is false, and it also drops
     * MetroXpress.dk. It keeps the custom entry "Egen " and appends a newly ticked paper, Ekstra
     * Bladet, at the end.
     */
    @Test
    public void newsNamesKeepOrderDropClearedAndStripRetired() {
        SharedPreferences prefs = prefs();
        prefs.edit().putString("mNewPositions", "B.T." + SEP + "MetroXpress.dk" + SEP + "DR Nyheder" + SEP + "Politiken" + SEP + "Egen " + SEP)
                .putBoolean("BT", true).putBoolean("DRNyheder", true).putBoolean("Politiken", false).putBoolean("EkstraBladet", true).commit();

        assertEquals("B.T." + SEP + "DR Nyheder" + SEP + "Egen " + SEP + "Ekstra Bladet" + SEP, GetListName.NewsNames(prefs));
    }
}
