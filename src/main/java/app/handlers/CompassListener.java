/*
 * Turns accelerometer and magnetometer events into a compass azimuth in degrees. Each event
 * smooths its reading into accelValues or magnetValues. The two filtered vectors then build a
 * rotation matrix, and its first orientation angle goes to callback. The constructor only looks up
 * the two sensors, so events arrive only after this listener is registered for them.
 */
package app.handlers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.compass.AzimuthListener;

public final class CompassListener implements SensorEventListener {

    /**
     * Filtered readings start at zero and are updated in place, so they carry state from one event
     * to the next.
     */
    public final float[] accelValues = new float[3];

    public final float[] magnetValues = new float[3];

    public final float[] rotationMatrix = new float[9];

    public final float[] inclinationMatrix = new float[9];

    public final SensorManager sensorManager;

    public final Sensor accelerometer;

    public final Sensor magnetometer;

    public AzimuthListener callback;

    public CompassListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // low-pass filter on the raw sensor readings
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each new value keeps 97% of the old one and adds 3% of the sample: from 0, a
                // sample of 10 gives 0.3.
                final float alpha = 0.97F;
                accelValues[0] = (accelValues[0] * alpha + event.values[0] * (1.0F - alpha));
                accelValues[1] = (accelValues[1] * alpha + event.values[1] * (1.0F - alpha));
                accelValues[2] = (accelValues[2] * alpha + event.values[2] * (1.0F - alpha));
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                final float alpha = 0.97F;
                magnetValues[0] = (magnetValues[0] * alpha + event.values[0] * (1.0F - alpha));
                magnetValues[1] = (magnetValues[1] * alpha + event.values[1] * (1.0F - alpha));
                magnetValues[2] = (magnetValues[2] * alpha + event.values[2] * (1.0F - alpha));
            }
            // No azimuth is delivered while no matrix can be built, for example while the filtered
            // vectors are still near their zero starting values.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelValues, magnetValues)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                float azimuth = (float) Math.toDegrees(orientation[0]);
                // getOrientation gives radians from -π to π, so degrees run from -180 to 180;
                // adding 360 and taking the remainder maps -90 to 270 and leaves 45 as 45.
                azimuth = ((azimuth + 360) % 360);
                if (callback != null) {
                    callback.onAzimuthChanged(azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
