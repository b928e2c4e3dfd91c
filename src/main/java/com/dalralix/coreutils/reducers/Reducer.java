package com.dalralix.coreutils.reducers;

/**
 * Folds a delta value into an accumulated value.
 */
public interface Reducer<A, D> {
    A reduce(A accumulatedValue, D deltaValue);
}
