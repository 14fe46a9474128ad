package net.renralix.app.mob.application

import android.annotation.SuppressLint

import com.mob.MobSDK

import net.renralix.app.commonlibs.base.application.BaseApplication

/**
 * Runs setup only in the main process: it publishes itself through a static holder and reports
 * privacy-policy consent to MobSDK. Other processes return early, so there content stays null and
 * no consent is submitted.
 */
class MoblibsApplication : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var content: MoblibsApplication? = null
            private set
    }


    override fun onCreate() {
        super.onCreate()
        //主进程
        if (!isMainProcess) {
            return
        }

        content = this

        // 隐私政策入口同意提交
        MobSDK.submitPolicyGrantResult(true, null)
    }


}
