/*
 * Connectivity broadcasts become a FlowBus event only on loss; regaining a network posts nothing.
 */
package net.renralix.app.commonlibs.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.MainScope
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.NetUtils

/**
 * 网络变化: posts bus_network_change_no when the connection is lost.
 */
class NetworkChangeBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // NetUtils reads the application from ActivityStack, so ActivityStack.init must have run
        // before any broadcast arrives.
        if (!NetUtils.isNetworkAvailable()) {
            FlowBus.with<String>("bus_network_change_no").post(MainScope(), "")
        }
    }
}
