/*
 * Pairs an icon id with its drawable resource and its click listener.
 */
package com.dalralix.zombies5ktraining.app.icons

import android.view.View
import androidx.annotation.DrawableRes

data class AppIconEntry(
    val iconId: AppIconsViewModel.IconId,
    @DrawableRes
    val iconDrawableId: Int,
    val clickListener: View.OnClickListener
)
