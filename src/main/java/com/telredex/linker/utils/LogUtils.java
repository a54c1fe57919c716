/*
 * Wraps android.util.Log behind one tag and a global DEBUG_ON switch. When DEBUG_ON_TO_FILE is
 * set, each line can also be appended to a text file on external storage. eBig splits messages
 * longer than the logcat line limit into chunks, and the exception helpers turn a stack trace into
 * text before logging it. File output goes through printToFile, which rechecks DEBUG_ON, and then
 * printf, which creates the directory and file as needed and appends one timestamped line per
 * call.
 */
package com.telredex.linker.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class LogUtils {
    private static String TAG = "Linker-----";
    /**
     * Copied once at class load, so later changes to LinkerHelper.DEBUG_ON do not reach it. Since
     * it is public, it can still be set directly.
     */
    public static boolean DEBUG_ON = LinkerHelper.DEBUG_ON;
    private static boolean DEBUG_ON_TO_FILE = false;
    public static String MY_ROOT_FILE = "/" + TAG + "/Log/";
    /**
     * The file name is fixed at class load, so every write in one process goes to the same file.
     */
    public static String MY_LOG_FILE_NAME = AndroidUtils.getCurrentTime1() + ".txt";
    /**
     * Resolved once from the external storage root, the log folder and the file name.
     */
    public static String MY_LOG_FILE_PATH = Environment.getExternalStorageDirectory() + MY_ROOT_FILE + MY_LOG_FILE_NAME;

    /**
     * Default maximum number of chars in a log line.
     */
    private static final int DEFAULT_LOG_LENGTH = 2000;

    public static void e(String msg) {
        if (DEBUG_ON) {
            Log.e(TAG, msg);
            if (DEBUG_ON_TO_FILE)
                printToFile(MY_LOG_FILE_PATH, msg);
        }
    }

    /**
     * Uses the simple class name of the tag object as the log tag. This overload never writes to
     * the file.
     */
    public static void e(Object tag, String msg) {
        if (DEBUG_ON) {
            Log.e(tag.getClass().getSimpleName() + "---:", msg);
        }
    }

    public static void eBig(String msg) {
        if (DEBUG_ON) {

            // Chunk size is 2001 minus TAG's 11 characters, which gives 1990. A 4500-character
            // message logs as 1990, 1990, then 520 characters.
            int hintNum = DEFAULT_LOG_LENGTH + 1;
            int length = hintNum - TAG.length();
            while (msg.length() > length) {
                String sub = msg.substring(0, length);
                Log.e(TAG, sub);
                msg = msg.substring(length);
            }
            Log.e(TAG, msg);

        }
    }

    public static void eMap(Map<String, String> map) {
        if (DEBUG_ON) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Each entry goes through eBig, so long values are split. eMapInt logs each entry
                // in a single call instead.
                eBig("键 key :" + entry.getKey() + " 值value :" + entry.getValue());
            }
        }
    }

    public static void eMapInt(Map<String, Integer> map) {
        if (DEBUG_ON) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                Log.e(TAG, "键 key :" + entry.getKey() + " 值value :" + entry.getValue());
            }
        }

    }

    public static void v(String msg) {
        if (DEBUG_ON) {
            Log.v(TAG, msg);
            if (DEBUG_ON_TO_FILE)
                printToFile(MY_LOG_FILE_PATH, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG_ON) {
            Log.d(TAG, msg);
            if (DEBUG_ON_TO_FILE)
                printToFile(MY_LOG_FILE_PATH, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG_ON) {
            Log.i(TAG, msg);
            if (DEBUG_ON_TO_FILE)
                printToFile(MY_LOG_FILE_PATH, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG_ON) {
            Log.w(TAG, msg);
            if (DEBUG_ON_TO_FILE)
                printToFile(MY_LOG_FILE_PATH, msg);
        }
    }

    public static void printToFile(String path, String msg) {
        // A second DEBUG_ON check, so a direct call from elsewhere writes nothing when debugging
        // is off.
        if (DEBUG_ON)
            printf(path, msg);
    }

    public static void printException(Exception e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        e.printStackTrace(printWriter);
        String error = writer.toString();
        // Goes through w, so the stack trace is still subject to DEBUG_ON.
        w(error);
        if (DEBUG_ON_TO_FILE) {
            printExceptionToFile(e, MY_LOG_FILE_PATH);
        }
    }

    public static void printExceptionToFile(Exception e, String path) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        e.printStackTrace(printWriter);
        String error = writer.toString();
        printToFile(path, error);
    }

    /**
     * Only deletes an existing file at the path and does not recreate it. printf creates it again
     * on the next write.
     */
    public static void initLogFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void printf(String path, String msg) {

        // The log folder under the external root is always created, even when path points
        // somewhere else.
        File destDir = new File(Environment.getExternalStorageDirectory() + MY_ROOT_FILE);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Without a path the log directory itself is used as the target
        File file = destDir;
        if (path != null) {
            file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        RandomAccessFile raf = null;
        try {
            // "hh" is the 12-hour clock with no AM/PM marker, so a morning entry and an evening
            // entry show the same hour.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh:mm:ss");
            String timestamp = sdf.format(new Date());
            long fileLength = file.length();
            // Mode "rwd" writes content to storage synchronously on each write. Seeking to the
            // length read just before makes the write an append.
            raf = new RandomAccessFile(file, "rwd");
            raf.seek(fileLength);
            raf.write((timestamp + "=>" + msg + "\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when the write fails.
            try {
                if (raf != null) {
                    raf.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
