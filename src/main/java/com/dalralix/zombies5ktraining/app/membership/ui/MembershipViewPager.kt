/*
 * Extends ViewPager with a page transformer that fades pages in place, and an animated scroll that
 * moves one page width by faking a user drag.
 */
package com.dalralix.zombies5ktraining.app.membership.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class MembershipViewPager(context: Context, attribs: AttributeSet?) : ViewPager(context, attribs) {
	init {
		// Pages at or beyond ±1 are hidden. A page partway through is shifted by -position widths,
		// which cancels the normal slide so it fades where it stands; for example, at position
		// 0.25 it stays put with alpha 0.75.
		setPageTransformer(false) { page, position ->
			when {
				position <= -1.0f || position >= 1.0f -> {
					page.translationX = page.width * position
					page.alpha = 0.0f
				}
				position == 0.0f ->  {
					page.translationX = page.width * position
					page.alpha = 1.0f
				}
				else -> {
					page.translationX = page.width * -position
					page.alpha = 1.0f - abs(position)
				}
			}
		}
	}

	fun animateRightScroll() {
		// beginFakeDrag returns false while the user is already dragging, and then nothing
		// animates.
		if (beginFakeDrag()) {
			var prevDragPosition = 0
			val animator = ValueAnimator.ofInt(0, width).apply {
				duration = 700
				interpolator = FastOutSlowInInterpolator()
				addListener(object : Animator.AnimatorListener {
					override fun onAnimationRepeat(animation: Animator?) {
						//empty
					}
					override fun onAnimationEnd(animation: Animator?) {
						endFakeDrag()
						prevDragPosition = 0
					}
					override fun onAnimationCancel(animation: Animator?) {
						endFakeDrag()
						prevDragPosition = 0
					}
					override fun onAnimationStart(animation: Animator?) {
						//empty
					}
				})
			}
			animator.addUpdateListener {
				val currentDragPosition = it.animatedValue as Int
				// Each frame drags by the negated change since the last frame, so the moves add up
				// to one width leftward. For example, values 0, 300 and 700 drag by -300, then
				// -400.
				val dragAmount = ((currentDragPosition - prevDragPosition) * -1).toFloat()
				prevDragPosition = currentDragPosition
				fakeDragBy(dragAmount)
			}
			animator.start()
		}
	}
}
