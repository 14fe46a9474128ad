/*
 * Base fragment that adds theme switching, status-layout handling and a loading dialog. onCreate
 * subscribes to theme-change messages and keeps a skin manager, which is registered while the
 * fragment is started. initLoadService or initRecyclerLoadService wraps a target view in LoadSir
 * state layouts. resetLoadSirState then shows the loading state and posts delayed checks that
 * switch it to a network-error or timeout view. Those pending posts are dropped in onDestroyView,
 * and the many trailing overrides only forward to the interface defaults.
 */
package net.renralix.app.commonlibs.base.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.trello.rxlifecycle4.components.support.RxFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.HandlerAction
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoSearchDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadingCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.actions.loadsir.TimeoutCallback
import net.renralix.app.commonlibs.base.actions.loadsir.WebLoadingCallback
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils

abstract class BaseFragment : RxFragment(), HandlerAction, ResourceAction, MMKVAction, ToastAction {

    // 状态布局管理类
    var loadService: LoadService<*>? = null
        /**
         * Only the two init methods assign this, so it stays null until one of them runs, and
         * isLoading then returns false.
         */
        private set

    /** 加载的状态  */
    private var loadingCallback: Class<out Callback>? = null

    /** 加载显示  */
    private var loadingPopup: LoadingPopupDialog? = null

