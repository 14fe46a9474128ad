/*
 * LoadSir state view for an empty result, inflated unchanged from layout_no_result.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R

class NullResultCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_no_result
    }
}
