package com.dalralix.coreutils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    /**
     * Closes the given stream or descriptor, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }
}
