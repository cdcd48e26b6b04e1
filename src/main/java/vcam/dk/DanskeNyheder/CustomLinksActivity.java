package vcam.dk.DanskeNyheder;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import vcam.dk.helper.Init;

/**
 * The custom links: the add row, then one row per link; a tap edits or deletes it.
 */
public class CustomLinksActivity extends ListActivity {

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Makes the activity's list, which UpdateList looks up by android.R.id.list.
        getListView();
        Init.UpdateList(this, this, preferences);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_links, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete_all) {
            Init.DialogDeleteAllLinks(this, this, preferences);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
