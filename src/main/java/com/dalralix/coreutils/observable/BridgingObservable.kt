package com.dalralix.coreutils.observable

import android.util.Pair
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Observable as RxObservable

/**
 * Bridges an Rx source into an [Observable]. Values from the source are passed through a
 * [BehaviorProcessor], so the latest value is kept and can be read with getCurrent().
 * The source is subscribed to again when observers are added after it was disposed.
 */
class BridgingObservable<T> : Observable<T> {
    var subscribeCount = 0
    private val processor = BehaviorProcessor.create<T>()
    private val originalFlowable: Flowable<T>
    var subjectDisposable: io.reactivex.disposables.Disposable

    /**
     * Constructs the observable from an [RxObservable], keeping only the latest value on backpressure.
     */
    constructor(rxObservable: RxObservable<T>, generator: Generator<T>) : this(rxObservable.toFlowable(BackpressureStrategy.LATEST), generator)

    constructor(flowable: Flowable<T>, generator: Generator<T>) : super(generator) {
        originalFlowable = flowable
        // The source is subscribed at construction, before any observer, and stays subscribed
        // until the count first drops to zero or below.
        subjectDisposable = flowable.subscribe({processor.onNext(it)}, {processor.onError(it)}, {processor.onComplete()})
    }

    /**
     * Changes the current subscribe count,
     * This disposes of the original observer if the subscribe count is <= 0,
     * and subscribes to the source again if it was disposed while the count is positive.
     * @param value The value to add to the current subscribe count.
     */
    private fun changeSubscribeCount(value: Int) {
        synchronized(this) {
            subscribeCount += value
            // A zero or negative count disposes the source; disposing an already disposed
            // subscription does nothing.
            if (subscribeCount <= 0) {
                subjectDisposable.dispose()
            } else if (subjectDisposable.isDisposed) {
                // Resubscribing feeds the same processor, so the last value kept before disposal
                // is still returned by getCurrent().
                subjectDisposable = originalFlowable.subscribe({processor.onNext(it)}, {processor.onError(it)}, {processor.onComplete()})
            }
        }
    }

    /**
     * Subscribes to the processor and counts the subscription. Disposing the returned
     * disposable lowers the subscribe count again.
     */
    private fun subscribeRx(): io.reactivex.disposables.Disposable {
        val disposable = object : io.reactivex.disposables.Disposable {
            private val _internalDisposable = processor.subscribe()

            override fun isDisposed(): Boolean = _internalDisposable.isDisposed

            override fun dispose() {
                _internalDisposable.dispose()
                // Each dispose() call lowers the count by one.
                changeSubscribeCount(-1)
            }
        }
        // The count is raised after the processor subscription exists, so the source is
        // resubscribed here when this is the first observer after disposal.
        changeSubscribeCount(1)
        return disposable
    }

    /**
     * @return The most recent value in the processor, or null if there is none
     * CAN BE CALLED STARTING AT ANYTIME! USE CAUTION
     */
    @Deprecated("Eliminate getCurrent() wherever possible! Needs an actual subscription to have a value! DO NOT USE!")
    override fun getCurrent(): T? = processor.value

    /**
     * See [Observable.observeOnce]
     */
    override fun observeOnce(observer: Observer<T?>): Disposable {
        return BridgingDisposable(super.observeOnce(observer), subscribeRx())
    }

    /**
     * See [Observable.addObserver]
     */
    override fun addObserver(observer: Observer<T?>): Disposable = BridgingDisposable(super.addObserver(observer), subscribeRx())

    /**
     * See [Observable.addObserverImmediate]
     */
    override fun addObserverImmediate(observer: Observer<T?>): Disposable = BridgingDisposable(super.addObserverImmediate(observer), subscribeRx())

    /**
     * See [Observable.addWeakObserver]
     */
    override fun <S> addWeakObserver(obj: S, observer: Observer<Pair<S, T?>?>): Disposable {
        return BridgingDisposable(super.addWeakObserver(obj, observer), subscribeRx())
    }

    /**
     * See [Observable.addWeakObserverImmediate]
     */
    override fun <S> addWeakObserverImmediate(obj: S, observer: Observer<Pair<S, T?>?>): Disposable {
        return BridgingDisposable(super.addWeakObserverImmediate(obj, observer), subscribeRx())
    }

    companion object {
        @Deprecated("Get rid of STS Observables whenever possible")
        fun <T> create(rxObservable : RxObservable<T>) : BridgingObservable<T> {
            // Backpressure is left unhandled in this conversion; the flowable overload applies
            // onBackpressureLatest itself.
            return create(rxObservable.toFlowable(BackpressureStrategy.MISSING))
        }

        @Deprecated("Get rid of STS Observables whenever possible")
        fun <T> create(rxFlowable : Flowable<T>) : BridgingObservable<T> {
            // Each Putter passed to the Generator is emitted here; flatMap subscribes to
            // rxFlowable for it and hands every value to that Putter. Being a BehaviorProcessor,
            // it replays the latest Putter when the bridged flowable is resubscribed.
            val putterProcessor = BehaviorProcessor.create<Putter<T>>()
            return BridgingObservable(
                    putterProcessor.flatMap {p -> rxFlowable.onBackpressureLatest().doOnNext{p.put(it)}},
                    Generator{
                        putterProcessor.onNext(it)
                    }
            )
        }
    }
}
