/*
 * Reducer that appends each delta to a new LinkedList copy of the accumulated list, leaving the
 * passed-in list untouched.
 */
package com.dalralix.coreutils.reducers;

import java.util.LinkedList;
import java.util.List;

public class Collector<T> implements Reducer<List<T>, T> {
    @Override
    public List<T> reduce(List<T> accumulatedValue, T deltaValue) {
        List<T> updatedValue = new LinkedList<>(accumulatedValue);
        updatedValue.add(deltaValue);
        return updatedValue;
    }
}
