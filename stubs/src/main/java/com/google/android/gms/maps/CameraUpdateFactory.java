/* Stand-in for the Google Maps view and map (play-services-maps): the served MapView draws through Google Play
 * services, which is not on this machine, so its getMapAsync never answers. MapView, GoogleMap, UiSettings, CameraUpdate,
 * CameraUpdateFactory, BitmapDescriptorFactory, Marker and Polyline are replaced here (the stubs come first on the class
 * path): a plain stand-in that keeps what the app puts on the map, draws no tiles and fetches nothing. The served model
 * classes (LatLng, LatLngBounds, PolylineOptions, MarkerOptions, CameraPosition, BitmapDescriptor) stay.
 * Only the members the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, bounds);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, bounds);
    }
}
