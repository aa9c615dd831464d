package app.compass;

/**
 * Receives the compass azimuth from CompassListener, in degrees from 0 up to 360.
 */
public interface AzimuthListener {
    void onAzimuthChanged(float azimuth);
}
