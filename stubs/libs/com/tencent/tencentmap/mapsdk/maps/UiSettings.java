// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), not taken from Maven (4.3.9.9
// lacks TencentMapInitializer, is built on the support library and draws through libtxmapengine.so).
// The map is not drawn with gestures or a logo here; the settings are only kept.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private float logoScale = 1f;
    private int logoPosition;
    private boolean scaleViewEnabled;
    private boolean zoomGesturesEnabled = true, rotateGesturesEnabled = true, tiltGesturesEnabled = true;

    public float getLogoScale() {
        return logoScale;
    }

    public void setLogoScale(float logoScale) {
        this.logoScale = logoScale;
    }

    public void setLogoPosition(int logoPosition) {
        this.logoPosition = logoPosition;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}
