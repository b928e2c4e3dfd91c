/*
 * Builds a fresh AudioSettings from the stored user settings on every call. The music mode chooses
 * the source, and only the internal mode copies playlist, shuffle, loop, interrupt and volume; the
 * announcer flag and unit preference choose the distance announcement type.
 */
package com.dalralix.gameengine.audio;

import com.dalralix.gameengine.configuration.SettingsRepository;

import javax.inject.Inject;

public class AudioSettingsFactory {
    private final SettingsRepository settingsRepository;

    @Inject
    public AudioSettingsFactory(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public AudioSettings getAudioSettings() {
        int musicMode = settingsRepository.getMusicMode();

        AudioSettings audioSettings = new AudioSettings();

        // Only the external and internal modes set a source. Any other value leaves
        // MusicSource.NONE with all defaults.
        switch (musicMode) {
            // External mode sets only the source, leaving the AudioSettings defaults for volume,
            // shuffle, loop and interruption.
            case SettingsRepository.MUSIC_MODE_EXTERNAL:
                audioSettings.setMusicSource(AudioSettings.MusicSource.EXTERNAL);
                break;
            case SettingsRepository.MUSIC_MODE_INTERNAL:
                audioSettings.setMusicSource(AudioSettings.MusicSource.INTERNAL);
                audioSettings.setPlaylistId(settingsRepository.getMusicPlaylistId());
                audioSettings.setShuffleMusic(settingsRepository.getMusicShouldBeShuffled());
                audioSettings.setLoopMusic(settingsRepository.getMusicShouldLoop());
                audioSettings.setInterruptMusic(settingsRepository.getMusicIsInterruptible());

                // Pushes the stored volume into the volume processor, replacing the 1.0 default;
                // it is not clamped here.
                audioSettings.setMusicVolume(settingsRepository.getMusicVolume());
                break;
            default:
                break;
        }

        // With the announcer off the type stays NONE and the unit preference is never read.
        if(settingsRepository.useDistanceAnnouncer()) {
            if (settingsRepository.getShouldUseImperialUnits()) {
                audioSettings.setDistanceAnnounceType(AudioSettings.DistanceAnnounceType.IMPERIAL);
            } else {
                audioSettings.setDistanceAnnounceType(AudioSettings.DistanceAnnounceType.METRIC);
            }
        }

        return audioSettings;
    }
}
