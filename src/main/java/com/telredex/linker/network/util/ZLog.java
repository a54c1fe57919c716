/*
 * Writes objects to android.util.Log, choosing the level from the name of the public method that
 * was called rather than from a parameter. Each public i/d/e/w/v call checks LOG and then passes
 * through inner_log, which handles a null object or a missing tag. From there check_caller reads
 * the caller's method name through ZJavaStack, cuts the text with splitString and writes each
 * piece at the matching level.
 */
package com.telredex.linker.network.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志工具：i(), d(), e(), w(), v() 按调用的方法名输出到对应的Log级别，
 * 未传tag时以调用者类名为tag；是否输出由LOG决定。
 */

public class ZLog {
    private static final int MAX_LENGTH = 3000;// 每次最多打印3000个字符，超出部分分段打印

    private static final String INFO = "i";
    private static final String ERROR = "e";
    private static final String DEBUG = "d";
    private static final String VERBOSE = "v";
    private static final String WARN = "w";

    private static final String NULL_OBJ = "null";
    private static final String NULL_METHOD = "method name is null!!";
    private static final String CLASS_NAME = "ZLog";

    /**
     * init set it true;log. if you add release version,you can set false;it will not log any info.
     */
    public static boolean LOG = true;

    public static void i(Object obj) {
        i(null, obj);
    }

    public static void i(String tag, Object mObject) {
        if (LOG) {
            inner_log(tag, mObject);
        }
    }

    public static void d(Object obj) {
        d(null, obj);
    }

    public static void d(String tag, Object mObject) {
        if (LOG) {
            inner_log(tag, mObject);
        }
    }

    public static void e(String log) {
        e(null, log);
    }

    public static void e(String tag, String log) {
        if (LOG) {
            inner_log(tag, log);
        }
    }

    public static void w(Object obj) {
        w(null, obj);
    }

    public static void w(String tag, Object mObject) {
        if (LOG) {
            inner_log(tag, mObject);
        }
    }

    public static void v(Object obj) {
        v(null, obj);
    }

    public static void v(String tag, Object mObject) {
        if (LOG) {
            inner_log(tag, mObject);
        }
    }

    private static void inner_log(String tag, Object obj) {
        // A null object is not printed; instead an error line naming the calling class and line
        // goes out through e(), which re-enters here with a non-null string.
        if (ZJavaStack.check_null_obj(obj)) {
            e(NULL_OBJ + "  class:" + ZJavaStack.getCaller(CLASS_NAME) + "  line number:" + ZJavaStack.getCallerLine(ZJavaStack.getCallerMethod(3)));
            return;
        }
        // A null or empty tag is replaced by the caller's class name as returned by
        // ZJavaStack.getCaller.
        check_caller(TextUtils.isEmpty(tag) ? ZJavaStack.getCaller(CLASS_NAME) : tag, obj);
    }

    // 按调用者方法名（i/d/e/w/v）选择日志级别
    private static void check_caller(String tag, Object obj) {
        // The level depends on this returning exactly "i", "d", "e", "w" or "v". Any other name
        // matches no case and nothing is written, while null is reported as an error.
        String caller_method_name = ZJavaStack.getCallerMethod(3);

        List<String> m_splitMsg = splitString(obj.toString());

        if (null == caller_method_name) {
            e(NULL_METHOD);
            return;
        }
        for (String str_orignal : m_splitMsg) {
            switch (caller_method_name) {
                case INFO:
                    Log.i(tag, str_orignal);
                    break;
                case DEBUG:
                    Log.d(tag, str_orignal);
                    break;
                case ERROR:
                    Log.e(tag, str_orignal);
                    break;
                case WARN:
                    Log.w(tag, str_orignal);
                    break;
                case VERBOSE:
                    Log.v(tag, str_orignal);
                    break;
            }
        }
    }

    // 长度截取
    private static List<String> splitString(String message) {
        List<String> mMessages = new ArrayList<>();
        // Messages up to MAX_LENGTH stay whole, even an empty one. Longer ones are cut into
        // 3000-character pieces with the remainder last, so 7000 characters become 3000, 3000 and
        // 1000, each logged as a separate entry.
        long length = message.length();
        if (length < MAX_LENGTH || length == MAX_LENGTH) {
            mMessages.add(message);
        } else {
            while (message.length() > MAX_LENGTH) {
                String top = message.substring(0, MAX_LENGTH);
                message = message.substring(MAX_LENGTH);
                mMessages.add(top);
            }
            mMessages.add(message);
        }
        return mMessages;
    }
}
