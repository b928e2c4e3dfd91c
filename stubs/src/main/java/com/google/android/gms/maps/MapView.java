/* Stand-in for the Google Maps view and map (play-services-maps): the served MapView draws through Google Play
 * services, which is not on this machine, so its getMapAsync never answers. MapView, GoogleMap, UiSettings, CameraUpdate,
 * CameraUpdateFactory, BitmapDescriptorFactory, Marker and Polyline are replaced here (the stubs come first on the class
 * path): a plain stand-in that keeps what the app puts on the map, draws no tiles and fetches nothing. The served model
 * classes (LatLng, LatLngBounds, PolylineOptions, MarkerOptions, CameraPosition, BitmapDescriptor) stay.
 * Only the members the app calls. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain view that shows its map's picture; the lifecycle calls do nothing. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Hands the callback this view's map on the main thread, as the served view does once its map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    public void onCreate(Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroy() { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onLowMemory() { }
}
