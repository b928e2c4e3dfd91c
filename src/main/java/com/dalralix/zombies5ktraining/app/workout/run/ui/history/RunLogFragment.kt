/*
 * Shows the run log as a list with swipe-to-delete and multi-select deletion. onCreateView
 * inflates the binding, fetches the view model and attaches a left-swipe touch callback and a
 * multi-select adapter. Between onStart and onStop, three streams are subscribed: swiped rows go
 * to the view model, choice-mode changes open or close a contextual action mode on the app bar,
 * and the selection count sets that mode's title. Every subscription ends at STOP and is cleared
 * in onStop. endActionMode is the one exit path for the action mode.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.appbar.AppBarLayout
import com.dalralix.mvvm.BaseFragment
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.BottomNavActivity
import com.dalralix.zombies5ktraining.app.utils.DeleteItemTouchCallback
import com.dalralix.zombies5ktraining.app.utils.MultiSelectBindingRecyclerViewAdapter
import com.dalralix.zombies5ktraining.databinding.RunLogBinding
import com.trello.rxlifecycle3.android.FragmentEvent

import io.reactivex.disposables.CompositeDisposable

class RunLogFragment : BaseFragment<RunLogViewModel>() {
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateView and read in onStart, so the view must be created before the
     * fragment starts.
     */
    private lateinit var mTouchCallback: DeleteItemTouchCallback

    /**
     * Holds the contextual action mode while it is open; endActionMode finishes it and sets it
     * back to null.
     */
    private var mActionMode: ActionMode? = null
    lateinit var adapter: MultiSelectBindingRecyclerViewAdapter<RunLogItemViewModel>

    override fun getScreenName(): String = "Run log"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RunLogBinding
                .inflate(inflater, container, false)

        // setActivity is only called when the host is an AppCompatActivity; with any other host it
        // is skipped.
        val model = app.dependencyProvider.runLogViewModel
                .get().apply {
                    (activity as? AppCompatActivity)?.run { setActivity(this) }
                }
        viewModel = model
        binding.viewModel = model

        setActionBar()

        // mutate() keeps the white tint from changing other uses of the shared drawable; the !!
        // throws if the drawable resource cannot be loaded.
        ContextCompat.getDrawable(app, R.drawable.ic_delete_black_24dp)!!.mutate().apply {
            this.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE, BlendModeCompat.SRC_ATOP)
        }.also { delIcon ->
            mTouchCallback = DeleteItemTouchCallback(
                    0,
                    ItemTouchHelper.LEFT,
                    ContextCompat.getColor(app, R.color.list_delete_color),
                    delIcon,
                    resources.getDimension(R.dimen.swipe_delete_icon_margin).toInt()
            ) { _, viewHolder ->
                if (model.canSwipeListItem(viewHolder.adapterPosition)) {
                    // Swiping is allowed per row: if canSwipeListItem(3) returns false, row 3 gets
                    // 0 directions and cannot be swiped.
                    ItemTouchHelper.LEFT
                } else {
                    0
                }
            }
        }

        ItemTouchHelper(mTouchCallback).attachToRecyclerView(binding.runLogList)

        // This tells the RecyclerView its own size does not depend on adapter changes, so item
        // updates skip a full relayout.
        binding.runLogList.setHasFixedSize(true)
        adapter = MultiSelectBindingRecyclerViewAdapter()
        binding.runLogList.adapter = adapter

        return binding.root
    }

    private fun setActionBar() {
        // Only a BottomNavActivity host gets the run log title and navigation settings; any other
        // host is left unchanged.
        if (activity is BottomNavActivity) {
            (activity as BottomNavActivity).setNavigationUi(true, true, R.string.run_log_title)
        }
    }

    override fun onStart() {
        super.onStart()

        disposables.add(mTouchCallback.swipedFlow
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe { pair ->
                    pair.first?.run {
                        viewModel?.onListItemSwiped(adapterPosition)
                    }
                })

        // If the app bar is missing, choice mode is still reported to the view model, but no
        // action mode opens.
        val layout = activity?.findViewById<AppBarLayout>(R.id.app_bar_layout)

        disposables.add(adapter.isInChoiceModeFlow
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .distinctUntilChanged()
                .doFinally { endActionMode() }
                .subscribe({ isChoiceMode ->
                    viewModel?.setIsChoosing(isChoiceMode)
                    if (isChoiceMode && layout != null) {
                        mActionMode = layout.startActionMode(object : ActionMode.Callback {
                            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                                mode.menuInflater.inflate(R.menu.run_logs_action_menu, menu)
                                return true
                            }

                            override fun onPrepareActionMode(mode: ActionMode,
                                                             menu: Menu): Boolean {
                                // Return false if nothing is done
                                return false
                            }

                            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                                when (item.itemId) {
                                    R.id.item_delete -> {
                                        val selectedItems = adapter.selectedItems
                                        // The action mode closes only after the delete completes;
                                        // on an error, the error is logged and the mode stays
                                        // open.
                                        viewModel?.onItemsDelete(selectedItems)?.run {
                                            subscribe({
                                                endActionMode()
                                            }) { throwable ->
                                                Log.e(getScreenName(), "onActionItemClicked error", throwable)
                                            }
                                        }
                                    }
                                }
                                return false
                            }

                            override fun onDestroyActionMode(mode: ActionMode) {
                                // Closing the mode by any route clears the selection and takes the
                                // adapter out of choice mode.
                                adapter.clearSelectedState()
                                adapter.setIsInChoiceMode(false)
                            }
                        })
                    } else {
                        endActionMode()
                    }
                }) { throwable ->
                    Log.e(getScreenName(), "getIsInChoiceModeFlow error", throwable)
                })

        disposables.add(adapter.numberSelectedFlow
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe({ numSelected ->
                    mActionMode?.title = getString(R.string.runlog_selected_count, numSelected)
                }) { throwable ->
                    Log.e(getScreenName(), "getNumberSelectedFlow error", throwable)
                })
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onStart can add new ones.
        disposables.clear()
    }

    /**
     * Several paths can reach this method: the else branch, doFinally and a successful delete. A
     * second call finds the field already null and does nothing.
     */
    @Synchronized
    fun endActionMode() {
        mActionMode?.run { finish() }
        mActionMode = null
    }

    companion object {
        /**
         * Creates a new instance of [RunLogFragment].
         */
        fun createInstance(): BaseFragment<*> = RunLogFragment()
    }
}
