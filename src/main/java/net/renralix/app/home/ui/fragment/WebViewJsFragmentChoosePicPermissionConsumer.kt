/*
 * Reacts to the combined image-permission result. If granted, it opens image selection. A denial
 * with no rationale to show opens the permission dialog, and any other denial does nothing.
 */
package net.renralix.app.home.ui.fragment

import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

class WebViewJsFragmentChoosePicPermissionConsumer(private val fragment: WebViewJsFragment) : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {
            fragment.setSelectImages()
        } else if (!permission.shouldShowRequestPermissionRationale) {
            fragment.setImagePermissionDialog()
        }
    }
}
