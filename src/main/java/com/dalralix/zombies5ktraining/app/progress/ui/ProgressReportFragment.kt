/*
 * Inflates the progress report layout, attaches the injected view model to the binding and sets up
 * the navigation UI when the host is a BottomNavActivity. When the host is HomeActivity, each
 * bitmap from its snapshot stream becomes the root view's background. One field holds that
 * subscription so it can be disposed when the view is recreated or destroyed.
 */
package com.dalralix.zombies5ktraining.app.progress.ui

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalralix.mvvm.BaseFragment
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.home.HomeActivity
import com.dalralix.zombies5ktraining.databinding.ProgressReportBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProgressReportFragment : BaseFragment<ProgressReportViewModel>() {

    private var imageDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProgressReportBinding.inflate(inflater, container, false)

        viewModel = app.dependencyProvider.progressReportViewModel.get()
        binding.viewModel = viewModel

        setActionBar()

        // Ends any earlier subscription before replacing it, so a recreated view does not leave an
        // older binding subscribed.
        imageDisposable?.dispose()
        if (activity is HomeActivity) {
            // Bitmaps are delivered on the main thread because the subscriber changes a view's
            // background.
            imageDisposable = (activity as HomeActivity).tempBackgroundSnapshot
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bitmap -> binding.root.background = BitmapDrawable(resources, bitmap) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops background updates once the view is gone, because the subscriber keeps a reference
        // to the binding.
        imageDisposable?.dispose()
    }

    private fun setActionBar() {
        val bottomNavActivity = activity
        if (bottomNavActivity is BottomNavActivity) {
            bottomNavActivity.setNavigationUi(true, false, 0, true)
        }
    }

    override fun getScreenName(): String {
        return "Progress Report"
    }

}
