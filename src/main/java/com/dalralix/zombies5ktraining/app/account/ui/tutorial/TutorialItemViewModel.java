/*
 * Holds the bindable caption state for one tutorial item: a string resource id that starts unset,
 * and a visibility flag that starts true.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dalralix.mvvm.RxItemViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TutorialItemViewModel extends RxItemViewModel {

    @NonNull public final ObservableField<Integer> captionStringId = new ObservableField<>();

    @NonNull public final ObservableField<Boolean> captionIsVisible = new ObservableField<>(true);

    @Inject
    public TutorialItemViewModel() { }

    @NonNull
    @Override
    public Disposable[] getSubscriptions() {
        // Returns an empty array because this item opens no Rx subscriptions.
        return new Disposable[] {};
    }
}
