/*
 * Shows the workout list screen and binds it to a WorkoutListViewModel that is created once and
 * kept across view recreations. Each onCreateView sets up the action bar, inflates the binding and
 * attaches snapping to the recycler. On pause inside HomeActivity, it draws the host area into a
 * dimmed bitmap and pushes it to the activity's tempBackgroundSnapshot.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.home.HomeActivity
import com.dalralix.zombies5ktraining.databinding.WorkoutListBinding

/**
 * A fragment representing a list of Items.
 */
class WorkoutListFragment: BaseFragment<WorkoutListViewModel>(){

    override fun getScreenName() = "Workout list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var viewModel = this.viewModel
        // The view model is fetched from the dependency provider only when none is set yet, so a
        // recreated view reuses the existing one.
        if (viewModel == null) {
            viewModel = app.dependencyProvider.getWorkoutListViewModel().get()
            setViewModel(viewModel)
        }
        // The activity is passed again on every view creation, because the kept view model can
        // outlive an earlier activity.
        this.activity?.let { viewModel.setActivity(it) }

        setActionBar()

        val bind = WorkoutListBinding.inflate(inflater, container, false)
        bind.viewModel = viewModel

        // LinearSnapHelper settles the list on the item nearest the centre after each scroll or
        // fling.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(bind.workoutListRecyclerView)

        return bind.root
    }

    override fun onPause() {
        val act = this.activity

        if(act is HomeActivity){
            val bodyLayout: ViewGroup = act.findViewById(R.id.nav_host_fragment)
            val snapshot = snapshotBackground(bodyLayout)

            if (snapshot != null) {
                // No snapshot is emitted when the layout has not been measured yet.
                act.tempBackgroundSnapshot.onNext(snapshot)
            }
        }

        // The snapshot is taken before the superclass pause runs.
        super.onPause();
    }

    private fun snapshotBackground(view: ViewGroup): Bitmap? {
        // Bitmap.createBitmap throws on a zero width or height, so an unmeasured view yields null.
        if (view.width == 0 || view.height == 0) {
            return null
        }
        val activityManager = this.activity?.getSystemService(Context.ACTIVITY_SERVICE)
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving the bitmap's memory.
        // The choice follows the system's current low-memory flag.
        val isLowRamDevice = if (activityManager == null || activityManager !is ActivityManager) {
            false
        } else {
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            memInfo.lowMemory
        }
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            if (isLowRamDevice) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Drawing order: the background first, then the view tree, then the semi-transparent
        // colour over both, which dims the snapshot.
        view.background?.draw(canvas)
        view.draw(canvas)
        canvas.drawColor(ContextCompat.getColor(view.context, R.color.background_semi_transparent))
        return bitmap
    }

    private fun setActionBar(){
        val act = this.activity
        if(act is BottomNavActivity){
            act.setNavigationUi(true, false, R.string.label_empty, true)
        }
    }
}
