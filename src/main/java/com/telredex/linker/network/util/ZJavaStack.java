package com.telredex.linker.network.util;

/**
 * Reads the call stack for ZLog: who called it and from which line.
 */
public class ZJavaStack {

    public static boolean check_null_obj(Object obj) {
        return obj == null;
    }

    /**
     * The name of the method depth frames up the stack from this one (1 is the caller), or null
     * when the stack is not that deep.
     */
    public static String getCallerMethod(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is this method and stack[1] its caller.
        return depth < stack.length ? stack[depth].getMethodName() : null;
    }

    /**
     * The simple name of the class that called into className: the first frame after the last
     * one belonging to that class.
     */
    public static String getCaller(String className) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (simpleName(stack[i].getClassName()).equals(className)) {
                last = i;
            }
        }
        if (last >= 0 && last + 1 < stack.length) {
            return simpleName(stack[last + 1].getClassName());
        }
        return className;
    }

    /** The line number of the first frame outside this class running the named method, or -1. */
    public static int getCallerLine(String methodName) {
        if (methodName == null) {
            return -1;
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(ZJavaStack.class.getName())
                    && methodName.equals(element.getMethodName())) {
                return element.getLineNumber();
            }
        }
        return -1;
    }

    private static String simpleName(String className) {
        String name = className.substring(className.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner >= 0 ? name.substring(0, inner) : name;
    }
}
