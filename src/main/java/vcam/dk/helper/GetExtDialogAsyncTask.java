/*
 * Fetches a tag-delimited text configuration from a remote address on a background thread, stores
 * its values in the default SharedPreferences, adjusts two views of the host activity, and may
 * then show a notice dialog. execute runs onPreExecute on the calling thread, doInBackground on a
 * single worker thread, and then posts onPostExecute to the main thread. doInBackground decides
 * whether to fetch, GetInfoToDialog downloads with readInputStreamToString and parses each value
 * with Find, and DialogMessage builds the dialog. The fields carry parsed values from the worker
 * thread to onPostExecute. All.ExitDialogRunning is true from the start of a run until
 * onPostExecute or shutdown clears it.
 */
package vcam.dk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import vcam.dk.DanskeNyheder.R;
import vcam.dk.listview.list.GetList;
import vcam.news.paper.NewsConstans;

public class GetExtDialogAsyncTask {

    /**
     * When true, doInBackground fetches on every run, whatever the stored check time, version and
     * mode.
     */
    private Boolean Debug = false;

    private String response = "";
    /**
     * Base address: doInBackground appends the app version and ".php" to it, and GetInfoToDialog
     * appends "_backup.php" for the fallback fetch.
     */
    private String LinkTXTDialog = "";

    /**
     * These fields hold the values parsed by the last fetch, written on the worker thread and read
     * by onPostExecute on the main thread. When no fetch happened they keep these initial values,
     * so LinkInfoOnOff stays "" and no dialog is shown.
     */
    String LinkInfoOnOff = "";
    String LinkInfoTitle = "";
    String LinkInfoMsg = "";
    String LinkInfoButtonOK = "OK";
    String LinkInfoButtonEXIT = "Exit";
    String LinkInfoMarketLink = "";
    /**
     * Number of the current notice, compared as an int in onPostExecute with the number stored
     * under "LinkInfoNr". It is written to preferences only when the user presses the dialog's
     * positive button.
     */
    String LinkInfoNr = "0";
    String LinkInfoadUnitId = "YOUR_ADMOB_AD_UNIT_ID";
    String LinkInfoadUnitId_Start = "YOUR_ADMOB_AD_UNIT_ID_START";
    String LinkInfoadUnitId_Search = "YOUR_ADMOB_AD_UNIT_ID_SEARCH";
    String LinkInfoadUnitId_AdManager = "YOUR_AD_MANAGER_AD_UNIT_ID";
    String LinkInfoReklameDragNDropListActivity = "true";
    String LinkInfoReklameBrowserActivity = "false";
    String LinkInfoAdBlockBrowserActivity = "false";
    String LinkInfoReklameBrowserActivityProcess = "false";
    String LinkInfoReloadeAd = "false";
    String LinkInfoReklameDismissTime = "60";
    String LinkInfoReklameBig = "false";
    String LinkInfoadUnitIdBig = "YOUR_ADMOB_AD_UNIT_ID_BIG";
    String FacebookAds = "false";
    String FacebookAdsPlacementID = "";
    String LinkInfoReklameBigBreakeCount = "4";
    String LinkInfoAnalytics= "true";
    String Papers = NewsConstans.Papers;
    String Opensignal = "false";
    String Cellrebel = "false";
    String NewListView = "true";

    String ShowPhoneNumber = "false";
    String ShowAvisListe = "false";
    String ResetCMP = "false";

    private Context mContext;
    private Activity mActivity;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * A single worker thread, so repeated execute calls run one after another in the order they
     * were submitted.
     */
    private final ExecutorService executors;

    /**
     * mContext is cast to Activity when a "slut" dialog closes the app, so a context that is not
     * an Activity fails at that point.
     */
    public GetExtDialogAsyncTask(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;

        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = preferences.edit();

        LinkTXTDialog = "https://config.example/appconfig/news/dk/DK";
        executors = Executors.newSingleThreadExecutor();
    }

    /**
     * The result of doInBackground is discarded. onPostExecute is posted to the main thread after
     * every run, whether or not anything was fetched.
     */
    private void startBackground(String... params) {

        onPreExecute();

        executors.execute(new Runnable() {
            @Override
            public void run() {
                doInBackground(params);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            }
        });
    }

