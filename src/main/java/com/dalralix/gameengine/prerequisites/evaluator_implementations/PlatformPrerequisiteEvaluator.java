/*
 * Passes only when the string argument names android, ignoring case. "Android" passes, while "ios"
 * or a non-string argument fails.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class PlatformPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null && argument instanceof String) {
            String platform = (String) argument;
            return platform.equalsIgnoreCase("android");
        } else {
            return false;
        }
    }
}
