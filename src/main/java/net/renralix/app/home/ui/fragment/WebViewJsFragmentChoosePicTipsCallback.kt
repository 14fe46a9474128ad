/*
 * When the dialog's submit is called, requests the given permissions and sends the single combined
 * result to a consumer for the fragment. Each call to submit starts a new request.
 */
package net.renralix.app.home.ui.fragment

import com.tbruyelle.rxpermissions3.RxPermissions
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class WebViewJsFragmentChoosePicTipsCallback(
    private val permissions: RxPermissions,
    private val requestedPermissions: Array<String>,
    private val fragment: WebViewJsFragment
) : CommonDialogCallback {
    override fun submit() {
        permissions.requestEachCombined(*requestedPermissions).subscribe(
            WebViewJsFragmentChoosePicPermissionConsumer(
                fragment
            )
        )
    }
}
