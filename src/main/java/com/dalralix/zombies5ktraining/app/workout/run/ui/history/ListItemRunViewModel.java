/*
 * Backs one run row in the history list. setItem copies a RunRecord into bindable fields: the
 * mission image, the event name, the start date in the device's long date format, and a stats
 * line. The stats line is built from a string resource using the formatted distance and duration.
 * Clicking the row opens that run by its local id.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.mvvm.RxItemViewModel;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.utils.ImageProvider;
import com.dalralix.zombies5ktraining.data.RunRecord;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class ListItemRunViewModel extends RxItemViewModel<RunRecord> {

	public ObservableField<String> stats = new ObservableField();
	public ObservableField<String> title = new ObservableField();
	public ObservableField<String> date = new ObservableField();
	public ObservableField<Integer> image = new ObservableField(0);
	/**
	 * Changed from outside through setIsChoosing; nothing in this class reads it.
	 */
	public ObservableField<Boolean> isChoosing = new ObservableField<>(false);

	private Navigator navigator;
	private DistanceFormatter distanceFormatter;
	private DurationFormatter durationFormatter;
	private final DateFormat dateFormat;
	private String statisticsFormat;
	private String localId;

	/**
	 * Stops repeated clicks from opening the same run more than once. It is reset when a new
	 * record is bound, so a reused row can navigate again.
	 */
	private boolean navigating;

	@Inject
	public ListItemRunViewModel(Context context, Navigator navigator, DistanceFormatter distanceFormatter, DurationFormatter durationFormatter) {
		this.navigator = navigator;
		this.distanceFormatter = distanceFormatter;
		this.durationFormatter = durationFormatter;
		dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
		statisticsFormat = context.getString(R.string.run_log_list_stats_format);
	}

	@Override
	public void setItem(RunRecord item) {
		super.setItem(item);
		// A null record leaves every field and the local id from the previous record in place.
		if (item != null) {
			navigating = false;
			this.localId = item.getLocalId();
			final Pair<String, String> formattedDistance
				= distanceFormatter.format(item.getTotalDistance());
			image.set(ImageProvider.findImageForMission(item.getMission()));
			title.set(item.getEventName());
			date.set(dateFormat.format(item.getStartTime()));

			// The resource format receives three values in order: both parts of the formatted
			// distance pair, then the formatted total time.
			stats.set(String.format(Locale.getDefault(), statisticsFormat,
				formattedDistance.first, formattedDistance.second, durationFormatter.format(item.getTotalTime())));
		}
	}

	@Override
	public void onItemClicked(View clicked) {
		if (localId != null && !navigating) {
			navigating = true;
			navigator.goToRun(localId);
		}
	}

	@Override
	public Disposable[] getSubscriptions() {
		return new Disposable[0];
	}

	public void setIsChoosing(boolean isChoosing) {
		this.isChoosing.set(isChoosing);
	}

	public String getRunLocalId() {
		return localId;
	}
}
