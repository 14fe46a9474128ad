/*
 * LoadSir state view for network errors, inflated from layout_net_error with no runtime changes.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R

class NetErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_net_error
    }
}
