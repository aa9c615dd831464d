/*
 * Answer handler for the rating dialog on the AyaList screen. A which of 0 given at construction
 * makes any button just cancel the dialog; any other value makes it act on the button pressed, so
 * the field and the onClick parameter of the same name mean different things.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lanrera.quran.azkar.AyaList;
import app.prefs.AppPrefs;

import java.util.Locale;

// Handles the answer to the "rate us" dialog: rating opens the store page, both answers close the list
public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final AyaList activity;
    public final int which;

    public RateDialogListener(AyaList activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AyaList host = activity;

        switch (this.which) {
            case 0 -> dialog.cancel();
            default -> {
                switch (which) {
                    // Negative finishes the screen; the neutral button has no case and leaves
                    // everything as it is.
                    case DialogInterface.BUTTON_NEGATIVE -> // Cancelled
                            host.finish();
                    case DialogInterface.BUTTON_POSITIVE -> {// Rate
                        Uri uri = Uri.parse("market://details?id=" + host.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The market URI opens the store app; if no activity handles it, the catch
                        // retries with the web address of the same listing.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            host.startActivity(goToMarket);
                        } catch (ActivityNotFoundException anfe) {
                            host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + host.getPackageName())));
                        }
                        // The rated flag is set in memory first so that the IsRated value saved
                        // below is 1.
                        AppPrefs.isRated = 1;
                        SharedPreferences sp = host.getApplicationContext().getSharedPreferences("MyPrefs3", Context.MODE_PRIVATE);
                        try {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("LanguageSelect", AppPrefs.languageSelect);
                            editor.putInt("IsRated", AppPrefs.isRated);
                            editor.commit();


                            // The Arabic check runs after commit, so setting languageSelect to 1
                            // here is not written to MyPrefs3 by this call.
                            String languageToLoad = Locale.getDefault().getLanguage();
                            languageToLoad = languageToLoad.toLowerCase();
                            if (languageToLoad.equals("ar")) {
                                AppPrefs.languageSelect = 1;
                            }
                            AppPrefs.isRated = sp.getInt("IsRated", 0);


                        } catch (Exception e) {
                        }
                        // Any exception while saving is swallowed, and the screen finishes either
                        // way.
                        host.finish();
                    }

                }
            }
        }

    }
}
