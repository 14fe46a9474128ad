package net.renralix.app.buslibs.message

import kotlinx.coroutines.MainScope
import net.renralix.app.commonlibs.configs.MessageId
import net.renralix.app.commonlibs.utils.FlowBus

/**
 * 消息发送: sends a MessageId message as an empty event on FlowBus, under the bus key the
 * listeners register; a message without a listener key is posted under its own name.
 */
class LinkBusMsgManager private constructor() {

    companion object {
        private val INSTANCE = LinkBusMsgManager()

        fun getInstance(): LinkBusMsgManager = INSTANCE

        private val busKeys = mapOf(
            MessageId.MESSAGE_MAIN_REFRESH to "bus_refresh_maim_list",
            MessageId.MESSAGE_FAST_REFRESH to "bus_fast_refresh"
        )
    }

    fun sendEmptyMessage(messageId: String) {
        FlowBus.with<String>(busKeys[messageId] ?: messageId).post(MainScope(), "")
    }
}
