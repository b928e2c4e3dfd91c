package com.dalralix.libs.audio.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dalralix.libs.audio.engine.nodes.SynthSpeechAudioNode
import com.dalralix.libs.audio.session.AudioSessionManager
import com.dalralix.libs.audio.session.AudioSessionState

/*
*   AudioEngine
*
*   This is a manager for how to sequence AudioNode objects so that they can
*   work in concert. It stores different audio "layers" and handles the logic
*   for what to do when new layers are added.
*
*   This class owns a TextToSpeechHandler object, since it can play
*   synthesized speech announcements (which are pretty handy for accessibility).
*/

class AudioEngine(context: Context) {

    private var mInstructor: Instructor
    private val mNodes: MutableList<AudioNode>
    private val mIncomingNodes: MutableList<AudioNode>
    private val mSessionManager: AudioSessionManager
    private val ttsHandler: TextToSpeechHandler
    private val vibrationHandler: VibrationHandler


    /**
     * Commits run on the looper of the thread that built the engine, or on the main looper if that
     * thread has none. Every node callback therefore ends up on that one thread.
     */
    private val mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    companion object {
        // This lives in the companion object, so every AudioEngine instance shares it. Setting it
        // through one engine changes the mix-in decision of all the others.
        private var mOtherAudioLevel = AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.level

        private const val TAG = "AudioEngine"

        private var DLOG = false

        // This tells the AudioEngine class whether it
        // should generate logs for debugging behavior.
        fun setLogging(shouldDlog: Boolean) {
            DLOG = shouldDlog
        }
    }

    init {
        this.mInstructor = Instructor()
        this.mNodes = mutableListOf()
        this.mIncomingNodes = mutableListOf()
        this.mSessionManager = AudioSessionManager(context)
        this.ttsHandler = TextToSpeechHandler(context)
        this.vibrationHandler = VibrationHandler(context)
    }

    // setExternalAudioLevel
    //
    // This is a special flag to alert the engine about what is going
    // on with media that is outside of the AudioNodes in the engine. This
    // can be used to help block specific kinds of audio from interrupting
    // our sequencing.
    fun setExternalAudioLevel(level: Int) {
        // set
        mOtherAudioLevel = level

        // force an update
        setNeedsCommit()
    }


    // queueNode
    //
    // This method registers a new node to be played. The node will not start playing immediately;
    // instead, it will be sequenced along w/ the rest of the nodes. You can control which nodes
    // take priority over other ones by setting an integer "priority" value associated w/ a node.
    // The higher a node's priority is, the more likely it will be played when sequenced.
    // This also indicates that we should call a commit.
    fun queueNode(node: AudioNode) {
        if (DLOG) Log.d(TAG, "queueNode() " + node.name)
        mIncomingNodes.add(node)
        setNeedsCommit()
    }

    // Sometimes, there are asynchronous delays in playing nodes. For that reason, we have
    // a special callback that can communicate when a node "looks" like it will play imminently.
    // In response to that event, we dispatch a commit() to make sure things are still playing
    // properly.
    fun onNodePrepared(node: AudioNode) {
        if (DLOG) Log.d(TAG, "onNodePrepared() " + node.name)
        setNeedsCommit()
    }

    // This event is dispatched when a node is no longer playing.
    fun onNodeFinished(node: AudioNode) {
        if (DLOG) Log.d(TAG, "onNodeFinished() " + node.name)
        setNeedsCommit()
    }

    // setNeedsCommit() asynchronously calls our commit() handler through the handler's event loop.
    private fun setNeedsCommit() {
        // NOTE: De-bouncing for a null param kills all items in the message queue.
        mHandler.removeCallbacksAndMessages(null)
        // The queue was emptied just above, so a burst of queueNode/onNodePrepared/onNodeFinished
        // calls before the looper runs collapses into a single commit that sees all of them.
        mHandler.post {
            willCommit()
            commit()
            didCommit()
        }
    }

    // Hook run before the .commit() method
    private fun willCommit() {
    }

    private fun postNotifications(instruction: Instruction) {
    }

    // Hook run after the .commit() method
    private fun didCommit() {
    }

    /**
     * The order is fixed. Incoming nodes are flushed first so the instructor sees them, lower
     * nodes are paused or interrupted before the session is reconfigured, and nodes are only
     * started after it.
     */
    private fun commit() {
        // 1. Read in new nodes and clear our incoming node buffer.
        flushIncomingNodes()

        // 2. Fetch an instruction object that will tell us how
        //    to handle our node stack.
        val instruction = mInstructor.instruct()

        // 3. Log our instruction if in debugging mode
        if (DLOG) Log.d(TAG, instruction.toString())

        // 4. First, pause / interrupt everything that's not blocked.
        performPreSessionChange(instruction)

        // 5. Now, enable the AudioSession and adjust what volume
        //    should be allowed for external sources (e.g. accessibility).
        performSessionChange(instruction)

        // 6. Finally, re-adjust the volume for all the nodes still
        //    playing. This may involve resume()-ing or start()-ing some.
        performPostSessionChange(instruction)

        // 7. Issue any necessary notifications.
        postNotifications(instruction)
    }

    // flushIncomingNodes()
    //
    // Move all nodes over from our incoming bucket to our official list and
    // tell the instructor object about them.
    private fun flushIncomingNodes() {
        mNodes.addAll(mIncomingNodes)
        mInstructor.addNodes(mIncomingNodes)
        for (n in mIncomingNodes) {
            n.onMoveToEngine(this)
        }
        // Clearing only after the nodes are handed over keeps them from being added to mNodes and
        // the instructor a second time on the next commit.
        mIncomingNodes.clear()
    }

