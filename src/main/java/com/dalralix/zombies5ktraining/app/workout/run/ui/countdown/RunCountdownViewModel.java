/*
 * Drives the pre-run countdown by binding to ActiveRunService on resume and unbinding on pause.
 * Once connected, it shows the run title and mirrors each number from the service's countdown
 * stream into countdownText. It then acts on the run status: a fresh run starts counting down, a
 * run under way opens the active-run screen, and any other status returns to registration.
 * Countdown completion opens the active run, and a stream error goes back.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.countdown;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.run.ActiveRunService;
import com.dalralix.gameengine.run.RunConfiguration;
import com.dalralix.mvvm.RxViewModel;
import com.dalralix.zombies5ktraining.app.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import dalralix.com.runengine2.RunEngineManager;

public class RunCountdownViewModel extends RxViewModel {

	private Navigator navigator;

	public ObservableField<String> countdownText = new ObservableField<>("");
	public ObservableField<String> runTitle = new ObservableField<>("");
	private int countdownMaximum;

	/**
	 * Starts empty so bindToService and unBindService do nothing until setActivity supplies a
	 * host; held weakly so this view model does not keep the activity reachable.
	 */
	private WeakReference<AppCompatActivity> activityReference = new WeakReference<>(null);

	private ActiveRunService runService;
	private ActiveRunService.RunServiceBinder serviceBinder;

	private ServiceConnection mBoundServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Log.d("RunCountdownViewModel", "service bound");
			// Set here and cleared by unBindService; bindToService checks it to avoid binding
			// again while connected.
			serviceBinder = (ActiveRunService.RunServiceBinder) service;
			runService = serviceBinder.getService();
			final RunConfiguration currentRunDetail = runService.getCurrentRunDetail();
			if (currentRunDetail != null) {
				runTitle.set(currentRunDetail.getTitle());
			}

			addSubscription(bindToCountdown());
			RunEngineManager.RunStatus currentStatus = runService.getCurrentStatus();
			// Example: with a countdown setting of 5, an INIT run gets startCountdown(5), and the
			// text, already showing "5", changes as each number arrives.
			if (currentStatus == RunEngineManager.RunStatus.INIT) {
				runService.startCountdown(countdownMaximum);
			}
			else if (currentStatus == RunEngineManager.RunStatus.STARTED
				|| currentStatus == RunEngineManager.RunStatus.RESUMED
				|| currentStatus == RunEngineManager.RunStatus.PAUSED) {
				navigator.goToActiveRun(new Bundle());
			}
			else {
				// Any status other than INIT, STARTED, RESUMED or PAUSED, for example STOPPED,
				// leads back to registration.
				navigator.goToRegistration();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	@Inject
	public RunCountdownViewModel(SettingsRepository settingsRepository, Navigator navigator) {
		this.navigator = navigator;
		// Read once here, so a later settings change does not alter this instance's countdown.
		this.countdownMaximum = settingsRepository.getCountdownNumber();
		countdownText.set(String.valueOf(settingsRepository.getCountdownNumber()));
	}

	@Override
	public void onPause() {
		super.onPause();
		unBindService();
	}

	@Override
	public void onResume() {
		super.onResume();
		bindToService();
	}

	@Override
	public Disposable[] getSubscriptions() {
		return new Disposable[0];
	}

	public void setActivity(AppCompatActivity activity) {
		activityReference = new WeakReference<>(activity);
	}

	/**
	 * Does nothing until runService has been set by onServiceConnected.
	 */
	public void onSkipClicked(View view) {
		if (runService == null) {
			return;
		}
		// Ends the countdown, starts the run at once and opens the active-run screen without
		// waiting for the remaining numbers.
		runService.stopCountdown();
		runService.startRun();
		navigator.goToActiveRun(new Bundle());
	}

	public void onQuitClicked(View view) {
		// With no service bound yet there is nothing to stop, but the screen still closes.
		if (runService != null) {
			runService.stopCountdown();
			runService.stopRun();
		}
		navigator.goBack(true);
	}

	@Override
	public boolean onBackPressed() {
		// Without a service, or with the run already STOPPED, true is returned and nothing is
		// stopped. Otherwise the run is quit through onQuitClicked, which navigates back itself,
		// and false is returned.
		if (runService == null || runService.getCurrentStatus() == RunEngineManager.RunStatus.STOPPED) {
			return true;
		}
		onQuitClicked(null);
		return false;
	}

	public void onBackgroundClicked(View view) {

	}

	private Disposable bindToCountdown() {
		// Numbers are handled on the main thread because they update the bound countdownText field
		// and trigger navigation.
		return runService.observeCountdown()
			.observeOn(AndroidSchedulers.mainThread())
			.doOnComplete(new Action() {
				@Override
				public void run() throws Exception {
					navigator.goToActiveRun(new Bundle());
				}
			})
			.subscribe(new Consumer<Integer>() {
				@Override
				public void accept(Integer number) throws Exception {
					countdownText.set(String.valueOf(number));
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					navigator.goBack(true);
				}
			});
	}

	private void bindToService() {
		if (serviceBinder == null) {
			AppCompatActivity activity = activityReference.get();
			if (activity != null) {
				activity.bindService(new Intent(activity, ActiveRunService.class), mBoundServiceConnection, Context.BIND_AUTO_CREATE);
			}
		}
	}

	private void unBindService() {
		if (serviceBinder != null) {
			AppCompatActivity activity = activityReference.get();
			if (activity != null) {
				try {
					activity.unbindService(mBoundServiceConnection);
				}
				catch (IllegalArgumentException e) {
					Log.d("RunCountDownViewModel", "Service unbinding error, service not bound");
					// Ignore.
				}
			}
			// Cleared even when the activity is gone, so the next bindToService binds afresh.
			serviceBinder = null;
		}
	}
}
