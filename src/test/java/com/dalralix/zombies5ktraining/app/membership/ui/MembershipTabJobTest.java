package com.dalralix.zombies5ktraining.app.membership.ui;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.idle;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipTabJobTest {

    @Test
    public void explore() {
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                idle();
                activity.findViewById(R.id.nav_membership).performClick();
                idle();
                waitFor(() -> false);
                System.out.println("TEXTS " + texts(activity));
                com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager m = com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.provider().getMembershipManager().get();
                System.out.println("PRODUCTS " + m.getProductObservable().blockingFirst() + " LEVEL " + m.getMembershipLevelFlow().blockingFirst()+ " STATE " + m.getProductFetchState().blockingFirst());
                android.view.ViewGroup c = null; System.out.println("CONTAINER " + c + " " + (c==null?-1:c.getChildCount()) + " shown " + (c==null?false:c.isShown()));
            });
        }
    }
}
