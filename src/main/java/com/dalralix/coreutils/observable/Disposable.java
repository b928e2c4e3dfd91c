package com.dalralix.coreutils.observable;

/**
 * Handle returned on registration; dispose() ends what was registered.
 */
public interface Disposable {
    void dispose();
}
