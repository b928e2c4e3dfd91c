package com.dalralix.coreutils

import android.os.Handler
import android.os.Looper
import com.dalralix.coreutils.observable.Disposable
import com.dalralix.coreutils.time.MonotonicClock

/**
 * A class for managing scheduling/executing tasks based on a clock/counter's value.
 */
// TODO: Make thread-safe
class TaskManager {
    private var mInitialValue = 0.0
    private var mChangeRate = 0.0
    private var mClockStartingValue = 0.0
    private var mIsReviewing = false
    /**
     * Bound to the creating thread's looper, or to the main looper if that thread has none.
     * Delayed reviews run there.
     */
    private val mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    private var mPaused = false
    private var mPausedChangeRate = 0.0

    private var mTasks: MutableMap<TaskHandle, Task> = mutableMapOf()

    /** Pauses the execution of tasks, causing the current value to stay constant. */
    fun pause() {
        if (mPaused) return
        mPausedChangeRate = mChangeRate

        // By setting the current value, we reset the clock.
        setCurrentValue(getCurrentValue(), 0.0)

        // Set only after the reset above, so the zero rate goes into mChangeRate and not
        // mPausedChangeRate.
        mPaused = true
    }

    /** Resumes the execution of tasks, allowing the current value to resume changing. */
    fun resume() {
        if (!mPaused) return

        // Cleared first so the next call restores mChangeRate and reviews tasks.
        mPaused = false

        // By setting the current value, we reset the clock.
        setCurrentValue(getCurrentValue(), mPausedChangeRate)
        reviewTasks()
    }

    /**
     * Schedules a task to be executed when a clock/counter's value reaches a certain value.
     *
     * @param value  The clock/counter value to trigger the task at.
     * @param task   The task to be executed.
     */
    fun scheduleTask(value: Double, task: Task): Disposable {
        // Each call makes a new handle compared by identity, so tasks scheduled at equal values
        // don't replace each other.
        val taskHandle = TaskHandle(value)
        mTasks[taskHandle] = task
        val disposable = Disposable { mTasks.remove(taskHandle) }

        // If we're paused, we shouldn't immediately run, or review the tasks.
        if (mPaused) return disposable

        // A task that is already due is removed before it runs, so a later review can't run it
        // again.
        if (value <= getCurrentValue()) {
            disposable.dispose()
            task.run(getCurrentValue())
        } else if (!mIsReviewing) {
            reviewTasks()
        }

        return disposable
    }

    /**
     * Sets the current value of the clock/counter.
     *
     * @param value   The value to set the current value to.
     * @param changeRate  If there is a rate at which the current value increases/decreases.
     */
    fun setCurrentValue(value: Double, changeRate: Double) {
        mInitialValue = value
        mClockStartingValue = sClock.getElapsedSeconds()

        if (mPaused) {
            mPausedChangeRate = changeRate
        } else {
            mChangeRate = changeRate
            reviewTasks()
        }
    }

    /* Sets the value of the clock/counter, with a change rate of zero. */
    fun setCurrentValue(value: Double) {
        setCurrentValue(value, 0.0)
    }

    /**
     * Returns the current value of the clock/counter, based on the initial value the value's
     * change rate, and how much time has elapsed.
     *
     * @return The current value.
     */
    fun getCurrentValue(): Double {
        val elapsedSecs = sClock.getElapsedSeconds() - mClockStartingValue
        // Example: initial 10, rate 2, 3 s elapsed gives 16. A negative rate makes the value fall.
        return mInitialValue + elapsedSecs * mChangeRate
    }

    private fun reviewTasks() {
        mIsReviewing = true
        // Iterates a copy so tasks may schedule or dispose others. The stillExists check skips
        // tasks disposed earlier in the same pass.
        for ((handle, task) in mTasks.toMutableMap()) {
            val shouldRun = handle.mValue <= getCurrentValue()
            val stillExists = mTasks[handle] != null
            if (shouldRun && stillExists) {
                // Removed before it runs, so a review that the task itself sets off can't run it
                // again.
                mTasks.remove(handle)
                task.run(getCurrentValue())
            }
        }
        mIsReviewing = false

        // If we have tasks which are scheduled to run at a later value, we want to run again at
        // the right time.
        var nextTriggerValue: Double? = null
        for ((handle) in mTasks) {
            val value = handle.mValue
            // Keeps the smallest pending value.
            if (nextTriggerValue == null || nextTriggerValue >= value) {
                nextTriggerValue = value
            }
        }

        // Only a positive rate schedules a wake-up. With zero or negative rates, pending tasks
        // wait for the next setCurrentValue or scheduleTask.
        if (nextTriggerValue != null && mChangeRate > 0 && !mPaused) {
            // Example: next at 20, current 16, rate 2 gives a 2 s delay.
            val delaySec = (nextTriggerValue - getCurrentValue()) / mChangeRate
            reviewTasks(delaySec)
        }
    }

    private fun reviewTasks(delaySecs: Double) {
        // Drops any earlier pending review, so at most one is queued.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ reviewTasks() }, (delaySecs * 1000).toLong())
    }

    // A handle used to identify a given task along with its value/position in the clock/counter's
    // value.
    inner class TaskHandle(var mValue: Double)

    interface Task {
        /**
         * The run command associated with a task scheduled with TaskManager.
         *
         * @param currentValue  The current value which tasks are being reviewed against, when
         *                      the task is run.
         */
        fun run(currentValue: Double)
    }

    companion object {
        /**
         * Shared by every TaskManager instance.
         */
        private val sClock = MonotonicClock()
    }
}
