package dalralix.com.runengine2.runevents;

import java.util.Date;

/**
 * When a run event started and ended; the queue sets the start time when it fires the event.
 */
public interface RunEventInfo {

    Date getStartTime();

    void setStartTime(Date startTime);

    Date getEndTime();

    void setEndTime(Date endTime);
}
