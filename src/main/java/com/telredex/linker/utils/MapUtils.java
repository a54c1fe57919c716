/*
 * Computes great-circle distances between latitude/longitude points and tests whether two points
 * fall within a radius. The radius is picked per organisation or meeting type from AppConst
 * constants. distance and getDistance both apply the haversine formula to degree inputs, but they
 * take their arguments in different orders and use different Earth radii. The two contains
 * overloads instead measure with TencentLocationUtils. getZoom turns a distance into a map zoom
 * level.
 */
package com.telredex.linker.utils;

import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.telredex.linker.config.AppConst;

public class MapUtils {
    /**
     * Earth radius in kilometres, used only by getDistance, which converts to metres at the end;
     * distance uses its own radius in metres.
     */
    private static double EARTH_RADIUS = 6378.137;

    /**
     * @param lon1 起点的经度
     * @param lat1 起点的纬度
     * @param lon2 结束的经度
     * @param lat2 结束的纬度
     * @return 距离 米
     */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        // Degrees become radians for the haversine. Example: two points one degree of latitude
        // apart on one meridian give a = 0.0174533, s = 0.0174533 rad, and about 111,195 m after
        // scaling by 6,371,004.
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lon1 - lon2) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        //地球半径，单位是 米
        double earthR = 6371004;
        s = s * earthR;
        //总单位是 米
        return s;
    }

    /**
     * 判断两个位置是否在某个范围之内
     * @param location
     * @param range
     * @param point2
     * @return
     */
    public static boolean contains(TencentLocation location,double range,TencentLocation point2){
        boolean isBelong = false;
        // Either location being null throws rather than returning false.
        if (location == null || point2 == null){
            throw new NullPointerException();
        }
        double distence = TencentLocationUtils.distanceBetween(location,point2);
        // The boundary is inclusive: a distance exactly equal to range counts as inside, and range
        // must be in the unit distanceBetween returns.
        if (distence <= range){
            isBelong = true;
        }
        return isBelong;
    }
    /**
     * 判断两个位置是否在某个范围之内
     *         pharmacy：药店
     *         clinic：诊所
     *         market：商超
     *         hospital：医院
     *         individual：个人
     *         distributor：分销商
     * @return
     */
    public static boolean contains(double locationLat,double locationLng , double point2Lat, double point2Lng ,String orgType){
        boolean isBelong = false;
        double scalar = 0;

        // A coordinate of exactly 0 is treated as missing, so a point on the equator or prime
        // meridian is reported outside without measuring.
        if (locationLat == 0) return isBelong;
        if (locationLng == 0) return isBelong;
        if (point2Lat == 0) return isBelong;
        if (point2Lng == 0) return isBelong;
        if (TextUtils.isEmpty(orgType)) return isBelong;
        // Unlisted types leave scalar at 0, so they match only at distance 0; getRadiusByOrgType
        // instead falls back to 2000 for unknown types.
        switch (orgType){
            //个人
            case "individual" :
                scalar = AppConst.Sign_distance_individual;
                break;
            //医院
            case "hospital" :
                scalar = AppConst.Sign_distance_hospital;
                break;
            //商超
            case "market" :
                scalar = AppConst.Sign_distance_market;
                break;
            //分销商
            case "distributor" :
                scalar = AppConst.Sign_distance_distributor;
                break;
            //诊所
            case "clinic" :
                scalar = AppConst.Sign_distance_clinic;
                break;
            //药店
            case "pharmacy" :
                scalar = AppConst.Sign_distance_pharmacy;
                break;
            default:
                break;
        }
        //距离（米）
        double distence = TencentLocationUtils.distanceBetween(locationLat,locationLng,point2Lat,point2Lng);
        if (distence <= scalar){
            isBelong = true;
        }
        return isBelong;
    }
    /**
     * 获取地球上两点之间的距离
     *
     * @param lat1 纬度
     * @param lng1 经度
     * @param lat2 纬度
     * @param lng2 经度
     * @return
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Same haversine as distance, but latitude comes first and the radius is in kilometres.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds kilometres to four decimals (0.1 m) before converting: 1.23456789 km becomes
        // 1.2346 km and returns about 1234.6.
        s = Math.round(s * 10000) / 10000.0;
        return s * 1000;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Returns 18 minus the index of the first threshold strictly greater than a. Example: a = 150
     * fails 50 and 100 and passes 200 at index 2, giving 16. Any a under 50, negatives included,
     * gives 18. An a of 2,000,000 or more matches nothing and returns 14.
     */
    public static float getZoom(double a) {
        String[] distance = {"50", "100", "200", "500", "1000", "2000", "5000", "10000", "20000", "25000", "50000", "100000", "200000", "500000", "1000000", "2000000"};
        for (int i = 0; i < 16; i++) {
            if (Integer.parseInt(distance[i]) - a > 0) {
                return 18 - i;
            }
        }
        return 14;
    }

    //        1：科室会
//        2：培训会
//        3：宣贯会
//        4：城市会
//    pharmacy：药店
//    clinic：诊所
//    market：商超
//    hospital：医院
//    individual：个人
//    distributor：分销商
    public static double getRadiusByOrgType(String type){
        // Default of 2000 for null, empty and unrecognised types.
        double radius = 2*1000;
        if (!TextUtils.isEmpty(type)){
            switch (type){
                //个人
                case "individual" :
                    radius = AppConst.Sign_distance_individual;
                    break;
                //医院
                case "hospital" :
                    radius = AppConst.Sign_distance_hospital;
                    break;
                //商超
                case "market" :
                    radius = AppConst.Sign_distance_market;
                    break;
                //分销商
                case "distributor" :
                    radius = AppConst.Sign_distance_distributor;
                    break;
                //诊所
                case "clinic" :
                    radius = AppConst.Sign_distance_clinic;
                    break;
                //药店
                case "pharmacy" :
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                // Codes 1 to 4 take their radius from the meeting constants.
                case "1" :
                    radius = AppConst.Sign_ksh_distance;
                    break;
                case "2" :
                    radius = AppConst.Sign_pxh_distance;
                    break;
                case "3" :
                    radius = AppConst.Sign_xgh_distance;
                    break;
                case "4" :
                    radius = AppConst.Sign_csh_distance;
                    break;
                default:
                    break;
            }
        }
        return radius;
    }
}
