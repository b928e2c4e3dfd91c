/*
 * Backs a header row in the run history list. The item string becomes the left text, while the
 * caller sets the right text separately; no subscriptions are kept.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import androidx.databinding.ObservableField;

import com.dalralix.mvvm.RxItemViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ListItemHeaderViewModel extends RxItemViewModel<String> {

	public ObservableField<String> leftText = new ObservableField<>();
	public ObservableField<String> rightText = new ObservableField<>();

	@Inject
	public ListItemHeaderViewModel() {}

	@Override
	public void setItem(String item) {
		super.setItem(item);
		leftText.set(item);
	}

	public void setRightText(String text) {
		rightText.set(text);
	}

	@Override
	public Disposable[] getSubscriptions() {
		return new Disposable[0];
	}
}
