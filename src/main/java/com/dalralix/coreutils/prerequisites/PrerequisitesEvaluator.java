package com.dalralix.coreutils.prerequisites;

import java.util.List;

/**
 * The interface for classes implementing any prerequisites evaluator.
 * A prerequisite evaluator has to evaluate all sub-expressions connected
 * by prerequisite criterias.
 *
 * Evaluators have to implement the following criterias:
 * <ul>
 *     <li>ALL: all prerequisite expressions have to be PASSED</li>
 *     <li>ANY: at least one expression has to be PASSED</li>
 *     <li>NONE: none of the expressions have to be PASSED</li>
 * </ul>
 */
public interface PrerequisitesEvaluator {

    /**
     * Returns a list with all the failed prerequisite expressions
     *
     * @param prerequisites
     * @return A list containing all the failed expressions or an empty list.
     */
    List<FailedPrerequisiteExpression> resultOf(Prerequisites prerequisites);

    /**
     * Checks whether the given prerequisites are satisfied.
     *
     * @param prerequisites
     * @return True if the prerequisites are satisfied, false if not
     */
    boolean isSatisfied(Prerequisites prerequisites);

    /**
     * Returns the result of the evaluation of the given prereqExpression.
     *
     * @param prereqExpression
     * @return The result of the evaluation
     */
    RESULT result(PrerequisiteExpression prereqExpression);

    /**
     * An enum containing the result of a prerequisite evaluation.
     */
    enum RESULT {
        /**
         * UNKNOWN means no evaluator handled the criterion. The shown evaluators treat it as not
         * passed for ALL and ANY, and as a match for NONE.
         */
        PASSED, FAILED, UNKNOWN
    }

    /**
     * Pairs an expression that did not meet its rule with the list (ALL, ANY or NONE) it came
     * from.
     */
    class FailedPrerequisiteExpression {
        /**
         * The type
         */
        private Prerequisites.TYPE type;

        /**
         * The expression that has failed
         */
        private PrerequisiteExpression expression;

        /**
         * Creates a new failed expression.
         *
         * @param type
         * @param expression
         */
        public FailedPrerequisiteExpression(Prerequisites.TYPE type, PrerequisiteExpression expression) {
            this.type = type;
            this.expression = expression;
        }

        /**
         * Returns the type
         *
         * @return The type
         */
        public Prerequisites.TYPE getType() {
            return this.type;
        }

        /**
         * Returns the expression
         *
         * @return The expression
         */
        public PrerequisiteExpression getExpression() {
            return this.expression;
        }

        @Override
        public String toString() {
            // Both type and expression must be non-null here; either being null raises a
            // NullPointerException.
            return "<" + getClass().getSimpleName() + " Type: " + type.toString()
                    + ", " + expression.toString() + ">";
        }
    }
}
