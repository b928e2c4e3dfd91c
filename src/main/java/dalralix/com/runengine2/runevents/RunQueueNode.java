/*
 * Pairs a run event with the prompt that decides when it fires. RunEventQueue keys its active set
 * and disposables on these nodes by reference identity, since equals and hashCode are not
 * overridden.
 */
package dalralix.com.runengine2.runevents;

/**
 * Represents a RunEvent and the time/distance at which it must fire.
 */

public class RunQueueNode {

    private final RunEventInterface mRunEvent;
    private final RunEventPrompt mPrompt;

    public RunQueueNode(RunEventInterface runEvent, RunEventPrompt prompt){
        this.mRunEvent = runEvent;
        this.mPrompt = prompt;
    }

    public RunEventInterface getRunEvent() {
        return mRunEvent;
    }

    public RunEventPrompt getPrompt() {
        return mPrompt;
    }

    @Override
    public String toString() {
        return "<"+ mRunEvent.getId() +" @ "+ mPrompt.toString() +">";
    }

}
