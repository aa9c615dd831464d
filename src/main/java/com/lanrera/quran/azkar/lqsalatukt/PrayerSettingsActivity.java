/*
 * Shows the prayer settings screen with an explanatory dialog on top. The dialog explains how to
 * adjust prayer times manually: pick the country timing, then a calculation method, then add or
 * subtract minutes.
 */
package com.lanrera.quran.azkar.lqsalatukt;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import base.HostActivity;

import dialog.DialogClickListener;

import prefs.PrayerSettingsFragment;

public class PrayerSettingsActivity extends HostActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrayerSettingsFragment mPrefsFragment = new PrayerSettingsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace rather than add, so when the activity is recreated any restored fragment in the
        // content container is swapped out rather than stacked.
        transaction.replace(android.R.id.content, mPrefsFragment);
        transaction.commit();


        // The dialog is built in onCreate, so it appears again on every recreation, such as after
        // rotation.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setMessage("لتعديل مواقيت الصلاة بدويا \n" +
                "فالامر بسيط فقط اختار في الاولى توقيت بلدك ثم اختار طريقة الحساب الذي يعتمدها بلدك (يمكنك تجريبهم كلهم لترى وأنظر ايهم أقرب أو صحيحة حسب توقيتكم )\n" +
                " واذا لم يضبط عند استخدام طريقة الحساب عدل عليه من القسم الاخير أضف أو انقص دقائق حتى يتوافق معكم");


        dialog.setTitle("ملاحظة");


        // Back or a tap outside dismisses the dialog as well as the positive button.
        dialog.setCancelable(true);

        dialog.setPositiveButton("حسنا", new DialogClickListener(this, 4));

        // Create Alert using Builder
        AlertDialog alert = dialog.create();

        //Showing the alert
        alert.show();

    }



}
