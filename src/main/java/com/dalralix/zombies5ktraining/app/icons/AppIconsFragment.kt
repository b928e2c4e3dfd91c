/*
 * Builds the icon settings screen. It inflates the data binding, takes the view model from the
 * application's dependency provider and binds it, and asks a BottomNavActivity host to show both
 * bars with the icon settings title. It then sizes a grid from the screen width and adds vertical
 * and horizontal dividers to the list.
 */
package com.dalralix.zombies5ktraining.app.icons

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.databinding.AppIconsFragmentBinding

class AppIconsFragment : BaseFragment<AppIconsViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: AppIconsFragmentBinding = AppIconsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // The same instance is stored as the fragment's viewModel and set on the binding.
        val viewModel: AppIconsViewModel = app.dependencyProvider.appIconsViewModel.get()
        viewModel.let {
            this.viewModel = it
            binding.setViewModel(it)
        }

        (activity as? BottomNavActivity)?.setNavigationUi(
            showActionBar = true,
            showBottomNav = true,
            actionBarTitle = R.string.icon_settings_title
        )

        val metrics = DisplayMetrics()
        // On API 30 and up, real metrics cover the whole display; if display is null, metrics stay
        // zero and the column count falls back to three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().display?.getRealMetrics(metrics)
        } else {
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        }

        // One column per 100dp of screen width, at least three.
        val columnCount = (metrics.widthPixels / metrics.density / 100).toInt().coerceAtLeast(3)
        // For example, 1080 px at density 2.625 is about 411 dp, giving 4 columns; 720 px at
        // density 2.0 is 360 dp, which gives 3.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, columnCount)

        // If the divider drawable can't be loaded, the decoration keeps its default divider.
        val verticalDivider = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.list_divider)?.also {
                setDrawable(it)
            }
        }
        binding.recyclerView.addItemDecoration(verticalDivider)

        // Together with the vertical one, this draws lines between both rows and columns of the
        // grid.
        val horizontalDivider = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.HORIZONTAL).apply {
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.list_divider)?.also {
                setDrawable(it)
            }
        }
        binding.recyclerView.addItemDecoration(horizontalDivider)
        return binding.root
    }

    override fun getScreenName(): String {
        return "AppIconsFragment"
    }
}
