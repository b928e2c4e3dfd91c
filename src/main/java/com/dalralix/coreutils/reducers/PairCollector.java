/*
 * Reducer that keeps the last two values: the accumulator's second slides to first and the delta
 * becomes second.
 */
package com.dalralix.coreutils.reducers;

import android.util.Pair;

public class PairCollector<T> implements Reducer<Pair<T,T>, T> {
    @Override
    public Pair<T, T> reduce(Pair<T, T> accumulatedValue, T deltaValue) {
        return new Pair<T, T>(accumulatedValue.second, deltaValue);
    }
}
