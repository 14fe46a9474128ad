/*
 * Serves as the main screen: it holds two fragments in the llFragment container, switches between
 * them from the bottom bar and restyles that bar for the current theme. Once the view models are
 * set up, it fetches account info when no user id is cached, and 1.5 s later it requests web file
 * info. It compares the returned version with localFileVersion and either downloads and unzips the
 * package into a renralix folder under the app's external Documents directory, or only checks that
 * index.html is still there. Bus events for theme, avatar and nickname update the bar while the
 * activity is registered. A partial wake lock is taken in initViews and released in onDestroy.
 */
package net.renralix.app.home.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import java.io.File
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.apilibs.viewmodels.SupportViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.respone.config.WebFileResponse
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.DoubleClickHelper
import net.renralix.app.commonlibs.utils.DownloadAndUnzipTask
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.commonlibs.utils.views.dialog.DownloadDialog
import net.renralix.app.databinding.ActivityMainBinding
import net.renralix.app.home.ui.fragment.home.HomeFragment
import net.renralix.app.minemodule.ui.fragment.MineFragment

/**
 * Registers this activity under this route path, so it can be opened by path through the routing
 * library.
 */
@Route(path = "/App/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private lateinit var supportViewModel: SupportViewModel
    private lateinit var accountViewModel: AccountViewModel

    /**
     * Changes only through createTab and switchFragment, and is compared by reference with
     * homeFragment and mineFragment to decide which tab is styled as selected.
     */
    private var currentFragment: Fragment? = null
    private lateinit var homeFragment: HomeFragment
    private lateinit var mineFragment: MineFragment
    /**
     * Must be assigned in initViews before onDestroy runs, because onDestroy releases it without
     * checking.
     */
    private lateinit var wakeLock: PowerManager.WakeLock



    override fun initData() {

    }

    /**
     * Each subscription is registered with this activity as owner; the theme event ignores its
     * payload and re-reads appThemeModel, while avatar and nickname events use the posted string
     * directly.
     */
    override fun getEventBus() {
        FlowBus.with<String>("bus_change_model_deep_main")
            .register(this) {
                changeBg(appThemeModel)
            }

        FlowBus.with<String>("bus_update_avatar")
            .register(this) {
                GlideUtil.loadAvatarDefault(this@MainActivity, it, binding.imgAvatar)
            }

        FlowBus.with<String>("bus_update_nickname")
            .register(this) {
                binding.tvName.text = it
            }
    }

    /**
     * createTab must run before initPages, because it assigns the lateinit fragments that the
     * click listeners and changeBg read.
     */
    override fun initViews() {

        // 获取 PowerManager 对象
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // 获取唤醒锁，保持 CPU 运行
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp:MyWakeLock"
        )
        // 获取唤醒锁
        wakeLock.acquire()

        createTab()
        initPages()
        initBackEvent()
    }

    override fun initConfig() {

    }

    override fun initViewModel() {
        supportViewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        // Observers are attached before getApiData so that the responses it triggers reach
        // setApiDataWebFile and setApiDataAccountInfo.
        supportViewModel.webFileLive.observe(this) {
            setApiDataWebFile(it)
        }

        accountViewModel.accountInfoLive.observe(this) {
            setApiDataAccountInfo(it)
        }

        getApiData()
    }

    /**
     * 获取数据
     */
    private fun getApiData() {
        // With no cached user id, account info is requested; otherwise the cached avatar and
        // nickname are shown, falling back to "我的". In both cases the web file request is posted
        // 1500 ms later.
        if (userId.isNullOrEmpty()) {
            getApiDataAccountInfo()
        } else {
            GlideUtil.loadAvatarDefault(this@MainActivity, userAvatar, binding.imgAvatar)
            binding.tvName.text = userNickname ?: "我的"
        }
        // 延迟获取网页文件信息
        postDelayed({ getApiDataWebFile() }, 1500L)
    }

    /**
     * 获取用户信息
     */
    private fun getApiDataAccountInfo() {
        // The response comes back through accountInfoLive, which calls setApiDataAccountInfo.
        accountViewModel.getApiAccountInfo(bindToLifecycle())
    }

    /**
     * 设置用户信息
     */
    private fun setApiDataAccountInfo(bean: AccountInfoResponse?) {
        // A null response clears the cached avatar, id, nickname and role, and sets the VIP level
        // to 0, so the next getApiData call will fetch again.
        userAvatar = bean?.headImage
        userId = bean?.accountId
        userNickname = bean?.nickName
        userAuthRole = bean?.authRole
        userVipLevel = bean?.vipInfo?.vipType ?: 0

        GlideUtil.loadAvatarDefault(this@MainActivity, bean?.headImage, binding.imgAvatar)
        binding.tvName.text = bean?.nickName ?: "我的"
    }

    /**
     * 获取网页文件信息
     */
    private fun getApiDataWebFile() {
        // The response comes back through webFileLive, which calls setApiDataWebFile.
        supportViewModel.getApiWebFile(bindToLifecycle(), "Bcur0FgD")
    }

    /**
     * 设置网页文件信息
     */
    private fun setApiDataWebFile(bean: WebFileResponse?) {
        LogUtils.d("---获取web文件---", bean, localFileVersion)
        // Target folder for the unzipped package; the same path goes to both checkFile and
        // downloadAndUnzip.
        val filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
        bean?.let {
            // Any difference counts as new: for example, with a local value of "3" and a server
            // value of "4", 4 is stored and the package is downloaded; when they are equal, only
            // index.html is checked. A null bean does nothing.
            if (it.version != localFileVersion) {
                // 需下载解压新数据
                localFileVersion = bean.version!!
                downloadAndUnzip(filePath, bean.fileUrl.toString())
            } else {
                // 无需下载解压新数据
                checkFile(filePath, bean.fileUrl.toString())
            }
        }
    }

    /**
     * 返回事件
     */
    private fun initBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first press only shows the hint; a second press that DoubleClickHelper
                // counts as a double click closes every activity in ActivityStack after 300 ms.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    toast(R.string.home_exit_hint)
                } else {
                    postDelayed({
                        ActivityStack.instance().finishAllActivities()
                    }, 300)
                }
            }
        })
    }

    private fun initPages() {
        // Both tabs first switch the fragment and then restyle, because changeBg reads
        // currentFragment to choose the selected styling.
        binding.tvTabTree.setOnClickListener {
            switchFragment(currentFragment, homeFragment)
            changeBg(appThemeModel)
        }
        binding.clUser.setOnClickListener {
            switchFragment(currentFragment, mineFragment)
            changeBg(appThemeModel)
        }
    }

    /**
     * Does nothing when the target is already current. On first use the target is added to
     * llFragment; after that it is only shown. The previous fragment is hidden, not removed, so
     * its state survives switching. currentFragment is updated before the transaction is
     * committed.
     */
    private fun switchFragment(from: Fragment?, to: Fragment?) {
        if (currentFragment != to) {
            currentFragment = to
            val transaction = (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
            if (!to!!.isAdded) {
                // 先隐藏当前Fragment，再添加Fragment
                transaction.hide(from!!).add(R.id.llFragment, to).commitAllowingStateLoss()
            } else {
                // 先隐藏当前Fragment，再显示下一个Fragment
                transaction.hide(from!!).show(to).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Backgrounds are rebuilt only for "white", "black" and "grey"; any other value, null
     * included, keeps the existing backgrounds but still updates the tab highlight. The corner
     * radius is 47 dp converted to pixels.
     */
    private fun changeBg(theme: String?) {
        val strokeWidth: Float = ScreenUtil.dp2px(47F)
        when (theme) {
            "white" -> {
                val drawable = DialogHelper.roundedBuilder(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_f7f7f7))
                    .build()
                binding.bclBottom.background = drawable

                // The tree tab highlight uses the builder directly, while the user tab uses
                // DialogHelper's rounded builder; both get the same radius and color.
                val drawableTree = DrawableCreator.Builder()
                    .setCornersRadius(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_08000000))
                    .build()

                val drawableUser = DialogHelper.roundedBuilder(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_08000000))
                    .build()

                binding.viewBgTabTree.background = drawableTree
                binding.viewBgTabUser.background = drawableUser
            }
            "black",
            "grey" -> {
                val drawable = DialogHelper.roundedBuilder(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_141414))
                    .build()
                binding.bclBottom.background = drawable

                val drawableTree = DrawableCreator.Builder()
                    .setCornersRadius(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_08ffffff))
                    .build()

                val drawableUser = DialogHelper.roundedBuilder(strokeWidth)
                    .setSolidColor(getResColor(R.color.c_08ffffff))
                    .build()

                binding.viewBgTabTree.background = drawableTree
                binding.viewBgTabUser.background = drawableUser
            }
        }

        // The selected tab gets a themed icon, black or white text, bold type and a visible
        // highlight, while the other tab gets color_989898 text, normal type and a hidden
        // highlight. These choices read appThemeModel rather than the theme argument, and every
        // value except "white" uses the black variants.
        if (currentFragment == homeFragment) {
            binding.tvTabTree.setDrawable(
                getResDrawable(
                    when (appThemeModel) {
                        "white" -> R.drawable.ic_main_tree_select_white
                        else -> R.drawable.ic_main_tree_select_black
                    }
                )
            )
            binding.tvTabTree.setTextColor(
                getResColor(
                    when (appThemeModel) {
                        "white" -> R.color.c_000000
                        else -> R.color.c_ffffff
                    }
                )
            )
            binding.tvName.setTextColor(
                getResColor(R.color.color_989898)
            )
            binding.tvTabTree.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.viewBgTabUser.visibility = View.INVISIBLE
            binding.viewBgTabTree.visibility = View.VISIBLE
        } else if (currentFragment == mineFragment) {
            binding.tvTabTree.setDrawable(
                getResDrawable(
                    when (appThemeModel) {
                        "white" -> R.drawable.ic_main_tree_unselect_white
                        else -> R.drawable.ic_main_tree_unselect_black
                    }
                )
            )
            binding.tvTabTree.setTextColor(
                getResColor(R.color.color_989898)
            )
            binding.tvName.setTextColor(
                getResColor(
                    when (appThemeModel) {
                        "white" -> R.color.c_000000
                        else -> R.color.c_ffffff
                    }
                )
            )
            binding.tvTabTree.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.viewBgTabUser.visibility = View.VISIBLE
            binding.viewBgTabTree.visibility = View.INVISIBLE
        }
    }

    /**
     * Only homeFragment is added here; mineFragment is added the first time switchFragment targets
     * it.
     */
    private fun createTab() {
        homeFragment = HomeFragment()
        mineFragment = MineFragment()
        currentFragment = homeFragment
        (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.llFragment, currentFragment!!)
            .commitAllowingStateLoss()
        changeBg(appThemeModel)
    }

    /**
     * 检查本地文件
     */
    private fun checkFile(filePath: String?, fileUrl: String) {

        // 检查目录是否存在
        val directory = File(filePath.toString())
        // The directory is created here even when index.html is present, so later writes have a
        // place to go.
        if (!directory.exists()) {
            directory.mkdirs() // 创建目录
        }

        // 入口文件不存在时重新下载
        val path: File = File(filePath, "index.html")
        // A missing index.html is taken to mean the package is absent, and triggers a full
        // download even though the version matched.
        if (!path.exists()) {
            downloadAndUnzip(filePath, fileUrl)
        }
    }

    /**
     * 下载文件解压
     */
    private fun downloadAndUnzip(filePath: String?, fileUrl: String) {

        // 检查目录是否存在
        val directory = File(filePath.toString())
        if (!directory.exists()) {
            directory.mkdirs() // 创建目录
        }

        // The dialog is shown before the task starts and is passed to execute together with a
        // callback that only logs the result string.
        val downloadDialog = DownloadDialog(this@MainActivity)
        downloadDialog.show()
        DownloadAndUnzipTask(
            filePath.toString(),
            fileUrl
        ).execute(downloadDialog, object : ((String) -> Unit) {
            override fun invoke(result: String) {
                LogUtils.d("下载解压----", result)
            }
        })
    }

    /**
     * The body is empty, so this activity adds nothing to the saved state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Pairs with acquire in initViews, so the CPU lock lasts as long as this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 在不需要唤醒锁时，释放唤醒锁
        wakeLock.release()
    }
}
