/*
 * Sets up the main screen and picks the start dialog. At most one of three dialogs opens per
 * start: the first-run dialog until RunOne is 1, then the change log while OldLogChange is below
 * the version code, then the rating prompt until RateDone is set. It then starts the remote config
 * task with the version name and fills the full papers list from the stored preferences. The
 * personal list is rebuilt on each resume.
 */
package vcam.dk.DanskeNyheder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.cyleren.AppInfoKt;

import vcam.dk.helper.DialogCustom;
import vcam.dk.helper.GetExtDialogAsyncTask;
import vcam.dk.helper.Init;
import vcam.dk.helper.MyNewsList;
import vcam.dk.listview.list.GetList;

/**
 * The main screen: my news list, the full papers list and the contact area.
 */
public class MainActivity extends Activity {

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Init.set(this);
        setContentView(R.layout.activity_main);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // getVersionCode gives -1 when the package lookup fails, and then the change-log test is
        // false for any stored OldLogChange of 0 or above.
        long VersionCode = AppInfoKt.getVersionCode(this);

        if (preferences.getInt("RunOne", 0) != 1) {
            DialogCustom.DialogFirstrun(this, this, String.valueOf(VersionCode));
        } else if (preferences.getInt("OldLogChange", 0) < VersionCode) {
            DialogCustom.DialogRunChange(this, String.valueOf(VersionCode));
        } else if (!preferences.getBoolean("RateDone", false)) {
            DialogCustom.DialogRatemNow(this);
        }

        String VersionName;
        try {
            VersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package ends onCreate with an exception instead of
            // passing no version on.
            throw new IllegalStateException(e);
        }
        new GetExtDialogAsyncTask(this, this).execute(VersionName);

        // The list shows the stored papers until the config arrives.
        GetList.UpdatePapers(this, this, preferences);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so links added in the settings or custom-links screens appear when
        // the user comes back.
        MyNewsList.Update(this, this, preferences);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.menu_custom_links) {
            startActivity(new Intent(this, CustomLinksActivity.class));
        } else if (id == R.id.menu_rate) {
            DialogCustom.DialogRatemNowV2(this, this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
