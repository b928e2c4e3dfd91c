package com.dalralix.libs.audio.engine

import java.util.Collections

/*
 * Instructor
 *
 * this object returns Instruction object
 * which will tell to AudioEngine what nodes to start, what nodes to stop, etc.
 *
 * it wraps up the logic of applying AudioNode settings to their
 * candidacy for the Instruction it generates.
 */
class Instructor {

    protected val mNodes = ArrayList<AudioNode>()
    protected val mCandidateNodes = ArrayList<AudioNode>()

    fun addNodes(newNodes: List<AudioNode>) {
        mNodes.addAll(newNodes)
    }

    //we only return an instruction, we don't modify anything in the engine
    fun instruct(): Instruction {
        // Done nodes are dropped for good here, so they never become candidates again.
        clearCompletedNodes()

        loadCandidateNodes()

        val nodesToPrepare = ArrayList<AudioNode>()
        val nodesToStart = ArrayList<AudioNode>()
        val nodesToPause = ArrayList<AudioNode>()
        val nodesToInterrupt = ArrayList<AudioNode>()

        //initialize state from the candidate nodes
        val state = AudioEngineState(mCandidateNodes)

        var keepGoing: Boolean
        // Each pass takes at most the single best waiting node. Pauses and interrupts are then
        // re-evaluated against the raised state. The loop ends on the first pass that finds
        // nothing to start.
        do {

            keepGoing = false
            //find the best waiting node to start according to the current state
            //always start at least one node per while loop if we have one
            var node = findWaitingNodeToStart(state)
            if (node != null) {
                when (node.state) {
                    // A node must have reached the engine (QUEUED or later) before it can be
                    // scheduled.
                    AudioNode.STATE.INITIALISING -> throw RuntimeException("Node to Start is in " + node.state)
                    AudioNode.STATE.QUEUED -> nodesToPrepare.add(node)
                    // Already preparing, so it is neither prepared again nor started. It still
                    // counts as playing in the state below.
                    AudioNode.STATE.PREPARING -> {
                    }
                    else -> nodesToStart.add(node)
                }

                // Removing it keeps it from being chosen again or being paused or interrupted by
                // its own level.
                mCandidateNodes.remove(node)

                state.updateAssumingPlayingNode(node)

                keepGoing = true
            }

            //based on state, determine which player we shall have to pause
            val nodesToPauseByState = getNodesPausedByState(state)

            //based on state, determine which player we shall have to interrupt completely
            val nodesToInterruptByState = getNodesInterruptedByState(state)

            //if we see some of those nodes, they are not candidates anymore
            mCandidateNodes.removeAll(nodesToPauseByState)
            mCandidateNodes.removeAll(nodesToInterruptByState)

            //add those nodes to the ruling
            nodesToPause.addAll(nodesToPauseByState)
            nodesToInterrupt.addAll(nodesToInterruptByState)

            //change the state accordingly
            for (node in nodesToPauseByState) {
                state.updateAssumingNotPlayingNode(node)
            }

            for (node in nodesToInterruptByState) {
                state.updateAssumingNotPlayingNode(node)
            }

        } while (keepGoing)

        // Candidates are rebuilt from mNodes on every call, so nothing carries over between
        // instructions.
        unloadCandidateNodes()

        return Instruction(nodesToPrepare, nodesToStart, nodesToPause, nodesToInterrupt, state)
    }

    private fun loadCandidateNodes() {
        //start from all registered nodes, highest level first
        mCandidateNodes.clear()
        mCandidateNodes.addAll(mNodes)
        // Highest level first, so findWaitingNodeToStart returns the highest eligible node.
        Collections.sort(mCandidateNodes, AudioNodeLevelComparator())
    }

    private fun unloadCandidateNodes() {
        mCandidateNodes.clear()
    }

    private fun findWaitingNodeToStart(fromState: AudioEngineState): AudioNode? {
        for (node in mCandidateNodes) {
            // The level must be strictly above both thresholds. A node equal to pauseLevel or
            // interruptLevel is not started.
            if (node.isWaiting() && node.level > fromState.getPauseLevel() && node.level > fromState.getInterruptLevel() && !shouldBlockNode(node, fromState.getActiveGroups())) {
                return node
            }
        }

        return null
    }

    private fun getNodesPausedByState(state: AudioEngineState): List<AudioNode> {
        val results = ArrayList<AudioNode>()
        for (node in mCandidateNodes) {
            // Only nodes that are actually playing get paused. Waiting nodes at or below
            // pauseLevel stay candidates.
            if (node.isPlaying() && node.level <= state.getPauseLevel()) {
                results.add(node)
                continue
            }
        }

        return results
    }

    private fun getNodesInterruptedByState(state: AudioEngineState): List<AudioNode> {
        val results = ArrayList<AudioNode>()
        for (node in mCandidateNodes) {
            // Waiting nodes that queue when blocked are kept for a later instruction. All other
            // nodes at or below interruptLevel are interrupted, waiting or not.
            if (!(node.isWaiting() && node.shouldQueueIfBlocked())) {
                if (node.level <= state.getInterruptLevel()) {
                    results.add(node)
                    continue
                }
            }
        }

        return results
    }

    private fun shouldBlockNode(node: AudioNode, activeGroups: Set<String>?): Boolean {
        // With no active groups, or no groups to queue for, the node is never blocked.
        val activeGroups = activeGroups ?: return false
        val groupsToQueueFor = node.queueForGroups ?: return false
        for (group in groupsToQueueFor) {

            if (activeGroups.contains(group)) {
                return true
            }
        }

        return false
    }

    private fun clearCompletedNodes() {
        mNodes.removeAll { node -> node.isDone() }
    }

    companion object {
        private const val TAG = "Instructor"
        private const val DLOG = false
    }

}
