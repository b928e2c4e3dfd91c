/*
 * Answers every expression with a fixed flag chosen at construction, ignoring operator and
 * argument. PlayerPrerequisiteEvaluator uses it to supply known achievement state.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class BooleanPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    private final boolean pass;


    public BooleanPrerequisiteEvaluator(boolean constantValue) {
        pass = constantValue;
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        return pass;
    }
}
