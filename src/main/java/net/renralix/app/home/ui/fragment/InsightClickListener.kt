/*
 * Stateless singleton click listener that opens the ARouter route /App/InsightActivity on each
 * click and ignores which view was clicked.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.events.SingleClick

internal object InsightClickListener : View.OnClickListener {
    @SingleClick
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/App/InsightActivity").navigation()
    }
}
