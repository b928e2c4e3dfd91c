package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.mvvm.RxItemViewModel;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.model.Split;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.joda.time.Duration;

/** View model for a list item that displays information about a split within a run. */
public class ListItemRunSplitViewModel extends RxItemViewModel<Split> {

  /** The label for the item. */
  public ObservableField<String> splitLabel = new ObservableField<>();

  /** The pace of the split, as a String. Uses user's unit of measure preference. */
  public ObservableField<String> splitPace = new ObservableField<>();

  /** Float between 0-1 that indicates how the bar representing time taken should be weighted. */
  public ObservableField<Float> barWeight = new ObservableField<>(0F);

  private Context context;
  private SettingsRepository settingsRepository;
  private DurationFormatter durationFormatter;

  @Inject
  public ListItemRunSplitViewModel(
      Context context,
      SettingsRepository settingsRepository,
      DurationFormatter durationFormatter) {
    this.context = context;
    this.settingsRepository = settingsRepository;
    this.durationFormatter = durationFormatter;
  }

  @Override
  public Disposable[] getSubscriptions() {
    // No subscriptions are needed because setItem and setQuickestSplit set all state
    // synchronously.
    return new Disposable[] {};
  }

  @Override
  public void setItem(Split split) {
    super.setItem(split);

    // Both fields end up null for a null split, so a reused item never keeps the previous split's
    // text.
    String splitLabel = null;
    String splitPace = null;

    if (split != null) {
      // The unit label follows the imperial setting when setItem runs. It is not refreshed if the
      // setting changes later.
      splitLabel =
          settingsRepository.getShouldUseImperialUnits()
              ? context.getString(R.string.split_label_mile, split.getNumber())
              : context.getString(R.string.split_label_km, split.getNumber());

      splitPace = durationFormatter.format(Duration.millis(split.getMillisTaken()));
    }

    this.splitLabel.set(splitLabel);
    this.splitPace.set(splitPace);
  }

  /**
   * Sets the length of the quickest split.
   *
   * @param millis Time taken for the quickest split, in milliseconds.
   */
  public void setQuickestSplit(long millis) {
    // Call this after setItem. With no item, barWeight keeps its previous value.
    if (getItem() != null) {
      double quickestTime = millis;
      double splitTime = getItem().getMillisTaken();

      // A zero split time would divide by zero, so the weight is set to 0 instead. Example:
      // quickest 300000 ms against this split's 400000 ms gives 0.75, and the quickest split
      // itself gives 1.0.
      if (splitTime == 0) {
        barWeight.set(0F);
      } else {
        barWeight.set((float) (quickestTime / splitTime));
      }
    }
  }

  /** The data binding {@link BindingAdapter} for the weight (time) for a split. */
  @SuppressWarnings("unused") // Used with data binding in xml file.
  @BindingAdapter("layout_weight")
  public static void setLayoutWeight(View view, float weight) {
    // The params are replaced only inside a LinearLayout. A width of 0 lets the weight alone size
    // the view. Other parents are left unchanged.
    if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);

      view.setLayoutParams(params);
    }
  }
}
