/*
 * Sets up the app process: in the main process only, it publishes itself through a static accessor
 * and registers an AppUsageTracker. The tracker's session-end callback uploads the session length.
 * initAfterAgreePolicy overrides a base hook and initializes the share, analytics and
 * crash-reporting SDKs. An upload turns milliseconds into rounded seconds and posts them from an
 * IO coroutine through a fresh AccountViewModel. It then observes that model's LiveData on the
 * main thread to log the outcome.
 */
package net.renralix.app.home.application

import android.annotation.SuppressLint
import android.os.Build
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.application.BaseApplication
import net.renralix.app.commonlibs.basebean.request.user.UploadStudyTimeRequest
import net.renralix.app.commonlibs.utils.AppUsageTracker
import net.renralix.app.commonlibs.utils.LogUtils

class HomeApplication : BaseApplication() {

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var instance: HomeApplication? = null
        /**
         * Stays null until onCreate has run past the process check, and so stays null in every
         * secondary process.
         */
        val content:HomeApplication?
            get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        //子进程过滤
        if (!isMainProcess)return
        // Set only after the main-process check, so the tracker and the static instance exist in
        // the main process alone.
        HomeApplication.instance = this

        // 跟踪应用使用时长
        registerActivityLifecycleCallbacks(
            AppUsageTracker(
                object : AppUsageTracker.UsageDataCallback {
                    override fun onSessionStarted() {
                        LogUtils.d("新会话开始")
                    }

                    override fun onSessionEnded(sessionTime: Long) {
                        LogUtils.d("会话结束，时长: ${sessionTime}ms")
                        uploadUsageData(sessionTime)
                    }
                }
            )
        )
    }

    /**
     * Order matters here: the share SDK's policy result is submitted first, and Umeng's preInit
     * runs before its init.
     */
    override fun initAfterAgreePolicy() {
        super.initAfterAgreePolicy()

        /*三方初始化*/
        //ShareSDK
        MobSDK.submitPolicyGrantResult(true)
        //友盟统计
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "Android")
        UMConfigure.setLogEnabled(false)
        //Umeng初始化
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Android", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Uncaught exceptions are not collected by the analytics SDK; crash capture is configured
        // below with Bugly.
        MobclickAgent.setCatchUncaughtExceptions(false)

        //腾讯crash
        val strategy = CrashReport.UserStrategy(applicationContext)
        strategy.appVersion = appVersionName
        val brand = Build.BRAND
        // The build brand serves as the device ID and the model as the device model; both are
        // applied again after init.
        strategy.deviceID = brand
        val model = Build.MODEL
        strategy.deviceModel = model
        strategy.setEnableCatchAnrTrace(true)
        strategy.setEnableRecordAnrMainStack(true)
        // The third argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APPID", false, strategy)
        CrashReport.setDeviceModel(applicationContext, model)
        CrashReport.setAppVersion(applicationContext, appVersionName)
        CrashReport.setDeviceId(applicationContext, brand)
    }


    private fun uploadUsageData(sessionTime: Long) {
        // Rounds to the nearest second: 1499 ms gives 1 s, and 1500 ms gives 2 s.
        val seconds = (sessionTime / 1000.0).roundToInt()
        // A new scope is created for each upload and is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                LogUtils.d("开始上传使用时长数据: ${seconds} s")

                // 创建请求
                val accountViewModel = AccountViewModel().apply {
                    val request = UploadStudyTimeRequest(seconds, 1)
                    postApiUploadStudyTime(null, request)
                }

                // 获取结果
                withContext(Dispatchers.Main) {
                    // observeForever must be called on the main thread, which is why this step
                    // switches to Dispatchers.Main.
                    accountViewModel.uploadStudyTimeLive.observeForever { result ->
                        if (result != null) {
                            LogUtils.d("使用时长上传成功: $result")
                        } else {
                            LogUtils.e("使用时长上传失败")
                        }
                    }
                }

            } catch (e: Exception) {
                // This logs exceptions thrown inside this coroutine block, including those from
                // building the request.
                LogUtils.e("使用时长上传异常: ${e.message}")
            }
        }
    }
}
