/*
 * Shows a LoadingPopupDialog over the top activity when the stream is subscribed. It dismisses the
 * dialog when the stream completes, errors or is disposed. Instances come from create(), and each
 * one holds its own dialog reference.
 */
package net.renralix.app.apilibs.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

import kotlin.jvm.JvmStatic

import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.utils.ActivityStack

class ProgressTransformer<T : Any> private constructor() : ObservableTransformer<T, T> {

    private var loadingPopup: LoadingPopupDialog? = null

    private fun showDialog() {
        val activity = ActivityStack.instance().topActivity()
        // Requires a top activity in ActivityStack; the !! throws NullPointerException when there
        // is none.
        loadingPopup = LoadingPopupDialog(activity!!)
        loadingPopup!!.show()
    }

    private fun dismissDialog() {
        try {
            loadingPopup?.dismiss()
            // Clearing the reference turns later calls from another terminal callback into no-ops.
            loadingPopup = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
            .doOnSubscribe { showDialog() }
            .doOnComplete { dismissDialog() }
            .doOnError { dismissDialog() }
            .doOnDispose { dismissDialog() }
    }

    companion object {
        @JvmStatic
        fun <T : Any> create(): ProgressTransformer<T> {
            return ProgressTransformer()
        }
    }
}
