/*
 * Runs WeChat sign-in from a login screen. A tap on the WeChat icon sends a SendAuth request to
 * the WeChat app, but only once the host has reported policy acceptance through setPolicyCheck.
 * The returned code arrives on the "bus_wechat_code" channel and is posted through
 * AccountViewModel. The weChatLoginLive result then stores the token, routes to the main or
 * phone-binding screen, and announces "bus_login_finish".
 */
package net.renralix.app.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.AccountViewModel
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.request.user.WechatLoginRequest
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.mob.databinding.FragmentThirdLoginBinding

class ThirdLoginFragment : BaseFragment() {
    private lateinit var accountViewModel: AccountViewModel
    private var weChatCode: String? = null
    lateinit var binding: FragmentThirdLoginBinding
    /**
     * Starts false, so WeChat taps only show the protocol toast until the host calls
     * setPolicyCheck(true).
     */
    private var policyChecked = false
    private var loadingPopup: LoadingPopupDialog? = null

    /**
     * 接收EventBas
     */
    private fun getEventBus() {
        // Each code posted here shows the loading popup and starts one login call.
        FlowBus.with<String>("bus_wechat_code").register(this) {
            showLoading()
            val request = WechatLoginRequest(it)
            accountViewModel.postApiWechatLogin(bindToLifecycle(), request)
        }
    }

    private fun initViewModel() {
        accountViewModel = ViewModelProvider(this).get(
            AccountViewModel::class.java
        )
        // Both null and non-null results dismiss the loading popup.
        accountViewModel.weChatLoginLive.observe(viewLifecycleOwner) { response ->
            setApiDataWechatLogin(response)
        }
    }

    /**
     * 微信登录信息
     */
    private fun setApiDataWechatLogin(loginResponse: LoginResponse?) {
        if (loginResponse != null) {
            token = loginResponse.token
            // True means the account already has a phone and goes to the main screen; false sends
            // the user to bind one.
            bindingPhone = loginResponse.accountCompletenessInfo?.isMobileAccount!!
            dismissLoading()
            if (loginResponse.accountCompletenessInfo?.isMobileAccount!!) {
                 ARouter.getInstance().build("/App/MainActivity").navigation()
            } else {
                ARouter.getInstance().build("/App/BindPhoneActivity").navigation()
            }
            val activity = requireActivity()
            // From now on, back on this activity finishes it instead of stepping back through the
            // login flow.
            activity.onBackPressedDispatcher.addCallback {
                activity.finish()
            }
            // The payload is empty, so listeners act on the event itself rather than its content.
            FlowBus.with<String>("bus_login_finish").post(lifecycleScope, "")
        } else {
            dismissLoading()
        }
    }


    /**
     * 点击事件
     */
    private fun setClickEvent() {
        binding.imgWechat.setOnClickListener {
            if (policyChecked) {
                setWXLogin()
            } else {
                toast(R.string.login_user_protocol)
            }
        }
    }

    /**
     * 微信登录
     */
    private fun setWXLogin() {
        // 初始化微信
        val api: IWXAPI = WXAPIFactory.createWXAPI(
            requireContext(),
            "YOUR_WECHAT_APP_ID", true
        )
        api.registerApp("YOUR_WECHAT_APP_ID")
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            // The state value is sent with the request and comes back in WeChat's reply.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk"
            api.sendReq(req)
        } else {
            toast("您尚未安装微信,请安装后再试")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThirdLoginBinding.inflate(LayoutInflater.from(context))
        // Must run before getEventBus, because the bus listener uses the lateinit
        // accountViewModel.
        initViewModel()
        setClickEvent()
        getEventBus()
        return binding.root
    }

    fun setPolicyCheck(checked: Boolean) {
        policyChecked = checked
    }

    companion object {
        fun init(fragmentManager: FragmentManager, layoutId: Int): ThirdLoginFragment {
            val fragment = ThirdLoginFragment()
            // commitAllowingStateLoss lets this commit succeed even after the host has saved its
            // state. The returned instance lets the caller later call setPolicyCheck.
            fragmentManager.beginTransaction().replace(layoutId, fragment).commitAllowingStateLoss()
            return fragment
        }
    }
}
