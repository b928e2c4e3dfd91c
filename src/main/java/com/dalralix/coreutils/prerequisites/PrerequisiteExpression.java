package com.dalralix.coreutils.prerequisites;

/**
 * The PrerequisiteExpression class holds a prerequisite expression
 * which will be evaluated e.g. by an evaluator!
 */
public class PrerequisiteExpression {
    /**
     * The criterion is the key PrerequisitesEvaluatorImpl uses to pick its expression evaluator;
     * all three fields are fixed once constructed.
     */
    private final String criterion;
    private final String operation;
    private final Object argument;

    /**
     * Constructor to create a new PrerequisiteExpression.
     *
     * @param criterion The criterion
     * @param operation The operation
     * @param argument  The argument
     */
    public PrerequisiteExpression(String criterion, String operation, Object argument) {
        this.criterion = criterion;
        this.operation = operation;
        this.argument = argument;
    }

    /**
     * Getter for the criterion which represents the value and the criterion
     * the given expression relies on.
     *
     * @return The criterion as string
     */
    public String getCriterion() {
        return criterion;
    }

    /**
     * Getter for the operation representing the type of the operation the
     * given expression relies on. Custom use cases should also define their
     * custom operation.
     *
     * @return The operation as a String
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Getter for the concret argument/value for the given expression.
     *
     * @return The argument or an Object
     */
    public Object getArgument() {
        return argument;
    }

    @Override
    public String toString() {
        return "PrerequisiteExpression { criterion: "
                + criterion + ", operation: " + operation + ", argument: "
                + argument + " }";
    }

    /**
     * Enum representing the available operations which can be done for
     * prerequisite expressions.
     */
    public enum OPERATOR {
        /**
         * The lower or equal operator representing the '<=' operator.
         */
        LESS_OR_EQUAL("lessOrEqual"),
        /**
         * The greater or equal operator representing the '>=' operator.
         */
        GREATER_OR_EQUAL("greaterOrEqual");

        private String key;

        /**
         * Keys are camel case, but getEnum compares ignoring case, so "LESSOREQUAL" also maps to
         * LESS_OR_EQUAL.
         */
        OPERATOR(String key) {
            this.key = key;
        }

        /**
         * Returns the enums key value as string.
         *
         * @return The key value
         */
        public String getValue() {
            return key;
        }

        /**
         * Determines the enum from a string.
         *
         * @param v The string which represents the enums key value.
         * @return The OPERATOR
         */
        public static OPERATOR getEnum(String v) {
            for (OPERATOR operator : values()) {
                if (operator.getValue().equalsIgnoreCase(v)) {
                    return operator;
                }
            }
            // Thrown for any unmatched string, including null, since equalsIgnoreCase(null) is
            // false. The exception carries no message.
            throw new IllegalArgumentException();
        }
    }
}
