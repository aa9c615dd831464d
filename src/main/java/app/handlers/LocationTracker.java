package app.handlers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Reads a single position in the constructor, from the network provider first and then from GPS.
 * The listener callbacks ignore updates, so this class never refreshes latitude and longitude
 * after construction. Whoever makes one removes its updates from locationManager when done.
 */
public final class LocationTracker extends Service implements LocationListener {
    public final Context context;

    public LocationManager locationManager;

    public Location lastLocation;

    /**
     * Stays 0.0 when no last-known location was found. Check lastLocation for null rather than
     * testing this value.
     */
    public double latitude;

    public double longitude;

    // flag for GPS status
    public boolean gpsEnabled = false;

    // true when the GPS or the network provider is enabled
    public boolean providerAvailable = false;

    /**
     * Any exception, such as a SecurityException when location permission is missing, is printed
     * and swallowed. The flags and coordinates keep whatever was set before it.
     */
    public LocationTracker(Context context) {
        this.context = context;
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // Getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Getting network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || isNetworkEnabled) {
                providerAvailable = true;
                if (isNetworkEnabled) {
                    // Asks for updates at most every 60000 ms (one minute) and every 100 m of
                    // movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (gpsEnabled) {
                    // GPS is used only when the network gave no last-known fix, so a network fix
                    // takes priority.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 100, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onLocationChanged(Location location) {
    }


    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Binding is not supported.
        return null;
    }
}
