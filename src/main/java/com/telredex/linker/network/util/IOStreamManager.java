/*
 * Closes any Closeable and accepts null. An IOException is printed rather than thrown, so close
 * can be called from finally blocks.
 */
package com.telredex.linker.network.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly.
 */
public class IOStreamManager {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
