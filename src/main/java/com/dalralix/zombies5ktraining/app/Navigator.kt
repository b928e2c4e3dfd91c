package com.dalralix.zombies5ktraining.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalralix.mvvm.BaseActivity
import com.dalralix.utility.PermissionRequestResponseListener
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.account.AccountActivity
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginFragment
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterFragment
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsFragment
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginFragment
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutFragment
import com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsFragment
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialActivity
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialFragment
import com.dalralix.zombies5ktraining.app.home.HomeActivity
import com.dalralix.zombies5ktraining.app.icons.AppIconsFragment
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsFragment
import com.dalralix.zombies5ktraining.app.support.credits.CreditsFragment
import com.dalralix.zombies5ktraining.app.support.help.HelpFragment
import com.dalralix.zombies5ktraining.app.support.licenses.LicensesFragment
import com.dalralix.zombies5ktraining.app.support.menu.SupportMenuFragment
import com.dalralix.zombies5ktraining.app.support.support.SupportFragment
import com.dalralix.zombies5ktraining.app.utils.HudFragment
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveFragment
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteFragment
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownFragment
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingActivity
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailFragment
import com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsFragment
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsFragment
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * Makes every screen change of the app on the activity in front, which each activity hands over
 * with setActivity when it is created and resumed. Screens open as activities, as fragments in
 * fragment_layout, as destinations of the bottom navigation or as intents to other apps.
 */
class Navigator @Inject constructor(private val analyticsManager: AnalyticsManager) {

    companion object {
        /**
         * Which run screen WorkoutActivity opens: 1 countdown, 2 active run, 3 run complete.
         */
        val EXTRA_RUN_MODE = "com.dalralix.zombies5ktraining.EXTRA_RUN_MODE"

        private const val RUN_MODE_COUNTDOWN = 1
        private const val RUN_MODE_ACTIVE = 2
        private const val RUN_MODE_COMPLETE = 3

        private const val ARG_RUN_LOCAL_ID = "arg_run_local_id"

        private const val REQUEST_CODE_PHOTO_SELECTION = 3101
        private const val REQUEST_CODE_CAMERA = 3102

        private const val LEGACY_APP_PACKAGE = "com.dalralix.zombies5k"
        private const val ZOMBIES_RUN_PACKAGE = "com.dalralix.zombiesrunclient"

        private const val TAG = "Navigator"
    }

    private var activityReference = WeakReference<BaseActivity?>(null)
    private var progressHud: Pair<WeakReference<FragmentManager>, WeakReference<HudFragment>>? = null

    // Listeners remove themselves while being called, so both lists are iterated over snapshots.
    private val activityResultListeners = CopyOnWriteArrayList<OnActivityResultListener>()
    private val permissionListeners = CopyOnWriteArrayList<PermissionRequestResponseListener>()

    /** The tab to show once the HomeActivity started from another activity hands itself over. */
    private var pendingDestinationId: Int? = null

    val activity: BaseActivity?
        get() = activityReference.get()

    /**
     * Once the last screen over the tabs has closed, the tab in front builds its view again, and
     * with it its own title and bar, as when it first opened; nothing is left to go back up to.
     */
    private val tabsShownAgain = FragmentManager.OnBackStackChangedListener {
        val activity = activity as? BottomNavActivity ?: return@OnBackStackChangedListener
        if (activity.supportFragmentManager.backStackEntryCount > 0) return@OnBackStackChangedListener
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val tabs = navHost(activity)?.childFragmentManager ?: return@OnBackStackChangedListener
        // Two transactions: in one, a detach and an attach cancel out and the view stays.
        tabs.primaryNavigationFragment?.let {
            tabs.beginTransaction().detach(it).commit()
            tabs.beginTransaction().attach(it).commit()
        }
    }

    fun setActivity(activity: BaseActivity) {
        activityReference = WeakReference(activity)
        if (activity is BottomNavActivity) {
            val navController = navController(activity) ?: return
            // A tab chosen in the bottom bar first closes the screens opened over the tabs.
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.apply {
                setOnItemSelectedListener { item ->
                    popFragmentBackStack(activity)
                    NavigationUI.onNavDestinationSelected(item, navController)
                }
                setOnItemReselectedListener { popFragmentBackStack(activity) }
            }
            activity.supportFragmentManager.run {
                removeOnBackStackChangedListener(tabsShownAgain)
                addOnBackStackChangedListener(tabsShownAgain)
            }
            pendingDestinationId?.let { pendingDestinationId = null; goToNavDestination(it) }
        }
    }

    // Back

    /**
     * With performBack the screen in front closes: the last fragment of the back stack, or else the
     * activity. Without it the back press was already handled by the activity.
     */
    fun goBack(performBack: Boolean) {
        activity?.let { goBack(it, performBack) }
    }

