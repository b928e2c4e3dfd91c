/*
 * Callback that gets each value an Observable publishes, including any current value.
 */
package com.dalralix.coreutils.observable;

public interface Observer<T> {
    void onValue(T value);
}
