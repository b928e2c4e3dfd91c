/*
 * Picks the first screen to show at launch: an active run, the workout list for signed-in users
 * (after scheduling run-log and email-subscription syncs), the tutorial if it has not been shown,
 * or a registration prompt. onCreate takes the dependency provider from the application, hides the
 * action bar, starts a purchase refresh and then routes through loadAppUi. onResume binds the
 * navigator to this activity.
 */
package com.dalralix.zombies5ktraining.app.account

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.dalralix.zombies5ktraining.MainApplication
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.NavigatorActivity
import com.dalralix.zombies5ktraining.dagger.DependencyProvider
import java.util.concurrent.TimeUnit

class AccountActivity : NavigatorActivity() {
    /**
     * Set in onCreate before loadAppUi and onResume read it, so neither may run earlier.
     */
    private lateinit var provider: DependencyProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        provider = (application as MainApplication).dependencyProvider
        supportActionBar?.hide()

        provider = (application as MainApplication).dependencyProvider
        // The purchase refresh is started without waiting for it, so the routing below never
        // depends on its outcome.
        provider.membershipManager.get().updatePurchases().subscribe()

        loadAppUi()
    }

    private fun loadAppUi() {
        val navigator = provider.navigator

        // An active run takes priority over the sign-in and tutorial checks, and goToActiveRun
        // receives an empty string.
        if (runIsActive()) {
            navigator.goToActiveRun("")
        } else {
            val settingsRepo = provider.appSettingsRepository
            val showedTutorialAlready = settingsRepo.tutorialHasBeenShown()

            // Signed-in users never see the tutorial or the registration prompt.
            if (provider.authRepository.isAuthenticated) {
                provider.runSyncManager.get().scheduleRunLogSync()

                provider.emailSubscriptionSyncManager.get().scheduleEmailSubscriptionSync()

                navigator.goToWorkoutList()
            } else if (!showedTutorialAlready) {
                navigator.goToTutorial()
            } else {
                // Show the registration prompt at most once a week
                val now = System.currentTimeMillis()
                // Example: if the prompt was last shown on day 10, nextNagTime falls on day 17, so
                // launches before then go to the workout list; storing now before navigating
                // restarts the seven days.
                val nextNagTime = settingsRepo.getLoginNagShownDate() + TimeUnit.DAYS.toMillis(7)
                if(nextNagTime < now) {
                    settingsRepo.setLoginNagShownDate(now)
                    navigator.goToRegistration()
                } else {
                    navigator.goToWorkoutList()
                }
            }
        }
    }

    @LayoutRes override fun getLayout() = R.layout.activity_nav

    override fun onResume() {
        super.onResume()
        // Run on every resume so that navigation targets the instance currently in front.
        provider.navigator.setActivity(this)
    }
}
