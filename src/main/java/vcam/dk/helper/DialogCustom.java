/*
 * Shows the app's modal dialogs and records each answer in shared preferences: browser choice, a
 * first-run acceptance, a version change log and two rating prompts. Every method is static and
 * builds its own dialog, so the only state the methods share is preference keys such as RateDone
 * and OldLogChange, plus the location permission array. The browser dialog saves the choice, may
 * request location permission, and then opens the link. The star-rating dialog sends low ratings
 * to an email composer and high ones to the in-app review flow, which falls back to the store page
 * when the review request fails.
 */
package vcam.dk.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Calendar;

import vcam.dk.DanskeNyheder.BrowserActivity;
import vcam.dk.DanskeNyheder.R;

public class DialogCustom {
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the activity's
     * permission-result callback receives 88 for this request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 88;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Public and mutable; checkPermission tests only element 0 but requests the whole array.
     */
    public static String[] permissions = new String[]{LOCATION_PERMISSION};


    //Select Browser
    public static void SelectBrowser(final Context mContext, final Activity mActivity, final String Link) {
        // Two stores are written: the private "settings" file gets a numeric browser code and the
        // default preferences get a browser name string, so readers of either store stay in step.
        final SharedPreferences.Editor editor_Main = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

        final SharedPreferences PrefSelectedBrowser = PreferenceManager.getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor Edit_PrefSelectedBrowser = PrefSelectedBrowser.edit();

        final AlertDialog.Builder B1 = new AlertDialog.Builder(mContext);
        // Not cancelable, so back or an outside tap cannot close it without a choice being saved
        // through OK.
        B1.setCancelable(false);

        LayoutInflater ly = (LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = ly.inflate(R.layout.dialog_webbrowser, null);

        final CheckBox CB_BuiltIn = v.findViewById(R.id.cbBuiltIn);
        final CheckBox CB_Ekstern = v.findViewById(R.id.cbEkstern);

        // Built-in is the preselected option when the dialog opens.
        CB_BuiltIn.setChecked(true);

        // The two listeners only react to a box becoming checked, so checking one unchecks the
        // other, but unchecking a box leaves both unchecked.
        CB_BuiltIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CB_Ekstern.setChecked(!isChecked);
                }
            }
        });

        CB_Ekstern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CB_BuiltIn.setChecked(!isChecked);
                }
            }
        });

        B1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Any state other than built-in checked, including both boxes unchecked, falls to
                // the else branch and is stored as the external browser (code 3).
                if (CB_BuiltIn.isChecked()) {

                    editor_Main.putInt("WebSelectBrowser", 1);
                    editor_Main.commit();

                    Edit_PrefSelectedBrowser.putString("WebSelect", "LightningBrowser");
                    Edit_PrefSelectedBrowser.commit();

                    // The static flag on BrowserActivity is raised before the permission request
                    // so that activity can see the request is in progress; the permission request
                    // does not block, so the link below opens without waiting for the user's
                    // answer.
                    BrowserActivity.PermisionDialogOpen = true;
                    checkPermission(mActivity, permissions);
                } else {
                    editor_Main.putInt("WebSelectBrowser", 3);
                    editor_Main.commit();

                    Edit_PrefSelectedBrowser.putString("WebSelect", "ExternBrowser");
                    Edit_PrefSelectedBrowser.commit();
                }
                // Runs after the choice is committed, so the link opener already sees the new
                // preference values.
                MyNewsList.OpenBrowserLink(mContext, mActivity, Link);
                dialog.cancel();
            }
        });

        B1.setView(v);
        AlertDialog L1 = B1.create();
        L1.show();
    }

    /**
     * Returns true only if permissions[0] is already granted. Otherwise it starts an asynchronous
     * request with code 88 and returns false; the answer arrives later through the activity's
     * permission callback, not through this return value.
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        int result = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions[0]);

        // Both rationale branches make the same request; shouldShowRequestPermissionRationale only
        // changes which branch runs.
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Request the permission, whether or not a rationale should be shown
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_ASK_PERMISSIONS);

            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_ASK_PERMISSIONS);


            }
            return false;
        }
        return true;
    }


    //Rate me now
    public static void DialogRatemNow(final Context mContext) {
        // Older rating prompt built from string resources. Both the rate and the no buttons set
        // RateDone to true, while the neutral button closes it without writing anything.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        AlertDialog.Builder B1 = new AlertDialog.Builder(mContext);
        B1.setCancelable(false);
        B1.setIcon(android.R.drawable.btn_star_big_on);
        B1.setTitle(mContext.getString(R.string.app_Rate_Title) + " " + mContext.getString(R.string.app_name));
        // The message joins two string resources around the app name and is parsed as HTML, so
        // markup in those resources is rendered.
        B1.setMessage(Html.fromHtml(mContext.getString(R.string.app_Rate1) + " " + mContext.getString(R.string.app_name) + " " + mContext.getString(R.string.app_Rate2)))
                .setPositiveButton(mContext.getString(R.string.app_Rate_Button_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final SharedPreferences.Editor editor = preferences.edit();
                        // Marked done before trying the store, so the flag stays set even if no
                        // store app can be launched.
                        editor.putBoolean("RateDone", true);
                        editor.commit();

                        final Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                        final Intent GoToMarket = new Intent(Intent.ACTION_VIEW, uri);

                        // NEW_TASK and NEW_DOCUMENT open the store in its own task, and NO_HISTORY
                        // keeps that store screen from remaining on the back stack.
                        GoToMarket.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        // Devices with no handler for the market scheme throw
                        // ActivityNotFoundException; this is caught and reported with a toast
                        // instead of crashing.
                        try {
                            mContext.startActivity(GoToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, "Error Launch Google Play", Toast.LENGTH_LONG).show();
                        }
                        dialog.cancel();
                    }
                }).setNeutralButton(mContext.getString(R.string.app_Rate_Button_Cancel), new DialogInterface.OnClickListener() {
            // Neutral choice leaves RateDone untouched.
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setNegativeButton(mContext.getString(R.string.app_Rate_Button_No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining is stored the same way as rating, with RateDone true.
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("RateDone", true);
                editor.commit();

                dialog.cancel();
            }
        });

        //Create
        AlertDialog L1 = B1.create();

        //Show dialog
        L1.show();
    }

    //Firstrun
    public static void DialogFirstrun(final Context mContext, final Activity mActivity, final String AppVersion) {
        // First-run acceptance dialog. Accepting commits all first-run flags in a single commit
        // and then moves on to the data sharing screen. Exiting finishes the calling activity. The
        // message's link is made clickable by setting LinkMovementMethod after show(), because the
        // dialog's message TextView exists only once the dialog has been shown.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        AlertDialog.Builder B1 = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
        // Not cancelable, so the user must either accept or exit.
        B1.setCancelable(false);
        B1.setIcon(R.drawable.ic_verified_user);
        B1.setTitle(mContext.getString(R.string.app_Accept_Title));
        B1.setMessage(Html.fromHtml(mContext.getString(R.string.app_Accept1) + " " + mContext.getString(R.string.app_name) + " " + mContext.getString(R.string.app_Accept2) + " " + mContext.getString(R.string.app_name) + " " + mContext.getString(R.string.app_Accept3) + "<b><i>Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " <a href=\"http://" + mContext.getString(R.string.dev_hp) + "\">" + mContext.getString(R.string.dev_name).replace("+", " ") + "</a></i></b>"))
                .setPositiveButton(mContext.getString(R.string.app_Accept_Button_OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final SharedPreferences.Editor editor = preferences.edit();
                        // All of these puts go into one editor and are written together by the
                        // single commit below.
                        editor.putInt("RunOne", 1);// No more started

                        // AppVersion must be a plain decimal integer string; for example "42"
                        // stores 42, while "1.2" makes Integer.parseInt throw
                        // NumberFormatException before anything is committed.
                        editor.putInt("OldLogChange", Integer.parseInt(AppVersion));
                        editor.putBoolean("ListLock", false);
                        editor.putBoolean("NewsLinkTips", true);
                        editor.putBoolean("SettingsListOpenFromFirstRun", true);
                        editor.putBoolean("AskToSelectBrowser", true);

                        editor.commit();
                        dialog.cancel();

                        // Called only after the flags are committed and this dialog is cancelled,
                        // so the next screen sees the first run as accepted.
                        Datasharing_settings.ShowDataShare(mContext, mActivity);
                    }
                })
                .setNegativeButton(mContext.getString(R.string.app_Accept_Button_Exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                        dialog.cancel();
                    }
                });

        //Create
        AlertDialog L1 = B1.create();

        //Show dialog
        L1.show();

        // URL-Link in Dialog
        ((TextView) L1.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    //Version Change
    public static void DialogRunChange(final Context mContext, String VersionNummber) {
        // Stores the current version before the dialog is shown, so the change log counts as seen
        // however the dialog is closed. A non-numeric VersionNummber throws NumberFormatException
        // here and no dialog appears.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("OldLogChange", Integer.parseInt(VersionNummber));
        editor.commit();

        // No setCancelable(false) call, so this log dialog can be dismissed with back or an
        // outside tap.
        final AlertDialog.Builder B1 = new AlertDialog.Builder(mContext);

        B1.setIcon(android.R.drawable.ic_menu_info_details);
        B1.setTitle(mContext.getString(R.string.Txt_Log));
        B1.setMessage(R.string.log).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setNegativeButton(mContext.getString(R.string.Txt_Log_Button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Same market link and flags as the rate dialog; if no store app handles the
                // market scheme, a toast is shown instead.
                final Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());

                final Intent GoToMarket = new Intent(Intent.ACTION_VIEW, uri);
                GoToMarket.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    mContext.startActivity(GoToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "Error Launch Google Play", Toast.LENGTH_LONG).show();
                }
            }
        });

        //Create
        AlertDialog L1 = B1.create();

        //Show dialog
        L1.show();
    }

    public static void DialogRatemNowV2(final Context mContext, final Activity mActivity) {

        // Star-rating dialog whose buttons come from the inflated layout rather than from the
        // builder, so each click handler must call mDialog.cancel() itself or the dialog stays
        // open.
        AlertDialog.Builder build = new AlertDialog.Builder(mActivity, R.style.MyDialogTheme_Rating);

        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_rate_stars, null);
        //----------
        RatingBar mRatingBar = view.findViewById(R.id.ratingBar);
        TextView mRatingScale = view.findViewById(R.id.tvRatingScale);
        TextView mRatingScaleComment = view.findViewById(R.id.tvRatingScale_comment);
        final Button mNegativeButton = view.findViewById(R.id.NegativeButton);
        final Button PositiveButton = view.findViewById(R.id.PositiveButton);
        //----------
        build.setView(view);
        // The listeners are attached after show(); that works because the views were already
        // inflated above and no click can arrive before this method returns.
        final AlertDialog mDialog = build.create();
        mDialog.show();

        PositiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                final SharedPreferences.Editor editor = preferences.edit();
                // RateDone is set before the rating is checked, so even a zero-star press of the
                // positive button counts as done.
                editor.putBoolean("RateDone", true);
                editor.commit();

                // getRating returns a float, and the int cast truncates it; a half-step rating of
                // 3.5 becomes 3 and is treated as a three-star rating.
                if ((int) mRatingBar.getRating() == 0) {
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 1) {
                    //Mail
                    Intent mEmail = new Intent(Intent.ACTION_SENDTO);
                    mEmail.setData(Uri.parse("mailto:")); // only email apps should handle this
                    // Ratings 1 to 3 build the same ACTION_SENDTO intent; the "mailto:" data
                    // limits it to mail apps, and the address, subject and body come from string
                    // resources.
                    mEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.dev_email)});
                    mEmail.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.Dialog_Rate_Mail_Subject) + " - " + mContext.getString(R.string.app_name));
                    mEmail.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.Dialog_Rate_Mail_Text));

                    try {
                        // Wrapped in a chooser; if nothing can handle it, the
                        // ActivityNotFoundException is caught and shown as a short toast.
                        mActivity.startActivity(Intent.createChooser(mEmail, "Send email using..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "No email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 2) {
                    //Mail
                    Intent mEmail = new Intent(Intent.ACTION_SENDTO);
                    mEmail.setData(Uri.parse("mailto:")); // only email apps should handle this
                    mEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.dev_email)});
                    mEmail.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.Dialog_Rate_Mail_Subject) + " - " + mContext.getString(R.string.app_name));
                    mEmail.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.Dialog_Rate_Mail_Text));

                    try {
                        mActivity.startActivity(Intent.createChooser(mEmail, "Send email using..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "No email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 3) {
                    //Mail
                    Intent mEmail = new Intent(Intent.ACTION_SENDTO);
                    mEmail.setData(Uri.parse("mailto:")); // only email apps should handle this
                    mEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.dev_email)});
                    mEmail.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.Dialog_Rate_Mail_Subject) + " - " + mContext.getString(R.string.app_name));
                    mEmail.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.Dialog_Rate_Mail_Text));

                    try {
                        mActivity.startActivity(Intent.createChooser(mEmail, "Send email using..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mContext, "No email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 4) {
                    // Ratings 4 and 5 go to the in-app review flow; the dialog is cancelled right
                    // away while the review request runs asynchronously.
                    showRateApp(mContext,mActivity);
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 5) {
                    showRateApp(mContext,mActivity);
                    mDialog.cancel();
                } else {
                    // Any truncated value outside 0 to 5 only closes the dialog.
                    mDialog.cancel();
                }
            }
        });
        // Every rating value ends in the same way, closing the dialog without writing RateDone;
        // the per-branch notes only match the label the rating listener gave this button.
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if ((int) mRatingBar.getRating() == 0) {
                    //No, thanks
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 1) {
                    //Cancel
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 2) {
                    //Cancel
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 3) {
                    //Later
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 4) {
                    //Later
                    mDialog.cancel();
                } else if ((int) mRatingBar.getRating() == 5) {
                    //Cancel
                    mDialog.cancel();
                } else {
                    //Later
                    mDialog.cancel();
                }
            }
        });

        // Updates the labels and button texts whenever the rating changes, so the buttons' wording
        // matches what the positive click will do for the current star count.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // This text is overwritten in every switch case below, so it is visible only for a
                // moment.
                mRatingScale.setText(String.valueOf(rating));

                switch ((int) ratingBar.getRating()) {
                    // At zero stars the scale and comment are hidden and cleared, and the buttons
                    // read no-thanks and later.
                    case 0:

                        //Hide text
                        mRatingScale.setVisibility(View.GONE);
                        mRatingScaleComment.setVisibility(View.GONE);

                        mRatingScale.setText("");
                        mRatingScaleComment.setText("");

                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_NoThanksV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_LaterV2));
                        break;
                    // Ratings 1 to 3 share the bad comment and the feedback label on the positive
                    // button, matching the email branch of its click handler.
                    case 1:

                        //Show text
                        mRatingScale.setVisibility(View.VISIBLE);
                        mRatingScaleComment.setVisibility(View.VISIBLE);

                        mRatingScale.setText(R.string.Dialog_Rate_RatingScale_VerybadV2);
                        mRatingScaleComment.setText(R.string.Dialog_Rate_comment_badV2);
                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_FeedbackV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_CancelV2));

                        break;
                    case 2:

                        mRatingScale.setVisibility(View.VISIBLE);
                        mRatingScaleComment.setVisibility(View.VISIBLE);

                        mRatingScale.setText(R.string.Dialog_Rate_RatingScale_badV2);
                        mRatingScaleComment.setText(R.string.Dialog_Rate_comment_badV2);
                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_FeedbackV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_CancelV2));

                        break;
                    case 3:

                        mRatingScale.setVisibility(View.VISIBLE);
                        mRatingScaleComment.setVisibility(View.VISIBLE);

                        mRatingScale.setText(R.string.Dialog_Rate_RatingScale_GoodV2);
                        mRatingScaleComment.setText(R.string.Dialog_Rate_comment_badV2);
                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_FeedbackV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_CancelV2));

                        break;
                    // Ratings 4 and 5 use the good comment and the rate-now label, matching the
                    // review branch of the click handler.
                    case 4:

                        mRatingScale.setVisibility(View.VISIBLE);
                        mRatingScaleComment.setVisibility(View.VISIBLE);

                        mRatingScale.setText(R.string.Dialog_Rate_RatingScale_GreatV2);
                        mRatingScaleComment.setText(R.string.Dialog_Rate_comment_GoodV2);
                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_RateNowV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_CancelV2));

                        break;
                    case 5:

                        mRatingScale.setVisibility(View.VISIBLE);
                        mRatingScaleComment.setVisibility(View.VISIBLE);

                        mRatingScale.setText(R.string.Dialog_Rate_RatingScale_AwesomeV2);
                        mRatingScaleComment.setText(R.string.Dialog_Rate_comment_GoodV2);
                        PositiveButton.setText(mContext.getString(R.string.Dialog_Rate_RateNowV2));
                        mNegativeButton.setText(mContext.getString(R.string.Dialog_Rate_CancelV2));

                        break;
                    // Hides both texts but clears only the scale, and leaves the button labels as
                    // the previous case set them.
                    default:

                        //Hide text
                        mRatingScale.setVisibility(View.GONE);
                        mRatingScaleComment.setVisibility(View.GONE);

                        mRatingScale.setText("");
                        break;
                }

            }
        });
    }
    /**
     * Asks Play's ReviewManager for a ReviewInfo asynchronously. On success it launches the review
     * flow on the given activity; if the request fails it opens the store page instead.
     */
    public static void showRateApp(Context context, Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(context);

        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                // The completion listener is empty, so nothing follows the review flow whether or
                // not the user actually left a review.
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(task1 -> {

                });
            } else {
                // Only a failed requestReviewFlow task reaches this fallback; a launched flow
                // never does.
                redirectToPlayStore(context);
            }
        });
    }
    /**
     * Opens the app's store listing through the market scheme and falls back to the https store
     * page when no app handles that scheme.
     */
    public static void redirectToPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // This second startActivity is outside the try, so if it also finds no handler its
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
