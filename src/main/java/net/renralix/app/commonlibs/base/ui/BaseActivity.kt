/*
 * Base activity that inflates the screen's ViewBinding by reflection on its type argument, sets up
 * QMUI skinning, styles the system bars from the current theme and registers a network-change
 * receiver before running a fixed sequence of open init hooks. Two FlowBus channels are then
 * listened to: one re-applies skin and bar colours when the theme name changes, the other shows a
 * no-network toast. The skin manager is registered between onStart and onStop, and the receiver is
 * unregistered in onDestroy. The LoadSir helpers wrap a view in a LoadService and drive it through
 * loading, timeout and network-error states using delayed handler tasks.
 */
package net.renralix.app.commonlibs.base.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.LayoutInflaterCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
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
import net.renralix.app.commonlibs.receiver.NetworkChangeBroadcast
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils

/**
 * VB must be the first type argument of the concrete class's direct superclass, as in class
 * XActivity : BaseActivity<ActivityXBinding>(). If a further subclass does not re-declare that
 * argument, genericSuperclass is not a ParameterizedType, so binding is never assigned and
 * setContentView(binding.root) throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity<VB : ViewBinding> : RxAppCompatActivity(), HandlerAction, ResourceAction,
  MMKVAction, ToastAction {
  lateinit var binding: VB
  private var skinManager: QMUISkinManager? = null
  private var networkChangeBroadcast: NetworkChangeBroadcast? = null

  // 加载完成的Service
  var loadService: LoadService<Any>? = null

  // 加载状态的Class
  private var loadingCallback: Class<out Callback>? = null

  // rxjava 相关订阅，在 onDestroy 中统一释放
  private var disposables: List<Disposable> = ArrayList()

  @Suppress("UNCHECKED_CAST")
  public override fun onCreate(savedInstanceState: Bundle?) {
    // The skin factory is installed before super.onCreate so it is in place before AppCompat
    // installs its own. The same inflater then inflates the binding, so the binding's views are
    // created through this factory.
    val factory = LayoutInflater.from(this) //换肤
    LayoutInflaterCompat.setFactory2(factory, QMUISkinLayoutInflaterFactory(this, factory))

    val type = javaClass.genericSuperclass
    if (type is ParameterizedType) {
      try {
        // 使用反射创建所需的泛型类型
        val tClass = type.actualTypeArguments[0] as Class<VB>
        // View binding classes generate a static inflate(LayoutInflater), so the method is invoked
        // with a null receiver.
        val method: Method = tClass.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, factory) as VB
      } catch (e: Exception) {
        // On any reflection failure the exception is only printed, and binding stays
        // uninitialized.
        e.printStackTrace()
      }
    }

    super.onCreate(savedInstanceState)

    // This injects ARouter route extras into the activity's fields before any init hook runs, so
    // the hooks can already read them.
    ARouter.getInstance().inject(this)
    savedInstanceState?.getString("tag")

    //==================设置状态栏和导航栏=========================
    //有白色、黑色和灰色三种

    when (appThemeModel) {
      "white" -> {
        // White theme: dark status-bar text and a white navigation bar, with dark navigation icons
        // set only where ImmersionBar reports support. If appThemeModel matches none of the three
        // names, no bar styling happens at startup.
        when {
          ImmersionBar.isSupportNavigationIconDark() -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(true)
              .navigationBarColor(R.color.c_ffffff)
              .navigationBarDarkIcon(true)
              .init()
          }
          else -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(true)
              .navigationBarColor(R.color.c_ffffff)
              .init()
          }
        }
      }

      "black" -> {
        // Black theme: light status-bar text on a black navigation bar.
        when {
          ImmersionBar.isSupportNavigationIconDark() -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .navigationBarColor(R.color.c_000000)
              .navigationBarDarkIcon(false)
              .init()
          }
          else -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .navigationBarColor(R.color.c_000000)
              .init()
          }
        }
      }

      "grey" -> {
        // Grey theme: light status-bar text on a dark grey navigation bar.
        when {
          ImmersionBar.isSupportNavigationIconDark() -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .navigationBarColor(R.color.c_1c1c1c)
              .navigationBarDarkIcon(false)
              .init()
          }
          else -> {
            ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .navigationBarColor(R.color.c_1c1c1c)
              .init()
          }
        }
      }
    }

    //============换肤管理========================
    //换肤要在setContentView之前
    skinManager = QMUISkinManager.defaultInstance(this)

    //===========================================

    //===============  监听网络状态===========================
    networkChangeBroadcast = NetworkChangeBroadcast()
    val intentFilter = IntentFilter()
    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    // This receiver is unregistered in onDestroy. The two calls must stay paired, or the receiver
    // leaks or unregistering throws.
    registerReceiver(networkChangeBroadcast, intentFilter)

    //===============================================

    initConfig()
    // The hooks above setContentView run while the binding exists but is not yet the content view.
    // Config, params and intent handling therefore come before any UI work.
    initParams()
    initIntent()
    // The content view is set only after the factory, skin manager and bar styling are in place,
    // as the comment in the code above requires.
    setContentView(binding.root) //在换肤manager处理之后
    initViews() //初始化ui
    initView()
    initWidget()
    // initLoadSir runs after the view hooks, so the ViewGroup passed to setupLoadSir is already in
    // the attached layout.
    initLoadSir()
    initEvents() //初始化事件
    setOnClickEvent()
    initListener()
    getEventBus()
    // The data, view-model, observer and request hooks run last, after the views and listeners
    // they feed already exist.
    initData() //初始化数据
    initViewModel()
    initObserver()
    initRequest() //网络请求
    initLoad()

    //监听主题切换
    FlowBus.with<String>("bus_change_theme").register(this) {
      LogUtils.d("=====换肤=========", it)
      // Each theme name re-applies both the skin index and the bar colours, mirroring the startup
      // branches. Any other name takes the same settings as "black".
      when (it) {
        "white" -> {

          SkinManager.changeSkin(3)

          when {
            ImmersionBar.isSupportNavigationIconDark() -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.c_ffffff)
                .navigationBarDarkIcon(true)
                .init()
            }
            else -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.c_ffffff)
                .init()
            }
          }
        }

        "black" -> {

          SkinManager.changeSkin(2)

          when {
            ImmersionBar.isSupportNavigationIconDark() -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_000000)
                .navigationBarDarkIcon(false)
                .init()
            }
            else -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_000000)
                .init()
            }
          }
        }

        "grey" -> {

          SkinManager.changeSkin(4)

          when {
            ImmersionBar.isSupportNavigationIconDark() -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_1c1c1c)
                .navigationBarDarkIcon(false)
                .init()
            }
            else -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_1c1c1c)
                .init()
            }
          }
        }
        else -> {
          // This fallback uses the same skin index and bar settings as the "black" branch.
          SkinManager.changeSkin(2)

          when {
            ImmersionBar.isSupportNavigationIconDark() -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_000000)
                .navigationBarDarkIcon(false)
                .init()
            }
            else -> {
              ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c_000000)
                .init()
            }
          }
        }
      }
    }

    //监听当前网络状态
    FlowBus.with<String>("bus_network_change_no").register(this) {
      toast("当前无网络,请连接Wifi或移动网络！")
    }
  }

  public override fun onStart() {
    super.onStart()

    // The skin manager is registered here and unregistered in onStop, so skin changes reach this
    // activity only while it is started.
    skinManager?.register(this)
  }

  /**
   * onStop is final, so subclasses cannot override it and must not rely on doing so.
   */
  public final override fun onStop() {
    super.onStop()

    skinManager?.unRegister(this)

  }

  public override fun onDestroy() {
    super.onDestroy()
    removeCallbacks()
    // Each subscription held in disposables is released through BaseUtils when the activity is
    // destroyed.
    for (disposable in disposables) {
      BaseUtils.dispose(disposable)
    }
    // This unregisters the receiver that onCreate registered, which onCreate always does.
    unregisterReceiver(networkChangeBroadcast)
  }

  public override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the "tag" key that onCreate reads back on recreation.
    outState.putString("tag", "")
  }

  /**
   * 初始化配置
   */
  open fun initConfig() {}

  /**
   * 初始化数据
   */
  open fun initData() {}

  open fun initRequest() {}

  open fun initEvents() {}

  open fun initViews() {}

  // Screens written against the other hook names run them beside the base hook of the same kind.
  open fun initParams() {}
  open fun initIntent() {}
  open fun initView() {}
  open fun initWidget() {}
  open fun initLoadSir() {}
  open fun setOnClickEvent() {}
  open fun initListener() {}
  open fun getEventBus() {}
  open fun initViewModel() {}
  open fun initObserver() {}
  open fun initLoad() {}

  /**
   * 是否正在加载
   */
  fun isLoading(): Boolean {
    // Returns true only when a LoadService exists and it is showing LoadingCallback or
    // WebLoadingCallback. Before any setup it is always false, which also keeps the delayed tasks
    // below from touching a null service.
    if (loadService != null) {
      if ((loadService!!.currentCallback == LoadingCallback::class.java) || (loadService!!.currentCallback == WebLoadingCallback::class.java)) {
        return true
      }
    }
    return false
  }

  /**
   * 重置加载界面状态
   */
  fun resetLoadSirState() {
    // 20 秒后仍在加载则显示超时
    val timeoutTask = Runnable {
      // At 20 s the timeout layout replaces the loading layout, but only if loading is still
      // showing. If data has already replaced the loading layout, this task does nothing.
      if (isLoading()) {
        LogUtils.d("loadService:TimeoutCallback")
        loadService!!.showCallback(TimeoutCallback::class.java)
      }
    }
    // This requires setupLoadSir to have run first, because both loadService and loadingCallback
    // must be set. Loading is shown synchronously after both tasks are posted, so the checks at 1
    // s and 20 s find it still there unless something else replaced it. For example, if the device
    // is offline at 1 s, the network error is shown and the 20 s task is cancelled.
    postDelayed(timeoutTask, 20000)

    // 1 秒后若无网络且仍在加载，取消超时并显示网络错误
    postDelayed(Runnable {
      if (!NetUtils.isNetworkAvailable() && isLoading()) {
        // The timeout task is removed so it cannot later overwrite the network-error layout with
        // the timeout layout.
        removeCallbacks(timeoutTask)
        LogUtils.d("loadService:NetErrorCallback")
        loadService!!.showCallback(NetErrorCallback::class.java)
      }
    }, 1000)

    // 显示加载中
    loadService!!.showCallback(loadingCallback)
  }

  /**
   * 服务于Activity 的 setupLoadSir,
   * @param target
   * @param loadSirCallback
   */
  fun setupLoadSir(
    target: ViewGroup,
    loadSirCallback: LoadSirCallback,
  ) {
    // This is set before resetLoadSirState runs, because that method shows loadingCallback.
    loadingCallback = LoadingCallback::class.java

    // This wraps target in a LoadService. Each setCallBack customizes that state's view when it is
    // shown, wiring buttons to loadSirCallback.
    loadService = LoadSir.getDefault()
      .register(target)
      .setCallBack(NetErrorCallback::class.java) { _, view ->
        val netErrorLayout = view.findViewById<ConstraintLayout>(R.id.clNetError)!!
        // A retry is started only when the network is available: it shows loading, restarts the 1
        // s and 20 s checks, then notifies the screen. When offline, it only shows a toast.
        netErrorLayout.setOnClickListener {
          LogUtils.d("=================点击---------------")
          if (NetUtils.isNetworkAvailable()) {
            loadService!!.showCallback(LoadingCallback::class.java)
            //重置状态
            resetLoadSirState()

            loadSirCallback.onNetErrorClick()
          } else toast(R.string.common_request_no_network)
        }
      }
      .setCallBack(EmptyCallback::class.java) { _, view ->
        val button = view.findViewById<TextView>(R.id.tv_btn)!!
        // The empty-state button delegates to the screen's onEmptyClick.
        button.setOnClickListener { loadSirCallback.onEmptyClick() }
      }
      .setCallBack(TimeoutCallback::class.java) { _, _ ->
        // 超时布局不做处理
      }
      .setCallBack(EmptyNoDataCallback::class.java) { _, _ ->
        loadSirCallback.onEmptyNoData()
      }
      .setCallBack(EmptyNoSearchDataCallback::class.java) { _, _ ->
        // 空布局不做处理
      }
    // The loading cycle starts as soon as the service is set up, so the screen shows loading until
    // something else switches its state.
    resetLoadSirState()

    loadService!!.getLoadLayout()
  }

  fun setupLoadSirForRefresh(
    target: SmartRefreshLayout,
  ) {
    // This registers the refresh layout without setting loadingCallback and without starting the
    // timeout or network checks.
    loadService = LoadSir.getDefault().register(target)
    loadService!!.getLoadLayout()
  }
}
