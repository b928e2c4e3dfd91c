/*
 * Checks that the app icon picker on the more tab depends on VIP membership, and that picking an
 * icon changes which launcher entry the package exposes. The first test launches with the default
 * billing setup and finds no App icon row. The second installs a paid billing client that owns the
 * yearly VIP subscription, restores purchases and waits for the VIP level. Only then does it
 * launch the home screen, so the more tab is built with that level.
 */
package com.dalralix.zombies5ktraining.app.icons;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageButton;
import androidx.test.core.app.ActivityScenario;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PaidBillingClient;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.membership.ProductCodes;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconsJobTest {

    /** The billing stand-in answers unpaid, so the VIP-only app icon screen is not offered. */
    @Test
    public void appIconScreenIsNotOfferedWithoutVip() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MoreTab.open(activity);
                assertTrue(MoreTab.texts(activity).contains("Settings"));
                assertFalse(MoreTab.texts(activity).contains("App icon"));
            });
        }
    }

    @Test
    public void aVipPicksAnIconAndTheLauncherShowsItsAlias() throws Exception {
        MembershipManager membership = provider().getMembershipManager().get();
        // The product code joins the content SKU prefix and the yearly VIP code with a dot. Owning
        // it as a subscription from the current time gives restorePurchases a purchase to find.
        PaidBillingClient.installIn(membership).own(ProductCodes.CONTENT_SKU_STUB + "." + ProductCodes.SUB_VIP_YEARLY,
                BillingClient.SkuType.SUBS, System.currentTimeMillis());
        membership.restorePurchases().subscribe();
        // The current level can be null until the restore finishes, so it is null-checked before
        // asking for VIP.
        assertTrue(MoreTab.waitFor(() -> membership.getMembershipLevelCurrent() != null && membership.getMembershipLevelCurrent().isVipSubscriber()));
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                MoreTab.open(activity);
                MoreTab.click(activity, "App icon");
                // Waits until the picker shows more than one visible icon button, because index 1
                // is tapped next.
                assertTrue(MoreTab.waitFor(() -> MoreTab.views(MoreTab.front(activity).requireView(), ImageButton.class).size() > 1));
                MoreTab.views(MoreTab.front(activity).requireView(), ImageButton.class).get(1).performClick();
                // Queries only this package's MAIN/LAUNCHER activities. Exactly one result means
                // the pick leaves a single launcher alias enabled, here the one whose name ends in
                // .V02 after tapping the second button.
                List<ResolveInfo> launcher = activity.getPackageManager().queryIntentActivities(
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName()), 0);
                assertEquals(1, launcher.size());
                assertEquals(activity.getPackageName() + ".V02", launcher.get(0).activityInfo.name);
            });
        }
    }
}
