@file:JvmName("IoTransformerKt")

package net.renralix.app.apilibs.utils

import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.core.Observable

/**
 * Applies IoTransformer; elements come out typed as Any, not T.
 */
fun <T> Observable<T>.applyIoMain(lifecycle: LifecycleTransformer<Any>?): Observable<Any> =
    this.compose(IoTransformer<Any>(lifecycle))
