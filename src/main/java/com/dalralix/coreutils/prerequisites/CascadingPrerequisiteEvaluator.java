package com.dalralix.coreutils.prerequisites;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains several evaluators. For a single expression, the first evaluator in insertion order that
 * gives a result other than UNKNOWN decides it.
 */
public class CascadingPrerequisiteEvaluator
        implements PrerequisitesEvaluator {

    private ArrayList<PrerequisitesEvaluator> prereqEvaluators = new ArrayList<>();

    /**
     * Adds an evaluator to the end of the CascadingPrerequisiteEvaluator.
     *
     * @param evaluator
     */
    public void addEvaluator(PrerequisitesEvaluator evaluator) {
        // The order of addition is the order of precedence in result(). Adding the same evaluator
        // twice is not prevented.
        prereqEvaluators.add(evaluator);
    }

    /**
     * Returns a list with all the failed prerequisite expressions
     *
     * @param prerequisites
     * @return A list containing all the failed expressions or an empty list.
     */
    @Override
    public List<FailedPrerequisiteExpression> resultOf(Prerequisites prerequisites) {
        List<FailedPrerequisiteExpression> failedExpressions = new ArrayList<>();
        for (PrerequisitesEvaluator evaluator : prereqEvaluators) {
            // Failures from every evaluator are concatenated without merging, so an expression
            // reported by two evaluators appears twice.
            failedExpressions.addAll(evaluator.resultOf(prerequisites));
        }

        return failedExpressions;
    }

    /**
     * Checks the given prerequisites, evaluating each expression through
     * all the prereqEvaluators that have been assigned to the
     * CascadingPrerequisiteEvaluator.
     *
     * @return true if all prerequisites are satisfied. false if not.
     */
    @Override
    public boolean isSatisfied(Prerequisites prerequisites) {
        // no prerequisites means nothing to check
        if (prerequisites == null) {
            return true;
        }
        // check criterias
        // prerequisites.ALL requires all to satisfied
        for (PrerequisiteExpression expression : prerequisites.getAll()) {
            // ALL and NONE are checked before ANY because the ANY loop returns true early and
            // would otherwise skip them. An UNKNOWN result fails the ALL check.
            if (!result(expression).equals(RESULT.PASSED)) {
                return false;
            }
        }
        // prerequisites.NONE requires all to not be satisfied
        for (PrerequisiteExpression expression : prerequisites.getNone()) {
            // Only an explicit FAILED clears a NONE expression; UNKNOWN counts as a match and
            // fails the check.
            if (!result(expression).equals(RESULT.FAILED)) {
                return false;
            }
        }
        // prerequisites.ANY requires at least one satisfied
        for (PrerequisiteExpression expression : prerequisites.getAny()) {
            RESULT res = result(expression);
            if (res.equals(RESULT.PASSED)) {
                // ANY expressions that give FAILED or UNKNOWN are both passed over.
                return true;
            }
        }
        // ANY is passed if it is empty, otherwise it failed
        return prerequisites.getAny().isEmpty();
    }

    /**
     * Runs the given prereqExpression by iterating over all given evaluators and
     * returning the result if the result isn't UNKNOWN. If the criterion couldn't
     * be found by any evaluator, UNKNOWN is returned.
     *
     * @param prereqExpression
     * @return PASSED if satisfied, FAILED if not, UNKNOWN if no evaluator could
     * handle the given prereqExpression criterion
     */
    @Override
    public PrerequisitesEvaluator.RESULT result(PrerequisiteExpression prereqExpression) {
        // go through all prereqEvaluators until we get a result
        if (prereqExpression == null) {
            return RESULT.UNKNOWN;
        }
        // With no evaluators added, every expression yields UNKNOWN.
        for (PrerequisitesEvaluator evaluator : prereqEvaluators) {
            RESULT res = evaluator.result(prereqExpression);
            if (res != RESULT.UNKNOWN) {
                return res;
            }
        }
        return RESULT.UNKNOWN;
    }
}
