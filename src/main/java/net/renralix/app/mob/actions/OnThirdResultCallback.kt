package net.renralix.app.mob.actions

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformDb

/**
 * Reports a third-party platform outcome: success with its PlatformDb, cancel, failure, or a
 * client check.
 */
interface OnThirdResultCallback {
    fun onSuccess(db: PlatformDb?)
    fun onCancel()
    fun onFailure()
    fun isClientValid(platform: Platform?)
}
