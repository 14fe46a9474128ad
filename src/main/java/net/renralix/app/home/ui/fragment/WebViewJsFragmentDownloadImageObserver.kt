/*
 * Saves a base64 image string to a file once for each emitted value, ignoring the number itself.
 * It shows a failure toast on error and a success toast on completion, even when nothing was
 * emitted.
 */
package net.renralix.app.home.ui.fragment

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import net.renralix.app.commonlibs.utils.ImageUtils

/**
 * 保存 Base64 图片
 */
class WebViewJsFragmentDownloadImageObserver : Observer<Int> {
    val fragment: WebViewJsFragment
    val data: String?
    val fileName: String?

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(integer: Int) {
        // Only the exact PNG data-URL prefix is removed. A null data or fileName makes the !!
        // throw.
        ImageUtils.saveBase64AsImage(
            fragment.requireContext(),
            data!!.replace("data:image/png;base64,", ""),
            fileName!!
        )
    }

    override fun onError(e: Throwable) {
        fragment.toast("保存失败")
    }


    constructor(fragment: WebViewJsFragment, data: String?, fileName: String?) {
        this.fragment = fragment
        this.data = data
        this.fileName = fileName
    }

    override fun onComplete() {
        fragment.toast("保存成功")
    }
}
