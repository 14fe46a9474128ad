/*
 * A singleton click listener that opens the /App/InsightActivity route through ARouter; its
 * handler is marked @SingleClick.
 */
package net.renralix.app.home.ui.fragment.home

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.events.SingleClick

object InsightClickListener : View.OnClickListener {
    @SingleClick
    override fun onClick(view: View) {
        ARouter.getInstance()
            .build("/App/InsightActivity")
            .navigation()
    }
}
