package com.dalralix.coreutils.observable;

/**
 * Disposes an observer registration together with the Rx subscription that backs it.
 */
public class BridgingDisposable implements Disposable {

    private final Disposable mDisposable;
    private final io.reactivex.disposables.Disposable mRxDisposable;

    public BridgingDisposable(Disposable disposable, io.reactivex.disposables.Disposable rxDisposable) {
        mDisposable = disposable;
        mRxDisposable = rxDisposable;
    }

    @Override
    public void dispose() {
        mDisposable.dispose();
        mRxDisposable.dispose();
    }
}
