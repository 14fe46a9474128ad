/*
 * Receives WeChat Pay results from the Open SDK and posts them on the app's FlowBus. The activity
 * moves its own LifecycleRegistry through onCreate, onStart, onResume and onDestroy, so
 * lifecycleScope has a lifecycle to follow when the result is posted. onCreate creates, registers
 * and stores the API object and passes it the launch intent. onNewIntent passes later intents to
 * that same object. Every request and every response ends by finishing the activity.
 */
package net.renralix.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils

class WXPayEntryActivity : Activity(), IWXAPIEventHandler, LifecycleOwner {
    private var iwxapi: IWXAPI? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).also { wxApi ->
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            wxApi.handleIntent(intent, this)
            iwxapi = wxApi
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    public final override fun onResume() {
        super.onResume()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    public final override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    public final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // If no API object was stored, the new intent is dropped.
        iwxapi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        // Responses of other types post nothing, but the activity still finishes below.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Reduces the code to three strings: 0 gives success, the user-cancel code gives
            // cancel, and any other value, for example -1, gives fail.
            val result = when (baseResp.errCode) {
                0 -> "success"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "cancel"
                else -> "fail"
            }
            LogUtils.d("wechat pay result", result, baseResp.errCode, baseResp.errStr, baseResp.transaction, baseResp.openId, baseResp.type)
            FlowBus.with<String>("BUS_WECHAT_PAY").post(lifecycleScope, result)
        }
        finish()
    }
}
