// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), not taken from Maven: the served
// 7.2.x lacks setUserAgreePrivacy/setGpsFirst/setGpsFirstTimeOut/setLocMode and locates through
// libtencentloc.so. The device's position is one setting: the system property "linker.location"
// ("lat,lng[,province,city,district,name]") read at start, or setPosition(...) from a test or harness.
// requestLocationUpdates hands that fix to the listener on the given (else main) looper, at once and
// then every request interval until removeUpdates.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * One manager is shared per process. Each listener owns at most one ticking Runnable in updates,
 * and a tick that finds another tick or none stored for its listener stops. So removeUpdates, or a
 * new request for the same listener, ends the old chain the next time it runs.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static volatile Fix position = Fix.parse(System.getProperty("linker.location",
            "39.908722,116.397499,北京市,北京市,东城区,北京市东城区天安门"));

    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private int coordinateType;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    /** The position every later fix reports. */
    public static void setPosition(double latitude, double longitude, String province, String city, String district, String name) {
        position = new Fix(latitude, longitude, province, city, district, name);
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    /**
     * The coordinate type is stored but never applied, so fixes come back exactly as set. The
     * Tencent SDK returns WGS84 or GCJ-02 coordinates according to this type.
     */
    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.getMainLooper());
    }

    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        long interval = request.interval;
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (TencentLocationManager.this) {
                    if (updates.get(listener) != this) return;
                    if (interval > 0) handler.postDelayed(this, interval);
                    else updates.remove(listener);
                }
                listener.onLocationChanged(position, TencentLocation.ERROR_OK, "OK");
            }
        };
        updates.put(listener, tick);
        handler.post(tick);
        return 0;
    }

    /** One fix for a scene (e.g. sign-in), delivered on the main looper. */
    public int requestLocationWithScene(int scene, TencentLocationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(position, TencentLocation.ERROR_OK, "OK"));
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        updates.remove(listener);
    }

    private static final class Fix implements TencentLocation {
        final double latitude, longitude;
        final String province, city, district, name;

        Fix(double latitude, double longitude, String province, String city, String district, String name) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
            this.name = name;
        }

        static Fix parse(String setting) {
            String[] p = setting.split(",", -1);
            return new Fix(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                    p.length > 2 ? p[2] : null, p.length > 3 ? p[3] : null, p.length > 4 ? p[4] : null, p.length > 5 ? p[5] : null);
        }

        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        /**
         * Whatever the setting, each fix names the gps provider and reports no sign of a faked
         * position.
         */
        public String getProvider() { return "gps"; }
        public String getSourceProvider() { return "gps"; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getAddress() { return name; }
        public String getName() { return name; }
        public int getFakeReason() { return 0; }
        public float getFakeProbability() { return 0f; }
    }
}
