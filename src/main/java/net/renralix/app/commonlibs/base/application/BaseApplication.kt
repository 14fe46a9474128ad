/*
 * Shared application base that initialises libraries when a process starts and mirrors the system
 * night mode into the skin. onCreate stores the application context and this instance, and moves
 * its own lifecycle to STARTED. It then sets up ARouter, MMKV, the default refresh header and
 * footer, LoadSir's state callbacks and SkinManager in every process. ActivityStack, Toaster and
 * the version name are set up only in the main process. onConfigurationChanged picks a skin
 * whenever the UI mode changes.
 */
package net.renralix.app.commonlibs.base.application

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoSearchDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadingCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NullResultCallback
import net.renralix.app.commonlibs.base.actions.loadsir.TimeoutCallback
import net.renralix.app.commonlibs.base.actions.loadsir.WebLoadingCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil

abstract class BaseApplication : Application(), MMKVAction, LifecycleOwner {

    /**
     * This is null until onCreate runs, and it then holds the application context rather than an
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
        private set

    /**
     * Set to this in onCreate. It is an instance member, so reading it still needs a reference to
     * the application.
     */
    var instance: BaseApplication? = null
        private set

    /**
     * Backs the lifecycle property. This class sends only ON_CREATE and ON_START, so observers see
     * STARTED at most.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    private fun initRouter(mApplication: Application) {
        ARouter.init(mApplication)
    }

    private fun initSmartRefreshLayout() {
        // The factories run for each SmartRefreshLayout created, so every layout without its own
        // header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createRefreshHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createRefreshFooter(this, context, layout)
        }
    }

    companion object {

        /**
         * 静态构造
         */
        fun createRefreshFooter(
            application: BaseApplication,
            context: Context,
            layout: RefreshLayout?
        ): RefreshFooter {
            // Assigns the footer's class-level text each time a footer is built, so all footers
            // use footer_nothing from this application's resources.
            ClassicsFooter.REFRESH_FOOTER_NOTHING =
                application.getString(R.string.footer_nothing)
            return ClassicsFooter(context).setDrawableSize(20f)
        }

        fun createRefreshHeader(context: Context, layout: RefreshLayout?): RefreshHeader {
            return ClassicsHeader(context)
        }
    }


    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        instance = this
        // ON_CREATE has to come before ON_START for the registry to step through CREATED to
        // STARTED.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        initRouter(this)
        MMKV.initialize(this)
        initSmartRefreshLayout()
        LoadSir.beginBuilder()
            .addCallback(NetErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(NullResultCallback())
            .addCallback(TimeoutCallback())
            .addCallback(WebLoadingCallback())
            .addCallback(EmptyNoDataCallback())
            .addCallback(EmptyNoSearchDataCallback())
            .commit()

        // 皮肤加载框架初始化
        SkinManager.install(this);
        // Everything above runs in every process of the app; the steps below run only in the main
        // one.
        if (!isMainProcess) {
            return
        }

        ActivityStack.instance().init(this)
        Toaster.init(this)
        appVersionName = AppUtil.getVerName(this)
    }
    /**
     * Empty hook for subclasses to override; nothing in this class calls it.
     */
    open fun initAfterAgreePolicy(){

    }

    // True when the current process is the app's main process; also true if the lookup fails
    val isMainProcess: Boolean
        get() {
            var isMainProcess = true
            try {
                val activityManager =
                    getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // If this list is null, the loop throws, and the catch leaves the result true.
                val runningApp = activityManager.runningAppProcesses
                val packageName = packageName
                val myPid = Process.myPid()
                for (processInfo in runningApp) {
                    // A process counts as main only when its pid is ours and its name equals the
                    // package name; a process declared with its own android:process name fails
                    // this test.
                    if (processInfo.pid == myPid && packageName == processInfo.processName) {
                        return true
                    }
                }
                // Reached only when no entry matched both the pid and the package name.
                isMainProcess = false
            } catch (e: Exception) {
            }
            return isMainProcess
        }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The mask keeps only the night bits, so other uiMode flags do not affect the match. Night
        // selects skin 2; "no" or undefined selects skin 3.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active
                SkinManager.changeSkin(2)
            }
            else -> {
                // Night mode is not active
                SkinManager.changeSkin(3)
            }
        }
    }

    /**
     * Exposes the registry so this application can act as a LifecycleOwner.
     */
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry
}
