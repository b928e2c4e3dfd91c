/*
 * Reducer that adds each Integer delta to the running total; int overflow wraps around.
 */
package com.dalralix.coreutils.reducers;

public class IntegerSum implements Reducer<Integer, Integer> {
    @Override
    public Integer reduce(Integer accumulatedValue, Integer deltaValue) {
        return accumulatedValue + deltaValue;
    }
}
