package net.renralix.app.commonlibs.utils

import android.util.Log

/**
 * 日志工具: every argument is joined into one line under the tag "LogUtils".
 */
object LogUtils {
    private const val TAG = "LogUtils"

    private fun line(args: Array<out Any?>) = args.joinToString(" ") { it.toString() }

    @JvmStatic
    fun d(vararg args: Any?) {
        Log.d(TAG, line(args))
    }

    @JvmStatic
    fun i(vararg args: Any?) {
        Log.i(TAG, line(args))
    }

    @JvmStatic
    fun w(vararg args: Any?) {
        Log.w(TAG, line(args))
    }

    @JvmStatic
    fun e(vararg args: Any?) {
        Log.e(TAG, line(args))
    }
}
