/*
 * Shows a consent dialog and writes the answer through the library's key-value store, backed by
 * the key_value table. The dialog is not cancellable, so back presses and outside taps do not
 * close it, and each button records its answer before closing.
 */
package vcam.dk.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyleren.DataKeyValueStore;
import com.cyleren.DataSource;
import com.cyleren.KeyValueTable;

import vcam.dk.DanskeNyheder.R;

/**
 * Asks whether the user shares data, and keeps the answer in the library's consent store.
 */
public class Datasharing_settings {

    public static void ShowDataShare(final Context mContext, final Activity mActivity) {

        // Each call opens its own DataSource; SQLiteOpenHelper creates the tables on first use.
        final DataKeyValueStore store = new DataKeyValueStore(new DataSource(mContext), KeyValueTable.INSTANCE);

        AlertDialog.Builder B1 = new AlertDialog.Builder(mActivity);
        B1.setCancelable(false);
        B1.setTitle(mContext.getString(R.string.DataShare_Title));
        B1.setMessage(mContext.getString(R.string.DataShare_Msg))
                .setPositiveButton(mContext.getString(R.string.DataShare_Button_Yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        store.setGdprConsentGiven(true);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.DataShare_Button_No), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        store.setGdprConsentGiven(false);
                        dialog.cancel();
                    }
                });

        B1.create().show();
    }
}
