/*
 * Builds the sign-in/sign-up screen. It inflates the binding, obtains a view model from the app's
 * dependency provider, hands it the host activity and the isLogin flag, and binds it. While
 * isAccessingNetwork is true, the action bar's up button is disabled. setIsLogin works before or
 * after view creation: before, the stored flag is passed at creation; after, it is pushed into the
 * view model's isLogin observable.
 */
package com.dalralix.zombies5ktraining.app.account.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.dalralix.mvvm.BaseFragment;
import com.dalralix.zombies5ktraining.databinding.AccountLoginBinding;

public class AccountLoginFragment extends BaseFragment<AccountLoginViewModel> {

    /**
     * Defaults to false and is read only when the view is created.
     */
    private boolean isLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AccountLoginBinding binding = AccountLoginBinding.inflate(inflater, container, false);

        AccountLoginViewModel viewModel = getApp().getDependencyProvider()
                .getAccountLoginViewModel()
                .get();
        FragmentActivity activity = getActivity();
        if(activity instanceof AppCompatActivity) {
            // The activity and flag are handed over only for an AppCompatActivity host.
            viewModel.setActivity((AppCompatActivity) activity, isLogin);
        }

        viewModel.isAccessingNetwork().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the view model through getViewModel, which stays null until setViewModel
                // runs below.
                AccountLoginViewModel viewModel = getViewModel();
                FragmentActivity activity = getActivity();
                if(viewModel != null && activity != null && activity instanceof AppCompatActivity) {
                    AppCompatActivity returnActivity = (AppCompatActivity) activity;
                    // The up button is shown only when no network access is in progress.
                    returnActivity.getSupportActionBar()
                            .setDisplayHomeAsUpEnabled(!viewModel.isAccessingNetwork().get());
                }
            }
        });

        binding.setViewModel(viewModel);
        setViewModel(viewModel);

        return binding.getRoot();
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
        // Before a view model exists, only the field is stored and is applied in onCreateView.
        if(getViewModel() != null) {
            getViewModel().isLogin().set(isLogin);
        }
    }

    @Override
    public String getScreenName() {
        return "SigninFragment";
    }
}
