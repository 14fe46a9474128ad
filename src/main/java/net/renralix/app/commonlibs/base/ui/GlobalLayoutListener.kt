/*
 * One-shot global-layout listener: on the first layout pass it removes itself from the layout's
 * observer, then calls listener once.
 */
package net.renralix.app.commonlibs.base.ui

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import net.renralix.app.home.ui.activity.WebViewLayoutListener

/**
 *描述:布局变化时移除自身监听，并回调一次
 */
class GlobalLayoutListener(
	val layout: ConstraintLayout, val listener: WebViewLayoutListener,
) :
	ViewTreeObserver.OnGlobalLayoutListener {

	override fun onGlobalLayout() {
		layout.viewTreeObserver.removeOnGlobalLayoutListener(
			this
		)
		listener.onGlobalLayout()
	}

}
