package com.telredex.linker.utils.emulatorUtils;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a phone by the build properties emulators report.
 */
public class EmulatorCheckUtil {
    private static final EmulatorCheckUtil INSTANCE = new EmulatorCheckUtil();

    public interface EmulatorCheckCallback {
        void findEmulator(String info);
    }

    public static EmulatorCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /** True on an emulator; the callback, when given, receives the build properties checked. */
    public boolean readSysProperty(Context context, EmulatorCheckCallback callback) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")
                || product.startsWith("sdk") || product.contains("emulator") || product.contains("simulator");
        if (callback != null) {
            callback.findEmulator("fingerprint=" + fingerprint + ", model=" + model + ", hardware=" + hardware
                    + ", product=" + product);
        }
        return emulator;
    }
}
