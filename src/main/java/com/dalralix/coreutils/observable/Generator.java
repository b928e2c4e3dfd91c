package com.dalralix.coreutils.observable;

/**
 * Called once by the {@link Observable} it is given to, with the {@link Putter} that feeds it.
 */
public interface Generator<T> {
    void generate(Putter<T> putter);
}
