/*
 * Robolectric tests for the compass and qibla screen, the Hijri date screen, the compass sensor
 * filter and ActivityHelper.nextPrayerTime. locate sets the fake location state that these tests
 * and PrayerTimesTest rely on: fine location granted, GPS off, and the network provider either on
 * with a fix or off with none. event builds the three-value sensor readings fed to both the
 * compass screen and a CompassListener made directly.
 */
package prayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.*;
import android.icu.util.IslamicCalendar;
import android.location.*;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.batoulapps.adhan.*;
import com.batoulapps.adhan.data.DateComponents;
import com.lanrera.quran.azkar.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import app.handlers.CompassListener;
import ui.ActivityHelper;

@RunWith(RobolectricTestRunner.class)
public class QiblaHijriTest {
    /** Grants location; sets a network fix, or with lat null turns location off. */
    static Context locate(Double lat, double lng) {
        // lat is a boxed Double so null can mean location off; the application is returned so
        // callers can go on to write preferences.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS is always disabled, so the screens can only use the network provider set up here.
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, lat != null);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat == null ? 0 : lat);
        location.setLongitude(lng);
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, lat == null ? null : location);
        return app;
    }

    static SensorEvent event(int type, float x, float y, float z) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, z}).build();
    }

    @Test
    public void compassTurnsAndQiblaShows() {
        // Both sensors must be registered before the screen is built, or it has none to listen to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<CompassActivity> compass = Robolectric.buildActivity(CompassActivity.class).setup();
        // The permission answer brings a fix at these coordinates, and the returned activity is
        // the restarted screen.
        CompassActivity activity = PrayerTimesTest.answerLocation(compass, 38.9072, -77.0369);
        // The qibla text is expected to contain this bearing in degrees for those coordinates.
        assertTrue((((TextView) activity.findViewById(R.id.tv_qibla)).getText() + "").contains("56.6"));
        // Device flat, heading 30 degrees west of north: the needle turns 30 degrees east.
        for (int i = 0; i < 300; i++) {
            // Gravity along z alone means the device lies flat.
            shadowOf(sensors).sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f));
            // The horizontal field (10, 17.32) points atan2(10, 17.32) = 30 degrees from the y
            // axis.
            shadowOf(sensors).sendSensorEventToListeners(event(Sensor.TYPE_MAGNETIC_FIELD, 10, 17.32f, -40));
        }
        // Adding 720 before the modulo folds a negative rotation into 0 to 360: -330 becomes 390
        // and then 30.
        assertEquals(30, (activity.findViewById(R.id.iv_compass).getRotation() + 720) % 360, 0.5);
        // Once the screen is gone no location updates stay asked for.
        compass.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void todaysHijriDateShows() {
        HijriActivity activity = Robolectric.buildActivity(HijriActivity.class).setup().get();
        // The expected date uses the Umm al-Qura calculation for the current instant, which the
        // screen must also use.
        IslamicCalendar today = new IslamicCalendar();
        today.setTimeInMillis(System.currentTimeMillis());
        today.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        // MONTH is zero-based and indexes hijri_months directly.
        String month = activity.getResources().getStringArray(R.array.hijri_months)[today.get(IslamicCalendar.MONTH)];
        assertEquals(today.get(IslamicCalendar.DAY_OF_MONTH) + " " + month + " " + today.get(IslamicCalendar.YEAR),
                ((TextView) activity.findViewById(R.id.tv_hijri)).getText().toString());
    }

    /** Readings pass a 3% low-pass filter; the azimuth wraps into 0..360. */
    @Test
    public void azimuthIsFilteredAndWrapped() {
        // The listener is made without any activity; readings are passed in by hand and headings
        // come out through callback.
        CompassListener listener = new CompassListener(RuntimeEnvironment.getApplication());
        List<Float> azimuths = new ArrayList<>();
        listener.callback = azimuths::add;
        for (int i = 0; i < 300; i++) {
            listener.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f));
            // Field (0, 20, -40) has no x component, so its steady heading is north, 0 degrees.
            listener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40));
            // The first readings are 3% of the vectors, too weak for a heading.
            assertTrue(i > 0 || azimuths.isEmpty());
        }
        assertEquals(0, azimuths.get(azimuths.size() - 1), 0.01);
        // One reading 30 degrees west moves the heading under a degree, just west of north.
        listener.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 10, 17.32f, -40));
        // The filter moves 3% toward the new reading: x becomes 0.03 * 10 = 0.3 and y 0.97 * 20 +
        // 0.03 * 17.32 = 19.92, and atan2(0.3, 19.92) = 0.86 degrees west, so 360 - 0.86 = 359.14.
        assertEquals(359.14, azimuths.get(azimuths.size() - 1), 0.01);
    }

    /** After the day's last prayer the next is tomorrow's fajr, its offset applied; with no location, a day later. */
    @Test
    public void nextPrayerAcrossMidnightWithOffset() {
        // A longitude where it is about 23:00 solar time, and the zone that matches it.
        int hours = Math.floorMod(35 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24) - 12;
        // hours is floorMod(35 - UTC hour, 24) - 12, from -12 to 11; at 10:00 UTC it is 1 - 12 =
        // -11, longitude -165, where solar time is 10 - 11 = 23:00.
        Context app = locate(0.0, hours * 15);
        // %+03d gives a sign and two digits: -11 becomes "GMT-11:00" and 5 becomes "GMT+05:00".
        String zone = String.format("GMT%+03d:00", hours);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("com.test.quran22.muslimin.PREF_TIMEZONE", zone)
                .putInt("com.test.quran22.muslimin.PREF_OFFSET_FAJR", 20).commit();
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone(zone));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // No method is stored, so the expected times use Muslim World League parameters, taken as
        // the default.
        PrayerTimes times = new PrayerTimes(new Coordinates(0, hours * 15), new DateComponents(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)), CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
        // A stored offset of 20 is expected to move fajr 10 minutes earlier, matching the slider's
        // 40 giving +10 in PrayerTimesTest.
        assertEquals(times.fajr.getTime() - 10 * 60000, ActivityHelper.nextPrayerTime(app).getTimeInMillis(), 1000);
        locate(null, 0);
        // With no location the next prayer time falls back to exactly one day from now.
        assertEquals(System.currentTimeMillis() + 86400000L, ActivityHelper.nextPrayerTime(app).getTimeInMillis(), 1000);
    }
}
