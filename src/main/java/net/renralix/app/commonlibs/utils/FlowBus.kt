package net.renralix.app.commonlibs.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息总线: one event stream per key. A receiver registered with a lifecycle owner gets every
 * value posted after it registered, until the owner is destroyed.
 */
object FlowBus {
    private val events = ConcurrentHashMap<String, Event<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): Event<T> = events.getOrPut(key) { Event<T>() } as Event<T>

    class Event<T> {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)

        fun register(owner: LifecycleOwner, action: (T) -> Unit) {
            owner.lifecycleScope.launch {
                flow.collect { action(it) }
            }
        }

        fun post(scope: CoroutineScope, value: T) {
            scope.launch { flow.emit(value) }
        }
    }
}
