/*
 * Starts a run with a three-second countdown and a constant tracker while the WatchAtStart shadow
 * is active, then reads back what the Watch stub recorded: data items under the countdown and run
 * update paths, and the messages sent. The helpers rebuild those records from their payloads. Each
 * helper rescans every stored item on each call, so the polling wait sees new items as they
 * arrive.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.WatchAtStart;
import com.dalralix.zombiesrunclient.wear.run.RunUpdate;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.wear.Watch;

/** During a run with a watch there, the countdown and the run's progress are sent to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchAtStart.class)
public class RunWearJobTest {
    @Test
    public void countdownAndRunUpdatesReachTheWatch() {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(3);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.startFromDetail();
            // Six seconds cover the three countdown ticks plus some time running, so run updates
            // have been sent.
            d.advance(6);
            d.waitFor(() -> !runUpdates().isEmpty() && countdown().contains((byte) 0));

            // One countdown item per value, in descending order, ending at zero.
            assertEquals(Arrays.asList((byte) 3, (byte) 2, (byte) 1, (byte) 0), countdown());
            assertTrue(paths(Watch.messages()).containsAll(Arrays.asList("/zra/countdown/start", "/zra/run/start")));
            RunUpdate last = runUpdates().get(runUpdates().size() - 1);
            assertEquals(1, last.getStatus());
            assertTrue(last.getElapsed() > 0);
        }
    }

    private static List<Byte> countdown() {
        List<Byte> out = new ArrayList<>();
        for (DataItem item : Watch.dataItems()) {
            // The countdown value is the first byte of the item's payload.
            if ("/zra/countdown/update".equals(item.getUri().getPath())) out.add(item.getData()[0]);
        }
        return out;
    }

    private static List<RunUpdate> runUpdates() {
        List<RunUpdate> out = new ArrayList<>();
        for (DataItem item : Watch.dataItems()) {
            // A run update's payload is a serialized DataMap, rebuilt here into a RunUpdate.
            if ("/zra/run/update".equals(item.getUri().getPath())) out.add(new RunUpdate(DataMap.fromByteArray(item.getData())));
        }
        return out;
    }

    private static List<String> paths(List<MessageEvent> messages) {
        List<String> out = new ArrayList<>();
        for (MessageEvent m : messages) out.add(m.getPath());
        return out;
    }
}
