/*
 * Fills the full papers list from the stored Papers string, falling back to the built-in list when
 * none is stored. Each chunk ending in </Avis> is kept only when its Status tag reads exactly 1,
 * and its name and link are collected at the same position in two lists. A tap passes the name and
 * link at that position to the add-link dialog.
 */
package vcam.dk.listview.list;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import vcam.dk.DanskeNyheder.R;
import vcam.dk.helper.GetExtDialogAsyncTask;
import vcam.dk.helper.Init;
import vcam.news.paper.NewsConstans;

/**
 * Fills the full papers list from the "Papers" preference: one row per <Avis> with Status 1.
 */
public class GetList {

    public static void UpdatePapers(final Context mContext, final Activity mActivity, final SharedPreferences preferences) {

        final ArrayList<String> Names = new ArrayList<>();
        final ArrayList<String> Links = new ArrayList<>();

        // Splitting on the closing tag leaves a trailing chunk such as "<end>" with no Status,
        // which Find returns as "" and so is skipped.
        for (String Avis : preferences.getString("Papers", NewsConstans.Papers).split("</Avis>")) {
            if (GetExtDialogAsyncTask.Find(Avis, "<Status>", "</Status>", "").equals("1")) {
                Names.add(GetExtDialogAsyncTask.Find(Avis, "<Name>", "</Name>", ""));
                Links.add(GetExtDialogAsyncTask.Find(Avis, "<Link>", "</Link>", ""));
            }
        }

        ListView listView = mActivity.findViewById(R.id.ListView_FullList);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, Names));

        // A tap offers the paper as a custom link, prefilled with its name and address.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Init.AddLinkWeb(Names.get(position), Links.get(position), mContext, mActivity, preferences);
            }
        });
    }
}
