/*
 * Saves a base64 PNG to an image file each time the observed Int stream emits, ignoring the
 * emitted value, and toasts failure on error or success on completion.
 */
package net.renralix.app.home.ui.activity

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import net.renralix.app.commonlibs.utils.ImageUtils

class DownloadImageObserver(
    private val activity: WebViewJsActivity,
    private val imageData: String?,
    private val fileName: String?
) : Observer<Int> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(value: Int) {
        ImageUtils.saveBase64AsImage(
            activity.baseContext,
            imageData!!.replace("data:image/png;base64,", ""),
            fileName!!
        )

    }

    override fun onError(e: Throwable) {
        activity.toast("保存失败")
    }

    override fun onComplete() {
        activity.toast("保存成功")
    }

}
