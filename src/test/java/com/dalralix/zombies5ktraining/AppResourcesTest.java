/*
 * Confirms that the app's own string resources load in the Robolectric application, by reading the
 * app name through the application context.
 */
package com.dalralix.zombies5ktraining;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void appStringsReachTheRunningApp() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("5K Training", context.getString(R.string.app_name));
    }
}
