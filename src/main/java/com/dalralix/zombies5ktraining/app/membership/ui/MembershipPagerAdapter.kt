/*
 * Supplies ViewPager pages, each inflated from a binding and filled from one PagerModel. Each
 * page's root view is added straight to the container and also returned as the key object the
 * pager tracks. Models can be swapped at runtime through updateModels.
 */
package com.dalralix.zombies5ktraining.app.membership.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.dalralix.zombies5ktraining.databinding.MembershipViewpagerItemBinding

class MembershipPagerAdapter(val inflater: LayoutInflater, var models: List<PagerModel>) : PagerAdapter() {
	/**
	 * notifyDataSetChanged makes the pager read getCount again after the list is replaced.
	 */
	fun updateModels(models: List<PagerModel>) {
		this.models = models
		notifyDataSetChanged()
	}

	override fun getCount(): Int {
		return models.size
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val binding = MembershipViewpagerItemBinding.inflate(inflater, container, false)

		// An out-of-range position yields an unfilled page instead of throwing, because getOrNull
		// returns null.
		models.getOrNull(position)?.also { model ->
			binding.image.setImageDrawable(ContextCompat.getDrawable(container.context, model.image))
			binding.title.text = model.title
			binding.message.text = model.message

			val appCard: CardView = binding.appCard
			// appIcon alone decides whether the app card shows. Title, message and click listener
			// are applied only when set, so missing ones leave those views as inflated.
			if (model.appIcon == null) {
				appCard.visibility = View.GONE
			} else {
				appCard.visibility = View.VISIBLE
				model.appIcon?.also { iconApp -> binding.iconApp.setImageResource(iconApp) }
				model.appTitle?.also { titleApp -> binding.titleApp.setText(titleApp) }
				model.appMessage?.also { messageApp -> binding.messageApp.setText(messageApp) }
				appCard.setOnClickListener(model.clickListener)
			}
		}
		val root = binding.root

		root.tag = position

		(root.parent as? ViewGroup)?.removeView(root)
		container.addView(root)
		return root
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		// Identity comparison works because instantiateItem returns the root view itself as the
		// page key.
		return view === obj
	}

	override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
		collection.removeView(view as View)
	}

	class PagerModel(val title: String,
					 val message: String,
					 @DrawableRes val image: Int,
					 @StringRes var appTitle: Int?,
					 @StringRes var appMessage: Int?,
					 @DrawableRes var appIcon: Int?,
					 var clickListener: View.OnClickListener?)
}
