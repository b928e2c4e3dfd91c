/*
 * Base class for run event list-row view models: subclasses supply the bindable row properties,
 * and setEvent stores a generic RunEvent as the subclass's item.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui

import androidx.databinding.Bindable
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.zombies5ktraining.app.workout.run.model.RunEvent

abstract class RunEventViewModel<T : RunEvent> : RxItemViewModel<T>() {

    /**
     * The caller must pass an event of type T, because the cast is unchecked.
     */
    fun setEvent(event: RunEvent) {
        this.item = event as T
    }

    @get:Bindable
    abstract val maxTitleLines: Int

    @get:Bindable
    abstract val imageResourceId: Int

    @get:Bindable
    abstract val title: String?

    @get:Bindable
    abstract val subtitle: String?

    @get:Bindable
    abstract val showSubtitle: Boolean

    @get:Bindable
    abstract val footerText: String?

}
