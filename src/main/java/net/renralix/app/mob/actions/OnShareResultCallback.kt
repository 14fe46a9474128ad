/*
 * Reports how a share ended: success, cancellation or failure, with no further detail.
 */
package net.renralix.app.mob.actions

interface OnShareResultCallback {
    fun onSuccess()
    fun onCancel()
    fun onFailure()

}
