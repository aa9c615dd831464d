/*
 * Turns a compass image by the azimuth that CompassListener reports through onAzimuthChanged, and
 * shows the qibla bearing computed with the adhan library from a LocationTracker fix. Sensor
 * listening follows the resume and pause cycle, while location updates are removed only in
 * onDestroy. When no provider is available, a dialog offers the location settings instead of the
 * bearing. When a provider exists but no last location is known, the bearing text is left as laid
 * out.
 */
package com.lanrera.quran.azkar;

import android.app.AlertDialog;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Qibla;

import app.compass.AzimuthListener;
import app.handlers.CompassListener;
import app.handlers.DialogActionListener;
import app.handlers.LocationDialogClickListener;
import app.handlers.LocationTracker;
import base.HostActivity;
import ui.ActivityHelper;

/**
 * The compass turned by CompassListener's azimuth, and the qibla bearing from the location.
 */
public class CompassActivity extends HostActivity implements AzimuthListener {
    public CompassListener compassListener;
    public ImageView compassView;
    public LocationTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ActivityHelper.setActionBarTitle(this, R.string.compass_title);
        compassView = findViewById(R.id.iv_compass);
        compassListener = new CompassListener(this);
        // Makes this activity the receiver of the listener's azimuth updates.
        compassListener.callback = this;
        ActivityHelper.requestLocation(this);
        tracker = new LocationTracker(this);
        if (!tracker.providerAvailable) {
            new AlertDialog.Builder(this).setMessage(R.string.location_off)
                    .setPositiveButton(R.string.location_settings, new DialogActionListener(tracker, this, 2))
                    .setNegativeButton(R.string.cancel, new LocationDialogClickListener(tracker, 1)).show();
        } else if (tracker.lastLocation != null) {
            // Qibla.direction is the bearing in degrees from north toward the Kaaba, computed from
            // the tracker's latitude and longitude.
            double qibla = new Qibla(new Coordinates(tracker.latitude, tracker.longitude)).direction;
            ((TextView) findViewById(R.id.tv_qibla)).setText(getString(R.string.qibla_bearing, qibla));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results go to ActivityHelper.recreateIfGranted together with this activity.
        ActivityHelper.recreateIfGranted(this, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors register the same listener object, at the frequent SENSOR_DELAY_GAME rate.
        compassListener.sensorManager.registerListener(compassListener, compassListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        compassListener.sensorManager.registerListener(compassListener, compassListener.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calling unregisterListener with only the listener detaches it from all its sensors, and
        // onResume registers them again.
        compassListener.sensorManager.unregisterListener(compassListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker is itself the location listener, and it is removed only when the activity is
        // destroyed, not on pause.
        tracker.locationManager.removeUpdates(tracker);
    }

    /**
     * The needle points north: it turns against the device's heading.
     */
    @Override
    public void onAzimuthChanged(float azimuth) {
        // For an azimuth of 90 the image turns to -90, a quarter turn counter-clockwise.
        compassView.setRotation(-azimuth);
    }
}