    public void execute(String... params) {
        startBackground(params);
    }

    /**
     * Only new submissions are refused; a run already queued still finishes and posts
     * onPostExecute.
     */
    public void shutdown() {
        All.ExitDialogRunning = false;
        executors.shutdown();
    }

    public boolean isShutdown() {
        return executors.isShutdown();
    }

    protected void onPreExecute() {
        All.ExitDialogRunning = true;
    }

    /**
     * Every non-digit is stripped to get a comparable number: "2.5.1" becomes 251, while the
     * address uses the raw string, giving the base plus "2.5.1.php".
     */
    public String doInBackground(String... params) {
        String AppVersion = params[0];
        int AppVersion_nr = Integer.parseInt(AppVersion.replaceAll("[\\D]", ""));

        String URLtxt = LinkTXTDialog + AppVersion + ".php";

        Long currentTime = System.currentTimeMillis();
        Long LastCheck = preferences.getLong("LastCheck", 0);

        // A fetch happens when the stored next-check time has passed, which the default of 0
        // guarantees on the first run. It also happens when the app version is higher than the one
        // last stored, or when the stored mode is "on", "slut" or "opdater", so those modes are
        // rechecked on every run.
        if (Debug || currentTime > LastCheck || preferences.getInt("OldApp_version", 0) < AppVersion_nr || preferences.getString("LinkInfo", "").equals("on") || preferences.getString("LinkInfo", "").equals("slut") || preferences.getString("LinkInfo", "").equals("opdater")){

            // The version is stored before the fetch, so after a failed fetch the next run no
            // longer fetches for the version reason alone.
            editor.putInt("OldApp_version", AppVersion_nr);
            editor.commit();

            GetInfoToDialog(mContext, URLtxt);
            return null;
        }
        return null;
    }

    public void onPostExecute() {

        // && binds tighter than ||, so this is three alternatives: "on" with a LinkInfoNr above
        // the stored one, or a mode containing "slut" or "opdater" with a non-empty market link.
        // In the "on" case LinkInfoNr must parse as an int. A missing tag gives "0", but an empty
        // <LinkInfoNr><end> tag yields "", on which Integer.parseInt throws NumberFormatException.
        if (LinkInfoOnOff.equals("on") && (Integer.parseInt(LinkInfoNr) > Integer.parseInt(preferences.getString("LinkInfoNr", "0"))) || LinkInfoOnOff.contains("slut") && !LinkInfoMarketLink.equals("") || LinkInfoOnOff.contains("opdater") && !LinkInfoMarketLink.equals("")){
            // The "on" notice keeps returning until its number is stored. With a server number of
            // 3 and a stored 2 it is shown; after OK stores 3 it is not. The "slut" and "opdater"
            // cases need no number and appear on every run that returns them.
            DialogMessage(mContext, LinkInfoTitle, LinkInfoMsg, LinkInfoButtonOK, LinkInfoButtonEXIT, LinkInfoMarketLink);
        }

        // Cleared as soon as the dialog has been shown, not when it is dismissed.
        All.ExitDialogRunning = false;
    }

