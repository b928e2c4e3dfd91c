package com.dalralix.coreutils.observable;

/**
 * Converts a value of one type into a value of another.
 */
public interface Mapper<T, S> {
    S map(T arg);
}
