package com.dalralix.coreutils.observable;

import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the latest value put through the {@link Putter} given to its {@link Generator} and
 * passes every new value to its observers, in the order they were added.
 */
public class Observable<T> {

    private final List<Observer<T>> mObservers = new CopyOnWriteArrayList<>();
    private T mCurrent;
    private boolean mHasValue = false;

    public Observable(Generator<T> generator) {
        generator.generate(new Putter<T>() {
            @Override
            public void put(T value) {
                publish(value);
            }
        });
    }

    private void publish(T value) {
        synchronized (this) {
            mCurrent = value;
            mHasValue = true;
        }
        for (Observer<T> observer : mObservers) {
            observer.onValue(value);
        }
    }

    /**
     * @return The last value put, or null if there is none
     */
    public T getCurrent() {
        return mCurrent;
    }

    private Disposable register(final Observer<T> entry) {
        mObservers.add(entry);
        return new Disposable() {
            @Override
            public void dispose() {
                mObservers.remove(entry);
            }
        };
    }

    /**
     * Each registration is its own entry, so the same observer added twice is notified twice.
     */
    private Observer<T> entryFor(final Observer<T> observer) {
        return new Observer<T>() {
            @Override
            public void onValue(T value) {
                observer.onValue(value);
            }
        };
    }

    /**
     * The observer gets the current value if there is one, otherwise the next, and is then removed.
     */
    public Disposable observeOnce(final Observer<T> observer) {
        boolean hasValue;
        T current;
        synchronized (this) {
            hasValue = mHasValue;
            current = mCurrent;
        }
        if (hasValue) {
            observer.onValue(current);
            return new Disposable() {
                @Override
                public void dispose() {
                }
            };
        }
        final Disposable[] registration = new Disposable[1];
        Observer<T> entry = new Observer<T>() {
            private boolean mDone = false;

            @Override
            public synchronized void onValue(T value) {
                if (mDone) return;
                mDone = true;
                mObservers.remove(this);
                observer.onValue(value);
            }
        };
        registration[0] = register(entry);
        synchronized (this) {
            hasValue = mHasValue;
            current = mCurrent;
        }
        if (hasValue) entry.onValue(current);
        return registration[0];
    }

    /**
     * The observer gets every value put after this call.
     */
    public Disposable addObserver(Observer<T> observer) {
        return register(entryFor(observer));
    }

    /**
     * As {@link #addObserver}, but the observer first gets the current value if there is one.
     */
    public Disposable addObserverImmediate(Observer<T> observer) {
        Disposable disposable = register(entryFor(observer));
        boolean hasValue;
        T current;
        synchronized (this) {
            hasValue = mHasValue;
            current = mCurrent;
        }
        if (hasValue) observer.onValue(current);
        return disposable;
    }

    /**
     * The object is held weakly; once it is collected the observer is removed. Each value is
     * passed together with the object.
     */
    public <S> Disposable addWeakObserver(S obj, Observer<Pair<S, T>> observer) {
        return register(weakEntry(obj, observer));
    }

    public <S> Disposable addWeakObserverImmediate(S obj, Observer<Pair<S, T>> observer) {
        Observer<T> entry = weakEntry(obj, observer);
        Disposable disposable = register(entry);
        boolean hasValue;
        T current;
        synchronized (this) {
            hasValue = mHasValue;
            current = mCurrent;
        }
        if (hasValue) entry.onValue(current);
        return disposable;
    }

    private <S> Observer<T> weakEntry(S obj, final Observer<Pair<S, T>> observer) {
        final WeakReference<S> reference = new WeakReference<>(obj);
        return new Observer<T>() {
            @Override
            public void onValue(T value) {
                S target = reference.get();
                if (target == null) {
                    mObservers.remove(this);
                } else {
                    observer.onValue(new Pair<>(target, value));
                }
            }
        };
    }

    /**
     * An observable of this one's values passed through the mapper; it starts with the mapped
     * current value, if there is one.
     */
    public <S> Observable<S> map(final Mapper<T, S> mapper) {
        return new Observable<>(new Generator<S>() {
            @Override
            public void generate(final Putter<S> putter) {
                addObserverImmediate(new Observer<T>() {
                    @Override
                    public void onValue(T value) {
                        putter.put(mapper.map(value));
                    }
                });
            }
        });
    }
}
