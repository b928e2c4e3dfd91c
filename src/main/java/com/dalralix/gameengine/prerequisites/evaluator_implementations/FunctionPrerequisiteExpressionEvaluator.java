/*
 * Adapts a Mapper into an expression evaluator, so a check can be supplied as a function, as the
 * selected-mission check does.
 */
package com.dalralix.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class FunctionPrerequisiteExpressionEvaluator implements PrerequisiteExpressionEvaluator {

    private final Mapper<PrerequisiteExpression, Boolean> mMapper;

    public FunctionPrerequisiteExpressionEvaluator(Mapper<PrerequisiteExpression, Boolean> mapper) {
        this.mMapper = mapper;
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {
        // The mapper must return a non-null Boolean, since unboxing a null here throws
        // NullPointerException.
        return mMapper.map(expression);
    }
}
