/*
 * Wraps an Observable whose generator keeps its putter, so put() publishes straight into it.
 */
package com.dalralix.coreutils.observable;

/**
 * A value holder whose changes are published through {@link #getObservable()}.
 */
public class Source<T> {

    private Putter<T> mPutter;
    private final Observable<T> mObservable;

    public Source(T initialValue) {
        mObservable = new Observable<>(new Generator<T>() {
            @Override
            public void generate(Putter<T> putter) {
                mPutter = putter;
            }
        });
        // mPutter is already set because the Observable constructor runs generate at once, and
        // even a null initial value becomes current.
        mPutter.put(initialValue);
    }

    public Observable<T> getObservable() {
        return mObservable;
    }

    public void put(T value) {
        mPutter.put(value);
    }
}
