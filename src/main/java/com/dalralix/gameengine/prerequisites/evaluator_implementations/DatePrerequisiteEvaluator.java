/*
 * Checks the current time against an ISO 8601 date-time argument. The operator chooses which side
 * of that instant passes.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DatePrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {
    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null && argument instanceof String) {
            String dateStr = (String) argument;
            // The argument must be a full ISO date-time with milliseconds and offset, as
            // dateTime() requires. Other forms make the parse throw IllegalArgumentException.
            DateTime dateTime = ISODateTimeFormat.dateTime().parseDateTime(dateStr);
            Date date = dateTime.toDate();
            Date now = new Date();
            // Date.compareTo yields only -1, 0 or 1. At the exact millisecond any operator passes;
            // before it only LESS_OR_EQUAL passes, and after it only GREATER_OR_EQUAL.
            int compare = now.compareTo(date);
            switch (compare) {
                case -1:
                    return PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()).equals(PrerequisiteExpression.OPERATOR.LESS_OR_EQUAL);

                case 0:
                    return true;

                case +1:
                    return PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()).equals(PrerequisiteExpression.OPERATOR.GREATER_OR_EQUAL);

            }
        }
        return false;
    }
}
