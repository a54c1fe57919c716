/*
 * Static numeric helpers that round a quotient to a fixed number of decimals and format a count of
 * seconds as minute/second or hour:minute:second text. The methods are independent and keep no
 * state.
 */
package com.telredex.linker.utils.utils;

import java.math.BigDecimal;

public class MathHelper {
    /**
     * @param num1 被除数
     * @param num2 除数
     * @param scale 保留的精度位数
     * @return 商
     */
    public static double divisionToDouble(double num1, double num2, int scale){
        // The division happens in double first; BigDecimal then rounds that binary value half-up,
        // e.g. 1/3 with scale 2 gives 0.33. A zero divisor yields Infinity or NaN, which
        // BigDecimal rejects with NumberFormatException.
        BigDecimal bgNum1 = new BigDecimal(num1/num2);
        return bgNum1.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 时间秒，转成*分*秒
     * @param seconds 秒数
     */
    public static String getTimeFromInteger(Integer seconds){
        String result = "";
        // Unboxes seconds, so null throws. 125 gives min 2 and second 5, rendered "2分5秒"; 45 gives
        // min 0 and only "45秒".
        int min = (int)seconds/60;
        int second = (int)seconds%60;
        String minStr = "" + min ;
        String secondStr = "" + second;
        if("0".equals(minStr)){
            result = secondStr + "秒";
        }else {
            result = minStr + "分" + secondStr + "秒";
        }
        return  result;
    }
    /**
     * 时间秒，转成时分秒
     * @param seconds 秒数
     */
    public static String getTimeFromInteger_(Integer seconds){
        String result = "";
        int hh = (int)seconds / 3600 ;
        // Subtracting whole hours leaves the minutes within the hour: 3725 gives hh 1, mm 2, ss 5,
        // rendered "01:02:05".
        int mm = (seconds - seconds/3600*3600)/60;
        int ss = (int)seconds%60;
        String hhStr = hh < 10 ? "0" + hh : "" + hh;
        String mmStr = mm < 10 ? "0" + mm : "" + mm;
        String ssStr = ss < 10 ? "0" + ss : "" + ss;
        if("0".equals(mmStr)){
            result = ssStr + "秒";
        }else {
            result = hhStr + ":" + mmStr + ":" + ssStr;
        }
        return  result;
    }

    /**
     * 时间秒，转成小时分:秒
     * @param seconds 秒数
     */
    public static String getTimeFromInteger__(Integer seconds){
        String result = "";
        int hh = (int)seconds / 3600 ;
        int mm = (seconds - seconds/3600*3600)/60;
        int ss = (int)seconds%60;
        // Values under 10 get a leading zero, so 65 seconds formats mm as "01" and ss as "05".
        String hhStr = hh < 10 ? "0" + hh : "" + hh;
        String mmStr = mm < 10 ? "0" + mm : "" + mm;
        String ssStr = ss < 10 ? "0" + ss : "" + ss;
        if("0".equals(hhStr)){
            result = mmStr + ":"+ssStr;
        }else {
            result = hhStr+ ":" + mmStr + ":" + ssStr;
        }
        return  result;
    }

}
