/*
 * Keeps a user's list of custom news links in one delimited string under the "CustomLink"
 * preference, and builds Android dialogs to add, edit, delete or clear them. Each stored entry is
 * either a bare link or a name and link wrapped in NAME and LINK markers. Entries are joined by
 * "|$|SEPARATOR|$|", and new ones are put in front. UpdateList rebuilds the ListView from that
 * string and sends taps to AddLink or EditLink, whose handlers rewrite and commit the preference
 * and then call UpdateList again. EditLink stores the tapped entry's old name, link and form in
 * static fields that its Save and Delete handlers read later, and both of those handlers also drop
 * a matching key from the "mNewPositions" preference.
 */
package vcam.dk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import vcam.dk.DanskeNyheder.R;

/**
 * Has only static members: callers pass the Context, activity and preferences on every call, and
 * the static fields below carry state from a dialog's setup to its button handlers.
 */
public class Init {

    /**
     * Empty until set runs, because its text comes from a string resource that needs a Context.
     */
    public static String FirstRunNoNewsPaperText = "";
    public static String NewsList = "";

    /**
     * Name of the entry matched by EditLink's scan. It is reset to empty at the start of each
     * EditLink call and read by that dialog's Save and Delete handlers to rebuild the exact marker
     * string they must remove.
     */
    static String OldName = "";
    /**
     * Link of the matched entry: taken from its LINK markers for a marker entry, or the bare entry
     * text itself.
     */
    static String OldLink = "";
    /**
     * True when the matched entry is stored in marker form and false for a bare link; the Save and
     * Delete handlers use it to choose how the mNewPositions key is formed.
     */
    static Boolean LinkIsInTheNewListSeparator = false;
    /**
     * Set by AddLink and AddLinkWeb before their dialogs are shown, so it is ready when a Save
     * handler logs an event.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Must run before NewsList or FirstRunNoNewsPaperText is read, since both start as empty
     * strings.
     */
    public static void set(Context mContext) {

        FirstRunNoNewsPaperText = mContext.getString(R.string.Txt_FirstRunNoNewsPaperText);

        // The trailing separator follows the separator-joined list format; splitting this value on
        // the separator gives one element, the first-run text.
        NewsList = FirstRunNoNewsPaperText + "|$|SEPARATOR|$|";

    }

