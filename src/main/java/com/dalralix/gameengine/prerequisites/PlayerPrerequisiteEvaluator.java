/*
 * Evaluates player prerequisites that depend on the current date and time. At construction it
 * registers day-of-year, day-of-week and hour-of-day evaluators under their expression keys.
 * getAchievementRevealEvaluator places two constant achievement flags alongside this instance
 * inside a cascading evaluator.
 */
package com.dalralix.gameengine.prerequisites;

import com.dalralix.coreutils.prerequisites.CascadingPrerequisiteEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.BooleanPrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.DayOfWeekPrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.DayOfYearPrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.HourOfDayPrerequisiteEvaluator;

public class PlayerPrerequisiteEvaluator extends PrerequisitesEvaluatorImpl {

    /**
     * These are shared by all instances. They keep no per-player fields and read the clock on each
     * call.
     */
    private static final DayOfYearPrerequisiteEvaluator dayOfYearEval = new DayOfYearPrerequisiteEvaluator();
    private static final DayOfWeekPrerequisiteEvaluator dayOfWeekEval = new DayOfWeekPrerequisiteEvaluator();
    private static final HourOfDayPrerequisiteEvaluator hourOfDayEval = new HourOfDayPrerequisiteEvaluator();

    public PlayerPrerequisiteEvaluator() {
        super();

        addExpressionEvaluator("dayOfYear", dayOfYearEval);
        addExpressionEvaluator("dayOfWeek", dayOfWeekEval);
        addExpressionEvaluator("hourOfDay", hourOfDayEval);
    }

    /**
     * A new evaluator is built on each call, so the flags are never registered on this instance
     * itself. Note the argument order: partialCompleted backs "partiallyCompletedAchievement" and
     * availableCompleted backs "completedAchievement". Both evaluators ignore the expression and
     * return their flag.
     */
    public PrerequisitesEvaluator getAchievementRevealEvaluator(boolean partialCompleted, boolean availableCompleted) {
        PrerequisitesEvaluatorImpl achievablePrerequisites = new PrerequisitesEvaluatorImpl();
        achievablePrerequisites.addExpressionEvaluator("completedAchievement", new BooleanPrerequisiteEvaluator(availableCompleted));
        achievablePrerequisites.addExpressionEvaluator("partiallyCompletedAchievement", new BooleanPrerequisiteEvaluator(partialCompleted));

        CascadingPrerequisiteEvaluator evaluator = new CascadingPrerequisiteEvaluator();
        evaluator.addEvaluator(this);
        evaluator.addEvaluator(achievablePrerequisites);

        return evaluator;
    }
}
