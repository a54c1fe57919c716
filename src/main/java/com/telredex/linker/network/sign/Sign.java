/*
 * Prepares request parameters for signing and hashes strings. sign() appends the login token
 * cookies, a timestamp, a client id, the app version code and two headers to the caller's list. It
 * then joins the sorted plain parameter values, but only logs the joined length. encode() digests
 * a string with MessageDigest and turns the result into lowercase hex through bytes2Hex. When
 * sign() is given a non-null list, it extends that same list and returns it.
 */
package com.telredex.linker.network.sign;

import android.app.Activity;
import android.content.Context;

import com.telredex.linker.config.AppConst;
import com.telredex.linker.network.bean.ByContext;
import com.telredex.linker.network.bean.HttpBaseParams;
import com.telredex.linker.network.bean.HttpBean;
import com.telredex.linker.network.bean.HttpCookieBean;
import com.telredex.linker.network.bean.HttpHeaderBean;
import com.telredex.linker.network.util.Version;
import com.telredex.linker.network.util.ZLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sign {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String TAG = "Sign";

    /***
     * 给待签名的值列表添加时间戳,加入客户端标识客户端版本号
     */
    public static List<HttpBean> sign(Context context, List<HttpBean> parameterList) {
        // A null list is replaced so the additions below have a target; a non-null list is changed
        // in place.
        if (parameterList == null) {
            parameterList = new ArrayList<>();
        }
        // The context must be an Activity, or this cast throws ClassCastException before anything
        // is added.
        List<HttpCookieBean> interfaceToken = ByContext.getToken().getInterfaceToken((Activity) context);
        parameterList.addAll(interfaceToken);
        // ctime is whole seconds, because integer division drops the milliseconds: 12345678 ms
        // becomes "12345".
        parameterList.add(new HttpBaseParams("ctime", String.valueOf(System.currentTimeMillis() / 1000)));
        parameterList.add(new HttpBaseParams("client", ByContext.getClient()));
        parameterList.add(new HttpBaseParams("version", String.valueOf(Version.getVersionCode(context))));

        HttpHeaderBean header = new HttpHeaderBean("Content-Type", "application/x-www-form-urlencoded");
        HttpHeaderBean authorization = new HttpHeaderBean("Authorization", "Bearer " + AppConst.TOKEN);
        parameterList.add(header);
        parameterList.add(authorization);
        //将参数值以字母表排序，然后拼接在一起
        ArrayList<String> valueList = new ArrayList<>();
        for (HttpBean parameter : parameterList) {
            // Headers and cookies are skipped, as are null values, so only plain parameters such
            // as ctime, client and version are sorted.
            if (parameter instanceof HttpHeaderBean || parameter instanceof HttpCookieBean) {
                continue;
            }
            if (parameter.value == null) {
                continue;
            }
            valueList.add(parameter.value);
        }
        // Natural String order compares UTF-16 code units, so "10" sorts before "9" and uppercase
        // sorts before lowercase.
        Collections.sort(valueList);
        StringBuilder sb = new StringBuilder();
        for (String str : valueList) {
            if (str == null) {
                continue;
            }
            sb.append(str);
        }

        // 拼接内容含有令牌，只记录长度
        ZLog.i(TAG, "prepare: " + sb.length() + " chars");

        return parameterList;
    }

    /***
     * 签名核心算法，默认SHA-256算法
     */
    public static String encode(String target, String algorithm) {
        // getBytes() without a charset uses the platform default encoding.
        byte[] input = target.getBytes();
        try {
            //可用 MD5, SHA, SHA-256, SHA-512 ...
            if (algorithm == null || algorithm.equals("")) {
                algorithm = "SHA-256";
            }
            // An unknown algorithm name throws here, and the catch below turns that into a null
            // result that callers must handle.
            final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(input);
            return bytes2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Each byte is masked with 0xFF so it reads as 0..255 rather than a negative int, and single
     * digits get a leading zero. Byte -1 gives "ff" and byte 10 gives "0a", so a 32-byte SHA-256
     * digest becomes 64 characters.
     */
    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }
}
