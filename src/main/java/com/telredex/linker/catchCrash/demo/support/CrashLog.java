package com.telredex.linker.catchCrash.demo.support;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Crash logs: one text file per crash under files/crash, newest first when listed.
 */
public class CrashLog {

    /** WorkManager input data is limited to 10 KB; the returned text is kept below that. */
    private static final int MAX_RETURNED = 8000;

    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the device, time and stack trace of the throwable to a new file and returns the text
     * (shortened to 8000 characters).
     */
    public static String saveCrashLog(Context context, Throwable throwable) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("time: " + time);
        pw.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        throwable.printStackTrace(pw);
        pw.flush();
        String log = sw.toString();
        try {
            String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".txt";
            try (FileOutputStream out = new FileOutputStream(new File(getCrashDir(context), name))) {
                out.write(log.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log.length() > MAX_RETURNED ? log.substring(0, MAX_RETURNED) : log;
    }

    public static List<File> getCrashLogs(Context context) {
        File[] files = getCrashDir(context).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        list.sort((a, b) -> b.getName().compareTo(a.getName()));
        return list;
    }
}
