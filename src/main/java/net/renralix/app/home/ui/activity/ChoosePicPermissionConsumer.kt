/*
 * Handles the combined result of the image permission request: if granted, it opens image
 * selection; if denied with no rationale allowed, it shows the manual-settings dialog; any other
 * denial does nothing.
 */
package net.renralix.app.home.ui.activity

import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

class ChoosePicPermissionConsumer(private val activity: WebViewJsActivity) :
    Consumer<Permission> {

    override fun accept(permission: Permission) {
        //解析权限
        if (permission.granted) {
            //同意权限调用
            activity.setSelectImages()
        } else if (!permission.shouldShowRequestPermissionRationale) {
            //手动设置权限
            activity.setImagePermissionDialog()
        }
    }
}
