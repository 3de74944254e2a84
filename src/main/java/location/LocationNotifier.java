/*
 * Static helpers that pass events to a LocationListenerCompat. Only notifyLocations does any work:
 * it hands the listener each Location of a list in index order. The provider, status and flush
 * helpers have empty bodies and leave the listener untouched.
 */
package location;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationNotifier {
    /**
     * The raw list's elements are cast to Location, so any other element type throws
     * ClassCastException. An empty list makes no listener calls.
     */
    public static void notifyLocations(LocationListenerCompat listener, @NonNull List list) {
        int i;
        int itemCount = list.size();
        for (i = 0; i < itemCount; i++) {
            listener.onLocationChanged((Location) list.get(i));
        }
    }

    public static void notifyProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void notifyProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
    }

    public static void notifyStatusChanged(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
    }

    public static void notifyFlushComplete(LocationListenerCompat listener, int requestCode) {
    }
}
