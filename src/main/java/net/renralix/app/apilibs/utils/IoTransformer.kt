/*
 * Runs an Observable's subscription on the RxJava io scheduler and delivers its emissions on the
 * Android main thread. Each upstream Disposable is recorded in a CompositeDisposable created per
 * apply call. When a lifecycle transformer is given, the stream is also bound to it.
 * DisposeObserver clears a given CompositeDisposable and unregisters itself when its owner is
 * destroyed.
 */
package net.renralix.app.apilibs.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class IoTransformer<T : Any>(private val lifecycle: LifecycleTransformer<Any>?) : ObservableTransformer<T, T> {

    class DisposeObserver(private val disposables: CompositeDisposable) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            disposables.clear()
            owner.lifecycle.removeObserver(this)
        }
    }

    override fun apply(upstream: Observable<T>): Observable<T> {
        val disposableContainer = CompositeDisposable()

        val observer = upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposableContainer.add(it) }
        if (lifecycle != null) {
            // The Any-typed transformer is cast to T so it can be composed after observeOn.
            @Suppress("UNCHECKED_CAST")
            val bound = lifecycle as LifecycleTransformer<T>
            return observer.compose(bound)
        }
        return observer
    }
}
