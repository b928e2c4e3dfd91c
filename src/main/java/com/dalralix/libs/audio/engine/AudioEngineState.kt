package com.dalralix.libs.audio.engine

/*
*   AudioEngineState
*
*   This is a helper class to store the important facts about our current
*   sequencing for our AudioNode list.
*/

class AudioEngineState {
    protected var mNeedsActiveSession = false
    protected var mActiveGroups: MutableSet<String> = LinkedHashSet()
    protected var mDuckLevel = 0
    protected var mPauseLevel = 0
    protected var mInterruptLevel = 0
    protected var mPlayingNodesCache: MutableList<AudioNode> = mutableListOf()

    constructor() {
        setDefaults()
    }

    // Deep-clone constructor
    constructor(state: AudioEngineState) {
        // The groups are copied into a new set, but the playing-node cache starts empty. A clone
        // therefore returns false from updateAssumingNotPlayingNode until nodes are added to it.
        this.mActiveGroups = LinkedHashSet<String>().also { it.addAll(state.getActiveGroups()) }
        this.mDuckLevel = state.getDuckLevel()
        this.mPauseLevel = state.getPauseLevel()
        this.mInterruptLevel = state.getInterruptLevel()
        this.mNeedsActiveSession = state.needsActiveSession()
        this.mPlayingNodesCache = mutableListOf()
    }

    constructor(nodes: List<AudioNode>) : this() {
        // Populate our state based on node reality
        for (node in nodes) {
            // Only nodes that report isPlaying contribute to the state.
            if (node.isPlaying()) updateAssumingPlayingNode(node)
        }
    }

    // This "resets" our defaults to what should be used for a
    // new (non-sequenced) instruction object.
    private fun setDefaults() {
        mActiveGroups = LinkedHashSet()
        // start these at a very low number
        mDuckLevel = -1001
        mPauseLevel = -1001
        mInterruptLevel = -1001
        mPlayingNodesCache = mutableListOf()
    }

    fun getDuckLevel(): Int {
        return mDuckLevel
    }

    fun getPauseLevel(): Int {
        return mPauseLevel
    }

    fun getInterruptLevel(): Int {
        return mInterruptLevel
    }

    fun getActiveGroups(): Set<String> {
        return mActiveGroups
    }

    fun needsActiveSession(): Boolean {
        return mNeedsActiveSession
    }

    // updateAssumingPlayingNode(node)
    //
    // This will update this object with a new
    // AudioNode. We indicate that the Node
    // is already playing (or else it wouldn't
    // be in our object) and resolve activeGroups
    // and suspension level appropriately.
    //
    // IMPORTANT: This can only modify the state to be more
    // restrictive (play mode+active session). It will never
    // release an active session or a playing group.
    //
    // return        modified or not?
    fun updateAssumingPlayingNode(node: AudioNode): Boolean {
        var needsUpdate = false
        // 1. If the node calls for an active session, then we'll set it.
        if (!mNeedsActiveSession && node.needsActiveSession()) {
            mNeedsActiveSession = true
            needsUpdate = true
        }

        // 2. Now, add the group to our list.
        val group = node.group
        // Nodes without a group add nothing to the active groups.
        if (group != null && !mActiveGroups.contains(group)) {
            mActiveGroups.add(group)
            needsUpdate = true
        }

        // 3. Update our level based on how the node says to act
        val level = node.level
        val layeringMode = node.layeringMode
        when (layeringMode) {
                AudioNode.LAYERING_MODE.DUCK_LOWER ->
                if (mDuckLevel < level - 1) {
                    mDuckLevel = level - 1
                    needsUpdate = true
                }
                AudioNode.LAYERING_MODE.PAUSE_LOWER ->
                    if (mPauseLevel < level - 1) {
                        mPauseLevel = level - 1
                        needsUpdate = true
                    }
                AudioNode.LAYERING_MODE.BLOCK_LOWER ->
                    if (mInterruptLevel < level - 1) {
                        mInterruptLevel = level - 1
                        needsUpdate = true
                    }
                else -> {}
        }


        // The node is appended on every call, so duplicates can build up; the filter below drops
        // every copy at once.
        mPlayingNodesCache.add(node)
        return needsUpdate
    }

    // updateAssumingNotPlayingNode(node)
    //
    // This lets us update this object to indicate that
    // the specified node is no longer playing. This
    // recalculates the state by looping through all
    // the other nodes.
    //
    // This method is considered to be pretty expensive,
    // so it should only be used when strictly necessary.
    fun updateAssumingNotPlayingNode(node: AudioNode?): Boolean {
        var needsUpdate = false
        // 1. Because removals are much less common than additions (we
        //    don't need to know about the order of removals), we can
        //    optimize by caching our playing nodes. This way, we avoid
        //    re-reading AudioNode state (based on current playback status,
        //    etc.) since those operations are expensive.
        if (!mPlayingNodesCache.contains(node)) return needsUpdate
        val previousState = AudioEngineState(this)
        val prunedNodes: MutableList<AudioNode> =
            mPlayingNodesCache.filter { it != node }.toMutableList()
        // The session flag is cleared along with the defaults, so it is recalculated from the
        // remaining nodes.
        setDefaults()
        mNeedsActiveSession = false
        for (n in prunedNodes) updateAssumingPlayingNode(n)
        // The cache is not part of equality, so this reports only changes in levels, session or
        // groups.
        needsUpdate = !this.equals(previousState)
        return needsUpdate
    }

    // equals
    //
    // This lets us check if the two objects represent the same
    // audio sequencing. If two objects are the same, then the
    // audio hardware should behave the same for both the left
    // argument and the right one.
    override fun equals(other: Any?): Boolean {
        // Comparing with null or any other type throws instead of returning false.
        if (other !is AudioEngineState) {
            throw RuntimeException("You did not provide an AudioEngineState object")
        }

        // Groups are compared as sets, so insertion order does not matter.
        return (mDuckLevel == other.getDuckLevel()
                && mPauseLevel == other.getPauseLevel()
                && mInterruptLevel == other.getInterruptLevel()
                && mNeedsActiveSession == other.needsActiveSession()
                && mActiveGroups == other.getActiveGroups())
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals and leaves out the node cache.
        return (((mDuckLevel * 31 + mPauseLevel) * 31 + mInterruptLevel) * 31 + mNeedsActiveSession.hashCode()) *
                31 + mActiveGroups.hashCode()
    }

    override fun toString(): String {
        return "AudioEngineState [" +
                "needsActiveSession: " + mNeedsActiveSession +
                ", duck level: " + mDuckLevel +
                ", pause level: " + mPauseLevel +
                ", interrupt level: " + mInterruptLevel + "]"
    }

}