    /**
     * Returns the parsed mode, or null when both fetches failed; the only caller ignores the
     * value.
     */
    public String GetInfoToDialog(final Context context, String urlLink){

        // Each value ends at the first "<end>" that follows its own opening tag.
        String info = "<end>";

        response = readInputStreamToString(urlLink);

        // "<end>" closes every tag, so a failed fetch (null) or a body without it counts as
        // unusable. The backup address carries no version suffix and its body is used as is; if it
        // also lacks "<end>", every Find below returns its default.
        if(response == null || !response.contains("<end>")) {
            response = readInputStreamToString(LinkTXTDialog+"_backup.php");
        }

        // readInputStreamToString returns null on failure. When both fetches fail nothing is
        // parsed or stored: the stored values and the time of the next check stay as they were.
        if (response != null) {

            // These defaults, not the field initializers, are what gets persisted whenever a
            // fetch succeeds. Several differ: LinkInfoButtonEXIT falls back to "OK" here but starts
            // as "Exit", and LinkInfoReklameBig falls back to "true" but starts as "false".
            LinkInfoOnOff = Find(response, "<LinkInfoOnOff>", info, "off");
            LinkInfoTitle = Find(response, "<LinkInfoTitle>", info, "");
            LinkInfoMsg = Find(response, "<LinkInfoMsg>", info, "");
            LinkInfoButtonOK = Find(response, "<LinkInfoButtonOK>", info, "OK");
            LinkInfoButtonEXIT = Find(response, "<LinkInfoButtonEXIT>", info, "OK");
            LinkInfoMarketLink = Find(response, "<LinkInfoMarketLink>", info, "");
            LinkInfoNr = Find(response, "<LinkInfoNr>", info, "0");
            LinkInfoadUnitId = Find(response, "<LinkInfoadUnitId>", info, "YOUR_ADMOB_AD_UNIT_ID");
            LinkInfoReklameDragNDropListActivity = Find(response, "<LinkInfoReklameDragNDropListActivity>", info, "");
            LinkInfoReklameBrowserActivity = Find(response, "<LinkInfoReklameBrowserActivity>", info, "");
            LinkInfoReklameBrowserActivityProcess = Find(response, "<LinkInfoReklameBrowserActivityProcess>", info, "");
            LinkInfoAdBlockBrowserActivity = Find(response, "<LinkInfoAdBlockBrowserActivity>", info, "");
            LinkInfoReloadeAd = Find(response, "<LinkInfoReloadeAd>", info, "");
            LinkInfoReklameDismissTime = Find(response, "<LinkInfoReklameDismissTime>", info, "60");
            LinkInfoReklameBig = Find(response, "<LinkInfoReklameBig>", info, "true");
            LinkInfoadUnitIdBig = Find(response, "<LinkInfoadUnitIdBig>", info, "YOUR_ADMOB_AD_UNIT_ID_BIG");
            LinkInfoReklameBigBreakeCount = Find(response, "<LinkInfoReklameBigBreakeCount>", info, "4");
            LinkInfoAnalytics = Find(response, "<LinkInfoAnalytics>", info, "true");
            FacebookAds = Find(response, "<FacebookAds>", info, "false");
            FacebookAdsPlacementID = Find(response, "<FacebookAdsPlacementID>", info, "false");

            Opensignal = Find(response, "<Opensignal>", info, "false");

            Cellrebel = Find(response, "<Cellrebel>", info, "false");

            Papers = Find(response, "<Papers>", info, NewsConstans.Papers);
            NewListView = Find(response, "<NewListView>", info, "true");

            LinkInfoadUnitId_Start = Find(response, "<LinkInfoadUnitId_Start>", info, "YOUR_ADMOB_AD_UNIT_ID_START");
            LinkInfoadUnitId_Search = Find(response, "<LinkInfoadUnitId_Search>", info, "YOUR_ADMOB_AD_UNIT_ID_SEARCH");
            LinkInfoadUnitId_AdManager = Find(response, "<LinkInfoadUnitId_AdManager>", info, "YOUR_AD_MANAGER_AD_UNIT_ID");

            ShowPhoneNumber = Find(response, "<ShowPhoneNumber>", info, "false");

            ShowAvisListe = Find(response, "<ShowAvisListe>", info, "true"); // true keeps the list open, false_Force always hides it

            ResetCMP = Find(response, "<ResetCMP>", info, "true");

        } else {
            return null;
        }
        
        // Button labels and LinkInfoNr are not written here. LinkInfoNr is saved only from the
        // dialog's positive button.
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("LinkInfo", LinkInfoOnOff);
        editor.putString("LinkInfoTitle", LinkInfoTitle);
        editor.putString("LinkInfoMsg", LinkInfoMsg);
        editor.putString("LinkInfoMarketLink", LinkInfoMarketLink);
        editor.putString("LinkInfoadUnitId", LinkInfoadUnitId);
        editor.putString("LinkInfoReklameDragNDropListActivity", LinkInfoReklameDragNDropListActivity);
        editor.putString("LinkInfoReklameBrowserActivity", LinkInfoReklameBrowserActivity);
        editor.putString("LinkInfoReklameBrowserActivityProcess", LinkInfoReklameBrowserActivityProcess);
        editor.putString("LinkInfoAdBlockBrowserActivity", LinkInfoAdBlockBrowserActivity);
        editor.putString("LinkInfoReloadeAd", LinkInfoReloadeAd);
        editor.putString("LinkInfoReklameDismissTime", LinkInfoReklameDismissTime);
        editor.putString("LinkInfoReklameBig", LinkInfoReklameBig);
        editor.putString("LinkInfoadUnitIdBig", LinkInfoadUnitIdBig);
        editor.putString("LinkInfoReklameBigBreakeCount", LinkInfoReklameBigBreakeCount);
        editor.putString("LinkInfoAnalytics", LinkInfoAnalytics);
        editor.putString("Papers", Papers);
        editor.putString("FacebookAds", FacebookAds);
        editor.putString("FacebookAdsPlacementID", FacebookAdsPlacementID);

        editor.putString("Opensignal", Opensignal);
        editor.putString("Cellrebel", Cellrebel);
        editor.putString("NewListView", NewListView);

        editor.putString("LinkInfoadUnitId_Start", LinkInfoadUnitId_Start);
        editor.putString("LinkInfoadUnitId_Search", LinkInfoadUnitId_Search);
        editor.putString("LinkInfoadUnitId_AdManager", LinkInfoadUnitId_AdManager);

        editor.putString("ShowPhoneNumber", ShowPhoneNumber);
        editor.putString("ShowAvisListe", ShowAvisListe);

        editor.putString("ResetCMP", ResetCMP);

        // LastCheck lies 43,200,000 ms ahead. Until then doInBackground skips fetching unless the
        // version or the stored mode forces a fetch.
        editor.putLong("LastCheck", System.currentTimeMillis()+24*60*60*500); // next check in 12 hours
        editor.commit();

        // Update the UI on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This runnable is posted from the worker thread before startBackground posts
                // onPostExecute, so the views change before any dialog appears. Both views must
                // exist in the host activity's current layout.
                RelativeLayout Rcontact = mActivity.findViewById(R.id.Rcontact);
                if(ShowPhoneNumber.equals("true")){
                    Rcontact.setVisibility(View.VISIBLE);
                }else{
                    Rcontact.setVisibility(View.GONE);
                }

                LinearLayout LinearLayout_ListView_FullList = mActivity.findViewById(R.id.LinearLayout_ListView_FullList);
                if(ShowAvisListe.equals("true")){
                    LinearLayout_ListView_FullList.setVisibility(View.VISIBLE);
                }else{
                    // When the value is not "true", the list is hidden only if the user has not
                    // yet chosen a browser (the default is true) or it was hidden before. Once
                    // set, KeepListGone keeps the list hidden on later runs.
                    if( preferences.getBoolean("AskToSelectBrowser", true) || preferences.getBoolean("KeepListGone", false)){
                        LinearLayout_ListView_FullList.setVisibility(View.GONE);
                        editor.putBoolean("KeepListGone", true);
                        editor.commit();
                    }
                }
                // Checked after the branch above, so "false_Force" hides the list even when
                // neither preference condition holds.
                if(ShowAvisListe.equals("false_Force")) {
                    LinearLayout_ListView_FullList.setVisibility(View.GONE);
                }
                // Runs after the preferences above were committed, so it sees the newly stored
                // Papers value.
                GetList.UpdatePapers(context, mActivity, preferences);
            }
        });

        return LinkInfoOnOff;
    }

    /**
     * Takes the text after the first occurrence of start up to the next occurrence of end,
     * trimmed. Example: in "<A> x <end><B>y<end>", start "<A>" gives "x". A missing start tag
     * keeps the default. A start tag with no end after it makes indexOf return -1, the substring
     * call throws, and the default is kept.
     */
    public static String Find( String text, String start, String end, String DefultValue) {
        String InfoText = DefultValue;

        if (text.contains(start)){
            try{
                String found = text.substring(text.indexOf(start) + start.length());
                InfoText = found.substring(0, found.indexOf(end)).trim();
            }catch (Exception e){
                // keep the default value
            }
        }
        return InfoText;
    }
    
    /**
     * The dialog can be dismissed only through its buttons. A title of "NoTitle" means no title is
     * set.
     */
    private void DialogMessage(final Context context, String Title, String Msg, String ListInfoButtonOK, String ListInfoButtonEXIT, final String markLink){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_menu_info_details);

        builder.setCancelable(false); // Do not close the dialog by clicking outside, or with the BACK button.
        if(!Title.equals("NoTitle")){
            builder.setTitle(Title);
        }
        
        // A message containing "<html>" is shown in a WebView inside a ScrollView, with the app's
        // asset folder as base so relative references load from there. Any other message goes
        // through Html.fromHtml as simple formatted text.
        if(Msg.contains("<html>")) {

            WebView webView = new WebView(context);
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            webView.loadDataWithBaseURL("file:///android_asset/", Msg, "text/html", "utf-8", null);

            ScrollView scrollView = new ScrollView(context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.setFillViewport(true);
            scrollView.setVerticalScrollBarEnabled(true);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.parseColor("#fff3f3f3"));
            linearLayout.addView(webView);

            scrollView.addView(linearLayout);
            builder.setView(scrollView);
            
        } else {
            builder.setMessage(Html.fromHtml(Msg));
        }

        builder.setPositiveButton(ListInfoButtonOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                SharedPreferences.Editor editor = preferences.edit();
                // Storing the notice number here is what stops an "on" notice from reappearing.
                // The negative button stores nothing, so the notice comes back on the next run.
                editor.putString("LinkInfoNr", LinkInfoNr);
                editor.commit();

                if (!markLink.equals("")) {

                    Uri uri = Uri.parse(markLink);
                    Intent LinkInfoMarketLinkintent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the link open in its own task. NO_HISTORY keeps the opened
                    // screen out of the back stack once the user leaves it.
                    LinkInfoMarketLinkintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                    try {
                        context.startActivity(LinkInfoMarketLinkintent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Error Launch Google Play", Toast.LENGTH_LONG).show();
                    }

                    // Only the exact mode "slut" closes the activity. A mode that merely contains
                    // it still shows the dialog but leaves the app open.
                    if (LinkInfoOnOff.equals("slut")) {
                        ((Activity) context).finish();
                    }
                }
                dialog.cancel();

            }
        }).setNegativeButton(ListInfoButtonEXIT, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (LinkInfoOnOff.equals("slut")) {
                    ((Activity) context).finish();
                }
            }
        });
        
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Any string that Float.parseFloat accepts counts as a number: "60" and "4.5" give true, "60s"
     * gives false.
     */
    public boolean isNumber(String num) {
        try {
            Float.parseFloat(num);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * readLine drops line terminators, so lines are joined with no separator, and a line break
     * inside a value is lost. An http address makes the cast to HttpsURLConnection throw, and an
     * error status makes getInputStream throw; both end in null. Only reads are limited to 15
     * seconds; no connect timeout is set.
     */
    private String readInputStreamToString(String urlLink) {
        // Any failure gives null.
        String result = null;

        StringBuffer sb =new StringBuffer();

        InputStream  is = null;

        try {

            URL url = new URL(urlLink);
            // Open Connection and Save Data to Input Stream
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setReadTimeout(15 * 1000);
            httpsURLConnection.connect();
            is = new BufferedInputStream(httpsURLConnection.getInputStream());

            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));

                String inputLine = "";
                while ((inputLine = bufferedReader.readLine()) != null) {
                    sb.append(inputLine);
                }
                result = sb.toString();
            } catch (Exception e) {
                result = null;
            }finally {

                try {
                	
                	if(is != null){
                	    is.close();
                	}
                } catch (IOException e) {
                    // ignore close failure
                }
            }

        } catch (Exception e) {
            result = null;
        }

        return result;
    }

}
