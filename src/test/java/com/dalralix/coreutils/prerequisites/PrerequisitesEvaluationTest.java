/*
 * Exercises the prerequisite evaluators with three fixed expressions: criteria "yes" and "no" get
 * evaluators returning true and false, and "unknown" gets none. result maps one expression to
 * PASSED, FAILED or UNKNOWN. isSatisfied combines the ALL, ANY and NONE lists of a Prerequisites,
 * each of which must hold on its own. resultOf lists what failed. The cascading evaluator asks its
 * evaluators in insertion order and takes the first known answer.
 */
package com.dalralix.coreutils.prerequisites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator.FailedPrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator.RESULT;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PrerequisitesEvaluationTest {

    /**
     * Only the criterion name matters to the evaluators registered below; operation and argument
     * stay null.
     */
    private static final PrerequisiteExpression YES = new PrerequisiteExpression("yes", null, null);
    private static final PrerequisiteExpression NO = new PrerequisiteExpression("no", null, null);
    private static final PrerequisiteExpression UNKNOWN = new PrerequisiteExpression("unknown", null, null);

    /**
     * Built fresh for each call, so registrations made in one test never reach another.
     */
    private static PrerequisitesEvaluatorImpl evaluator() {
        PrerequisitesEvaluatorImpl e = new PrerequisitesEvaluatorImpl();
        e.addExpressionEvaluator("yes", expression -> true);
        e.addExpressionEvaluator("no", expression -> false);
        return e;
    }

    private static Prerequisites prereqs(List<PrerequisiteExpression> all, List<PrerequisiteExpression> any,
                                         List<PrerequisiteExpression> none) {
        return new Prerequisites(all, any, none);
    }

    @Test
    public void resultMapsCriterionToPassedFailedOrUnknown() {
        PrerequisitesEvaluatorImpl e = evaluator();
        assertEquals(RESULT.PASSED, e.result(YES));
        assertEquals(RESULT.FAILED, e.result(NO));
        assertEquals(RESULT.UNKNOWN, e.result(UNKNOWN));
        // A null expression yields UNKNOWN rather than an exception.
        assertEquals(RESULT.UNKNOWN, e.result(null));
    }

    @Test
    public void allRequiresEveryExpressionToPass() {
        PrerequisitesEvaluatorImpl e = evaluator();
        assertTrue(e.isSatisfied(prereqs(Arrays.asList(YES, YES), null, null)));
        assertFalse(e.isSatisfied(prereqs(Arrays.asList(YES, NO), null, null)));
        // In ALL, UNKNOWN counts as not passing, just like FAILED.
        assertFalse(e.isSatisfied(prereqs(Arrays.asList(YES, UNKNOWN), null, null)));
    }

    @Test
    public void noneRequiresEveryExpressionToFail() {
        PrerequisitesEvaluatorImpl e = evaluator();
        assertTrue(e.isSatisfied(prereqs(null, null, Arrays.asList(NO, NO))));
        assertFalse(e.isSatisfied(prereqs(null, null, Arrays.asList(NO, YES))));
        // In NONE only a FAILED result satisfies; UNKNOWN does not.
        assertFalse(e.isSatisfied(prereqs(null, null, Collections.singletonList(UNKNOWN))));
    }

    @Test
    public void anyRequiresOnePassUnlessEmpty() {
        PrerequisitesEvaluatorImpl e = evaluator();
        assertTrue(e.isSatisfied(prereqs(null, Arrays.asList(NO, UNKNOWN, YES), null)));
        assertFalse(e.isSatisfied(prereqs(null, Arrays.asList(NO, UNKNOWN), null)));
        // With no ANY list, or no prerequisites at all, nothing is required, so both are
        // satisfied.
        assertTrue(e.isSatisfied(prereqs(null, null, null)));
        assertTrue(e.isSatisfied(null));
    }

    @Test
    public void passingAnyDoesNotOverrideFailedAllOrNone() {
        PrerequisitesEvaluatorImpl e = evaluator();
        // A passing ANY cannot rescue a failed ALL (first case) or a NONE entry that passed
        // (second case).
        assertFalse(e.isSatisfied(prereqs(Collections.singletonList(NO), Collections.singletonList(YES), null)));
        assertFalse(e.isSatisfied(prereqs(null, Collections.singletonList(YES), Collections.singletonList(YES))));
        assertTrue(e.isSatisfied(prereqs(Collections.singletonList(YES), Collections.singletonList(YES),
                Collections.singletonList(NO))));
    }

    @Test
    public void resultOfReportsFailedAllAndNoneThenEveryAny() {
        // Worked trace: ALL [YES, NO, UNKNOWN] reports NO and UNKNOWN. NONE [NO, UNKNOWN] reports
        // only UNKNOWN, since NO failed as NONE requires. ANY [YES] is still listed although it
        // passed. That gives 2 + 1 + 1 = 4 entries, in the order ALL, NONE, ANY.
        List<FailedPrerequisiteExpression> failed = evaluator().resultOf(prereqs(
                Arrays.asList(YES, NO, UNKNOWN), Collections.singletonList(YES), Arrays.asList(NO, UNKNOWN)));
        assertEquals(4, failed.size());
        assertEquals(Prerequisites.TYPE.ALL, failed.get(0).getType());
        assertEquals(NO, failed.get(0).getExpression());
        assertEquals(UNKNOWN, failed.get(1).getExpression());
        assertEquals(Prerequisites.TYPE.NONE, failed.get(2).getType());
        assertEquals(UNKNOWN, failed.get(2).getExpression());
        assertEquals(Prerequisites.TYPE.ANY, failed.get(3).getType());
        assertTrue(evaluator().resultOf(null).isEmpty());
    }

    @Test
    public void orderComparisonIsInclusiveAndOperatorNamesAreChecked() {
        // Equal values pass both operators, so the comparison is inclusive at the boundary.
        assertTrue(PrerequisitesEvaluatorImpl.evaluateOrder(PrerequisiteExpression.OPERATOR.GREATER_OR_EQUAL, 5, 5));
        assertTrue(PrerequisitesEvaluatorImpl.evaluateOrder(PrerequisiteExpression.OPERATOR.LESS_OR_EQUAL, 5, 5));
        assertTrue(PrerequisitesEvaluatorImpl.evaluateOrder(PrerequisiteExpression.OPERATOR.GREATER_OR_EQUAL, 6, 5));
        assertFalse(PrerequisitesEvaluatorImpl.evaluateOrder(PrerequisiteExpression.OPERATOR.LESS_OR_EQUAL, 6, 5));
        assertFalse(PrerequisitesEvaluatorImpl.evaluateOrder(PrerequisiteExpression.OPERATOR.GREATER_OR_EQUAL, 4, 5));
        // The upper-case name without underscores is accepted by getEnum.
        assertEquals(PrerequisiteExpression.OPERATOR.LESS_OR_EQUAL, PrerequisiteExpression.OPERATOR.getEnum("LESSOREQUAL"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownOperatorNameThrows() {
        // "equal" matches no operator, so getEnum throws rather than returning null.
        PrerequisiteExpression.OPERATOR.getEnum("equal");
    }

    @Test
    public void cascadeTakesFirstKnownResultInInsertionOrder() {
        // This evaluator is added first and answers false for "yes". The cascade therefore reports
        // FAILED for YES, although the standard evaluator added after it would pass it.
        PrerequisitesEvaluatorImpl overriding = new PrerequisitesEvaluatorImpl();
        overriding.addExpressionEvaluator("yes", expression -> false);
        PrerequisitesEvaluatorImpl extra = new PrerequisitesEvaluatorImpl();
        extra.addExpressionEvaluator("unknown", expression -> true);

        CascadingPrerequisiteEvaluator cascade = new CascadingPrerequisiteEvaluator();
        // An empty cascade knows no criterion, so every expression is UNKNOWN.
        assertEquals(RESULT.UNKNOWN, cascade.result(YES));
        cascade.addEvaluator(overriding);
        cascade.addEvaluator(evaluator());
        cascade.addEvaluator(extra);

        assertEquals(RESULT.FAILED, cascade.result(YES));
        assertEquals(RESULT.FAILED, cascade.result(NO));
        // "unknown" is unknown to the first two evaluators, so the third one decides and passes
        // it.
        assertEquals(RESULT.PASSED, cascade.result(UNKNOWN));
        assertEquals(RESULT.UNKNOWN, cascade.result(new PrerequisiteExpression("other", null, null)));
        // ALL [UNKNOWN] passes through the third evaluator. NONE [YES, NO] holds because YES fails
        // through the first evaluator and NO fails through the standard one.
        assertTrue(cascade.isSatisfied(prereqs(Collections.singletonList(UNKNOWN), null, Arrays.asList(YES, NO))));
    }

    @Test
    public void cascadeAppliesAllNoneAnyRules() {
        CascadingPrerequisiteEvaluator cascade = new CascadingPrerequisiteEvaluator();
        cascade.addEvaluator(evaluator());
        PrerequisiteExpression other = new PrerequisiteExpression("other", null, null);
        assertTrue(cascade.isSatisfied(null));
        // "other" is known to no evaluator, so it fails ALL, fails NONE, and cannot be the passing
        // entry of ANY.
        assertFalse(cascade.isSatisfied(prereqs(Collections.singletonList(other), null, null)));
        assertFalse(cascade.isSatisfied(prereqs(null, null, Collections.singletonList(other))));
        assertFalse(cascade.isSatisfied(prereqs(null, Arrays.asList(NO, other), null)));
        assertTrue(cascade.isSatisfied(prereqs(Collections.singletonList(YES), Arrays.asList(NO, YES),
                Collections.singletonList(NO))));
    }
}
