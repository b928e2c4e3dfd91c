/*
 * Stores a mission route as points plus a bounds builder, draws it as a polyline on a GoogleMap,
 * places numbered markers at each whole kilometre or mile along it, and moves the camera to frame
 * it. Callers feed points through addPoint or setPoints; addPoint changes only the stored points
 * and bounds, so updatePath must run before the polyline shows them. refreshMap takes the distance
 * covered so far and either adds the few missing markers by walking the polyline or clears the map
 * and rebuilds the path and every marker from the whole route. The camera is fitted on each
 * refresh until a fit succeeds with route points; snapshots always re-fit first.
 */
package com.dalralix.gameengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

/*
    Class which contains the data storage and logic for mission maps:
        (1) Generally stores mission data in different forms.
        (2) Keeps track of the position of distance markers along a given mission route.
        (3) Wrapper around map elements, including useful camera manipulation that hides nuances of using a map.
 */

public class MissionMap {

    // Debugging
    private static final String TAG = "MissionMap";

    /**
     * Held weakly so the map does not keep the context alive; marker drawing and the location
     * fallback skip their work once it has been collected.
     */
    private final WeakReference<Context> contextReference;
    /**
     * Format applied by createDistanceString, with the marker's whole-unit number as its only
     * argument.
     */
    private final String markerFormatString;
    private final float pathWidth;
    private final int pathColor;
    /**
     * Chooses miles over kilometres both for marker spacing and for reading the distance passed to
     * refreshMap.
     */
    private final boolean mUseImperialUnits;

    private final GoogleMap mapReference;
    /**
     * Becomes true once the camera has been fitted to a route that has points; while false, every
     * refreshMap call repositions the camera first.
     */
    private boolean mCameraUpdated;

    /**
     * Raw route points; addPoint and setPoints keep mMapBounds covering the same points.
     */
    private final ArrayList<LatLng> mMapPathPoints;
    /**
     * Null until a non-empty point list is drawn; rebuildMapElements replaces it with a fresh
     * polyline after clearing the map.
     */
    private Polyline mMapPath;
    private LatLngBounds.Builder mMapBounds;

    /**
     * Markers in route order, where index i marks unit i+1; its size is read as the number of
     * whole units already marked.
     */
    private ArrayList<Marker> mMarkerArray;

    /**
     * Padding in pixels around fitted bounds.
     */
    private static final int cCameraPadding = 20;
    /**
     * Zoom used for very small routes and for single positions.
     */
    private static final int cDefaultCameraZoom = 17;

    IconGenerator iconGenerator;

    public MissionMap(final Context context, final GoogleMap map, final boolean useImperialUnits,
                      final boolean myLocationEnabled, final String markerFormatString, final float pathWidth, final int pathColor) {
        mapReference = map;
        contextReference = new WeakReference<>(context);
        mUseImperialUnits = useImperialUnits;

        this.markerFormatString = markerFormatString;
        this.pathWidth = pathWidth;
        this.pathColor = pathColor;

        mCameraUpdated = false;

        mMapPathPoints = new ArrayList<>();
        mMapBounds = new LatLngBounds.Builder();

        iconGenerator = new IconGenerator(context);

        // The built-in zoom and my-location buttons are hidden, since the camera is driven from
        // code.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        if (myLocationEnabled) {
            // setMyLocationEnabled throws a SecurityException without location permission, so the
            // location layer is turned on only when fine location is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
        }

