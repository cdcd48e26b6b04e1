/*
 * Builds the settings screen in code, with one checkbox, unticked by default, per entry of the
 * semicolon-separated paper list; each checkbox's key and title are the same paper name, so its
 * boolean is stored under that name.
 */
package vcam.dk.DanskeNyheder;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import vcam.news.paper.NewsConstans;

/**
 * One checkbox per paper key; each is stored as the boolean that GetListName.NewsNames reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

        for (String Key : NewsConstans.GetCheckBoxName().split(";")) {
            CheckBoxPreference checkBox = new CheckBoxPreference(this);
            checkBox.setKey(Key);
            checkBox.setTitle(Key);
            checkBox.setDefaultValue(false);
            screen.addPreference(checkBox);
        }

        setPreferenceScreen(screen);
    }
}
