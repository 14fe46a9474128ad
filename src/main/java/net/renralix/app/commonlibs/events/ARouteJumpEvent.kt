package net.renralix.app.commonlibs.events

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.MMKVUtils

object ARouteJumpEvent {

    /**
     * 关闭所有页面并跳转至登录页; the stored token is dropped first, so the next start opens
     * login. Safe to call from any thread.
     */
    fun jumpToLogin(context: Context) {
        MMKVUtils.userData().removeValueForKey("token")
        Handler(Looper.getMainLooper()).post {
            ActivityStack.instance().finishAllActivities()
            ARouter.getInstance().build("/App/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context)
        }
    }
}
