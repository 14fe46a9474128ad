package net.renralix.app.home.ui.fragment.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import net.renralix.app.commonlibs.events.SingleClick

/**
 * Holds no state, so one shared instance can serve every view.
 */
object InsightClickListener : View.OnClickListener {
    @SingleClick
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/App/InsightActivity").navigation()
    }
}
