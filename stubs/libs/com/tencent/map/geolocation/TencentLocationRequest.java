// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): see TencentLocationManager.
// Only the interval changes what the stand-in does (0 = one fix, else a fix every interval ms).
package com.tencent.map.geolocation;

/**
 * interval is package-private so that TencentLocationManager can read it. Nothing reads the other
 * fields.
 */
public class TencentLocationRequest {
    long interval = 10000;
    private int requestLevel;
    private boolean allowGps = true;
    private boolean indoorLocationMode;
    private int locMode;
    private boolean gpsFirst;
    private int gpsFirstTimeOut;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        this.locMode = locMode;
        return this;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public TencentLocationRequest setGpsFirstTimeOut(int gpsFirstTimeOut) {
        this.gpsFirstTimeOut = gpsFirstTimeOut;
        return this;
    }
}
