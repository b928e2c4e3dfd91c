/*
 * Immutable pairing of a duration with the AssetFileDescriptor the audio is read from; the
 * duration's unit is not fixed here and both values are returned as given.
 */
package com.dalralix.gameengine.audio;

import android.content.res.AssetFileDescriptor;

public class AudioAsset {
    private final double mDuration;
    private final AssetFileDescriptor assetFileDescriptor;

    public AudioAsset(double duration, AssetFileDescriptor assetFileDescriptor) {
        this.mDuration = duration;
        this.assetFileDescriptor = assetFileDescriptor;
    }

    public double getDuration() {
        return mDuration;
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return assetFileDescriptor;
    }
}
