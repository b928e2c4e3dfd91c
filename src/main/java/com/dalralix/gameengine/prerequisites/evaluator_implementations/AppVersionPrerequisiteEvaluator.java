/*
 * Compares the installed app version with a dotted version in the expression, component by
 * component. The expression's operator is applied to the first component that differs.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import android.content.pm.PackageInfo;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.gameengine.prerequisites.PlayerPrerequisiteEvaluator;

public class AppVersionPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    private final String[] appVersion;

    /**
     * Without package info the version is empty, which the comparison treats as all zeros.
     */
    public AppVersionPrerequisiteEvaluator(PackageInfo info) {
        if (info != null) {
            appVersion = info.versionName.split("\\.");
        } else {
            appVersion = new String[]{};
        }
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        Object argument = expression.getArgument();
        if (argument != null && argument instanceof String) {
            String argumentVersion = (String) argument;
            String[] expectedVersion = argumentVersion.split("\\.");
            // Missing trailing components count as 0. For app "1.4.2" against "1.4", the loop sees
            // 1 and 1, then 4 and 4, then 2 against 0, and hands those last two to evaluateOrder.
            int maxVersionLength = Math.max(appVersion.length, expectedVersion.length);
            for (int i = 0; i < maxVersionLength; ++i) {
                // A component that is not a plain integer, such as "2-beta", makes parseInt throw
                // NumberFormatException.
                int ourVersion = i >= appVersion.length ? 0 : Integer.parseInt(appVersion[i]);
                int theirVersion = i >= expectedVersion.length ? 0 : Integer.parseInt(expectedVersion[i]);
                if (ourVersion != theirVersion) {
                    return PlayerPrerequisiteEvaluator.evaluateOrder(PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()), ourVersion, theirVersion);
                }
            }
            // Equal versions pass whatever the operator, so "1.4" against "1.4.0" is true.
            return true;    // all equals
        } else {
            return false;
        }
    }
}
