/*
 * Sorts nodes by descending level, putting higher-level nodes first.
 */
package com.dalralix.libs.audio.engine

class AudioNodeLevelComparator : Comparator<AudioNode> {

    override fun compare(lhs: AudioNode, rhs: AudioNode): Int {
        return rhs.level - lhs.level
    }

}