    // performPreSessionChange()
    //
    // Go through all the nodes and make adjustments for duck levels
    // and suspend/interrupt the nodes calling for it.
    private fun performPreSessionChange(instruction: Instruction) {
        // Time to now update status of the current nodes
        // before transitioning our AudioSession
        val duckLevel = instruction.resultingState.getDuckLevel()
        // Interrupt the requested nodes
        for (node in instruction.nodesToInterrupt) {
            node.shouldInterrupt()
        }
        // Pause the nodes
        for (node in instruction.nodesToPause) {
            node.shouldPause()
        }
        // Now modify volume on any other playing nodes
        for (node in mNodes) {
            // Nodes at or below the duck level are ducked and the rest are un-ducked. For example,
            // a duck level of 9 ducks a level-9 node but not a level-10 one. Nodes that are not
            // playing are left alone.
            if (node.isPlaying()) node.isDucked = node.level <= duckLevel
        }
    }

    // performSessionChange()
    //
    // Modify our AudioSession for the OS and tell it how it should
    // mix-in with any other sounds.
    private fun performSessionChange(instruction: Instruction) {
        val resultingState = instruction.resultingState
        val needsActiveSession = resultingState.needsActiveSession()
        // DUCK is chosen only when the external level is strictly above both the interrupt and
        // pause levels. With no playing nodes both levels are -1001, so any external level above
        // -1001 gives DUCK.
        val mixInMode: AudioSessionState.MIX_IN_MODE =
            if (mOtherAudioLevel > resultingState.getInterruptLevel()
                && mOtherAudioLevel > resultingState.getPauseLevel()
            ) AudioSessionState.MIX_IN_MODE.DUCK // there's nothing else important happening at this level, so make it rude
            else AudioSessionState.MIX_IN_MODE.BLOCK // our engine has something it needs to say, so don't interrupt it

        // Now, let's configure our session
        mSessionManager.onPreprareSession(needsActiveSession, mixInMode)
    }

    private fun performPostSessionChange(instruction: Instruction) {
        // Time to adjust level and re-activate our remaining nodes
        val duckLevel = instruction.resultingState.getDuckLevel()
        // Prepare requested nodes
        for (node in instruction.nodesToPrepare) {
            node.shouldPrepare()
        }
        // Start the requested nodes
        for (node in instruction.nodesToStart) {
            // The ducking decision is applied before play or resume, using the same level rule as
            // the pre-session pass.
            node.isDucked = node.level <= duckLevel
            // A paused node picks up where it stopped; any other node is started with
            // shouldPlay().
            if (node.isPaused()) node.shouldResume() else node.shouldPlay()
        }
    }

    // onClear()
    //
    // This empties out our AudioNode objects.
    fun onClear() {
        if (DLOG) Log.d(TAG, "onClear()")
        // Only the engine's own lists and instructor are reset here. No stop or interrupt call is
        // made on the nodes.
        mNodes.clear()
        mIncomingNodes.clear()
        mInstructor = Instructor()
    }


    // Announcement helper methods
    fun makeAnnouncement(message: String): AudioNode? {
        return makeAnnouncement(message, false, null)
    }

    fun makeAnnouncement(message: String, vibrate: Boolean): AudioNode? {
        return makeAnnouncement(message, vibrate, null)
    }

    /**
     * Returns null when the message is empty or TTS is unavailable; otherwise it returns the node
     * that was just queued.
     */
    fun makeAnnouncement(message: String, vibrate: Boolean = false, onFinishListener: NodeOnFinishListener? = null): AudioNode? {
        // 1. Validation on the message
        if (message.length == 0) {
            if (DLOG) Log.w(TAG, "makeAnnouncement() empty string sent to makeAnnouncement(); this doesn't work!")
            return null
        }
        if (ttsHandler.state == TextToSpeechHandler.STATE.UNAVAILABLE) {
            if (DLOG) Log.w(TAG, "makeAnnouncement() TTS handler reports it's unavailable; unable to make announcement")
            return null
        }

        // 2. Create our node
        if (DLOG) Log.i(TAG, "makeAnnouncement() $message")
        // When vibrate is set, a 500 ms vibration goes with the speech; null means no vibration.
        val vibrateLen: Long? = if (vibrate) 500L else null
        val node: AudioNode = SynthSpeechAudioNode(message, ttsHandler, vibrateLen, vibrationHandler)

        // 3. Configure it
        if (onFinishListener != null) node.setNodeOnFinishedListener(onFinishListener)
        // The node copies the engine's logging flag at creation; later setLogging calls do not
        // reach it.
        node.setLogging(DLOG)
        node.configureNodeByGroup(AudioNode.GROUP.ANNOUNCEMENT)
        node.queueNodeForTypes(AudioNode.GROUP.ANNOUNCEMENT, AudioNode.GROUP.CLIP)
        // NOTE: Lower-level nodes are ducked while this one plays
        node.layeringMode = AudioNode.LAYERING_MODE.DUCK_LOWER

        // 4. Now, add the node to the engine
        queueNode(node)
        return node
    }

    /**
     * The amplitude is passed through unchanged, null included.
     */
    fun vibrate(millis: Long = 500L, amplitude: Int? = null) {
        vibrationHandler.vibrate(millis, amplitude)
    }

}
