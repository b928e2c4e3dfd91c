/*
 * Ties an audio engine to a boolean pause signal. While the signal is true, one placeholder node
 * in the PAUSE group with PAUSE_LOWER layering sits queued in the engine, and it is finished when
 * the signal turns false. Both constructors install the same handler, one on an RxJava observable
 * and one on the coreutils observable, so only the matching handle field is set. When
 * allowExternal is true, each change also switches the engine's external level between the
 * override and baseline values. onStop finishes any live node and drops the subscription.
 */
package com.dalralix.libs.audio.engine

import android.util.Log
import com.dalralix.coreutils.observable.Disposable
import com.dalralix.libs.audio.engine.nodes.EmptyAudioNode

class PauseNodeController {

    /**
     * Holds the queued pause node while paused and is null otherwise; both handlers and onStop
     * read and replace it.
     */
    private var pauseNode: AudioNode? = null
    private val audioEngine: AudioEngine

    private var legacyPauseHandle: Disposable? = null
    private var pauseHandle: io.reactivex.disposables.Disposable? = null

    constructor(
            engine: AudioEngine,
            isPausedObservable: io.reactivex.Observable<Boolean>,
            allowExternal: Boolean
    ) {
        audioEngine = engine

        pauseHandle = isPausedObservable.subscribe { isPaused ->
            if (isPaused) {
                if (allowExternal) {
                    audioEngine.setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_OVERRIDE.level)
                }

                // A second true with no false in between finishes the old node before it is
                // overwritten, so at most one pause node stays queued.
                if (pauseNode != null) {
                    Log.e(javaClass.simpleName, "pause called again without clearing!  This shouldn't happen!")
                    pauseNode?.finish()
                }

                val node = EmptyAudioNode(false).apply {
                    layeringMode = AudioNode.LAYERING_MODE.PAUSE_LOWER
                    configureNodeByGroup(AudioNode.GROUP.PAUSE)
                }
                pauseNode = node
                audioEngine.queueNode(node)
            } else {
                if (allowExternal) {
                    audioEngine.setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.level)
                }
                pauseNode?.finish()
                pauseNode = null
            }
        }
    }


    constructor(
            engine: AudioEngine,
            isPausedObservable: com.dalralix.coreutils.observable.Observable<Boolean>,
            allowExternal: Boolean
    ) {
        audioEngine = engine

        // Runs the same steps as the RxJava handler above, so a change to either handler must be
        // made to both.
        legacyPauseHandle = isPausedObservable.addObserverImmediate { isPaused ->
            if (isPaused) {
                if (allowExternal) {
                    audioEngine.setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_OVERRIDE.level)
                }

                if (pauseNode != null) {
                    Log.e(javaClass.simpleName, "pause called again without clearing!  This shouldn't happen!")
                    pauseNode?.finish()
                }

                val node = EmptyAudioNode(false).apply {
                    layeringMode = AudioNode.LAYERING_MODE.PAUSE_LOWER
                    configureNodeByGroup(AudioNode.GROUP.PAUSE)
                }
                pauseNode = node
                audioEngine.queueNode(node)
            } else {
                if (allowExternal) {
                    audioEngine.setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.level)
                }
                pauseNode?.finish()
                pauseNode = null
            }
        }
    }


    fun onStop() {
        pauseNode?.finish()
        pauseNode = null

        // Only one of these handles is non-null, depending on which constructor ran.
        pauseHandle?.dispose()
        legacyPauseHandle?.dispose()
    }
}
