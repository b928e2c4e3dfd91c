/*
 * Holds one decision from Instructor.instruct: the nodes to prepare, start, pause and interrupt,
 * and the engine state assumed once these are applied. It only carries the lists, and the internal
 * constructor limits creation to this module.
 */
package com.dalralix.libs.audio.engine

class Instruction internal constructor(val nodesToPrepare : List<AudioNode>, val nodesToStart: List<AudioNode>, val nodesToPause: List<AudioNode>, val nodesToInterrupt: List<AudioNode>, val resultingState: AudioEngineState) {

    override fun toString(): String {
        return "Instruction{" +
                "\nInstruction" +
                "\n\t> resulting state " + resultingState +
                "\n\t> nodes to prepare " + nodesToPrepare +
                "\n\t> nodes to start " + nodesToStart +
                "\n\t> nodes to pause " + nodesToPause +
                "\n\t> nodes to interrupt " + nodesToInterrupt + "\n}"
    }

    companion object {

        private val TAG = "Instruction"
    }
}