    /**
     * Builds the rows shown in the list: first the add-link row, then one row per stored entry. A
     * row shows the entry's name when it has NAME markers, or the bare entry text otherwise.
     * Stored order is kept, so the newest entry appears right under the add row.
     */
    public static void UpdateList(final Context mContext, final ListActivity activity, final SharedPreferences preferences) {

        // Custom News Paper
        final ListView listView = activity.findViewById(android.R.id.list);

        // The add row is built into the same separator-joined string as the entries, so one split
        // at the end gives the adapter's whole array.
        String Itemlist = mContext.getString(R.string.CustomLink_AddLinkText) + "|$|SEPARATOR|$|";

        // split takes a regular expression, so the | and $ characters are escaped. An empty
        // preference gives one empty element; it is appended here and later dropped as a trailing
        // empty string by the final split, leaving only the add row.
        String[] PreferencesList = preferences.getString("CustomLink", "").split("\\|\\$\\|SEPARATOR\\|\\$\\|");
        int size = PreferencesList.length;
        for (int i = 0; i < size; i++) {

            if (PreferencesList[i].contains("|$|NAME_START|$|")) {

                // If a marker entry has no NAME_END, indexOf returns -1 and substring throws a
                // StringIndexOutOfBoundsException; the catch skips that entry, so it gets no row.
                try {

                    String afterstart = PreferencesList[i];
                    // 16 is the length of "|$|NAME_START|$|", so the cut starts right after the
                    // marker. For example, "|$|NAME_START|$|ing.dk|$|NAME_END|$|..." leaves
                    // "ing.dk|$|NAME_END|$|...", and the next line keeps "ing.dk".
                    afterstart = afterstart.substring(afterstart.indexOf("|$|NAME_START|$|") + 16);
                    String ItemName = afterstart.substring(0, afterstart.indexOf("|$|NAME_END|$|")).trim();

                    Itemlist = Itemlist + ItemName + "|$|SEPARATOR|$|";

                } catch (IndexOutOfBoundsException e) {

                }

            } else {

                // Add items
                Itemlist = Itemlist + PreferencesList[i] + "|$|SEPARATOR|$|";
            }
        }

        // String.split removes trailing empty strings, so the final separator appended in the loop
        // adds no blank row.
        final String[] UpdateList = Itemlist.split("\\|\\$\\|SEPARATOR\\|\\$\\|");

        final ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, UpdateList);

        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // Rows are matched by their text, not their position. The add-link row opens
                // AddLink; any other row passes its shown name or bare link to EditLink, which
                // searches the stored string for that text again.
                if (parent.getItemAtPosition(position).toString().equals(mContext.getString(R.string.CustomLink_AddLinkText))) {

                    AddLink(mContext, activity, preferences);

                } else {

                    EditLink(parent.getItemAtPosition(position).toString(), mContext, activity, preferences);

                }
            }
        });

        adapter.notifyDataSetChanged();


    }

    /**
     * Shows an empty name field and a link field. On Save it checks the link, rejects duplicates,
     * can log an analytics event, derives a name if the name field is blank, puts the new marker
     * entry in front of the stored string, commits it and refreshes the list.
     */
    public static void AddLink(final Context mContext, final ListActivity activity, final SharedPreferences preferences) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(android.R.drawable.ic_menu_add);
        builder.setTitle(mContext.getString(R.string.CustomLink_AddLink_Title));


        // -  Name

        TextView nametxt = new TextView(mContext);
        nametxt.setText(mContext.getString(R.string.CustomLink_AddLink_Message_Name));

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(20, 0, 0, 0);

        nametxt.setLayoutParams(params2);

        final EditText InputName = new EditText(mContext);
        InputName.setInputType(InputType.TYPE_CLASS_TEXT);
        InputName.setSelection(InputName.length());

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputName.setLayoutParams(params3);

        // - Link

        TextView txtv = new TextView(mContext);
        txtv.setText(mContext.getString(R.string.CustomLink_AddLink_Message));

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.setMargins(20, 0, 0, 0);

        txtv.setLayoutParams(params4);

        final EditText InputWebLink = new EditText(mContext);
        InputWebLink.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        InputWebLink.setText("http://www.");
        InputWebLink.setSelection(InputWebLink.length());

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputWebLink.setLayoutParams(params5);

        // - Layout
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(true);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(nametxt);
        layout.addView(InputName);
        layout.addView(txtv);
        layout.addView(InputWebLink);

        scrollView.addView(layout);

        builder.setView(scrollView);

        // - Add button

        builder.setPositiveButton(mContext.getString(R.string.CustomLink_AddLink_PositiveButton_Save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                String Name = InputName.getText().toString();
                String NewLink = InputWebLink.getText().toString();

                if (NewLink.equals("http://") || NewLink.equals("http://www.") || NewLink.equals("")) {

                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast), Toast.LENGTH_LONG);
                    toast.show();

                } else {

                    // Both duplicate checks look for a whole stored link or name between its
                    // markers; a bare entry counts as a stored link. A link or name that is only
                    // part of another entry's is not a duplicate.
                    String CustomLinks = "|$|SEPARATOR|$|" + preferences.getString("CustomLink", "");

                    // - Check if the link is in List
                    if (CustomLinks.contains("|$|LINK_START|$|" + NewLink + "|$|LINK_END|$|") || CustomLinks.contains("|$|SEPARATOR|$|" + NewLink + "|$|SEPARATOR|$|")) {

                        Toast toast2 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_LinkIsThere), Toast.LENGTH_LONG);
                        toast2.show();

                    } else if (!Name.equals("") && CustomLinks.contains("|$|NAME_START|$|" + Name + "|$|NAME_END|$|")) {

                        Toast toast3 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_NameisThere), Toast.LENGTH_LONG);
                        toast3.show();

                    } else {

                        if (!NewLink.startsWith("http://") && !NewLink.startsWith("https://")) {

                            Toast toast3 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_Tip), Toast.LENGTH_LONG);
                            toast3.show();

                        } else {

                            // The default is "true", so an unset preference also logs. The name is
                            // logged before it is derived, so a blank name field is sent as an
                            // empty string.
                            if (preferences.getString("LinkInfoAnalytics", "true").equals("true")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("Name", Name);
                                bundle.putString("Link", NewLink);

                                mFirebaseAnalytics.logEvent("CustomLink", bundle);
                            }

                            // - Make name from Link
                            if (Name.equals("")) {

                                if (NewLink.contains("w.")) {

                                    // http://www.politiken.dk/ (Remove all from after ...w. and before ...dk)
                                    try {

                                        Name = NewLink.substring(NewLink.indexOf("w.") + 2);
                                        Name = Name.substring(0, Name.indexOf("/")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error
                                    }
                                } else {

                                    // http://ing.dk/ (Remove all from after .// and before /)
                                    try {

                                        Name = NewLink.substring(NewLink.indexOf("//") + 2);
                                        Name = Name.substring(0, Name.indexOf("/")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error

                                    }


                                }

                            }

                            String newString = "|$|NAME_START|$|" + Name + "|$|NAME_END|$||$|LINK_START|$|" + NewLink + "|$|LINK_END|$||$|SEPARATOR|$|" + preferences.getString("CustomLink", "");

                            Editor editor = preferences.edit();
                            editor.putString("CustomLink", newString);
                            // commit writes before UpdateList reads the preference again on the
                            // next line.
                            editor.commit();

                            UpdateList(mContext, activity, preferences);

                            dialog.cancel();

                        }

                    }


                }

            }
        });

        //  cancel button
        builder.setNegativeButton(mContext.getString(R.string.CustomLink_AddLink_NegativeButton_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });


        InputWebLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Removes every space as the user types. setText runs afterTextChanged again, but
                // the text then has no spaces, the comparison finds it equal, and the calls stop.
                // The selection is moved to the end because setText resets the cursor.
                String eString = s.toString();
                eString = eString.replaceAll(" ", "");
                if (!s.toString().equals(eString)) {
                    InputWebLink.setText(eString);
                    InputWebLink.setSelection(eString.length());
                }
            }
        });

        // The dialog returned by show is kept so the focus listener below can reach its window.
        final AlertDialog dialog = builder.show();

        InputName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Keeps the soft keyboard visible while the name field has focus.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

    }

    /**
     * Link is the text of the tapped row: a stored name or a bare link. The method first scans
     * every entry to fill OldName, OldLink and the form flag, then shows a dialog prefilled with
     * those values, with Save, Delete and Cancel buttons.
     */
    public static void EditLink(final String Link, final Context mContext, final ListActivity activity, final SharedPreferences preferences) {

        // Reset so that a tap matching no entry opens empty fields instead of values left by an
        // earlier edit.
        OldName = "";
        OldLink = "";
        LinkIsInTheNewListSeparator = false;

        // The loop has no break, so when several entries match Link, the last one scanned sets the
        // static fields.
        String[] PreferencesList = preferences.getString("CustomLink", "").split("\\|\\$\\|SEPARATOR\\|\\$\\|");
        int size = PreferencesList.length;
        for (int i = 0; i < size; i++) {


            if (PreferencesList[i].contains("|$|NAME_START|$|")) {

                // - Get The old Name
                String get = "";

                try {

                    String afterstart = PreferencesList[i];
                    // The same 16-character offset skips "|$|NAME_START|$|". A missing NAME_END
                    // leaves get empty, so the entry cannot match a non-empty Link.
                    get = afterstart.substring(afterstart.indexOf("|$|NAME_START|$|") + 16);
                    get = get.substring(0, get.indexOf("|$|NAME_END|$|")).trim();

                } catch (IndexOutOfBoundsException e) {

                }

                // - Does it Match

                if (Link.equals(get)) {

                    OldName = get;

                    // A marker entry was matched on its stored name, so OldName equals Link here.
                    LinkIsInTheNewListSeparator = true;

                    // - Get The old link

                    if (PreferencesList[i].contains("|$|LINK_START|$|")) {

                        try {

                            String afterstart1 = PreferencesList[i];
                            // "|$|LINK_START|$|" is also 16 characters long. A missing LINK_END
                            // makes substring throw, and OldLink stays empty.
                            afterstart1 = afterstart1.substring(afterstart1.indexOf("|$|LINK_START|$|") + 16);
                            OldLink = afterstart1.substring(0, afterstart1.indexOf("|$|LINK_END|$|")).trim();

                        } catch (IndexOutOfBoundsException e) {

                        }
                    }
                }

            } else {

                // - Get The old Name

                if (PreferencesList[i].equals(Link)) {

                    // - Make Name from Link

                    if (Link.contains("w.")) {

                        // http://www.politiken.dk/ (from after ...w. and before ...dk)
                        try {

                            // A bare entry has no stored name, so OldName is derived from the link
                            // in the same way as in AddLink. A link with neither "w." nor "//"
                            // leaves OldName empty.
                            String Name = Link.substring(Link.indexOf("w.") + 2);
                            OldName = Name.substring(0, Name.indexOf("/")).trim();

                        } catch (IndexOutOfBoundsException e) {

                            // else Error

                        }
                    } else if (Link.contains("//")) {

                        // http://ing.dk/ (from after .// and before /)
                        try {

                            String Name = Link.substring(Link.indexOf("//") + 2);
                            OldName = Name.substring(0, Name.indexOf("/")).trim();

                        } catch (IndexOutOfBoundsException e) {

                            // else Error

                        }


                    }


                    // - Old Link

                    OldLink = Link;

                    // Marks the match as a bare entry for the Save and Delete handlers.
                    LinkIsInTheNewListSeparator = false;

                }
            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(mContext.getString(R.string.CustomLink_EditLink_Title));


        // - Name txt

        TextView nametxt = new TextView(mContext);
        nametxt.setText(mContext.getString(R.string.CustomLink_AddLink_Message_Name));

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(20, 0, 0, 0);

        nametxt.setLayoutParams(params2);

        // - Name
        final EditText InputName = new EditText(mContext);
        InputName.setInputType(InputType.TYPE_CLASS_TEXT);
        // Prefilled from the scan, so for a bare entry the dialog shows the derived name even
        // though none is stored.
        InputName.setText(OldName);
        InputName.setSelection(InputName.length());

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputName.setLayoutParams(params3);

        // - Link txt
        TextView txtv = new TextView(mContext);
        txtv.setText(mContext.getString(R.string.CustomLink_AddLink_Message));

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.setMargins(20, 0, 0, 0);

        txtv.setLayoutParams(params4);

        // - Link
        final EditText InputWebLink = new EditText(mContext);
        InputWebLink.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        InputWebLink.setText(OldLink);
        InputWebLink.setSelection(InputWebLink.length());

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputWebLink.setLayoutParams(params5);

        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(true);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(nametxt);
        layout.addView(InputName);
        layout.addView(txtv);
        layout.addView(InputWebLink);

        scrollView.addView(layout);

        builder.setView(scrollView);

        // - edit button
        builder.setPositiveButton(mContext.getString(R.string.CustomLink_EditLink_PositiveButton_Save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                String Name = InputName.getText().toString();
                String NewLink = InputWebLink.getText().toString();

                // An empty link passes this check and is caught by the else branch at the end of
                // this handler, which shows the same toast.
                if (NewLink.equals("http://") || NewLink.equals("http://www.")) {

                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_EditLink_Toast), Toast.LENGTH_LONG);
                    toast.show();

                } else {

                    String newString = "";

                    if (!NewLink.equals("")) {

                        if (!NewLink.startsWith("http://") && !NewLink.startsWith("https://")) {

                            Toast toast3 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_EditLink_Toast_Tip), Toast.LENGTH_LONG);
                            toast3.show();

                        } else {

                            // - Remove Old Link
                            newString = preferences.getString("CustomLink", "").replace(Link + "|$|SEPARATOR|$|", "");

                            // Removes the old entry in both possible forms: the bare form keyed by
                            // Link, and the marker form rebuilt from OldName and OldLink.
                            // String.replace removes every occurrence, and a form that is not
                            // present leaves the string unchanged.
                            newString = newString.replace("|$|NAME_START|$|" + OldName + "|$|NAME_END|$||$|LINK_START|$|" + OldLink + "|$|LINK_END|$||$|SEPARATOR|$|", "");

                            // - Name
                            String KeyName = "";

                            // - Help to Check from the Old/Previous sentence
                            // - Help TO Make Name from Link
                            if (Link.contains("w.") && !LinkIsInTheNewListSeparator) {

                                // http://www.politiken.dk/ (from after ...w. and before ...dk)
                                try {

                                    // KeyName is the key used in mNewPositions. For a bare entry
                                    // it is the name derived from Link, as in the scan; for a
                                    // marker entry it is Link itself, which is the stored name.
                                    KeyName = Link.substring(Link.indexOf("w.") + 2);
                                    KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();

                                } catch (IndexOutOfBoundsException e) {

                                    // else Error

                                }
                            } else if (Link.contains("//") && !LinkIsInTheNewListSeparator) {

                                // http://ing.dk/ (from after .// and before /)
                                try {

                                    KeyName = Link.substring(Link.indexOf("//") + 2);
                                    KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();

                                } catch (IndexOutOfBoundsException e) {

                                    // else Error

                                }


                            } else {

                                KeyName = Link;

                            }

                            // Keys in this string end with a space before the separator. Only text
                            // equal to KeyName + " |$|SEPARATOR|$|" is removed, and every such
                            // occurrence is.
                            String newPositions = preferences.getString("mNewPositions", "").replace(KeyName + " |$|SEPARATOR|$|", "");


                            Editor editor = preferences.edit();
                            editor.putString("CustomLink", newString);
                            editor.putString("mNewPositions", newPositions);
                            // The removal of the old entry is committed here; the edited entry is
                            // added with a second commit below.
                            editor.commit();


                            String removeseperation = Link + "|$|SEPARATOR|$|";

                            // Reads the value just committed, so Old is the stored list without
                            // the edited entry.
                            String Old = preferences.getString("CustomLink", "").replace(removeseperation, "");


                            // - Update the link if the field is not empty
                            String thelink;

                            if (NewLink.endsWith("/")) {

                                thelink = NewLink;

                            } else {

                                // Add a "/"

                                thelink = NewLink + "/";

                            }


                            // - Make name from Link
                            if (Name.equals("")) {

                                if (thelink.contains("w.")) {

                                    // http://www.politiken.dk/ (Remove all from after ...w. and before ...dk)
                                    try {

                                        // Same derivation as in AddLink, but run on the link with
                                        // its "/" ending; the name field is used as typed when not
                                        // blank.
                                        Name = thelink.substring(thelink.indexOf("w.") + 2);
                                        Name = Name.substring(0, Name.indexOf("/")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error
                                    }
                                } else {

                                    // http://ing.dk/ (Remove all from after .// and before /)
                                    try {

                                        Name = thelink.substring(thelink.indexOf("//") + 2);
                                        Name = Name.substring(0, Name.indexOf("/")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error
                                    }
                                }

                            }


                            // The edited entry is always written in marker form and put in front.
                            // Editing therefore moves it to the top of the list and turns a bare
                            // entry into a named one.
                            newString = "|$|NAME_START|$|" + Name + "|$|NAME_END|$||$|LINK_START|$|" + thelink + "|$|LINK_END|$||$|SEPARATOR|$|" + Old;

                            SharedPreferences.Editor editor3 = preferences.edit();
                            editor3.putString("CustomLink", newString);
                            editor3.commit();

                            // Runs after the second commit, so the list shows the edited entry.
                            UpdateList(mContext, activity, preferences);

                            dialog.cancel();

                        }

                    } else {

                        // Reached when the link field is empty; nothing is removed or stored.
                        Toast toast = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_EditLink_Toast), Toast.LENGTH_LONG);
                        toast.show();

                    }

                }

            }
        });

        // delet button
        builder.setNeutralButton(mContext.getString(R.string.CustomLink_EditLink_NeutralButton_delet), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                // Delete removes the old entry in both forms, as Save does, and drops its
                // mNewPositions key, without asking the user to confirm.
                String newString;

                String Rem2;

                // - Remove Old Link

                newString = preferences.getString("CustomLink", "").replace(Link + "|$|SEPARATOR|$|", "");

                // Built from the fields filled by this dialog's scan, so it only matches when the
                // scan found a marker entry.
                Rem2 = "|$|NAME_START|$|" + OldName + "|$|NAME_END|$||$|LINK_START|$|" + OldLink + "|$|LINK_END|$||$|SEPARATOR|$|";

                newString = newString.replace(Rem2, "");


                // - Name
                String KeyName = "";

                // - Help to Check from the Old/Previous sentence
                // - Help TO Make Name from Link
                if (Link.contains("w.") && !LinkIsInTheNewListSeparator) {

                    // http://www.politiken.dk/ (from after ...w. and before ...dk)
                    try {

                        KeyName = Link.substring(Link.indexOf("w.") + 2);
                        KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();

                    } catch (IndexOutOfBoundsException e) {

                        // else Error

                    }
                } else if (Link.contains("//") && !LinkIsInTheNewListSeparator) {

                    // http://ing.dk/ (from after .// and before /)
                    try {

                        KeyName = Link.substring(Link.indexOf("//") + 2);
                        KeyName = KeyName.substring(0, KeyName.indexOf("/")).trim();

                    } catch (IndexOutOfBoundsException e) {

                        // else Error

                    }


                } else {

                    // For a marker entry matched by the scan, OldName equals Link, so the key is
                    // the stored name.
                    KeyName = OldName;

                }

                // - Name
                String newPositions = preferences.getString("mNewPositions", "");

                newPositions = newPositions.replace(KeyName + " |$|SEPARATOR|$|", "");


                Editor editor = preferences.edit();
                editor.putString("CustomLink", newString);
                editor.putString("mNewPositions", newPositions);
                // Both preferences are written in one commit before the list is rebuilt from them.
                editor.commit();


                // - Update UI

                UpdateList(mContext, activity, preferences);

                dialog.cancel();

            }
        });

        //  cancel button
        builder.setNegativeButton(mContext.getString(R.string.CustomLink_EditLink_NegativeButton_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });

        InputWebLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String eString = s.toString();
                eString = eString.replaceAll(" ", "");
                if (!s.toString().equals(eString)) {
                    InputWebLink.setText(eString);
                    InputWebLink.setSelection(eString.length());
                }
            }
        });

        // Kept for the name field's focus listener, as in AddLink.
        final AlertDialog dialog = builder.show();

        InputName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

    }

    /**
     * Add dialog opened from outside the list screen, prefilled with Name and NewLink.
     */
    public static void AddLinkWeb(final String Name, final String NewLink, final Context mContext, final Activity mActivity, final SharedPreferences preferences) {

        // Takes any Activity rather than a ListActivity, so it cannot call UpdateList; after
        // saving, it hands the refresh to MyNewsList.Update. Unlike AddLink, it prefills both
        // fields from its arguments, hides the keyboard on the activity's window when it closes or
        // shows the tip, and adds no focus listener.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(android.R.drawable.ic_menu_add);
        builder.setTitle(mContext.getString(R.string.CustomLink_AddLink_Title));


        // -  Name

        TextView nametxt = new TextView(mContext);
        nametxt.setText(mContext.getString(R.string.CustomLink_AddLink_Message_Name));

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(20, 0, 0, 0);

        nametxt.setLayoutParams(params2);

        final EditText InputName = new EditText(mContext);
        InputName.setInputType(InputType.TYPE_CLASS_TEXT);
        // A prefilled name goes through the duplicate-name check on Save unless the user clears
        // it.
        InputName.setText(Name);
        InputName.setSelection(InputName.length());

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputName.setLayoutParams(params3);


        // - Link
        TextView txtv = new TextView(mContext);
        txtv.setText(mContext.getString(R.string.CustomLink_AddLink_Message));

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.setMargins(20, 0, 0, 0);

        txtv.setLayoutParams(params4);

        final EditText InputWebLink = new EditText(mContext);
        InputWebLink.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        InputWebLink.setText(NewLink);
        InputWebLink.setSelection(InputWebLink.length());

        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        InputWebLink.setLayoutParams(params5);

        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(true);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(nametxt);
        layout.addView(InputName);
        layout.addView(txtv);
        layout.addView(InputWebLink);

        scrollView.addView(layout);

        builder.setView(scrollView);

        // - Add button

        builder.setPositiveButton(mContext.getString(R.string.CustomLink_AddLink_PositiveButton_Save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                String Name = InputName.getText().toString();
                String NewLink = InputWebLink.getText().toString();

                if (NewLink.equals("http://") || NewLink.equals("http://www.") || NewLink.equals("")) {

                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast), Toast.LENGTH_LONG);
                    toast.show();

                } else {

                    // Same duplicate checks as in AddLink, run on the raw text before the scheme
                    // check.
                    String CustomLinks = "|$|SEPARATOR|$|" + preferences.getString("CustomLink", "");

                    // - Check if the link is in List

                    if (CustomLinks.contains("|$|LINK_START|$|" + NewLink + "|$|LINK_END|$|") || CustomLinks.contains("|$|SEPARATOR|$|" + NewLink + "|$|SEPARATOR|$|")) {

                        Toast toast2 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_LinkIsThere), Toast.LENGTH_LONG);
                        toast2.show();

                    } else if (!Name.equals("") && CustomLinks.contains("|$|NAME_START|$|" + Name + "|$|NAME_END|$|")) {

                        Toast toast3 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_NameisThere), Toast.LENGTH_LONG);
                        toast3.show();

                    } else {

                        if (!NewLink.startsWith("http://") && !NewLink.startsWith("https://")) {

                            // Hides the soft keyboard on the host activity's window before showing
                            // the tip.
                            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                            Toast toast3 = Toast.makeText(mContext, mContext.getString(R.string.CustomLink_AddLink_Toast_Tip), Toast.LENGTH_LONG);
                            toast3.show();

                        } else {

                            if (preferences.getString("LinkInfoAnalytics", "true").equals("true")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("Name", Name);
                                bundle.putString("Link", NewLink);

                                mFirebaseAnalytics.logEvent("CustomLink", bundle);
                            }

                            // - Make name from Link
                            if (Name.equals("")) {

                                if (NewLink.contains("w.")) {

                                    // http://www.politiken.dk/ (Remove all from after ...w. and before the next .)
                                    try {

                                        Name = NewLink.substring(NewLink.indexOf("w.") + 2);
                                        Name = Name.substring(0, Name.indexOf(".")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error
                                    }
                                } else {

                                    // http://ing.dk/ (Remove all from after // and before the next .)
                                    try {

                                        Name = NewLink.substring(NewLink.indexOf("//") + 2);
                                        Name = Name.substring(0, Name.indexOf(".")).trim();

                                    } catch (IndexOutOfBoundsException e) {

                                        // else Error

                                    }


                                }

                            }

                            // Put in front as in AddLink. The link is stored as typed, without a
                            // "/" being added.
                            String newString = "|$|NAME_START|$|" + Name + "|$|NAME_END|$||$|LINK_START|$|" + NewLink + "|$|LINK_END|$||$|SEPARATOR|$|" + preferences.getString("CustomLink", "");

                            Editor editor = preferences.edit();
                            editor.putString("CustomLink", newString);
                            editor.commit();

                            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                            dialog.cancel();

                            // Called after the commit and after the dialog is cancelled, so the
                            // refresh reads the new entry.
                            MyNewsList.Update(mContext, mActivity, preferences);
                        }

                    }


                }

            }
        });

        //  cancel button
        builder.setNegativeButton(mContext.getString(R.string.CustomLink_AddLink_NegativeButton_Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog.cancel();
            }
        });


        InputWebLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String eString = s.toString();
                eString = eString.replaceAll(" ", "");
                if (!s.toString().equals(eString)) {
                    InputWebLink.setText(eString);
                    InputWebLink.setSelection(eString.length());
                }
            }
        });

        // No dialog reference is kept, since no focus listener needs one.
        builder.show();

    }

    /**
     * Asks the user to confirm. On Delete it empties both CustomLink and mNewPositions in one
     * commit, then refreshes the list, which then holds only the add row, because an empty
     * preference splits down to it.
     */
    public static void DialogDeleteAllLinks(final Context mContext, final ListActivity activity, final SharedPreferences preferences) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setIcon(android.R.drawable.ic_menu_info_details);

        alertDialogBuilder.setTitle(mContext.getString(android.R.string.dialog_alert_title));
        alertDialogBuilder.setMessage(R.string.CustomLink_DeleteAll_msg)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                        Editor editor = preferences.edit();
                        editor.putString("CustomLink", "");
                        editor.putString("mNewPositions", "");
                        editor.commit();

                        dialog.cancel();

                        // Runs after the commit, so UpdateList reads the emptied preference.
                        UpdateList(mContext, activity, preferences);

                    }
                })
                .setNegativeButton(mContext.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

}
