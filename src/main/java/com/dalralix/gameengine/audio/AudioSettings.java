/*
 * Mutable audio options for a run, defaulting to no music source, no distance announcements,
 * volume 1.0, no shuffle, no looping and interruptible music. Music volume lives in a
 * BehaviorProcessor rather than a plain field, so getMusicVolumeFlow subscribers receive the
 * current volume at once and then every change made through setMusicVolume, increaseVolume or
 * decreaseVolume.
 */
package com.dalralix.gameengine.audio;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class AudioSettings {
    private MusicSource mMusicSource = MusicSource.NONE;
    private DistanceAnnounceType mAnnounceType = DistanceAnnounceType.NONE;

    private long mPlaylistId = 0L;
    private boolean mShouldShuffle = false;
    private boolean mCanInterrupt = true;
    private boolean loopMusic = false;

    /**
     * Seeded with MAX_VOLUME, so getValue below never returns null and new subscribers see 1.0
     * before any set.
     */
    private final BehaviorProcessor<Float> mMusicVolumeProcessor = BehaviorProcessor.createDefault(MAX_VOLUME);

    /**
     * MIN_VOLUME serves both as the floor and as the step size of increaseVolume and
     * decreaseVolume.
     */
    private static final float MIN_VOLUME = 0.1f;
    private static final float MAX_VOLUME = 1.0f;

    public enum DistanceAnnounceType {
        METRIC, IMPERIAL, NONE
    }

    public enum MusicSource {
        INTERNAL("internal"), EXTERNAL("external"), NONE("none");

        private final String key;

        MusicSource(String key) {
            this.key = key;
        }

        String getValue() {
            return key;
        }

        /**
         * Case-insensitive lookup by key: null gives null, "Internal" gives INTERNAL, and an
         * unknown key throws IllegalArgumentException.
         */
        static MusicSource getEnum(String key) {
            if (key == null) {
                return null;
            }

            for (MusicSource s : MusicSource.values()) {
                if (s.getValue().equalsIgnoreCase(key)) {
                    return s;
                }
            }

            throw new IllegalArgumentException("unrecognised enum " + key);
        }
    }

    public AudioSettings() {
    }

    public Flowable<Float> getMusicVolumeFlow() {
        return mMusicVolumeProcessor;
    }

    public void setMusicVolume(float volume) {
        // Emits the value as given, with no clamping to the 0.1 to 1.0 range.
        mMusicVolumeProcessor.onNext(volume);
    }

    public float increaseVolume() {
        float volume = mMusicVolumeProcessor.getValue();
        // At or above the cap nothing is emitted; otherwise 0.95 becomes min(1.05, 1.0) = 1.0.
        if(volume >= MAX_VOLUME)
            return MAX_VOLUME;

        float newVolume = Math.min(volume + MIN_VOLUME, MAX_VOLUME);
        setMusicVolume(newVolume);

        return newVolume;
    }

    public float decreaseVolume() {
        float volume = mMusicVolumeProcessor.getValue();
        // At or below the floor nothing is emitted and 0.1 is returned even if a lower value was
        // set directly; otherwise 0.15 becomes max(0.05, 0.1) = 0.1.
        if(volume <= MIN_VOLUME)
            return MIN_VOLUME;

        float newVolume = Math.max(volume - MIN_VOLUME, MIN_VOLUME);
        setMusicVolume(newVolume);

        return newVolume;
    }

    public MusicSource getMusicSource() {
        return mMusicSource;
    }

    public void setMusicSource(MusicSource mMusicSource) {
        this.mMusicSource = mMusicSource;
    }

    public long getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(long mPlaylistId) {
        this.mPlaylistId = mPlaylistId;
    }

    public void setShuffleMusic(boolean shouldShuffle) {
        this.mShouldShuffle = shouldShuffle;
    }

    public boolean shouldShuffleMusic() {
        return mShouldShuffle;
    }

    public void setInterruptMusic(boolean canInterrupt) {
        this.mCanInterrupt = canInterrupt;
    }

    public boolean canInterruptMusic() {
        return mCanInterrupt;
    }

    public void setLoopMusic(boolean shouldLoop) {
        this.loopMusic = shouldLoop;
    }

    public boolean musicShouldLoop() {
        return this.loopMusic;
    }

    public void setDistanceAnnounceType(DistanceAnnounceType mAnnounceType) {
        this.mAnnounceType = mAnnounceType;
    }

    public DistanceAnnounceType getDistanceAnnounceType() {
        return mAnnounceType;
    }
}