        mMapBounds = new LatLngBounds.Builder();
        // With the list still empty this adds no polyline; the first non-empty setPoints or
        // updatePath draws it.
        buildMapPath(mMapPathPoints);
    }

    /**
     * Counts stored points, which can be ahead of the drawn polyline until updatePath runs.
     */
    public int numberOfPoints() {
        return mMapPathPoints.size();
    }

    /**
     * Extends the points and bounds only; the polyline shows the new point after updatePath.
     */
    public void addPoint(LatLng point) {
        mMapPathPoints.add(point);
        mMapBounds.include(point);
    }

    /**
     * Replaces the route and bounds together, then redraws; a null list leaves an empty route, so
     * a later autoPositionCamera falls back to the device location.
     */
    public void setPoints(List<LatLng> points) {
        mMapPathPoints.clear();
        mMapBounds = new LatLngBounds.Builder();
        if (points != null) {
            mMapPathPoints.addAll(points);
            int count = points.size();
            for (int i = 0; i < count; i++) {
                mMapBounds.include(points.get(i));
            }
        }

        updatePath();
    }

    /**
     * Creates the polyline on first use, otherwise copies the current points into the existing
     * one.
     */
    public void updatePath() {
        if (mMapPath == null) {
            buildMapPath(mMapPathPoints);
            return;
        }

        if (mMapPathPoints != null) {
            mMapPath.setPoints(mMapPathPoints);
        }
    }

    /**
     * Adds a polyline with the configured width and colour only for a non-empty path, so for an
     * empty path mMapPath keeps its previous value.
     */
    public void buildMapPath(@Nullable List<LatLng> path) {
        if (mapReference == null) {
            Log.e(TAG, "buildMapPath called with no map");
            return;
        }

        final PolylineOptions pathOptions = new PolylineOptions().width(pathWidth).color(pathColor);
        if (path != null && !path.isEmpty()) {
            mMapPath = mapReference.addPolyline(pathOptions);
            mMapPath.setPoints(path);
        }
    }

    /**
     * GoogleMap.clear removes every overlay on the map, not only the ones added here; the stored
     * route points are kept.
     */
    public void clear() {
        if (mapReference != null) {
            mapReference.clear();
        }
    }

    public void refreshMap(boolean shouldAnimate) {
        // A span of -1 m fails the marker-count check and reaches the negative-value branch, so
        // this overload rebuilds the path and every marker from the full route.
        refreshMap(new DistanceSpan(DistanceUnit.METERS, -1.0), shouldAnimate);
    }

    public void refreshMap(final DistanceSpan span) {
        refreshMap(span, true);
    }

    public void refreshMap(final DistanceSpan span, boolean shouldAnimate) {
        if (mapReference == null) {
            Log.e(TAG, "Error setting distance markers: map is null");
            return;
        }

        if (mMarkerArray == null) mMarkerArray = new ArrayList<>();

        // Runs before the markers so the first refresh frames the route; after a successful fit it
        // is skipped.
        if (!mCameraUpdated) autoPositionCamera(shouldAnimate);

        double distance;
        if (mUseImperialUnits) {
            // Flooring gives the number of whole units covered, e.g. 3.7 km gives 3.
            distance = Math.floor(span.getDistanceUnit().toMiles(span.getValue()));
        } else {
            distance = Math.floor(span.getDistanceUnit().toKilometers(span.getValue()));
        }
        if (mMarkerArray.size() < Math.floor(distance)) {
            // Add the markers needed since the last one.
            int lastFloor = mMarkerArray.size();
            int currentFloor = (int) Math.floor(distance);

            int increment = lastFloor + 1;
            // Example: with 2 markers and 3.7 km covered, increment is 3 and difference 0, so only
            // marker 3 is added at 3000 m; going from 0 markers to 5.2 km gives difference 4 and a
            // full rebuild instead.
            int difference = currentFloor - increment;
            if (difference < 3) {
                for (; increment <= currentFloor; ++increment) {
                    float meters;
                    if (mUseImperialUnits) {
                        meters = (float) new DistanceSpan(DistanceUnit.MILES, increment).getValueDefaultUnits();
                    } else {
                        meters = (float) new DistanceSpan(DistanceUnit.KILOMETERS, increment).getValueDefaultUnits();
                    }
                    // Each marker is positioned by measuring along the drawn polyline; if the
                    // route is shorter than that distance, no marker is added and the next refresh
                    // tries again.
                    addMarkerToRoute(meters, increment);
                }
            } else {
                // The rebuild marks every whole unit of the whole route, not only those up to the
                // given distance.
                rebuildMapElements();
            }
            // A negative distance forces a full rebuild.
        } else if (span.getValue() < 0) {
            rebuildMapElements();
        }
    }

    /**
     * Clears the map elements, rebuilds the route and redraws the distance markers.
     */
    private void rebuildMapElements() {
        // Emptying the list first keeps its size equal to the markers redrawn below.
        mMarkerArray.clear();
        if (mapReference != null) {
            // Clearing drops the old polyline and markers, so buildMapPath must follow to create a
            // fresh polyline before spacing is measured on mMapPath.
            mapReference.clear();
        }
        buildMapPath(mMapPathPoints);
        double unitLengthInMeters;
        if (mUseImperialUnits) {
            // Markers are spaced at one unit of the chosen system.
            unitLengthInMeters = new DistanceSpan(DistanceUnit.MILES, 1.0).getValueDefaultUnits();
        } else {
            unitLengthInMeters = new DistanceSpan(DistanceUnit.KILOMETERS, 1.0).getValueDefaultUnits();
        }
        // Example: a 3.4 km route in metric gives three points, numbered 1 to 3 below.
        ArrayList<LatLng> points = getPointsAtSpacing(mMapPath, (float)unitLengthInMeters);
        if (points != null) {
            for (int i = 0; i < points.size(); ++i) {
                LatLng point = points.get(i);
                addNumberedMarker(point, i+1);
            }
        }
    }

    /**
     * Places marker distanceNumber at distanceInMeters along the drawn polyline; a null result
     * from getPointAtDistance adds nothing.
     */
    private void addMarkerToRoute(float distanceInMeters, int distanceNumber) {
        if (mMapPath == null) {
            Log.e(TAG, "Error adding marker to route: map path is null");
            return;
        }

        final LatLng measuredPoint = getPointAtDistance(mMapPath, distanceInMeters);
        if (measuredPoint != null) {
            addNumberedMarker(measuredPoint, distanceNumber);
        }
    }

    /**
     * Renders the number as an icon and records the marker; with no context or map nothing is
     * recorded, so a later refreshMap sees that unit as still unmarked.
     */
    private void addNumberedMarker(LatLng position, int number) {
        if (mMarkerArray == null) mMarkerArray = new ArrayList<>();
        final Context context = contextReference.get();
        final GoogleMap map = mapReference;
        if (context != null && map != null) {

            Bitmap markerIcon = iconGenerator.makeIcon(createDistanceString(number));

            Marker newMarker = map.addMarker(new MarkerOptions()
                    .position(position)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));

            markerIcon.recycle();

            mMarkerArray.add(newMarker);
        }
    }

    /**
     * Create the string representing the distance
     */
    private String createDistanceString(int number) {

        // Example: a format of "%d" with number 3 gives "3"; the default locale decides how the
        // digits are written.
        return String.format(Locale.getDefault(), markerFormatString, number);

    }

    /**
     * Iterate over the path points and return the point at the specified distance
     * Returns null if the path is not long enough to contain that point
     */
    private LatLng getPointAtDistance(Polyline path, float distanceInMeters) {

        // Guards against a path with nothing to measure.
        if (path == null || path.getPoints().size() == 0) {
            return null;
        }

        // Zero maps to the first point directly; negative distances have no position.
        if (distanceInMeters == 0f) {
            return path.getPoints().get(0);
        } else if (distanceInMeters < 0f) {
            return null;
        }

        float lastDistance = 0f;
        float currentDistance = 0f;

        List<LatLng> points = path.getPoints();

        int pointIndex = 1;

        // Accumulates segment lengths until the running total reaches the target; lastDistance
        // keeps the total at the start of the segment that crossed it.
        while (currentDistance < distanceInMeters && pointIndex < points.size()) {
            lastDistance = currentDistance;
            currentDistance += distanceBetweenPoints(points.get(pointIndex), points.get(pointIndex - 1));
            ++pointIndex;
        }

        // The loop leaves pointIndex one past the crossing segment's end point, so step back to
        // it.
        --pointIndex;

        // Only true when every segment was used and the route is still shorter than the target.
        if (currentDistance < distanceInMeters) {
            return null;
        }

        LatLng finalIndexLocation = points.get(pointIndex);
        LatLng lastIndexLocation = points.get(pointIndex - 1);

        // Fraction of the crossing segment lying beyond the target, measured back from its end;
        // e.g. segments of 600 m and 800 m with a 1000 m target give (1400-1000)/(1400-600) = 0.5,
        // the midpoint of the second segment.
        double pointDistanceRatio = (currentDistance - distanceInMeters) / (currentDistance - lastDistance);

        // Interpolates linearly in latitude and longitude, while the segment lengths above are
        // geodesic metres.
        double returnLatitude = finalIndexLocation.latitude + (lastIndexLocation.latitude - finalIndexLocation.latitude) * pointDistanceRatio;
        double returnLongitude = finalIndexLocation.longitude + (lastIndexLocation.longitude - finalIndexLocation.longitude) * pointDistanceRatio;

        return new LatLng(returnLatitude, returnLongitude);
    }

    /**
     * Returns the points along the route at every multiple of the given spacing.
     * Returns null if the path is missing or empty.
     */
    private ArrayList<LatLng> getPointsAtSpacing(Polyline path, float spacing) {
        ArrayList<LatLng> returnArray = new ArrayList<>();
        if (path == null || path.getPoints().size() == 0) {
            return null;
        }

        // With zero spacing every target would be 0 and the inner loop would never end, so a
        // non-positive spacing returns an empty list.
        if (spacing <= 0f) {
            return returnArray;
        }

        float currentDistance = 0f;

        List<LatLng> points = path.getPoints();

        int pointIndex = 1;
        // The next multiple to place; it carries over between segments, so each multiple is
        // emitted once, in order.
        int spacingIndex = 1;

        while (pointIndex < points.size()) {
            LatLng finalIndexLocation = points.get(pointIndex);
            float nextDistance = (float) (currentDistance + distanceBetweenPoints(finalIndexLocation, points.get(pointIndex - 1)));

            // Add a point for every multiple of the spacing that falls within this segment.
            while (true) {
                // Example: spacing 1000 and a first segment of 2500 m yield targets 1000 and 2000
                // at ratios 0.4 and 0.8; 3000 waits for a later segment.
                float targetDistance = spacingIndex * spacing;
                if (!(nextDistance >= targetDistance)) {
                    break;
                }

                LatLng lastIndexLocation = points.get(pointIndex - 1);
                LatLng nextIndexLocation = points.get(pointIndex);

                // Here the fraction is measured forward from the segment's start point, unlike
                // getPointAtDistance.
                double pointDistanceRatio = (targetDistance - currentDistance) / (nextDistance - currentDistance);

                double returnLatitude = lastIndexLocation.latitude + (nextIndexLocation.latitude - lastIndexLocation.latitude) * pointDistanceRatio;
                double returnLongitude = lastIndexLocation.longitude + (nextIndexLocation.longitude - lastIndexLocation.longitude) * pointDistanceRatio;

                returnArray.add(new LatLng(returnLatitude, returnLongitude));

                spacingIndex++;
            }

            pointIndex++;
            currentDistance = nextDistance;
        }

        return returnArray;
    }

    /**
     * Center the camera on the route, or the user's current location
     * if the route is unavailable.
     */
    public void autoPositionCamera(final boolean animate) {
        if (mapReference == null || mMapBounds == null) {
            Log.e(TAG, "Error moving camera on map: \n\t map null? " + (mapReference == null) +
                       "\n\t map bounds builder null? " + (mMapBounds == null));
            return;
        }

        final LatLngBounds bounds;
        try {
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // which is how an empty route is detected.
            bounds = mMapBounds.build();
        } catch (java.lang.IllegalStateException e) {
            // map bounds aren't defined
            if (mMapPathPoints != null && mMapPathPoints.size() > 0) {
                moveCameraToPosition(mMapPathPoints.get(mMapPathPoints.size() - 1), animate);
                // Leaving the flag false makes the next refreshMap try to fit again.
                mCameraUpdated = false;
            } else {
                final Context context = contextReference.get();
                if (context != null) {
                    LocationManager locationManager = (LocationManager) context.getSystemService(
                            Context.LOCATION_SERVICE);
                    if (locationManager != null &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                                    PackageManager.PERMISSION_GRANTED) {
                        // Picks the best enabled provider with no criteria; getLastKnownLocation
                        // can return null when there is no cached fix, and then the camera stays
                        // put.
                        String bestProvider = locationManager.getBestProvider(new Criteria(), true);
                        if (bestProvider != null) {
                            Location location = locationManager.getLastKnownLocation(bestProvider);

                            if (location != null) {
                                moveCameraToPosition(new LatLng(location.getLatitude(), location.getLongitude()), animate);
                            }
                        }
                    }
                    mCameraUpdated = false;
                }
            }
            return;
        }

        final float[] distance = new float[1];
        // Length of the bounds diagonal in metres, used to spot very small routes.
        Location.distanceBetween(bounds.southwest.latitude, bounds.southwest.longitude,
                bounds.northeast.latitude, bounds.northeast.longitude, distance);

        // Don't zoom into extremely small areas.
        if (distance[0] < 200) {
            // A route whose diagonal is under 200 m is centred at the fixed zoom rather than
            // fitted.
            final CameraPosition cameraTarget = (new CameraPosition.Builder()).target(bounds.getCenter()).zoom(cDefaultCameraZoom).build();
            if (animate) {
                mapReference.animateCamera(CameraUpdateFactory.newCameraPosition(cameraTarget));
            } else {
                mapReference.moveCamera(CameraUpdateFactory.newCameraPosition(cameraTarget));
            }
        } else {
            try {
                // The size-free newLatLngBounds throws IllegalStateException before the map view
                // has been laid out; the retry supplies a 300 by 300 pixel size. This branch moves
                // without animation whatever animate says.
                mapReference.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, cCameraPadding));
            } catch (java.lang.IllegalStateException e) {
                mapReference.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300, 300, cCameraPadding));
            }
        }

        // Once the route has points, the camera is only positioned automatically once.
        mCameraUpdated = (mMapPathPoints.size() > 0);
    }

    /**
     * Keeps the current zoom, whereas moveCameraToPosition resets it to the default zoom.
     */
    public void centerMapOnPosition(LatLng latLng, boolean animate) {
        if (mapReference != null) {
            CameraPosition oldPosition = mapReference.getCameraPosition();
            CameraPosition position = (new CameraPosition.Builder()).target(latLng).zoom(oldPosition.zoom).build();
            if (animate) {
                mapReference.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                mapReference.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

    public void moveCameraToPosition(LatLng latLng, boolean animate) {
        if (mapReference != null) {
            CameraPosition position = (new CameraPosition.Builder()).target(latLng).zoom(cDefaultCameraZoom).build();
            if (animate) {
                mapReference.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                mapReference.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

    /**
     * Emits one bitmap and completes; a null snapshot is replaced by a 1 by 1 ALPHA_8 bitmap, so
     * subscribers always receive an item.
     */
    public Flowable<Bitmap> takeSnapshot() {
        return Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override public void subscribe(final FlowableEmitter<Bitmap> emitter) throws Exception {
                takeSnapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override public void onSnapshotReady(@Nullable Bitmap bitmap) {
                        if (bitmap == null) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.MISSING);
    }

    /**
     * Re-fits the camera without animation first so the snapshot frames the current route; with no
     * map the callback gets null straight away.
     */
    public void takeSnapshot(GoogleMap.SnapshotReadyCallback callback) {
        autoPositionCamera(false);

        if (mapReference != null) {
            mapReference.snapshot(callback);
        } else {
            callback.onSnapshotReady(null);
        }
    }

    /**
     * Geodesic distance in metres from Location.distanceBetween, used for every segment length
     * above.
     */
    public static double distanceBetweenPoints(LatLng point1, LatLng point2) {
        float[] results = new float[1];
        Location.distanceBetween(point1.latitude, point1.longitude, point2.latitude, point2.longitude, results);
        return results[0];
    }

    /**
     * Reads the drawn polyline, so points added with addPoint but not yet pushed by updatePath are
     * left out; gives an empty list when nothing is drawn.
     */
    public List<LatLng> getPoints() {
        return mMapPath == null ? new ArrayList<LatLng>() : mMapPath.getPoints();
    }

    /**
     * Like getPoints, this checks the drawn polyline rather than the stored points.
     */
    public boolean hasPoints() {
        return !(mMapPath == null ||
                mMapPath.getPoints() == null ||
                mMapPath.getPoints().isEmpty());
    }
}