    fun goBack(activity: BaseActivity, performBack: Boolean) {
        if (performBack) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                if (!fragmentManager.isStateSaved) fragmentManager.popBackStackImmediate()
            } else {
                activity.finish()
            }
        }
        // A finished activity no longer takes screens; the next one resumed hands itself over.
        if (activity.isFinishing && activityReference.get() === activity) {
            activityReference.clear()
        }
    }

    // Results and permissions

    fun addActivityResultListener(listener: OnActivityResultListener) {
        if (!activityResultListeners.contains(listener)) activityResultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: OnActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (listener in activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionRequestResponseListener) {
        val activity = activity ?: return
        if (!permissionListeners.contains(listener)) permissionListeners.add(listener)
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun removePermissionListener(listener: PermissionRequestResponseListener) {
        permissionListeners.remove(listener)
    }

    fun onPermissionRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permissionArray = arrayOf(*permissions)
        for (listener in permissionListeners) {
            listener.onRequestResponse(requestCode, permissionArray, grantResults)
        }
    }

    // Progress

    fun showProgressHud(@StringRes message: Int) {
        val activity = activity ?: return
        hideProgressHud()
        val fragmentManager = activity.supportFragmentManager
        val hud = HudFragment.newInstance(message)
        // Added over the whole content view, outside the back stack.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, hud)
            .commitAllowingStateLoss()
        progressHud = Pair(WeakReference(fragmentManager), WeakReference(hud))
    }

    fun hideProgressHud() {
        val (fragmentManager, hud) = progressHud ?: return
        progressHud = null
        val manager = fragmentManager.get() ?: return
        val fragment = hud.get() ?: return
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    // App and home

    /**
     * Starts the app again from its launcher screen, in a new task.
     */
    fun restartApp() {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, AccountActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun goToWorkoutList() = goToNavDestination(R.id.nav_home)

    fun goToMembership() = goToNavDestination(R.id.nav_membership)

    // Account

    fun goToTutorial() {
        showFragment(TutorialFragment.createInstance(false), FragmentTransition.getDefault().setClearsBackStack(true))
    }

    /**
     * Inside TutorialActivity this shows the tutorial that only closes at its end; elsewhere it
     * opens TutorialActivity.
     */
    fun goToTutorialFromMenu() {
        val activity = activity ?: return
        if (activity is TutorialActivity) {
            showFragment(TutorialFragment.createInstance(true), FragmentTransition.getDefault().setClearsBackStack(true))
        } else {
            activity.startActivity(Intent(activity, TutorialActivity::class.java))
        }
    }

    fun goToRegistration() {
        showFragment(AccountRegisterFragment(), FragmentTransition.getDefault().setClearsBackStack(true))
    }

    fun goToLogin() {
        showFragment(AccountLoginFragment().apply { setIsLogin(true) })
    }

    fun goToSignin() {
        showFragment(AccountLoginFragment().apply { setIsLogin(false) })
    }

    fun goToZombieLink() = showFragment(AccountSettingsFragment())

    /**
     * After a log-out: the account screen in front gives way to the log-in form.
     */
    fun goToAccountSettingsLogIn() = replaceFragmentInFront(AccountSettingsLogoutFragment())

    /**
     * After a log-in: the log-in form in front gives way to the signed-in account screen.
     */
    fun goToAccountSettingsLogOut() = replaceFragmentInFront(AccountSettingsLoginFragment())

    fun goToEmailSubscriptions() = showFragment(EmailSubscriptionsFragment())

    // Settings, help and support

    fun goToSettings() = showFragment(SettingsFragment.createInstance())

    fun goToTrackerSettings() = showFragment(TrackerSettingsFragment())

    fun goToMusicSettings() = showFragment(MusicSettingsFragment())

    fun goToAppIconSettings() = showFragment(AppIconsFragment())

    fun goToHelpAndSupport() = showFragment(SupportMenuFragment())

    fun goToHelp() = showFragment(HelpFragment())

    fun goToSupport() = showFragment(SupportFragment())

    fun goToCredits() = showFragment(CreditsFragment())

    fun goToLicenses() = showFragment(LicensesFragment())

    // Workouts and runs

    fun goToWorkoutDetail(workoutId: String?) {
        val fragment = WorkoutDetailFragment()
        fragment.arguments = Bundle().apply { putString(WorkoutDetailFragment.EXTRA_WORKOUT_ID, workoutId) }
        showFragment(fragment)
    }

    /**
     * Opens a recorded run on its run-complete screen.
     */
    fun goToRun(runLocalId: String?) {
        startWorkoutActivity(RUN_MODE_COMPLETE, Bundle().apply { putString(ARG_RUN_LOCAL_ID, runLocalId) })
    }

    fun goToCountdown(title: String?) = startWorkoutActivity(RUN_MODE_COUNTDOWN, null)

    fun goToActiveRun(title: String?) = startWorkoutActivity(RUN_MODE_ACTIVE, null)

    fun goToRunCountdown(args: Bundle?) {
        showRunScreen(RUN_MODE_COUNTDOWN, args) { RunCountdownFragment.createInstance(it) }
    }

    fun goToActiveRun(args: Bundle?) {
        showRunScreen(RUN_MODE_ACTIVE, args) { RunActiveFragment.createInstance(it) }
    }

    fun goToRunComplete(args: Bundle?) {
        showRunScreen(RUN_MODE_COMPLETE, args) { RunCompleteFragment.createInstance(it) }
    }

    /**
     * The intent that brings back the active run screen, as the run notification opens it.
     */
    fun getActiveRunIntent(): Intent? {
        val activity = activity ?: return null
        return Intent(activity, WorkoutActivity::class.java).putExtra(EXTRA_RUN_MODE, RUN_MODE_ACTIVE)
    }

    fun goToRunSharing(runLocalId: String) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, RunSharingActivity::class.java)
            .putExtra(RunSharingActivity.EXTRA_RUN_LOCAL_ID, runLocalId))
    }

    /**
     * Hands the text and the image of a run to the share targets the user picks.
     */
    fun goToRunSharing(sharingText: String?, imageUri: Uri?) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, sharingText)
            if (imageUri != null) {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
        }
        startOutside(Intent.createChooser(intent, null))
    }

    fun goToPhotoSelection(listener: OnActivityResultListener) {
        val activity = activity ?: return
        addActivityResultListener(listener)
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO_SELECTION)
    }

    /**
     * The camera writes its photo into the given file, shared through the app's file provider.
     */
    fun goToCamera(imageFile: File, listener: OnActivityResultListener) {
        val activity = activity ?: return
        addActivityResultListener(listener)
        val uri = FileProvider.getUriForFile(activity, activity.getString(R.string.run_sharing_image_share_authority), imageFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    // Outside the app

    fun goToWebPage(uri: Uri) {
        analyticsManager.trackWebOpened(uri.toString())
        startOutside(Intent(Intent.ACTION_VIEW, uri))
    }

    fun goToZombiesRunStorePage() = openStorePage(ZOMBIES_RUN_PACKAGE)

    fun goToLegacyAppStorePage() = openStorePage(LEGACY_APP_PACKAGE)

    fun goToDeviceLocationSettings() {
        startOutside(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun goToDeviceAppSettings() {
        val activity = activity ?: return
        startOutside(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    // Helpers

    /**
     * Works as replace() in fragment_layout, except that the tabs' host, which the layout places
     * there, is only hidden and paused: back shows it again as it was.
     */
    private fun showFragment(fragment: Fragment, transition: FragmentTransition = FragmentTransition.getDefault()) {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        if (transition.isClearsBackStack) popFragmentBackStack(activity)
        val animation = transition.animation
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        fragmentManager.fragments.filter { it.id == R.id.fragment_layout }.forEach { transaction.remove(it) }
        navHost(activity)?.takeIf { !it.isHidden }?.let {
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
            // Back then closes the screens over the tabs before it reaches the tabs' own stack.
            if (fragmentManager.primaryNavigationFragment === it) transaction.setPrimaryNavigationFragment(null)
        }
        transaction.add(R.id.fragment_layout, fragment)
        if (!transition.isClearsBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        if (activity.hasStateBeenSaved()) transaction.commitAllowingStateLoss() else transaction.commit()
        if (transition.hidesBottomNavigation()) (activity as? BottomNavActivity)?.setBottomBarIsHidden(true)
    }

    private fun replaceFragmentInFront(fragment: Fragment) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) fragmentManager.popBackStackImmediate()
        showFragment(fragment)
    }

    /**
     * Closes every screen opened over the first one, at once, so that what follows sees the first.
     */
    private fun popFragmentBackStack(activity: BaseActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun navHost(activity: BaseActivity): NavHostFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

    private fun navController(activity: BaseActivity): NavController? = navHost(activity)?.navController

    /**
     * Shows a tab of the bottom navigation. Outside HomeActivity it starts HomeActivity afresh,
     * which shows the tab when it hands itself over.
     */
    private fun goToNavDestination(destinationId: Int) {
        val activity = activity ?: return
        val navController = if (activity is BottomNavActivity) navController(activity) else null
        if (navController == null) {
            pendingDestinationId = destinationId
            activity.startActivity(Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
            return
        }
        popFragmentBackStack(activity)
        if (navController.currentDestination?.id != destinationId) {
            // As a tab chosen in the bottom bar: one copy of each tab above the start tab.
            navController.navigate(destinationId, null, NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.startDestination, false)
                .build())
        }
    }

    /**
     * Inside WorkoutActivity the run screen replaces the one in front; elsewhere WorkoutActivity
     * opens on it.
     */
    private fun showRunScreen(runMode: Int, args: Bundle?, create: (Bundle?) -> Fragment) {
        if (activity is WorkoutActivity) {
            showFragment(create(args), FragmentTransition.getDefault().setClearsBackStack(true))
        } else {
            startWorkoutActivity(runMode, args)
        }
    }

    private fun startWorkoutActivity(runMode: Int, args: Bundle?) {
        val activity = activity ?: return
        val intent = Intent(activity, WorkoutActivity::class.java)
        args?.let { intent.putExtras(it) }
        intent.putExtra(EXTRA_RUN_MODE, runMode)
        activity.startActivity(intent)
        // The launcher screen only routes, so it does not stay behind the run.
        if (activity is AccountActivity) activity.finish()
    }

    private fun openStorePage(packageName: String) {
        val activity = activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startOutside(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun startOutside(intent: Intent) {
        val activity = activity ?: return
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no app for ${intent.action}", e)
        }
    }
}
