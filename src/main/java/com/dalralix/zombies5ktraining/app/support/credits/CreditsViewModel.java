/*
 * Holds the credits screen's bindable state: the asset file name starts as "credits.md", and the
 * injectable constructor does no work.
 */
package com.dalralix.zombies5ktraining.app.support.credits;

import androidx.databinding.ObservableField;

import com.dalralix.mvvm.RxViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CreditsViewModel extends RxViewModel
{
    private static String TAG = CreditsViewModel.class.getSimpleName();

    /**
     * Data Binding Observables
     */
    public ObservableField<String> fileUrl = new ObservableField<>("credits.md");

    @Inject
    public CreditsViewModel()
    {

    }

    @Override
    public Disposable[] getSubscriptions()
    {
        // No Rx streams are opened, so none are returned.
        return new Disposable[0];
    }
}
