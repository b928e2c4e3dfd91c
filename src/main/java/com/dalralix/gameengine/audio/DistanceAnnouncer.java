/*
 * Queues a spoken progress message each time the run's total distance passes another whole
 * kilometre or mile. The constructor loads the localised words and format strings, then subscribes
 * to the manager's distance flow; each qualifying distance is paired with the latest elapsed time,
 * turned into text by createMessage and queued as a text-to-speech run event by
 * createAnnouncement. The manager and context are held weakly, so announcements silently stop once
 * either has been collected.
 */
package com.dalralix.gameengine.audio;

import android.content.Context;

import androidx.core.util.Pair;

import com.dalralix.gameengine.R;
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo;
import com.dalralix.gameengine.audio.runEvents.TTSAudioRunEvent;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class DistanceAnnouncer {
    /**
     * Fixed at construction; selects kilometres or miles both for when an announcement fires and
     * for the units spoken.
     */
    private final boolean mUseMetric;

    private final WeakReference<Context> mContext;
    private final WeakReference<RunEngineManager> mRunManager;

    /**
     * hourFormat is filled with six values (hours, unit, minutes, unit, seconds, unit), minFormat
     * with the last four, and announceFormat with distance, unit and formatted time.
     */
    private final String hourFormat, minFormat, announceFormat;
    private final String kmStr, mileStr, hourStr, minStr, secStr;
    private final String kmStrPlural, mileStrPlural, hourStrPlural, minStrPlural, secStrPlural;

    public DistanceAnnouncer(Context context, RunEngineManager manager, boolean useMetric) {
        hourStr = context.getString(R.string.hourStr);
        hourStrPlural = context.getString(R.string.hourStrPlural);
        minStr = context.getString(R.string.minStr);
        minStrPlural = context.getString(R.string.minStrPlural);
        secStr = context.getString(R.string.secStr);
        secStrPlural = context.getString(R.string.secStrPlural);

        kmStr = context.getString(R.string.kmStr);
        kmStrPlural = context.getString(R.string.kmStrPlural);

        mileStr = context.getString(R.string.mileStr);
        mileStrPlural = context.getString(R.string.mileStrPlural);

        hourFormat = context.getString(R.string.dist_announce_time_format_hour);
        minFormat = context.getString(R.string.dist_announce_time_format_min);
        announceFormat = context.getString(R.string.dist_announce_format);

        mUseMetric = useMetric;

        mRunManager = new WeakReference<>(manager);
        mContext = new WeakReference<>(context);

        // announce once each time a whole kilometre / mile is passed
        manager.getTotalDistanceFlow()
                .map(new Function<DistanceSpan, Pair<Integer, DistanceSpan>>() {
                    @Override
                    public Pair<Integer, DistanceSpan> apply(DistanceSpan distance) throws Exception {
                        // Whole units passed, rounded down: 1.98 km gives 1 and 2.01 km gives 2.
                        return Pair.create((int)Math.floor(mUseMetric ? distance.getDistanceUnit().toKilometers(distance.getValue()) : distance.getDistanceUnit().toMiles(distance.getValue())), distance);
                    }
                })
                .distinctUntilChanged(new Function<Pair<Integer, DistanceSpan>, Integer>() {
                    @Override
                    public Integer apply(Pair<Integer, DistanceSpan> value) throws Exception {
                        return value.first;
                    }
                })
                .filter(new Predicate<Pair<Integer, DistanceSpan>>() {
                    @Override
                    public boolean test(Pair<Integer, DistanceSpan> value) throws Exception {
                        // Drops the zero count, so the first emission before one full unit never
                        // produces an announcement.
                        return value.first > 0;
                    }
                })
                .map(new Function<Pair<Integer, DistanceSpan>, DistanceSpan>() {
                    @Override
                    public DistanceSpan apply(Pair<Integer, DistanceSpan> value) throws Exception {
                        return value.second;
                    }
                })
                .withLatestFrom(manager.getElapsedTimeFlow(), new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                    @Override
                    public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distanceSpan, TimeSpan timeSpan) throws Exception {
                        return new Pair<>(distanceSpan, timeSpan);
                    }
                })
                .subscribe(new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                    @Override
                    public void accept(Pair<DistanceSpan, TimeSpan> value) throws Exception {
                        String message = createMessage(value.first, value.second);
                        createAnnouncement(message, value.second);
                    }
                });
    }

    private void createAnnouncement(String mMessage, TimeSpan time) {
        RunEngineManager manager = mRunManager.get();
        Context context = mContext.get();

        // If either referent has been collected the message is discarded without error.
        if(manager != null && context != null) {
            AudioRunEventInfo info = new AudioRunEventInfo(AudioRunEventInfo.ICON_ID.NONE);
            TTSAudioRunEvent event = new TTSAudioRunEvent("DistanceAnnounce", mMessage, info, context);

            // The prompt is scheduled at the elapsed time captured with the distance, with no
            // leeway and normal priority.
            RunQueueNode runQueueNode = new RunQueueNode(event, new RunEventPrompt<>(time, RunEventPrompt.NO_LEEWAY_TIME, RunEventPrompt.Priority.NORMAL, true));
            manager.addRunEvent(runQueueNode);
        }
    }

    protected String createMessage(DistanceSpan distance, TimeSpan time) {
        double distValue;
        String distUnitStr, distUnitStrPlural;

        if(mUseMetric) {
            distUnitStr = kmStr;
            distUnitStrPlural = kmStrPlural;
            distValue = distance.getDistanceUnit().toKilometers(distance.getValue());
        } else {
            distUnitStr = mileStr;
            distUnitStrPlural = mileStrPlural;
            distValue = distance.getDistanceUnit().toMiles(distance.getValue());
        }

        // English symbols keep '.' as the decimal separator so Float.parseFloat below works in any
        // locale; at most two decimals, rounded half-up, e.g. 2.456 gives "2.46" and 3.0 gives
        // "3".
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.HALF_UP);

        String formattedDist = df.format(distValue);
        if(formattedDist.endsWith(".00"))
            formattedDist = formattedDist.substring(0, formattedDist.indexOf(".00"));

        // Singular only when the rounded text equals exactly 1: "1" is singular, while "1.02" and
        // "2" are plural.
        if(Float.parseFloat(formattedDist) != 1.0f) {
            distUnitStr = distUnitStrPlural;
        }

        String formattedTime;

        // Whole seconds split into parts: 3725 s gives 1 hour, 2 minutes, 5 seconds.
        long seconds = time.mUnit.toSeconds(time.mValue);

        int hours = (int)(seconds / 3600);
        seconds = (seconds % 3600);
        int minutes = (int)(seconds / 60);
        seconds = (seconds % 60);

        String mHourStr = hourStr;
        String mMinStr = minStr;
        String mSecStr = secStr;

        // Zero takes the plural form as well as values above one, so 0 minutes uses minStrPlural.
        if(hours == 0 || hours > 1)
            mHourStr = hourStrPlural;

        if(minutes == 0 || minutes > 1)
            mMinStr = minStrPlural;

        if(seconds == 0 || seconds > 1)
            mSecStr = secStrPlural;

        // Below one hour the hour part is left out entirely; 3725 s fills hourFormat with 1,
        // hourStr, 2, minStrPlural, 5, secStrPlural.
        if(hours > 0) {
            formattedTime = String.format(hourFormat, hours, mHourStr, minutes, mMinStr, (int) seconds, mSecStr);
        } else {
            formattedTime = String.format(minFormat, minutes, mMinStr, (int) seconds, mSecStr);
        }

        return String.format(announceFormat, formattedDist, distUnitStr, formattedTime);
    }

}
