/*
 * Reports whether any package from a fixed list of package names is installed on the device. It
 * walks the installed package list, looks each name up in the list and stops at the first match.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationUtils {

    /**
     * Each key equals its value. Only membership matters, tested through get != null, and a fresh
     * map is built on each call.
     */
    private static Map<String,String> getVirtualPackageNames(){
        Map<String, String> infos = new HashMap<>();
        infos.put("com.lerist.fakelocation", "com.lerist.fakelocation");
        infos.put("top.a1024bytes.mockloc.ca.pro", "top.a1024bytes.mockloc.ca.pro");
        infos.put("com.qgwapp.shadowside", "com.qgwapp.shadowside");
        infos.put("net.superal", "net.superal");
        infos.put("com.deniu.daniu", "com.deniu.daniu");
        infos.put("com.deniu.multi", "com.deniu.multi");
        infos.put("com.txy.anywhere", "com.txy.anywhere");
        infos.put("de.robv.android.xposed.installer", "de.robv.android.xposed.installer");
        infos.put("github.tornaco.xposedmoduletest", "github.tornaco.xposedmoduletest");
        infos.put("io.xudwoftencentmm", "io.xudwoftencentmm");
        infos.put("io.xndwofddSpecial", "io.xndwofddSpecial");

        return infos;
    }
    /**
     * 判断手机是否安装虚拟应用
     */
    public static boolean isInstallVirtual(Context context){
        boolean ishas=false;
        Map<String, String> virtualPackageNames = getVirtualPackageNames();
        PackageManager pm=context.getPackageManager();
        // Flag 0 requests no extra package details beyond the basic info. On newer Android
        // versions the list holds only packages visible to this app.
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        for (int j = 0; j < packs.size(); j++) {
            PackageInfo pi = packs.get(j);
            String pack= pi.packageName;
            // Stops at the first listed package found. With no match, the whole list is scanned
            // and false is returned.
            if(virtualPackageNames.get(pack)!=null){
                ishas=true;
                break;
            }
        }
        return  ishas;
    }
}
