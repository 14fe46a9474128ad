package net.renralix.app.commonlibs.events

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击: a click within 500 ms of the view's last handled click is dropped.
 */
fun View.setSingleClickListener(listener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        if (lastClick == 0L || now - lastClick >= 500) {
            lastClick = now
            listener.onClick(view)
        }
    }
}

// Same JVM signature as the extension above, so it gets another JVM name.
@JvmName("setSingleClickListenerOn")
fun setSingleClickListener(view: View, listener: View.OnClickListener) = view.setSingleClickListener(listener)
