/* Stand-in for the Google Maps view and map (play-services-maps): the served MapView draws through Google Play
 * services, which is not on this machine, so its getMapAsync never answers. MapView, GoogleMap, UiSettings, CameraUpdate,
 * CameraUpdateFactory, BitmapDescriptorFactory, Marker and Polyline are replaced here (the stubs come first on the class
 * path): a plain stand-in that keeps what the app puts on the map, draws no tiles and fetches nothing. The served model
 * classes (LatLng, LatLngBounds, PolylineOptions, MarkerOptions, CameraPosition, BitmapDescriptor) stay.
 * Only the members the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera position, or bounds whose centre becomes the target (with no tiles there is no zoom to fit). */
public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    CameraPosition applyTo(CameraPosition current) {
        return position != null ? position : new CameraPosition.Builder(current).target(bounds.getCenter()).build();
    }
}
