/*
 * Hosts the bottom-navigation home screen. On create it first clears some cached map data files
 * once, then connects the toolbar to the nav host's controller with five top-level destinations
 * and makes it the support action bar. It then reads the application's dependency provider and
 * hides the app bar without animation. Each resume calls checkPlayServices, and getLayout supplies
 * the shared bottom-nav layout.
 */
package com.dalralix.zombies5ktraining.app.home

import android.graphics.Bitmap
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.appcompat.widget.Toolbar
import com.dalralix.zombies5ktraining.MainApplication
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.dagger.DependencyProvider
import io.reactivex.processors.BehaviorProcessor
import java.io.File

class HomeActivity : BottomNavActivity() {

    /**
     * BehaviorProcessor starts empty and gives each new subscriber the most recent Bitmap pushed
     * into it.
     */
    var tempBackgroundSnapshot = BehaviorProcessor.create<Bitmap>()

    private lateinit var provider: DependencyProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any navigation or toolbar setup, so the cleanup finishes before the rest of
        // onCreate.
        googleMapsCrashingFix()

        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_home, R.id.nav_progress,
            R.id.nav_logs, R.id.nav_membership, R.id.nav_more
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // The toolbar is bound to the nav controller and then installed as the support action bar,
        // which the later supportActionBar call relies on.
        findViewById<Toolbar>(R.id.toolbar).apply {
            setupWithNavController(navController, appBarConfiguration)
            setSupportActionBar(this)
        }

        provider = (application as MainApplication).dependencyProvider

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        hideAppBar(animate = false)
    }

    override fun onResume() {
        super.onResume()
        checkPlayServices()
    }

    // Deletes cached Google Maps data files once to work around a Maps SDK crash.
    private fun googleMapsCrashingFix() {
        // Any exception is swallowed, and because the "fixed" flag is written only as the last
        // step, a failure leaves it unset and the cleanup runs again on the next onCreate.
        try {
            val sharedPreferences = getSharedPreferences("google_bug_154855417", MODE_PRIVATE)
            // Results of delete() are ignored, so missing files don't stop the flag from being
            // saved.
            if (!sharedPreferences.contains("fixed")) {
                val zoomTablesFile = File(filesDir, "ZoomTables.data")
                val clientParametersFile = File(filesDir, "SavedClientParameters.data.cs")
                val serverParametersFile = File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val serverParametersV1File = File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")
                zoomTablesFile.delete()
                clientParametersFile.delete()
                serverParametersFile.delete()
                serverParametersV1File.delete()
                sharedPreferences.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_bottom_nav
    }
}