    // 肤色管理器
    private var skinManager: QMUISkinManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册一个主题色
        skinManager = QMUISkinManager.defaultInstance(requireContext())
        // Each message name picks a skin index, and any unrecognised string falls back to the same
        // index as "black".
        FlowBus.with<String>("bus_change_theme").register(this) {
            // 更换主题
            LogUtils.d("=====换肤=========", it)
            when (it) {
                "white" -> SkinManager.changeSkin(3)
                "black" -> SkinManager.changeSkin(2)
                "grey" -> SkinManager.changeSkin(4)
                else -> SkinManager.changeSkin(2)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The skin manager registration is paired with the unRegister in onStop, so the fragment
        // is registered only between start and stop.
        skinManager?.register(this)
    }

    override fun onStop() {
        super.onStop()
        skinManager?.unRegister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears the timeout and network checks posted by resetLoadSirState, which would
        // otherwise fire after the view is gone and call loadService.
        removeCallbacks() // 避免内存泄露
    }

    override fun toast(@StringRes id: Int) {
        super<ToastAction>.toast(id)
    }

    /**
     * The target is registered with the default LoadSir, each state's view gets its handlers wired
     * to loadSirCallback, and then the loading state starts. The loadLayout value read at the end
     * is not used.
     */
    fun initLoadService(target: ViewGroup, loadSirCallback: LoadSirCallback) {
        loadingCallback = LoadingCallback::class.java
        // 注册回调事件
        loadService = LoadSir.getDefault().register(target)
            .setCallBack(NetErrorCallback::class.java) { _, view: View ->
                // 网络错误的点击事件：有网络时重新加载
                view.findViewById<ConstraintLayout>(R.id.clNetError)!!.setOnClickListener {
                    // With a network, the fragment goes back to loading, restarts the timers and
                    // asks the caller to reload. Without one, it stays on the error view and shows
                    // a toast.
                    if (NetUtils.isNetworkAvailable()) {
                        loadService!!.showCallback(LoadingCallback::class.java)
                        resetLoadSirState()
                        loadSirCallback.onNetErrorClick()
                        return@setOnClickListener
                    }
                    toast(R.string.common_request_no_network)
                }
            }
            .setCallBack(EmptyCallback::class.java) { _, view: View ->
                // 服务端返回错误(1.空数据,2.一些其他异常都可以处理为空视图,3.)
                view.findViewById<TextView>(R.id.tv_btn)!!.setOnClickListener {
                    loadSirCallback.onEmptyClick()
                }
            }
            .setCallBack(TimeoutCallback::class.java) { _, _ ->
                // 请求超时：不做处理
            }
            .setCallBack(EmptyNoDataCallback::class.java) { _, _ ->
                // 服务端返回空数据类型(比如无课程)
                loadSirCallback.onEmptyNoData()
            }
            .setCallBack(EmptyNoSearchDataCallback::class.java) { _, _ ->
                // 搜索无数据
                //不做点击重试的处理
            }
        resetLoadSirState()
        loadService!!.loadLayout
    }

    /**
     * This version registers only the error, empty and timeout states, all without handlers. It
     * has no no-data or no-search-data state.
     */
    fun initRecyclerLoadService(target: SwipeRecyclerView) {
        loadingCallback = LoadingCallback::class.java
        // 注册回调事件，各状态均不做处理
        loadService = LoadSir.getDefault().register(target)
            .setCallBack(NetErrorCallback::class.java) { _, _ -> }
            .setCallBack(EmptyCallback::class.java) { _, _ -> }
            .setCallBack(TimeoutCallback::class.java) { _, _ -> }
        resetLoadSirState()
    }

    /**
     * 是否在加载中
     */
    fun isLoading(): Boolean {
        return if (loadService != null) {
            // Both the normal and the web loading states count as loading, so either one can be
            // replaced by the timeout or the network error.
            loadService!!.currentCallback == LoadingCallback::class.java
                    || loadService!!.currentCallback == WebLoadingCallback::class.java
        } else {
            false
        }
    }

    /**
     * Trace: at 0 s loading is shown. At 1 s, if there is no network and loading is still shown,
     * the network error replaces it. Otherwise at 20 s a timeout replaces it if loading is still
     * shown. If other content is shown first, both checks do nothing.
     */
    fun resetLoadSirState() {
        //20秒后仍在加载则显示超时
        val runnable = Runnable {
            if (isLoading()) {
                LogUtils.d("loadService:TimeoutCallback")
                loadService!!.showCallback(TimeoutCallback::class.java)
            }
        }
        postDelayed(runnable, 20000)
        //1秒后无网络且仍在加载则显示网络错误
        postDelayed(Runnable {
            if (!NetUtils.isNetworkAvailable() && isLoading()) {
                // This cancels the 20-second check, because the network error has already replaced
                // the loading state it would test.
                removeCallbacks(runnable)
                LogUtils.d("loadService:NetErrorCallback")
                loadService!!.showCallback(NetErrorCallback::class.java)
            }
        }, 1000)

        // The loading state is shown last, but the checks run later, so they still see it.
        // loadService!! throws if no init method has run.
        loadService!!.showCallback(loadingCallback)
    }

    /**
     * 显示加载视图
     */
    fun showLoading() {
        // Each call hides any previous dialog before making a new one, so dismissLoading reaches
        // the only one shown.
        if (loadingPopup != null && loadingPopup!!.isShow) {
            loadingPopup!!.smartDismiss()
        }
        // Each call builds a fresh dialog, and loadingPopup always points to the newest one.
        loadingPopup = LoadingPopupDialog(requireContext())
        loadingPopup!!.show()
    }

    /**
     * 隐藏加载视图
     */
    fun dismissLoading() {
        // Before the first showLoading this is null, and the call does nothing.
        if (loadingPopup != null) {
            if (loadingPopup!!.isShow) {
                loadingPopup!!.smartDismiss()
            }
        }
    }

    /**
     * This override and those after it only call the inherited interface implementations, so they
     * behave as if they were not overridden.
     */
    override fun removeCallbacks() {
        super.removeCallbacks()
    }

    override fun post(r: Runnable?): Boolean {
        return super.post(r)
    }

    override fun postDelayed(r: Runnable?, delayMillis: Long): Boolean {
        return super.postDelayed(r, delayMillis)
    }

    override fun postAtTime(r: Runnable?, uptimeMillis: Long): Boolean {
        return super.postAtTime(r, uptimeMillis)
    }

    override fun removeCallbacks(r: Runnable?) {
        super.removeCallbacks(r)
    }

    override fun toast(text: CharSequence?) {
        super<ToastAction>.toast(text)
    }

    override fun toastShort(context: Context?, charSequence: CharSequence?, duration: Int) {
        super<ToastAction>.toastShort(context, charSequence, duration)
    }

    override fun toastShort(charSequence: CharSequence?) {
        super<ToastAction>.toastShort(charSequence)
    }

    override fun toast(text: Any?) {
        super<ToastAction>.toast(text)
    }

    override fun getResDrawable(id: Int): Drawable? {
        return super.getResDrawable(id)
    }

    override fun getResBitmapDrawable(id: Int): BitmapDrawable? {
        return super.getResBitmapDrawable(id)
    }

    override fun getResString(id: Int): String? {
        return super.getResString(id)
    }

    override fun getResString(id: Int, vararg formatArgs: Any?): String? {
        return super.getResString(id, *formatArgs)
    }

    override fun getDimension(id: Int): Float {
        return super.getDimension(id)
    }

    override fun getResColor(id: Int): Int {
        return super.getResColor(id)
    }

    override fun application(): Application? {
        return super.application()
    }

    override fun activity(): Activity? {
        return super.activity()
    }
}
