/*
 * Drives the run history list by subscribing to the repository's newest-first run stream and
 * rebuilding a flat list of month headers and run rows. That list is merged into the bound
 * observable list, and the item binding picks a layout for each item by its type. Deletion goes
 * through a confirmation dialog shown over the activity passed to setActivity. Swipe deletion
 * handles its own result, while multi-delete returns a Flowable that the caller subscribes to. A
 * row leaves the list only after its repository deletes succeed.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.dialog.AlertDialogManager
import com.dalralix.zombies5ktraining.app.utils.SmoothListUpdater
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.data.RunRecord
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import me.tatarka.bindingcollectionadapter2.OnItemBind
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class RunLogViewModel
@Inject
constructor(
        context: Context,
        private val listHeaderProvider: Provider<ListItemHeaderViewModel>,
        private val listItemProvider: Provider<ListItemRunViewModel>,
        private val runRepository: RunRepository,
        private val runLocationRepository: Lazy<RunLocationRepository>
): RxViewModel() {

    // Starts false so the empty state stays hidden until the first emission, then it is recomputed
    // after every rebuild.
    @JvmField val isEmpty: ObservableField<Boolean> = ObservableField(false)
    @JvmField val items: ObservableArrayList<RxItemViewModel<*>> = ObservableArrayList()
    // Headers bind to the header layout and every other item is bound as a run row.
    @JvmField val itemView: OnItemBind<RxItemViewModel<*>>

    private val currentMonthText: String

    // Held weakly so the view model does not keep the activity alive. While it is null, swipe and
    // multi-delete do nothing.
    private var activityReference = WeakReference<AppCompatActivity?>(null)
    private var isChoosing: Boolean = false

    // The run history stream is the only subscription handed to RxViewModel here.
    override fun getSubscriptions(): Array<Disposable> = arrayOf(
            bindRunHistory()
    )

    init {
        currentMonthText = context.getString(R.string.current_month)
        itemView = OnItemBind { itemBinding, _, item ->
            if (item is ListItemHeaderViewModel) {
                itemBinding[BR.headerItem] = R.layout.list_item_header
            } else {
                itemBinding[BR.listItemRunViewModel] = R.layout.run_log_list_item
            }
        }
    }

    fun setActivity(activity: AppCompatActivity?) {
        activityReference = WeakReference(activity)
    }

    // subscriptions
    private fun bindRunHistory(): Disposable {
        return runRepository
                .allSortedNewestFirst
                .subscribe({ runRecords: List<RunRecord> ->

                    // build the list, inserting a header whenever the month changes
                    val tempList = ArrayList<RxItemViewModel<*>>(runRecords.size)
                    // No real month key is -1, so the first record always gets a header.
                    var lastMonth = -1

                    val monthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                    val calendar = Calendar.getInstance()
                    // Year and month are folded into one comparable int, with Calendar.MONTH
                    // counting from zero. For example, March 2024 gives 2024*12+2 = 24290.
                    val currentMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)

                    for (runRecord in runRecords) {
                        // The calendar is reused per record, which is fine because currentMonth
                        // was already captured.
                        calendar.time = runRecord.startTime
                        val runMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)
                        // Records arrive newest first, so each month's runs are adjacent and get
                        // exactly one header when the key changes.
                        if (lastMonth != runMonth) {
                            lastMonth = runMonth

                            val header = listHeaderProvider.get()
                            // The current month shows the localized label instead of a formatted
                            // name such as "March 2024".
                            if (currentMonth == lastMonth) {
                                header.setItem(currentMonthText)
                            } else {
                                header.setItem(monthYearFormat.format(calendar.time))
                            }

                            tempList.add(header)
                        }

                        val item = listItemProvider.get()
                        item.setItem(runRecord)

                        tempList.add(item)
                    }

                    // The bound list is brought in line with tempList, and isEmpty reads items
                    // afterwards, so it reflects the merged result.
                    SmoothListUpdater.update(items, tempList)

                    isEmpty.set(items.isEmpty())
                }, { throwable: Throwable ->
                    Log.e(TAG, "error getting run log: $throwable")
                })
    }

    // actions
    fun canSwipeListItem(adapterPosition: Int): Boolean {
        // Out-of-range positions and header rows cannot be swiped.
        return adapterPosition in 0 until items.size
                && items[adapterPosition] is ListItemRunViewModel
    }

    // The flag is pushed to the run rows present now.
    fun setIsChoosing(isChoosing: Boolean) {
        this.isChoosing = isChoosing

        for (vm in items) {
            if (vm is ListItemRunViewModel) {
                vm.setIsChoosing(isChoosing)
            }
        }
    }

    fun onListItemSwiped(position: Int) {
        if (position < 0 || position >= items.size) {
            return
        }

        val vm = items[position]
        if (vm !is ListItemRunViewModel) {
            return
        }

        // If the run has no local id or there is no activity, the swipe is ignored and no dialog
        // appears.
        val localId = vm.runLocalId ?: return
        val activity = activityReference.get() ?: return

        val manager = AlertDialogManager(
                activity,
                activity.getString(R.string.runlog_confirm_delete_title),
                activity.getString(R.string.runlog_confirm_delete_message),
                activity.getString(R.string.runlog_confirm_delete_delete),
                activity.getString(R.string.runlog_confirm_delete_cancel)
        )

        // Only the first dialog result is handled.
        val disposable = manager
                .getObservable()
                .take(1)
                .filter { dialogResult ->
                    if (AlertDialogManager.DialogResult.NEGATIVE == dialogResult ||
                            AlertDialogManager.DialogResult.DISMISSED == dialogResult) {

                        // Removing and reinserting at the same index fires list change events, so
                        // the adapter redraws the swiped row back in place after a cancel.
                        val index: Int = items.indexOf(vm)
                        if (index > -1) {
                            items.remove(vm)
                            items.add(index, vm)
                        }
                    }

                    // Only a positive answer reaches the delete steps. Any other answer ends the
                    // chain with nothing emitted.
                    AlertDialogManager.DialogResult.POSITIVE == dialogResult
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle {
                    // deleteRun completes without a value, so true is substituted to mark success.
                    runRepository
                            .deleteRun(localId, true)
                            .toSingleDefault(true)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { throwable -> Log.e(TAG, "error delete", throwable) }
                .onErrorResumeNext(Flowable.just(false))
                .flatMapSingle { deleted ->
                    if (deleted) {
                        // Locations are deleted only after the run delete succeeded. A run delete
                        // error was turned into false above, which skips this step.
                        runLocationRepository
                                .get()
                                .deleteLocations(localId)
                                .toSingleDefault(true)
                    } else {
                        Single.just(false)
                    }
                }
                .subscribe({ locationsDeleted ->
                    if (locationsDeleted) {
                        items.remove(vm)
                    } else {
                        // This runs on failure so bindings refresh and the swiped row is shown
                        // again.
                        notifyChange() // revert (not removed)
                    }
                }, { throwable: Throwable ->
                    Log.e(TAG, "error delete", throwable)
                    throwable.printStackTrace()
                })

        // The subscription is tied to this view model and is made before the dialog is shown.
        addSubscription(disposable)
        manager.show()
    }

    fun onItemsDelete(deletePositions: List<Int>): Flowable<Boolean> {
        val activity = activityReference.get()
        // With no activity or no positions, false is returned at once and no dialog is shown.
        if (activity == null ||
                deletePositions.size == 0) {
            return Flowable.just(false)
        }

        val title: String
        val message: String
        if (deletePositions.size == 1) {
            title = activity.getString(R.string.runlog_confirm_delete_title)
            message = activity.getString(R.string.runlog_confirm_delete_message)
        } else {
            title = activity.getString(R.string.runlog_confirm_delete_title_plural)
            // The plural message is formatted with the number of selected positions.
            message = String.format(activity.getString(R.string.runlog_confirm_delete_message_plural), deletePositions.size)
        }

        val manager = AlertDialogManager(activity,
                title,
                message,
                activity.getString(R.string.runlog_confirm_delete_delete),
                activity.getString(R.string.runlog_confirm_delete_cancel))

        // The dialog opens now, but deletion only runs once the caller subscribes to the returned
        // Flowable.
        manager.show()

        return manager
                .getObservable()
                .take(1)
                .map { dialogResult ->
                    AlertDialogManager.DialogResult.NEGATIVE != dialogResult &&
                            AlertDialogManager.DialogResult.DISMISSED != dialogResult
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .map { takeAction ->
                    val vms = ArrayList<ListItemRunViewModel>(deletePositions.size)

                    // Positions are resolved against items when the answer arrives, and header
                    // positions are skipped. On cancel the list stays empty.
                    if (takeAction) {
                        for (position in deletePositions) {
                            val vm = items[position]
                            if (vm is ListItemRunViewModel) {
                                vms.add(vm)
                            }
                        }
                    }

                    vms
                }
                .flatMap {
                    // An empty list completes without emitting anything. Otherwise each run emits
                    // one boolean, and because flatMap is used these may arrive in any order.
                    vms -> Flowable.fromIterable(vms)
                }
                .flatMapSingle { viewModel ->
                    Single.zip(
                            runRepository.deleteRun(viewModel.runLocalId, true).toSingleDefault(true),
                            runLocationRepository.get().deleteLocations(viewModel.runLocalId).toSingleDefault(true),
                            BiFunction { runDeleted, locationsDeleted ->
                                runDeleted && locationsDeleted
                            }
                    ).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { deleted ->
                        // The row leaves the list only after its run and locations are deleted.
                        if (deleted) {
                            // Rows are removed by reference, not by position, so earlier removals
                            // do not shift the later targets.
                            items.remove(viewModel)
                        }
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val TAG = "RunLogViewModel"
    }
}
