package com.dalralix.zombies5ktraining;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void appStringsReachTheRunningApp() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("x", context.getString(R.string.app_name));
    }
}
