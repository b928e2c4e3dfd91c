/*
 * Keeps the activity's toolbar, app bar and fragment container in step with a navigator held by
 * the application's dependency provider. On creation it inflates the layout from getLayout, which
 * subclasses override, registers itself with the navigator and installs the toolbar as the action
 * bar. Back presses, activity results and permission results are passed on to the navigator after
 * the platform handles them. setNavigationUi toggles the app bar through hideAppBar and
 * showAppBar, which share hideAnimator so that a show can interrupt a hide that is still running.
 */
package com.dalralix.zombies5ktraining.app

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.dalralix.mvvm.BaseActivity
import com.dalralix.zombies5ktraining.MainApplication
import com.dalralix.zombies5ktraining.R

abstract class NavigatorActivity : BaseActivity() {
    protected open fun getLayout() = R.layout.activity_with_actionbar

    private fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setSupportActionBar, because getToolbar finds the toolbar
        // by id in this layout.
        setContentView(getLayout())
        val application = application as MainApplication
        application.dependencyProvider.navigator.setActivity(this)

        // Setup the actionbar/toolbar
        setSupportActionBar(getToolbar())
    }

    override fun onResume() {
        super.onResume()

        val application = application as MainApplication
        // Registering again on each resume, not only at creation, renews the registration whenever
        // this activity comes back to the foreground.
        application.dependencyProvider.navigator.setActivity(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        val application = application as MainApplication
        application.dependencyProvider.navigator.goBack(this, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val application = application as MainApplication
        application.dependencyProvider.navigator.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val application = application as MainApplication
        application.dependencyProvider.navigator.onPermissionRequestResult(requestCode, permissions, grantResults)
    }

    open fun setNavigationUi(showActionBar: Boolean, @StringRes actionBarTitle: Int, animate: Boolean = true) {
        if (showActionBar)
            showAppBar(animate)
        else
            hideAppBar(animate)

        getToolbar()?.apply {
            // A title of 0 means no string resource, so the toolbar title is cleared instead of
            // being looked up.
            if (actionBarTitle != 0)
                title = context.getString(actionBarTitle)
            else
                title = null
        }
    }

    private var hideAnimator: ValueAnimator? = null

    fun hideAppBar(animate: Boolean) {
        val appbar = findViewById<AppBarLayout>(R.id.app_bar_layout) ?: return
        if (appbar.visibility == View.GONE)
            return // Already hidden!!

        if (animate) {
            // Shrinks the bar from its current height to 0 over 200 ms, for example 112 px down to
            // 0, and only marks it GONE once the height reaches 0.
            val animator = ValueAnimator.ofInt(appbar.height, 0)
            animator.duration = 200

            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                val animatedHeight = valueAnimator.animatedValue as Int
                appbar.layoutParams.height = animatedHeight
                if (animatedHeight == 0)
                    appbar.visibility = View.GONE
                appbar.requestLayout()
            })
            // Kept so showAppBar can cancel a hide that is still in progress.
            hideAnimator = animator
            animator.start()
            appbar.setExpanded(false, true)
        }
        else {
            appbar.layoutParams.height = 0
            appbar.visibility = View.GONE
            appbar.requestLayout()
        }

        val fragmentContainer = findViewById<FrameLayout>(R.id.fragment_layout)
        val params = fragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
        // With no behavior, the container is no longer placed below the app bar and fills the
        // space the bar leaves.
        params.behavior = null
        fragmentContainer.requestLayout()
    }

    fun showAppBar(animate: Boolean) {
        val appbar = findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Read before cancel(), since isRunning turns false afterwards; a bar that is mid-hide is
        // still VISIBLE but has to be restored.
        val hiding = hideAnimator?.isRunning == true
        hideAnimator?.cancel()
        hideAnimator = null
        if (appbar.visibility != View.GONE && !hiding)
            return // Already shown

        appbar.visibility = View.VISIBLE

        var height = 0
        val tv = TypedValue()
        if (theme.resolveAttribute(R.attr.actionBarSize, tv, true))
            // Converts the theme's actionBarSize to pixels, for example 56dp at density 2.0 gives
            // 112 px; if the attribute does not resolve, the height stays 0.
            height = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)

        // Animates only from a nearly collapsed bar, under 10 px; otherwise the bar jumps straight
        // to full height.
        if (animate && appbar.height < 10) {
            val animator = ValueAnimator.ofInt(0, height)
            animator.duration = 200

            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                val animatedHeight = valueAnimator.animatedValue as Int
                appbar.layoutParams.height = animatedHeight
                appbar.requestLayout()
            })

            animator.start()
            appbar.setExpanded(true, true)
        }
        else {
            appbar.layoutParams.height = height
            appbar.setExpanded(true, false)
            appbar.requestLayout()
        }

        val fragmentContainer = findViewById<FrameLayout>(R.id.fragment_layout)
        val params = fragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
        // Puts the content back below the app bar and lets it scroll with the bar.
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        fragmentContainer.requestLayout()
    }

}
