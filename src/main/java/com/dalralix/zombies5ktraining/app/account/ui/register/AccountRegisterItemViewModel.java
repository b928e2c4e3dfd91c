/*
 * Holds the drawable and caption resource ids for one registration page as observable fields that
 * the item layout binds to. It keeps no Rx subscriptions of its own.
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import androidx.databinding.ObservableField;

import com.dalralix.mvvm.RxItemViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AccountRegisterItemViewModel extends RxItemViewModel {
	public final ObservableField<Integer> drawableId = new ObservableField<>();
	public final ObservableField<Integer> captionStringId = new ObservableField<>();
	
	@Inject
	public AccountRegisterItemViewModel() {
	
	}
	
	@Override
	public Disposable[] getSubscriptions() {
		// An empty array means there is nothing to dispose.
		return new Disposable[0];
	}
}
