@file:JvmName("IoTransformerKt")

package net.renralix.app.apilibs.utils

import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.core.Observable

/**
 * Applies IoTransformer; elements keep their type T.
 */
fun <T : Any> Observable<T>.applyIoMain(lifecycle: LifecycleTransformer<Any>?): Observable<T> =
    this.compose(IoTransformer<T>(lifecycle))
