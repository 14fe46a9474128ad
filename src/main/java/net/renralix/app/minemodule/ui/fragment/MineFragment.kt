/*
 * Shows the current account's profile page: avatar, name, tree ID, member level and expiry, a
 * theme picker, a toggle, and entries that open other screens by ARouter path. onCreateView
 * inflates the binding, then wires view state, the account LiveData, click handlers and FlowBus
 * listeners in that order. The account request's result lands in setApiDataAccountInfo, which
 * caches it in accountInfo and fills the user fields and views. While the member level is 0, a
 * self-reposting runnable on the main looper swaps the member button text; onStop removes it, and
 * onViewStateRestored or a fresh account result starts it again. The companion's helpers get the
 * fragment as an argument and can reach its private members.
 */
package net.renralix.app.minemodule.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.drawable.DrawableCreator
import kotlin.random.Random
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.FragmentMineBinding

class MineFragment : BaseFragment() {

    /**
     * Assigned first in onCreateView. Every method that touches views, including the bus handlers,
     * needs it set, or lateinit access throws.
     */
    lateinit var binding: FragmentMineBinding

    private lateinit var accountViewModel: AccountViewModel
    /**
     * Stays null until the first account result arrives. openPersonalInfo shows a toast while it
     * is null. The avatar and nickname handlers dereference it with !!, so they expect a result to
     * have arrived first.
     */
    private var accountInfo: AccountInfoResponse? = null

