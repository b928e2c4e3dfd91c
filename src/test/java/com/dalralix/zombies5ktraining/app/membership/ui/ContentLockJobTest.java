/*
 * Checks how buying on the membership tab changes workout locks. With the default billing client,
 * a monthly purchase fails with the store's error toast and no workout becomes purchased. With a
 * paid billing client installed, an annual purchase marks every workout purchased and sets the
 * level to SUBSCRIBER. It also swaps the buy buttons for the upgrade offer and the pro carousel.
 * Both tests read the workout table through unlocked() and drive the tab through the
 * MembershipTabJobTest and MoreTab helpers.
 */
package com.dalralix.zombies5ktraining.app.membership.ui;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.dao;
import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.io;
import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.provider;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;
import com.android.billingclient.api.PaidBillingClient;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.data.WorkoutRecord;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentLockJobTest {

    /**
     * Returns how many workouts are marked purchased, or -1 when all are; with five workouts, none
     * bought gives 0 and all five give -1. The size check keeps -1 from also matching an empty
     * table. Checked exceptions are rethrown as AssertionError so this can run inside a waitFor
     * condition.
     */
    private static int unlocked() {
        try {
            List<WorkoutRecord> workouts = io(() -> dao().getWorkouts());
            assertTrue(workouts.size() > 1);
            int n = 0;
            // A null purchased flag counts as not purchased.
            for (WorkoutRecord w : workouts) if (Boolean.TRUE.equals(w.getPurchased())) n++;
            return n == workouts.size() ? -1 : n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyingEndsUnpaidWithTheStoresErrorAndTheWorkoutsStayLocked() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MembershipTabJobTest.openTab(activity);
                click(activity, "Monthly");
                assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
                assertEquals("Billing is not available on this device (code 3).", ShadowToast.getTextOfLatestToast());
                assertEquals(0, unlocked());
                assertTrue(texts(activity).contains("Unlock every workout"));
            });
        }
    }

    @Test
    public void aPurchaseUnlocksAllWorkoutsAndRaisesTheLevel() throws Exception {
        MembershipManager membership = provider().getMembershipManager().get();
        PaidBillingClient.installIn(membership);
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MembershipTabJobTest.openTab(activity);
                click(activity, "Annual");
                // The purchase completes asynchronously, so the test polls until every workout is
                // purchased.
                assertTrue(waitFor(() -> unlocked() == -1));
                assertEquals(MembershipManager.MembershipLevel.SUBSCRIBER, membership.getMembershipLevelFlow().blockingFirst());
                // The Annual button disappearing shows the tab was rebuilt for the new level.
                assertTrue(waitFor(() -> texts(activity).contains("Upgrade to VIP") && !texts(activity).contains("Annual")));
                assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.membership_carousel_pro_titles)),
                        MembershipTabJobTest.carouselTitles(activity));
            });
        }
    }
}
