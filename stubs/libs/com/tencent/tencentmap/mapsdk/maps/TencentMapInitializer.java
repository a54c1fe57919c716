// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), not taken from Maven (4.3.9.9
// lacks TencentMapInitializer, is built on the support library and draws through libtxmapengine.so).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