    /**
     * setRandomButtonText picks one of these two entries uniformly on each tick, so the same text
     * can show twice in a row.
     */
    private val vipButtonTexts = arrayOf("激活 tree ID", "升级会员")
    /**
     * Bound to the main looper, so the runnable's view updates run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable reposts itself every 5000 ms, so once posted it keeps running until
     * removeCallbacks is called.
     */
    private val textChangeRunnable = object : Runnable {
        override fun run() {
            setRandomButtonText()
            mainHandler.postDelayed(this, 5000) // 5秒切换一次
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the returned root is attached by the fragment framework,
        // not by the inflater.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        // initView runs before initViewModel, so the saved toggle and theme are painted before any
        // account result writes to the same views.
        initView()
        initViewModel()
        setClickEvent()
        getEventBus()

        return binding.root
    }

    private fun initView() {
        binding.apply {
            // The toggle's listener is only added later in setClickEvent, so restoring isChecked
            // here does not fire onMindToggleChanged.
            toggleMineMind.isChecked = mindWindowModel
            setTheme(appThemeModel)
        }
    }

    private fun initViewModel() {
        // Scoped to the fragment rather than its view, so the ViewModel outlives a view that is
        // destroyed and recreated.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Observing with viewLifecycleOwner stops deliveries when the view is destroyed. A new
        // view's observer receives the latest stored value again, so setApiDataAccountInfo reruns
        // for a recreated view.
        accountViewModel.accountInfoLive.observe(viewLifecycleOwner) {
                setApiDataAccountInfo(it!!)
            }
        // A fresh request is made on every view creation; its result arrives through the observer
        // above.
        getApiDataAccountInfo()
    }

    /**
     * 获取当前账号信息
     */
    private fun getApiDataAccountInfo() {
        accountViewModel.getApiAccountInfo(bindToLifecycle())
    }


    /**
     * AccountInfo实体类转ViewData
     * @param accountInfo AccountInfoResponse
     */
    private fun setApiDataAccountInfo(accountInfo: AccountInfoResponse) {
        this.accountInfo = accountInfo
        // Copies the result into the shared user fields so other code can read them. userVipLevel
        // becomes 0 when vipInfo is null, which selects the non-member branch below.
        userId = accountInfo.accountId

        userAvatar = accountInfo.headImage
        userNickname = accountInfo.nickName
        userAuthRole = accountInfo.authRole
        userVipLevel = accountInfo.vipInfo?.vipType ?: 0

        GlideUtil.loadAvatarDefault(requireContext(), accountInfo.headImage, binding.imgAvatar)
        // TextUtils.isEmpty is true for both null and "". For example, nickName "" with wechatName
        // "Lee" shows "Lee", and both empty shows an empty name.
        binding.tvName.text =
            if (TextUtils.isEmpty(accountInfo.nickName)) {
                if (TextUtils.isEmpty(accountInfo.wechatName)) {
                    ""
                } else {
                    accountInfo.wechatName
                }
            } else {
                accountInfo.nickName
            }
        // A null or empty treeId shows the placeholder text; otherwise the ID follows the label.
        binding.tvId.text = if (TextUtils.isEmpty(accountInfo.treeId)) {
            "Tree ID：(激活会员可查看)"
        } else {
            "Tree ID：${accountInfo.treeId}"
        }

        // A level other than 0, 10 or 20 matches no branch, so the icon, the panel visibility and
        // any running text rotation are left as they were.
        when (userVipLevel) {
            0 -> {
                GlideUtil.loadImageLocal(requireContext(), R.drawable.ic_vip_no, binding.imgVipLevel)
                binding.bclVip.visibility = View.VISIBLE
                // 定时激活 tree id
                mainHandler.removeCallbacks(textChangeRunnable)
                // The removeCallbacks call just before this post keeps repeated results from
                // starting a second chain, which would change the text twice as often.
                mainHandler.post(textChangeRunnable)
            }
            10 -> {
                GlideUtil.loadImageLocal(
                    requireContext(),
                    R.drawable.ic_vip_year,
                    binding.imgVipLevel
                )
                binding.bclVip.visibility = View.VISIBLE
                // Stopping the rotation matters here: a chain started by an earlier level-0 result
                // or by onViewStateRestored would otherwise overwrite the fixed text within 5
                // seconds.
                mainHandler.removeCallbacks(textChangeRunnable)
                binding.btvVip.text = "证书"
            }
            20 -> {
                GlideUtil.loadImageLocal(
                    requireContext(),
                    R.drawable.ic_vip_founding,
                    binding.imgVipLevel
                )
                binding.bclVip.visibility = View.VISIBLE
                mainHandler.removeCallbacks(textChangeRunnable)
                binding.btvVip.text = "证书"
            }
        }
        // 会员到期时间
        binding.tvMineVipExpire.text =
            if (TextUtils.isEmpty(accountInfo.vipInfo?.expireTime)) {
                "未开通会员"
            } else {
                // When vipInfo is null, vipInfo?.expireTime is null, isEmpty is true, and the "no
                // membership" text is shown.
                accountInfo.vipInfo?.expireTime
            }


        // Registered again on every account result. userVipLevel is read at click time, so the
        // branch follows the latest level: level 0 navigates to the plan screen, and any other
        // level only logs.
        binding.btvVip.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                if (userVipLevel == 0) {
                    LogUtils.d("点击了会员按钮-充值")
                    ARouter.getInstance().build("/Mine/VipChooseActivity")
                        .navigation()
                } else {
                    LogUtils.d("点击了会员按钮-证书")
                }
            }
        })

        binding.tvMineVipRenewal.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                LogUtils.d("点击了会员按钮-续费")
                ARouter.getInstance().build("/Mine/VipChooseActivity")
                    .navigation()
            }
        })
    }

    /**
     * Runs once per view creation, after initView and before the bus listeners.
     */
    private fun setClickEvent() {
        binding.tvName.setOnClickListener {
            openPersonalInfo(this, it)
        }

        // 极思录开关
        binding.toggleMineMind.setOnCheckedChangeListener { buttonView, isChecked ->
            onMindToggleChanged(this, buttonView, isChecked)
        }

        // 联系我们
        binding.clMineContact.setOnClickListener { openContactUs(it) }
        // 回收站
        binding.clMineRecycle.setOnClickListener { openRecycle(it) }
        // 更新日志
        binding.clMineLogger.setOnClickListener { view: View? ->
            openUpdateLog(this@MineFragment, view)
        }
        // 关于我们
        binding.clMineAbout.setOnClickListener { openAboutUs(it) }
        // 主题设置-浅色
        binding.itvModelWhite.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // setTheme repaints this screen first, then setChangeThemeFlow stores the choice
                // and notifies other listeners.
                setTheme("white")
                setChangeThemeFlow("white")
            }
        })
        // 主题设置-深灰
        binding.itvModelGrey.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                setTheme("grey")
                setChangeThemeFlow("grey")
            }
        })
        // 主题设置-深黑
        binding.itvModelBlack.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                setTheme("black")
                setChangeThemeFlow("black")
            }
        })

        // 参数设置
        binding.clMineSetting.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                val theme: String
                // white maps to "light/ffffff" and grey to "gray/1c1c1c". The result is appended
                // directly after rootUrl, which already ends in "/".
                if (appThemeModel == "white") {
                    theme = "light/ffffff"
                } else if (appThemeModel == "grey") {
                    theme = "gray/1c1c1c"
                } else {
                    theme = "dark/000000"
                }
                val suffix = "?platform=android&version=" + AppUtil.getVerName(requireContext())

                // The page URL is built as a local file path, then the encoded token, then the
                // theme segment and the query. For "grey" that gives
                // ".../renralix/index.html#/config/<encoded
                // token>/gray/1c1c1c?platform=android&version=<version name>". Any theme other
                // than "white" or "grey", including null, falls back to "dark/000000".
                val rootUrl: String = "file://" + (requireContext().getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                )?.absolutePath + "/renralix") + "/index.html#/config/" + BaseUtils.toURLEncoded(
                    token
                ) + "/"
                // Q is API 29, so API 28 and below get a one-button dialog whose submit does
                // nothing. Newer versions open the assembled page in the web view screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 低版本
                    CommonTipsSingleDialog(requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配",
                        object : CommonDialogCallback {
                            override fun submit() {
                            }
                        }
                    ).show()
                } else {
                    ARouter.getInstance()
                        .build("/App/WebViewJsActivity")
                        .withString("webUrl", rootUrl + theme + suffix)
                        .withString("webTitle", "功能设置")
                        .navigation()
                }
            }
        })
    }

    /**
     * 设置主题切换
     * @param themeStr String
     */
    private fun setChangeThemeFlow(themeStr: String) {
        // Stored before the posts, so anything that reads appThemeModel while handling them sees
        // the new value. The last two posts carry empty strings; only the event itself signals.
        appThemeModel = themeStr
        FlowBus.with<String>("bus_change_theme").post(lifecycleScope, themeStr)
        FlowBus.with<String>("bus_change_model_deep_main").post(lifecycleScope, "")
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
    }

    /**
     * 设置主题
     * @param appThemeModel String?
     */
    private fun setTheme(appThemeModel: String?) {
        // The parameter shadows the appThemeModel property inside this method. Each branch sets
        // the selection, icon and text colour of all three tiles, so nothing from the previous
        // theme remains. It also rebuilds the member button background with 6dp corners and the
        // panel background with 8dp corners. For example, "grey" selects only the grey tile and
        // colours all three labels c_99ffffff.
        when (appThemeModel) {
            "grey" -> {
                binding.itvModelWhite.isSelected = false
                binding.itvModelGrey.isSelected = true
                binding.itvModelBlack.isSelected = false
                binding.itvModelWhite.setDrawable(getResDrawable(R.drawable.ic_model_un_white))
                binding.itvModelGrey.setDrawable(getResDrawable(R.drawable.ic_model_grey))
                binding.itvModelBlack.setDrawable(getResDrawable(R.drawable.ic_model_un_black))
                binding.itvModelWhite.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelGrey.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelBlack.setTextColor(getResColor(R.color.c_99ffffff))

                // 会员按钮颜色
                val drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(6.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_2f2f2f)).build()
                binding.btvVip.background = drawableCreator
                binding.btvVip.setTextColor(getResColor(R.color.c_ffffff))

                val drawableCreatorVip = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(8.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_2f2f2f)).build()
                binding.bclVip.background = drawableCreatorVip
            }

            "black" -> {
                binding.itvModelWhite.isSelected = false
                binding.itvModelGrey.isSelected = false
                binding.itvModelBlack.isSelected = true
                binding.itvModelWhite.setDrawable(getResDrawable(R.drawable.ic_model_un_white))
                binding.itvModelGrey.setDrawable(getResDrawable(R.drawable.ic_model_un_grey))
                binding.itvModelBlack.setDrawable(getResDrawable(R.drawable.ic_model_black))
                binding.itvModelWhite.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelGrey.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelBlack.setTextColor(getResColor(R.color.c_99ffffff))

                // 会员按钮颜色
                val drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(6.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.btvVip.background = drawableCreator
                binding.btvVip.setTextColor(getResColor(R.color.c_dddddd))

                val drawableCreatorVip = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(8.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_333333)).build()
                binding.bclVip.background = drawableCreatorVip
            }
            "white" -> {
                binding.itvModelWhite.isSelected = true
                binding.itvModelGrey.isSelected = false
                binding.itvModelBlack.isSelected = false
                binding.itvModelWhite.setDrawable(getResDrawable(R.drawable.ic_model_white))
                binding.itvModelGrey.setDrawable(getResDrawable(R.drawable.ic_model_un_grey))
                binding.itvModelBlack.setDrawable(getResDrawable(R.drawable.ic_model_un_black))
                binding.itvModelWhite.setTextColor(getResColor(R.color.c_99000000))
                binding.itvModelGrey.setTextColor(getResColor(R.color.c_99000000))
                binding.itvModelBlack.setTextColor(getResColor(R.color.c_99000000))

                // 会员按钮颜色
                val drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(6.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_efefef)).build()
                binding.btvVip.background = drawableCreator
                binding.btvVip.setTextColor(getResColor(R.color.c_333333))

                val drawableCreatorVip = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(8.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_efefef)).build()
                binding.bclVip.background = drawableCreatorVip
            }
            else -> {
                // Null or any unrecognised value selects the black tile, matching the "black"
                // branch's selection and icons.
                binding.itvModelWhite.isSelected = false
                binding.itvModelGrey.isSelected = false
                binding.itvModelBlack.isSelected = true
                binding.itvModelWhite.setDrawable(getResDrawable(R.drawable.ic_model_un_white))
                binding.itvModelGrey.setDrawable(getResDrawable(R.drawable.ic_model_un_grey))
                binding.itvModelBlack.setDrawable(getResDrawable(R.drawable.ic_model_black))
                binding.itvModelWhite.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelGrey.setTextColor(getResColor(R.color.c_99ffffff))
                binding.itvModelBlack.setTextColor(getResColor(R.color.c_99ffffff))

                // 会员按钮颜色
                val drawableCreator = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(6.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_efefef)).build()
                binding.btvVip.background = drawableCreator
                binding.btvVip.setTextColor(getResColor(R.color.c_333333))

                val drawableCreatorVip = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(8.0f).toFloat())
                    .setSolidColor(getResColor(R.color.c_efefef)).build()
                binding.bclVip.background = drawableCreatorVip
            }
        }
    }

    override fun onStop() {
        // super.onStop runs first, then the rotation is cancelled, so no text change fires while
        // the fragment is stopped.
        super.onStop()

        // 取消定时任务（避免内存泄漏）
        mainHandler.removeCallbacks(textChangeRunnable)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after a view is created and its state is restored. It restarts the rotation only
        // when the stored level is 0, using the same remove-then-post guard against a duplicate
        // chain.
        super.onViewStateRestored(savedInstanceState)

        // 启动定时任务
        if (userVipLevel == 0) {
            mainHandler.removeCallbacks(textChangeRunnable)
            mainHandler.post(textChangeRunnable)
        }
    }

    /**
     * 注册头像、昵称和用户信息的事件监听
     */
    private fun getEventBus() {
        // 获取到的头像
        FlowBus.with<String>("bus_update_avatar")
            .register(this) {
                onAvatarUpdated(this, it)
            }

        // 获取到的昵称
        FlowBus.with<String>("bus_update_nickname")
            .register(this) {
                onNicknameUpdated(this, it)
            }

        // 用户信息获取成功，获取用户信息接口请求成功
        FlowBus.with<String>("bus_update_user_info")
            .register(this) { onUserInfoUpdated(this, it) }
    }

    /**
     * 设置按钮文字
     */
    private fun setRandomButtonText() {
        // With two entries, nextInt(2) returns 0 or 1.
        val index = Random.nextInt(vipButtonTexts.size)
        binding.btvVip.text = vipButtonTexts[index]
    }

    /**
     * Companion functions have no fragment instance, so each takes one as a parameter. As members
     * of the same class, they can still read its private fields and call its private methods.
     */
    companion object {

        /**
         * 打开联系我们页面
         * @param it
         */
        private fun openContactUs(it: View?) {
            ARouter.getInstance().build("/Mine/ContactUsActivity")
                .navigation()
        }

        /**
         * 打开关于我们页面
         * @param it
         */
        private fun openAboutUs(it: View?) {
            ARouter.getInstance().build("/Mine/AboutUsActivity")
                .navigation()
        }

        /**
         * 打开更新日志页面
         * @param fragment MineFragment
         * @param it View?
         */
        private fun openUpdateLog(fragment: MineFragment?, it: View?) {
            val appThemePath: String
            // Only "white" yields the light page. "grey", "black" and null all yield the dark
            // page.
            if (fragment?.appThemeModel == "white") {
                appThemePath = "light"
            } else {
                appThemePath = "dark"
            }
            val urlLast = "https://www.appsite.example/version/${appThemePath}"
            //低版本跳转系统浏览器
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                val content_url = Uri.parse(urlLast)
                val intent = Intent(Intent.ACTION_VIEW, content_url)
                fragment?.requireContext()?.startActivity(intent)
                return
            }
            // Reached only on API 29 and above, where the log opens in the in-app web view screen
            // with its title icon turned off.
            ARouter.getInstance().build("/App/WebViewActivity")
                .withString("webTitle", "更新日志")
                .withString("webUrl", urlLast)
                .withBoolean("webTitleIcon", false)
                .navigation()
        }

        /**
         * 打开个人信息页面
         * @param fragment MineFragment
         * @param it View?
         */
        private fun openPersonalInfo(fragment: MineFragment?, it: View?) {
            // The cached response is passed as a serializable extra, so AccountInfoResponse must
            // implement Serializable for this call to compile.
            if (fragment?.accountInfo != null) {
                ARouter.getInstance().build("/Mine/PersonalInfoActivity")
                    .withSerializable("accountInfo", fragment.accountInfo)
                    .navigation()
            } else {
                fragment?.toast("获取用户信息错误")
            }
        }

        /**
         * 打开回收站页面
         * @param it View?
         */
        private fun openRecycle(it: View?) {
            ARouter.getInstance().build("/Mine/RecycleActivity").navigation()
        }

        /**
         * 获取到的头像
         * @param fragment MineFragment?
         * @param headImage String
         */
        private fun onAvatarUpdated(fragment: MineFragment?, headImage: String?) {
            // Updating the cache as well as the image means a later openPersonalInfo passes the
            // new avatar along.
            fragment?.accountInfo!!.headImage = headImage
            GlideUtil.loadAvatarDefault(
                fragment!!.requireContext(), headImage,
                fragment.binding.imgAvatar
            )
        }

        /**
         * 用户信息获取成功，获取用户信息接口请求成功
         * @param mineFragment MineFragment?
         * @param msg String
         */
        private fun onUserInfoUpdated(mineFragment: MineFragment?, msg: String) {
            // The result reaches setApiDataAccountInfo through the LiveData observer, which
            // refreshes every field and view.
            mineFragment?.getApiDataAccountInfo()
        }

        /**
         * 获取到的昵称
         * @param fragment MineFragment?
         * @param nickname String
         */
        private fun onNicknameUpdated(fragment: MineFragment?, nickname: String?) {
            // Writes the value straight to tvName, bypassing the wechatName fallback, so a null or
            // empty nickname shows an empty name until the next account result.
            fragment?.accountInfo!!.nickName = nickname
            fragment.binding.tvName.text = nickname
        }

        /**
         * 极思录开关
         * @param fragment MineFragment
         * @param buttonView CompoundButton
         * @param isChecked Boolean
         */
        private fun onMindToggleChanged(
            fragment: MineFragment,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Inside the change listener, buttonView.isChecked already holds the new state, so
            // this matches the isChecked argument.
            fragment.mindWindowModel = buttonView.isChecked
        }
    }
}
