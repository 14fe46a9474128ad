/*
 * Empty-state LoadSir view for a page with no data, inflated from layout_empty_nodata with no
 * runtime styling.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R

class EmptyNoDataCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_empty_nodata
    }

}
