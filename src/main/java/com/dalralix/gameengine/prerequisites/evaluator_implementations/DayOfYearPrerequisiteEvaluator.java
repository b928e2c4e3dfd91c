/*
 * Passes on one calendar date each year, given as a "month-day" string such as "12-25".
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

import java.util.Calendar;

public class DayOfYearPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {
    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null && argument instanceof String) {
            String monthDay = (String) argument;
            // A string without a dash, or with non-numeric parts, throws rather than returning
            // false. Leading zeros, as in "03-07", are fine.
            String[] split = monthDay.split("-");
            int month = Integer.parseInt(split[0]);
            int day = Integer.parseInt(split[1]);

            Calendar today = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1 to match the 1-based month in the
            // argument.
            return today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) == day ;
        } else {
            return false;
        }
    }
}
