/*
 * Compares the current hour, 0 to 23, with an hour given in the expression, using the expression's
 * order operator.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.gameengine.prerequisites.PlayerPrerequisiteEvaluator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HourOfDayPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    /**
     * The "H" pattern formats the hour without padding, from 0 to 23, which parseInt turns
     * straight into a number.
     */
    static SimpleDateFormat hourFormat = new SimpleDateFormat("H", Locale.US);

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null) {
            Calendar cal = Calendar.getInstance();
            int ourHour = Integer.parseInt(hourFormat.format(cal.getTime()));
            Integer theirHour;

            PrerequisiteExpression.OPERATOR operator = PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation());

            // Numeric arguments are truncated by intValue, so 9.7 compares as 9. String arguments
            // must be plain integers such as "9" or "09".
            if (argument instanceof Number) {
                try {
                    theirHour = ((Number) argument).intValue();
                } catch (Exception e) {
                    return false;
                }
            } else if (argument instanceof String) {
                try {
                    // A string that is not an integer returns false instead of throwing.
                    theirHour = Integer.valueOf((String) argument);
                } catch (Exception e) {
                    return false;
                }
            } else {
                // Any other argument type fails through the null check below.
                theirHour = null;
            }
            return theirHour != null && PlayerPrerequisiteEvaluator.evaluateOrder(operator, ourHour, theirHour);
        }
        return false;
    }
}
