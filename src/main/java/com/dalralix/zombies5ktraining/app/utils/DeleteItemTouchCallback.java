/*
 * Makes RecyclerView rows swipeable for deletion but leaves the deleting to others. Each completed
 * swipe is published on getSwipedFlow() as a view holder and direction pair, and the subscriber
 * decides what to remove. During a swipe it paints a coloured strip and a delete icon where the
 * row moves away. Drags are always refused, and an optional provider can choose swipe directions
 * per row.
 */
package com.dalralix.zombies5ktraining.app.utils;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public class DeleteItemTouchCallback extends ItemTouchHelper.SimpleCallback
{
    /**
     * Lets callers allow or block swiping per row; returning 0 disables swiping for that holder.
     */
    public interface SwipeDirProvider
    {
        int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Hot stream: swipes made while nobody is subscribed are not kept.
     */
    PublishProcessor<Pair<RecyclerView.ViewHolder, Integer>> swipedProcessor = PublishProcessor.create();
    public Flowable<Pair<RecyclerView.ViewHolder, Integer>> getSwipedFlow() {
        return swipedProcessor;
    }

    final SwipeDirProvider mDirProvider;
    final Drawable mBackground;
    final Drawable mDeleteIcon;
    final int mDeleteIconMargin;

    public DeleteItemTouchCallback(int dragDirs, int swipeDirs, int deleteBackgroundColor, Drawable deleteIcon, int deleteIconMargin, @Nullable final SwipeDirProvider dirProvider) {
        super(dragDirs, swipeDirs);
        mBackground = new ColorDrawable(deleteBackgroundColor);
        mDeleteIcon = deleteIcon;
        mDeleteIconMargin = deleteIconMargin;
        mDirProvider = dirProvider;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Without a provider, the directions given to the constructor apply to every row.
        if(mDirProvider != null) {
            return mDirProvider.getSwipeDirs(recyclerView, viewHolder);
        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The row stays swiped out until the subscriber removes it or has the adapter redraw it.
        swipedProcessor.onNext(new Pair<>(viewHolder, direction));
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        View itemView = viewHolder.itemView;
        // A row already removed from the adapter has no position, so nothing is drawn for it, not
        // even the default movement.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The strip runs back from the row's right edge by the swipe distance; a leftward
            // swipe has negative dX, e.g. right 1080 and dX -200 give a strip from 880 to 1080.
            mBackground.setBounds(
                    itemView.getRight() + (int)dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom());
            mBackground.draw(c);

            int itemHeight = itemView.getBottom() - itemView.getTop();
            int intrinsicWidth = mDeleteIcon.getIntrinsicWidth();
            int intrinsicHeight = mDeleteIcon.getIntrinsicHeight();

            // The icon sits mDeleteIconMargin in from the right edge at its intrinsic size,
            // centred vertically; e.g. a 120 px row with a 48 px icon puts its top 36 px below the
            // row's top.
            int deleteIconLeft = itemView.getRight() - mDeleteIconMargin - intrinsicWidth;
            int deleteIconRight = itemView.getRight() - mDeleteIconMargin;
            int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int deleteIconBottom = deleteIconTop + intrinsicHeight;

            mDeleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            mDeleteIcon.draw(c);
        }
        // The base class then offsets the row by dX, so the strip and icon show beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
