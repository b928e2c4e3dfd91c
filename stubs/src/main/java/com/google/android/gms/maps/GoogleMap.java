/* Stand-in for the Google Maps view and map (play-services-maps): the served MapView draws through Google Play
 * services, which is not on this machine, so its getMapAsync never answers. MapView, GoogleMap, UiSettings, CameraUpdate,
 * CameraUpdateFactory, BitmapDescriptorFactory, Marker and Polyline are replaced here (the stubs come first on the class
 * path): a plain stand-in that keeps what the app puts on the map, draws no tiles and fetches nothing. The served model
 * classes (LatLng, LatLngBounds, PolylineOptions, MarkerOptions, CameraPosition, BitmapDescriptor) stay.
 * Only the members the app calls. */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the polylines and markers added since the last clear, the camera, padding, UI settings and the my-location
 * flag. Its picture is a plain fill of the view's size (no tiles); the view draws it and snapshot returns it.
 */
public class GoogleMap {
    /** The plain land colour the map shows. */
    static final int PLAIN = 0xFFE8E4DC;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private int[] padding = new int[4];
    private boolean myLocationEnabled;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    /** Moves at once: there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** A bitmap of the view's size with the map's picture, handed over on the main thread. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }

    /** The polylines on the map, oldest first. Not in the served API: lets a test see the route the app drew. */
    public List<Polyline> polylines() {
        return new ArrayList<>(polylines);
    }

    void draw(Canvas canvas) {
        canvas.drawColor(PLAIN);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
