/*
 * Backs the registration screen. When subscribed, it fills an observable list with one item view
 * model per intro page. It also exposes the adapter, the item-layout binder and the horizontal
 * layout manager that the layout's RecyclerView uses. The three tap handlers pass navigation to
 * Navigator.
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalralix.mvvm.RxItemViewModel;
import com.dalralix.mvvm.RxViewModel;
import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AccountRegisterViewModel extends RxViewModel {
	private static final String TAG = "RegistrationViewModel";
	
	/**
	 * images and captions are parallel arrays: index i pairs images[i] with captions[i]. bindViews
	 * iterates images.length, so captions needs at least that many entries.
	 */
	private static final int[] images = new int[]{R.drawable.reg_run_logs, R.drawable.reg_map, R.drawable.reg_5k};
	private static final int[] captions = new int[]{R.string.register_caption_1, R.string.register_caption_2, R.string.register_caption_3};
	public final ObservableArrayList<RxItemViewModel> items = new ObservableArrayList<>();
	
	public final OnItemBind<RxItemViewModel> itemView = new OnItemBind<RxItemViewModel>() {
		// Every item, whatever its position, uses account_register_item, with the item bound to
		// the layout's viewModel variable.
		@Override public void onItemBind(ItemBinding itemBinding, int position, RxItemViewModel item) {
			itemBinding.set(BR.viewModel, R.layout.account_register_item);
		}
	};
	
	public final BindingRecyclerViewAdapter<RxItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
	
	public final LinearLayoutManager layoutManager;
	
	private Navigator navigator;
	
	@Inject public AccountRegisterViewModel(Navigator navigator, Context context) {
		this.navigator = navigator;
		// The manager is horizontal and not reversed, so page 0 sits at the left. It is built here
		// because it needs a Context.
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
	}
	
	@Override public Disposable[] getSubscriptions() {
		// Each call subscribes again, so each call appends another full set of items.
		return new Disposable[]{bindViews()};
	}
	
	private Disposable bindViews() {
		// Observable.range with no scheduler emits 0, 1, 2 synchronously inside subscribe. The
		// list therefore holds all three pages before this method returns.
		return Observable.range(0, images.length).subscribe(new Consumer<Integer>() {
			@Override public void accept(Integer index) throws Exception {
				AccountRegisterItemViewModel itemViewModel = new AccountRegisterItemViewModel();
				itemViewModel.captionStringId.set(captions[index]);
				itemViewModel.drawableId.set(images[index]);
				items.add(itemViewModel);
			}
		});
	}
	
	/**
	 * The View parameter matches the click-listener signature that data binding expects; it is not
	 * read.
	 */
	public void onSkipTapped(View tapped) {
		navigator.goToWorkoutList();
	}
	
	public void onLoginTapped(View tapped) {
		navigator.goToLogin();
	}
	
	public void onSignupTapped(View tapped) {
		navigator.goToSignin();
	}
}
