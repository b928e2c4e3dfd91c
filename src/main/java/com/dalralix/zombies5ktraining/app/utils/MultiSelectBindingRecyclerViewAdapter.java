/*
 * Adds multi-selection to the binding RecyclerView adapter. It keeps a map from adapter position
 * to a selected flag, which onBindBinding copies into each RxItemViewModel and the listeners set
 * in onBindViewHolder toggle. A long press turns on choice mode, and in that mode a tap toggles
 * selection instead of calling the item's onItemClicked. Two BehaviorProcessors publish choice
 * mode and the selected count. Subscribing to getNumberSelectedFlow links them, leaving choice
 * mode and clearing the map when the count reaches 0.
 */
package com.dalralix.zombies5ktraining.app.utils;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.mvvm.RxItemViewModel;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MultiSelectBindingRecyclerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {
    private static final String TAG = "MultiSelectBindingRecyc";
    /**
     * Keys are adapter positions, not items. Deselected positions stay in the map with false,
     * which is why counting and listing filter on TRUE.
     */
    private Map<Integer, Boolean> mSelectedItems;

    /**
     * Both processors start with a value (false and 0) and replay the latest one, so the click
     * handler can read getValue() synchronously.
     */
    BehaviorProcessor<Boolean> isInChoiceModeProcessor;
    BehaviorProcessor<Integer> numberSelectedProcessor;

    public MultiSelectBindingRecyclerViewAdapter() {
        mSelectedItems = new ConcurrentHashMap<>();
        isInChoiceModeProcessor = BehaviorProcessor.createDefault(false);
        numberSelectedProcessor = BehaviorProcessor.createDefault(0);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        return super.onCreateBinding(inflater, layoutId, viewGroup);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, @Nullable T item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        // Restores the stored flag on every bind so a recycled view shows the selection of its
        // current position. A position with no entry counts as unselected.
        if (item instanceof RxItemViewModel) {
            RxItemViewModel rxItem = (RxItemViewModel) item;
            Boolean selectedState = mSelectedItems.get(position);
            rxItem.setSelected(Boolean.TRUE.equals(selectedState));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull final List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        holder.itemView.setClickable(true);

        // The listeners read getAdapterPosition() when they fire, so they act on the row's current
        // position. A value of -1 means the holder is no longer laid out, and it is ignored.
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int adapterPos = holder.getAdapterPosition();
                if (adapterPos > -1) {
                    setIsInChoiceMode(true);
                    RxItemViewModel baseViewModel = (RxItemViewModel) getAdapterItem(adapterPos);
                    switchSelectedState(adapterPos, baseViewModel);
                }
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPos = holder.getAdapterPosition();
                if (adapterPos > -1) {
                    RxItemViewModel baseViewModel = (RxItemViewModel) getAdapterItem(adapterPos);
                    if (isInChoiceModeProcessor.getValue()) {
                        switchSelectedState(adapterPos, baseViewModel);
                    } else if (baseViewModel != null) {
                        baseViewModel.onItemClicked(view);
                    }
                }
            }
        });
    }

    /**
     * Flips the flag for adapterPos and mirrors it into the view model when one is given. It then
     * rebinds the row and publishes the new count. For example, with positions 2 and 5 selected,
     * tapping 5 publishes 1.
     */
    public void switchSelectedState(int adapterPos, RxItemViewModel baseViewModel) {
        if (Boolean.TRUE.equals(mSelectedItems.get(adapterPos))) {
            mSelectedItems.put(adapterPos, false);
            if (baseViewModel != null) {
                baseViewModel.setSelected(false);
            }
        } else {
            mSelectedItems.put(adapterPos, true);
            if (baseViewModel != null) {
                baseViewModel.setSelected(true);
            }
        }

        notifyItemChanged(adapterPos);
        numberSelectedProcessor.onNext(getSelectedItemCount());
    }

    public void clearSelectedState() {
        // Positions are captured before the map is cleared, because getSelectedItems reads the
        // map. If a stored position no longer exists, the exception ends the loop there and is
        // only logged, and the count 0 is still published.
        List<Integer> selectedItems = getSelectedItems();

        mSelectedItems.clear();

        try {
            for (Integer selectedItem : selectedItems) {
                ((RxItemViewModel) getAdapterItem(selectedItem)).setSelected(false);
                notifyItemChanged(selectedItem);
            }
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "Index out of bounds when clearing selected state", e);

        }
        numberSelectedProcessor.onNext(getSelectedItemCount());
    }

    public int getSelectedItemCount() {
        int count = 0;
        for (Boolean selected : mSelectedItems.values()) {
            if (Boolean.TRUE.equals(selected)) count++;
        }
        return count;
    }

    public List<Integer> getSelectedItems() {
        List<Integer> selectedIds = new ArrayList<>(mSelectedItems.size());
        for (Integer id : mSelectedItems.keySet()) {
            if (Boolean.TRUE.equals(mSelectedItems.get(id))) {
                selectedIds.add(id);
            }
        }
        return selectedIds;
    }

    public void setIsInChoiceMode(boolean isInChoiceMode) {
        isInChoiceModeProcessor.onNext(isInChoiceMode);
    }

    public Flowable<Boolean> getIsInChoiceModeFlow() {
        return isInChoiceModeProcessor.distinctUntilChanged();
    }

    public Flowable<Integer> getNumberSelectedFlow() {
        // The side effect runs once per subscriber and only while subscribed. The default 0
        // arrives first, so subscribing clears selection and turns choice mode off. After that,
        // any positive count turns choice mode on, and a drop to 0 clears and exits it. The
        // repeated 0 that clearSelectedState publishes is dropped by distinctUntilChanged.
        return numberSelectedProcessor.distinctUntilChanged().doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer numberSelected) throws Exception {
                if (numberSelected <= 0) {
                    clearSelectedState();
                    setIsInChoiceMode(false);
                } else {
                    setIsInChoiceMode(true);
                }
            }
        });
    }
}
