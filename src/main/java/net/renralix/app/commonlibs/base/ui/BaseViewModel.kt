/*
 * Base ViewModel that disposes the Disposables it holds when it is cleared, and it also picks up
 * the ToastAction defaults.
 */
package net.renralix.app.commonlibs.base.ui

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.utils.BaseUtils

open class BaseViewModel : ViewModel(), ToastAction {

    private var disposables: List<Disposable> = mutableListOf()

    /**
     * Being final, subclasses cannot replace this. Each held Disposable is passed to
     * BaseUtils.dispose in list order.
     */
    public final override fun onCleared() {
        for (disposable in disposables) {
            BaseUtils.dispose(disposable)
        }
    }
}
