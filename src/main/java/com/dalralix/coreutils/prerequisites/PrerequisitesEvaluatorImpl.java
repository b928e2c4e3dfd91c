package com.dalralix.coreutils.prerequisites;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Evaluates prerequisites for the various contexts where prerequisites are used for.
 */
public class PrerequisitesEvaluatorImpl
        implements PrerequisitesEvaluator {
    /**
     * Enables debugging of expressions with order criterias
     */
    public static final boolean DLOG_EVAL_ORDER = false;
    /**
     * The tag for logging
     */
    public static final String TAG = "PrerequisitesEvaluatorImpl";
    /**
     * The evaluators by criterion
     */
    protected HashMap<String, PrerequisiteExpressionEvaluator> evaluators = new HashMap<>();

    /**
     * Adds an expression evaluator
     *
     * @param criterion The criterion that has to be evaluated
     * @param evaluator The evaluator
     */
    public void addExpressionEvaluator(String criterion, PrerequisiteExpressionEvaluator evaluator) {
        // One evaluator per criterion; adding again for the same criterion replaces the previous
        // one. HashMap accepts a null key, which then matches expressions whose criterion is null.
        this.evaluators.put(criterion, evaluator);
    }

    /**
     * Returns a list with all the failed prerequisite expressions.
     *
     * @param prerequisites The prerequisites to get the failed expressions of
     * @return A list containing all the failed expressions or an empty list.
     */
    @Override
    public List<FailedPrerequisiteExpression> resultOf(Prerequisites prerequisites) {
        List<FailedPrerequisiteExpression> expressions = new ArrayList<>();
        // Null prerequisites report no failures, matching isSatisfied returning true for null.
        if (prerequisites == null) {
            return expressions;
        }

        // ALL
        for (PrerequisiteExpression expression : prerequisites.getAll()) {
            // UNKNOWN is reported as a failure for ALL, the same as FAILED.
            if (!result(expression).equals(RESULT.PASSED)) {
                expressions.add(new FailedPrerequisiteExpression(Prerequisites.TYPE.ALL, expression));
            }
        }

        // NONE
        for (PrerequisiteExpression expression : prerequisites.getNone()) {
            // NONE reports anything not explicitly FAILED, including UNKNOWN.
            if (!result(expression).equals(RESULT.FAILED)) {
                expressions.add(new FailedPrerequisiteExpression(Prerequisites.TYPE.NONE, expression));
            }
        }

        // ANY - evaluated until the first PASSED expression; all ANY expressions
        // are reported afterwards
        for (PrerequisiteExpression expression : prerequisites.getAny()) {
            if (result(expression).equals(RESULT.PASSED)) {
                break;
            }
        }

        // Every ANY expression is reported with type ANY, whatever the loop above found. A
        // non-empty ANY list therefore always adds entries, even when isSatisfied returns true.
        expressions.addAll(
                MapperUtils.map(
                        prerequisites.getAny(),
                        new Mapper<PrerequisiteExpression, FailedPrerequisiteExpression>() {
                            @Override
                            public FailedPrerequisiteExpression map(PrerequisiteExpression expression) {
                                return new FailedPrerequisiteExpression(Prerequisites.TYPE.ANY, expression);
                            }
                        }));
        return expressions;
    }

    /**
     * Returns true if all prerequisites matched correctly. This does not mean
     * that resultOf() returns an empty list because ANY conditions don't have to be PASSED in order to
     * determine if a prerequisite is satisfied or not.
     *
     * @param prerequisites The prerequisites that have to satisfy the prerequisites context
     * @return True if the prerequisites are satisfied, false if not
     */
    @Override
    public boolean isSatisfied(Prerequisites prerequisites) {
        // If no prerequisites are passed return true
        if (prerequisites == null) {
            return true;
        }

        // Check the prerequisite criterias in the following order:
        // 1. ALL  = all prerequisites have to be satisfied
        // 2. NONE = no prerequisite is allowed to satisfy the state
        // 3. ANY  = at least one prerequisite should be satisfied if any are
        //           given. If no ANY is given, pass it.

        // 1. ALL
        // Check if all prerequisites have been satisfied
        for (PrerequisiteExpression expression : prerequisites.getAll()) {
            // ALL and NONE must run before ANY, since the ANY loop returns true on the first
            // PASSED and would skip any later check.
            if (!result(expression).equals(RESULT.PASSED)) {
                return false;
            }
        }

        // 2. NONE
        // Check if none of the prerequisites are satisfied
        for (PrerequisiteExpression expression : prerequisites.getNone()) {
            if (!result(expression).equals(RESULT.FAILED)) {
                return false;
            }
        }

        // 3. ANY
        // If any conditions have been found, check if at least one satisfies the state
        for (PrerequisiteExpression expression : prerequisites.getAny()) {
            if (result(expression).equals(RESULT.PASSED)) {
                return true; // ANY already got 1 match => satisfied
            }
        }
        // No ANY prereqs and the previous checks haven't failed so
        // the prerequisite check is passed anyway
        if (prerequisites.getAny().isEmpty()) {
            return true;
        }

        // Reached only when ANY is non-empty and none of its expressions PASSED.
        return false;
    }

    /**
     * Returns the result of the evaluation of the given prereqExpression.
     *
     * @param prereqExpression The prerequisite expression
     * @return The result of the evaluation
     */
    @Override
    public PrerequisitesEvaluator.RESULT result(PrerequisiteExpression prereqExpression) {
        if (prereqExpression == null) {
            return RESULT.UNKNOWN;
        }
        // Check if an expression evaluator is assigned for the expression criterion
        PrerequisiteExpressionEvaluator evaluator = evaluators.get(prereqExpression.getCriterion());
        // A criterion without a registered evaluator yields UNKNOWN, which lets
        // CascadingPrerequisiteEvaluator fall through to its next evaluator.
        if (evaluator != null) {
            return evaluator.satisfied(prereqExpression) ? RESULT.PASSED : RESULT.FAILED;
        }

        return RESULT.UNKNOWN;
    }

    /**
     * Determines whether or not the given order criteria is satisfied
     *
     * @param operator
     * @param actualVal   Actual criteria value
     * @param criteriaVal Requirement (criteria value from prereq)
     * @return True if matches, false if not
     */
    public static boolean evaluateOrder(PrerequisiteExpression.OPERATOR operator,
                                        long actualVal, long criteriaVal) {
        // Both bounds are inclusive: actual 5 against criteria 5 passes either operator, while
        // actual 6 passes only GREATER_OR_EQUAL. A null operator throws NullPointerException from
        // the switch.
        switch (operator) {
            case GREATER_OR_EQUAL:
                return actualVal >= criteriaVal;
            case LESS_OR_EQUAL:
                return actualVal <= criteriaVal;
            default:
                // Only reached for an OPERATOR constant that has no case here.
                throw new RuntimeException("Unknown PrerequisiteExpression.OPERATOR!");
        }
    }
}
