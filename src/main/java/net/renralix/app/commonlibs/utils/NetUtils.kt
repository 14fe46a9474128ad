/*
 * Reads connectivity through ActivityStack's application, so ActivityStack.init must have run.
 */
package net.renralix.app.commonlibs.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtils {

    /**
     * 当前是否有可用网络
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = ActivityStack.instance().application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network reads as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The network claims internet access; this does not check that it is reachable.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
