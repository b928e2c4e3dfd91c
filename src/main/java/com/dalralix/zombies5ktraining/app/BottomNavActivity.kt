package com.dalralix.zombies5ktraining.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalralix.zombies5ktraining.R
import io.reactivex.disposables.CompositeDisposable

abstract class BottomNavActivity : NavigatorActivity() {
    private val disposables = CompositeDisposable()
    private lateinit var mainContent: CoordinatorLayout
    private var lastDestinationChangeTime = 0L
    private var bottomBarHiddenTarget: Boolean? = null

    private fun getNavigationView(): BottomNavigationView? {
        return findViewById(R.id.bottom_navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainContent = findViewById(R.id.main_content)

        val navController = Navigation.findNavController(findViewById<View>(R.id.nav_host_fragment))
        val nav = getNavigationView()
        nav?.setupWithNavController(navController)

        // Store the timestamp for when this destination change occurred to prevent double click while switching
        navController.addOnDestinationChangedListener { _,_,_ ->
            lastDestinationChangeTime = System.currentTimeMillis()
        }

    }

    /**
     * Touches on the bottom bar within 400 ms of the last destination change are dropped, so a
     * quick second tap cannot start another tab switch mid-transition. Touches elsewhere are
     * always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Prevent the user from double-clicking on the tabs
        val nav = getNavigationView()
        if (ev != null && nav != null && System.currentTimeMillis() - lastDestinationChangeTime < 400) {
            // Event click was within the time window. Check if it was one of the navigation views
            if (clickIsInView(nav, ev.rawX.toInt(), ev.rawY.toInt())) {
                return false // Return false to swallow the click event
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds. Both edges are inclusive,
     * so a touch at exactly x + w still counts as inside.
     */
    private fun clickIsInView(view: View, rx: Int, ry: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen( location)
        // These are the values we would use for touch
        val x = location[0]
        val y = location[1]
        val w = view.width
        val h = view.height
        return rx in x..(x+w) && ry in y..(y+h)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun getLayout() = R.layout.activity_bottom_nav

    fun bottomBarIsHidden(): Boolean {
        // Check if the view is hidden (view visibility is "gone" or "invisible")
        val nav = getNavigationView() ?: return true
        return nav.visibility == View.GONE || nav.visibility == View.INVISIBLE
    }

    fun setBottomBarIsHidden(hidden: Boolean) {
        // Returns early when the bar is already in, or animating to, the requested state. This
        // matters because translationYBy is relative, and each hide moves the bar down by another full height.
        if (hidden == (bottomBarHiddenTarget ?: bottomBarIsHidden())) return

        val nav = getNavigationView()
        if (nav != null) {
            bottomBarHiddenTarget = hidden
            if (hidden) {
                // Hide
                nav.animate()
                        .alpha(0f)
                        .translationYBy(nav.height.toFloat())
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Visibility becomes GONE only after the fade and slide finish, so
                                // bottomBarIsHidden reports false until then.
                                nav.visibility = View.GONE
                            }
                        })
            } else {
                // Show
                nav.animate().cancel()
                nav.visibility = View.VISIBLE
                // Show uses an absolute y rather than undoing the relative hide offset, so the bar
                // lands on the bottom edge of mainContent whatever its earlier translation.
                // Example: content 1920 px and bar 168 px gives y = 1752.
                nav.animate()
                        .alpha(1f)
                        .y((mainContent.height - nav.height).toFloat())
                        .setDuration(200)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                nav.visibility = View.VISIBLE
                            }
                        })
            }
        }
    }

    fun setNavigationUi(showBottomNav: Boolean, showActionBar: Boolean, actionBarTitle: Int, animate: Boolean = true) {
        // Action bar failures are logged and swallowed so the bottom bar state below is still
        // applied.
        try {
            super.setNavigationUi(showActionBar, actionBarTitle, animate)
        } catch (ex: Exception) {
            val titleText = applicationContext.getString(actionBarTitle)
            val message = "Exception when setting up navication UI (showBottomNav:$showBottomNav showActionBar:$showActionBar actionBarTitle:\"$titleText\" animate:$animate)"
            FirebaseCrashlytics.getInstance().log("E/BOTTOMNAV $message Message ${ex.message}")
            Log.e("BOTTOMNAV", "Exception when setting up navication UI", ex)
        }
        setBottomBarIsHidden(!showBottomNav)
    }

}
