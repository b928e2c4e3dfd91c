/*
 * Reducer that adds each Double delta to the running total; null operands throw on unboxing.
 */
package com.dalralix.coreutils.reducers;

public class DoubleSum implements Reducer<Double, Double> {
    @Override
    public Double reduce(Double accumulatedValue, Double deltaValue) {
        return deltaValue + accumulatedValue;
    }
}
