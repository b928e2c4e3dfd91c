/*
 * Single-method sink that receives a message together with its severity level.
 */
package com.dalralix.coreutils.journal;

public interface Logger {
    void log(Configuration.LogLevel level, String msg);
}
