/*
 * Checks the game's device and player criteria. The app version, date and hour-of-day evaluators
 * compare a current value with the expression's argument under greaterOrEqual or lessOrEqual, and
 * return false for an argument of the wrong kind. The achievement-reveal and selected-mission
 * evaluators answer their own criteria and some device criteria, and leave the rest UNKNOWN. The
 * plain Application in the config means the app's own application class is not created.
 */
package com.dalralix.gameengine.prerequisites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator.RESULT;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.AppVersionPrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.DatePrerequisiteEvaluator;
import com.dalralix.gameengine.prerequisites.evaluator_implementations.HourOfDayPrerequisiteEvaluator;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamePrerequisiteCriteriaTest {

    private static PrerequisiteExpression expr(String criterion, String operation, Object argument) {
        return new PrerequisiteExpression(criterion, operation, argument);
    }

    @Test
    public void appVersionComparesNumericPartsWithMissingPartsAsZero() {
        PackageInfo info = new PackageInfo();
        // Version parts compare as numbers. 11 > 9 makes 2.6.11 at least 2.6.9, and 6 < 10 makes
        // it at most 2.10, where a text comparison would decide the other way.
        info.versionName = "2.6.11";
        AppVersionPrerequisiteEvaluator e = new AppVersionPrerequisiteEvaluator(info);
        assertTrue(e.satisfied(expr("appVersion", "greaterOrEqual", "2.6.9")));
        assertFalse(e.satisfied(expr("appVersion", "lessOrEqual", "2.6.9")));
        assertTrue(e.satisfied(expr("appVersion", "lessOrEqual", "2.10")));
        assertFalse(e.satisfied(expr("appVersion", "greaterOrEqual", "2.10")));
        assertFalse(e.satisfied(expr("appVersion", "lessOrEqual", "2.6")));
        assertTrue(e.satisfied(expr("appVersion", "lessOrEqual", "2.6.11.0")));
        assertFalse(e.satisfied(expr("appVersion", "greaterOrEqual", 3)));
        assertTrue(new AppVersionPrerequisiteEvaluator(null).satisfied(expr("appVersion", "lessOrEqual", "0.1")));
    }

    @Test
    public void dateComparesNowWithTheArgument() {
        PrerequisiteExpressionEvaluator e = new DatePrerequisiteEvaluator();
        // One argument lies long before the current time and the other long after, so each
        // operator passes against one and fails against the other, whatever day the test runs.
        assertTrue(e.satisfied(expr("date", "greaterOrEqual", "2000-01-01T00:00:00.000Z")));
        assertFalse(e.satisfied(expr("date", "lessOrEqual", "2000-01-01T00:00:00.000Z")));
        assertTrue(e.satisfied(expr("date", "lessOrEqual", "2100-01-01T00:00:00.000Z")));
        assertFalse(e.satisfied(expr("date", "greaterOrEqual", "2100-01-01T00:00:00.000Z")));
        // A number instead of a timestamp string is not satisfied.
        assertFalse(e.satisfied(expr("date", "greaterOrEqual", 2000L)));
    }

    @Test
    public void hourOfDayAcceptsNumbersAndNumericStringsOnly() {
        PrerequisiteExpressionEvaluator e = new HourOfDayPrerequisiteEvaluator();
        assertTrue(e.satisfied(expr("hourOfDay", "greaterOrEqual", "0")));
        // "0" and 23.9 bound every hour from 0 to 23, so these hold at any time of day. 24 and -1
        // lie outside that range, so they never hold.
        assertTrue(e.satisfied(expr("hourOfDay", "lessOrEqual", 23.9)));
        assertFalse(e.satisfied(expr("hourOfDay", "greaterOrEqual", 24)));
        assertFalse(e.satisfied(expr("hourOfDay", "lessOrEqual", -1)));
        assertFalse(e.satisfied(expr("hourOfDay", "greaterOrEqual", "noon")));
        // A non-numeric string or a Boolean gives false rather than an exception.
        assertFalse(e.satisfied(expr("hourOfDay", "greaterOrEqual", true)));
    }

    @Test
    public void achievementRevealKeepsEachFlagOnItsCriterion() {
        // The results below show that the first flag answers partiallyCompletedAchievement and the
        // second answers completedAchievement. hourOfDay is still evaluated, while platform is
        // left UNKNOWN.
        PrerequisitesEvaluator e = new PlayerPrerequisiteEvaluator().getAchievementRevealEvaluator(true, false);
        assertEquals(RESULT.PASSED, e.result(expr("partiallyCompletedAchievement", null, null)));
        assertEquals(RESULT.FAILED, e.result(expr("completedAchievement", null, null)));
        assertEquals(RESULT.PASSED, e.result(expr("hourOfDay", "greaterOrEqual", 0)));
        assertEquals(RESULT.UNKNOWN, e.result(expr("platform", null, "android")));
    }

    @Test
    public void selectedMissionFallsThroughToDeviceCriteria() {
        // Mission names match without regard to case: "Mission-7" matches "mission-7" and
        // "MISSION-7". A non-string argument such as 7 fails.
        SelectedMissionPrerequisitesEvaluator e =
                new SelectedMissionPrerequisitesEvaluator(ApplicationProvider.getApplicationContext(), "Mission-7");
        assertEquals(RESULT.PASSED, e.result(expr("selectedMission", null, "mission-7")));
        assertEquals(RESULT.FAILED, e.result(expr("selectedMission", null, "mission-8")));
        assertEquals(RESULT.FAILED, e.result(expr("selectedMission", null, 7)));
        // platform matches "Android" in any case. dayOfWeek is answered by no evaluator here, so
        // it stays UNKNOWN.
        assertEquals(RESULT.PASSED, e.result(expr("platform", null, "Android")));
        assertEquals(RESULT.FAILED, e.result(expr("platform", null, "ios")));
        assertEquals(RESULT.UNKNOWN, e.result(expr("dayOfWeek", null, "mon")));
        // ALL passes on platform, ANY passes on its second entry, and NONE holds because "other"
        // fails, so the whole set is satisfied.
        assertTrue(e.isSatisfied(new Prerequisites(Collections.singletonList(expr("platform", null, "android")),
                Arrays.asList(expr("selectedMission", null, "other"), expr("selectedMission", null, "MISSION-7")),
                Collections.singletonList(expr("selectedMission", null, "other")))));
    }
}
