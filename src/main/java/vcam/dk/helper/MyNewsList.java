package vcam.dk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import vcam.dk.DanskeNyheder.BrowserActivity;
import vcam.dk.DanskeNyheder.R;
import vcam.dk.DanskeNyheder.SettingsActivity;
import vcam.news.paper.GetLinks;
import vcam.news.paper.GetListName;

/**
 * The main screen's list of the user's own papers and custom links, and opening one of them.
 */
public class MyNewsList {

    /**
     * Rebuilds "mNewPositions" from the ticked papers and the custom links, and shows it. Custom
     * links are kept as "<name> |$|SEPARATOR|$|", the form Init's edit and delete handlers remove.
     */
    public static void Update(final Context mContext, final Activity mActivity, final SharedPreferences preferences) {

        String mNewPositions = GetListName.NewsNames(preferences);

        for (String CustomLink : preferences.getString("CustomLink", "").split("\\|\\$\\|SEPARATOR\\|\\$\\|")) {

            String KeyName = CustomLink;

            try {
                if (CustomLink.contains("|$|NAME_START|$|")) {
                    KeyName = CustomLink.substring(CustomLink.indexOf("|$|NAME_START|$|") + 16);
                    KeyName = KeyName.substring(0, KeyName.indexOf("|$|NAME_END|$|")).trim();
                } else if (CustomLink.contains("w.")) {
                    // http://www.politiken.dk/ (from after ...w. and before /), as EditLink does
                    KeyName = CustomLink.substring(CustomLink.indexOf("w.") + 2);
                    KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();
                } else if (CustomLink.contains("//")) {
                    // http://ing.dk/ (from after // and before /)
                    KeyName = CustomLink.substring(CustomLink.indexOf("//") + 2);
                    KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();
                }
            } catch (IndexOutOfBoundsException e) {
                // As in EditLink, a link with no "/" after its host keeps what was cut so far.
            }

            if (!KeyName.equals("") && !mNewPositions.contains(KeyName + " |$|SEPARATOR|$|")) {
                mNewPositions = mNewPositions + KeyName + " |$|SEPARATOR|$|";
            }
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mNewPositions", mNewPositions);
        editor.commit();

        // With nothing chosen the list holds the first-run text, which opens the settings.
        String[] Rows = (mNewPositions.equals("") ? Init.NewsList : mNewPositions).split("\\|\\$\\|SEPARATOR\\|\\$\\|");

        ListView listView = mActivity.findViewById(R.id.ListView_MyNews);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, Rows));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String Row = parent.getItemAtPosition(position).toString();

                if (Row.equals(Init.FirstRunNoNewsPaperText)) {
                    mActivity.startActivity(new Intent(mContext, SettingsActivity.class));
                    return;
                }

                String Link = GetLinks.Link(Row, preferences, mContext);

                // The first tap lets the user choose the browser; its OK opens the link.
                if (preferences.getBoolean("AskToSelectBrowser", true)) {
                    preferences.edit().putBoolean("AskToSelectBrowser", false).commit();
                    DialogCustom.SelectBrowser(mContext, mActivity, Link);
                } else {
                    OpenBrowserLink(mContext, mActivity, Link);
                }
            }
        });
    }

    /**
     * Opens the link in the built-in browser, or in an outside one when "WebSelect" says so.
     */
    public static void OpenBrowserLink(Context mContext, Activity mActivity, String Link) {

        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("WebSelect", "").equals("ExternBrowser")) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Link)));
        } else {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra(BrowserActivity.EXTRA_LINK, Link);
            mActivity.startActivity(intent);
        }
    }
}
