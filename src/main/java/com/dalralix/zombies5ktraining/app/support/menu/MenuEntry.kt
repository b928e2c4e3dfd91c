/*
 * Holds one menu row's title, icon drawable id and tap action, all read-only.
 */
package com.dalralix.zombies5ktraining.app.support.menu

import android.view.View
import androidx.annotation.DrawableRes

class MenuEntry(val title: String,
                @get:DrawableRes val iconDrawableId: Int,
                val clickListener: View.OnClickListener)
