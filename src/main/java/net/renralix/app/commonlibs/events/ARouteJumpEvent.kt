package net.renralix.app.commonlibs.events

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.utils.ActivityStack

object ARouteJumpEvent {

    /**
     * 关闭所有页面并跳转至登录页; safe to call from any thread.
     */
    fun jumpToLogin(context: Context) {
        Handler(Looper.getMainLooper()).post {
            ActivityStack.instance().finishAllActivities()
            ARouter.getInstance().build("/App/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context)
        }
    }
}
