package com.dalralix.coreutils.observable;

/**
 * Publishes a new value into the {@link Observable} that handed it out.
 */
public interface Putter<T> {
    void put(T value);
}
