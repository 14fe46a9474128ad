package net.renralix.app.commonlibs.utils

import android.os.SystemClock

object DoubleClickHelper {
    private var lastClickTime = 0L

    /**
     * True when the previous call was less than time ms ago; every call starts a new window.
     */
    fun isOnDoubleClick(time: Int = 1500): Boolean {
        val now = SystemClock.uptimeMillis()
        val double = lastClickTime != 0L && now - lastClickTime < time
        lastClickTime = now
        return double
    }
}
