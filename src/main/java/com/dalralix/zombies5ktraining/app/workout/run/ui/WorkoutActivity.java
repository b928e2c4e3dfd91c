/*
 * Hosts the countdown, active-run and run-complete screens, choosing among them from the launching
 * intent through the app's shared Navigator. setView runs on create and on each new intent. It
 * checks the intent's action first and then its run-mode extra, and finishes the activity when
 * neither gives a target. Up navigation goes to HomeActivity when the activity was opened from a
 * notification or a finish or complete action. Permission results and back presses are passed on
 * to the navigator.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalralix.mvvm.BaseActivity;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;

public class WorkoutActivity extends BaseActivity {

    /**
     * Action that the notification's stop button sends; setView routes it to the active-run
     * screen, and goBackToHome treats it as a notification entry.
     */
    public static String FINISH_WORKOUT = "com.dalralix.zombies5ktraining.run.COMPLETE";

    private Navigator navigator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_run);
        // The navigator comes from the application's dependency provider. It is attached to this
        // activity here and again in onResume, so navigation targets whichever activity is in
        // front.
        navigator = ((MainApplication)getApplication()).getDependencyProvider().getNavigator();
        navigator.setActivity(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // The status bar color is applied only when the window draws system bar backgrounds and
        // translucent status is cleared.
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPlayServices();
        navigator.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigator = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so setView and goBackToHome read the new intent and not the
        // one that first launched the activity.
        setIntent(intent);
        setView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Home is consumed only when goBackToHome starts HomeActivity; otherwise default handling
        // applies.
        if (id == android.R.id.home && goBackToHome()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode
            , final String[] permissions
            , final int[] grantResults) {
        // Permission results are passed straight to the navigator, which requested them.
        navigator.onPermissionRequestResult(requestCode, permissions, grantResults);
    }

    /**
     * Actions are checked before extras, so FINISH_WORKOUT or the run-complete action still route
     * when extras are null. Otherwise the run mode picks the screen: for example, mode 2 opens the
     * active run, and a missing mode reads as 0 and finishes the activity.
     */
    private void setView() {
        Intent intent = getIntent();
        if (intent == null || this.isFinishing()) {
            finish();
        } else {
            Bundle args = intent.getExtras();

            if (FINISH_WORKOUT.equals(intent.getAction())) {
                navigator.goToActiveRun(args);
            } else if ("com.dalralix.gameengine.run.COMPLETE".equals(intent.getAction())) {
                navigator.goToRunComplete(args);

            } else if (args == null) {
                finish();

            } else {
                // 1 = countdown, 2 = active run, 3 = run complete
                int type = args.getInt(Navigator.Companion.getEXTRA_RUN_MODE(), 0);

                if (1 == type) {
                    navigator.goToRunCountdown(args);
                } else if (2 == type) {
                    navigator.goToActiveRun(args);
                } else if (3 == type) {
                    navigator.goToRunComplete(args);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling runs first, then the navigator's own back step.
        navigator.goBack(this, false);
    }

    /**
     * For these three actions HomeActivity is started with CLEAR_TOP and true is returned. A
     * notification launch clears the task, so Home may not be below this activity.
     */
    private boolean goBackToHome() {
        Intent intent = getIntent();
        if (intent != null && (
                "com.dalralix.zombies5k.NOTIFICATION_LAUNCH".equals(intent.getAction())
                        || FINISH_WORKOUT.equals(intent.getAction())
                        || "com.dalralix.gameengine.run.COMPLETE".equals(intent.getAction())
        )) {
            Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        } else {
            return false;
        }
    }

}
