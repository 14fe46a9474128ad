/*
 * When the image tips dialog is confirmed, this requests every given permission as one combined
 * result and passes it to ChoosePicPermissionConsumer, which opens the picker if granted.
 */
package net.renralix.app.home.ui.activity

import com.tbruyelle.rxpermissions3.RxPermissions
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class ChoosePicTipsCallback(
    private val rxPermissions: RxPermissions,
    private val permissions: Array<String>,
    private val activity: WebViewJsActivity
) : CommonDialogCallback {
    override fun submit() {
        //请求权限
        rxPermissions.requestEachCombined(*permissions)
            .subscribe(ChoosePicPermissionConsumer(activity))
    }

}
