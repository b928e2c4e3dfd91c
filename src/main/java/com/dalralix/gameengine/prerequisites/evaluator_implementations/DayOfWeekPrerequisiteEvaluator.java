/*
 * Passes when today's abbreviated US English weekday name equals the string argument.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DayOfWeekPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    /**
     * The "E" pattern with Locale.US gives short names like "Mon". The comparison ignores case, so
     * "mon" also matches. The formatter is shared by all instances.
     */
    static SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.US);

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null && argument instanceof String) {
            Calendar cal = Calendar.getInstance();
            return dayFormat.format(cal.getTime()).equalsIgnoreCase(((String) argument));
        } else {
            return false;
        }
    }
}
