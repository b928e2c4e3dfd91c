package com.dalralix.coreutils.prerequisites;

/**
 * Decides a single {@link PrerequisiteExpression} for the criterion it is registered under in
 * {@link PrerequisitesEvaluatorImpl}.
 */
public interface PrerequisiteExpressionEvaluator {
    boolean satisfied(PrerequisiteExpression expression);
}
