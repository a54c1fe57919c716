// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), not taken from Maven (4.3.9.9
// lacks TencentMapInitializer, is built on the support library and draws through libtxmapengine.so).
// The map keeps its overlays (markers, circles, polygons, polylines), its camera and its location layer,
// and reports camera changes to its listener on the main looper; nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908722, 116.397499), 10f);
    private final UiSettings uiSettings = new UiSettings();
    private boolean buildingEnable = true, building3dEffect;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    /**
     * Stored only: nothing is drawn, so no tap ever reaches this or the other click listeners set
     * below, while the SDK calls them when the user taps the map.
     */
    private OnMarkerClickListener markerClickListener;
    private OnMapPoiClickListener mapPoiClickListener;
    private OnPolygonClickListener polygonClickListener;
    private OnMyLocationClickListener myLocationClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isBuildingEnable() {
        return buildingEnable;
    }

    public void setBuildingEnable(boolean enable) {
        buildingEnable = enable;
    }

    public void setBuilding3dEffectEnable(boolean enable) {
        building3dEffect = enable;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition old = camera;
        camera = new CameraPosition(update.target != null ? update.target : old.target,
                update.zoom != null ? update.zoom : old.zoom);
        if (cameraChangeListener != null && !camera.equals(old)) {
            OnCameraChangeListener l = cameraChangeListener;
            CameraPosition now = camera;
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onCameraChange(now);
                l.onCameraChangeFinished(now);
            });
        }
    }

    /**
     * The duration is ignored: the camera jumps at once and onFinish runs before this returns,
     * whereas the SDK animates over durationMs and reports finish when the animation ends.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clearAllOverlays() {
        markers.clear();
        circles.clear();
        polygons.clear();
        polylines.clear();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Enabling the location layer activates the location source, which then feeds the position. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(location -> myLocation = location);
        else locationSource.deactivate();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) source.activate(location -> myLocation = location);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        mapPoiClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon, LatLng latLng);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClicked(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
