/*
 * Adds main-thread scheduling to any implementer. Every post funnels through postDelayed into
 * postAtTime on one shared main-looper Handler, tagged with the implementer as its token.
 */
package net.renralix.app.commonlibs.base.actions

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface HandlerAction {

    val handler: Handler?
        get() = HANDLER

    fun post(r: Runnable?): Boolean {
        return postDelayed(r, 0)
    }

    fun postAtTime(r: Runnable?, uptimeMillis: Long): Boolean {
        // The action itself is the token, so removeCallbacks() can drop everything it posted
        return HANDLER.postAtTime(r!!, this, uptimeMillis)
    }

    fun postDelayed(r: Runnable?, delayMillis: Long): Boolean {
        var delayMillis = delayMillis
        // Negative delays are clamped to zero, so they run as soon as possible rather than at an
        // uptime already past.
        if (delayMillis < 0) {
            delayMillis = 0
        }

        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis)
    }

    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }

    fun removeCallbacks(r: Runnable?) {
        HANDLER.removeCallbacks(r!!)
    }

    companion object {

        val HANDLER = Handler(Looper.getMainLooper())
    }
}
