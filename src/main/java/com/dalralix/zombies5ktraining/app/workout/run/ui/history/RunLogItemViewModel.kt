package com.dalralix.zombies5ktraining.app.workout.run.ui.history

import com.dalralix.mvvm.RxItemViewModel

/**
 * A row of the run log list: a month header (ListItemHeaderViewModel) or a run
 * (ListItemRunViewModel, bound by run_log_list_item), as RunLogViewModel.items holds them.
 */
typealias RunLogItemViewModel = RxItemViewModel<*>
