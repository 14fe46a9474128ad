/*
 * Receives WeChat Open SDK callbacks for login and sharing. onCreate builds and registers the API
 * object and passes it the launch intent, onNewIntent does the same for a reused instance, and the
 * SDK then calls onReq or onResp. A successful auth response posts its login code on a FlowBus
 * channel. A share response is forwarded to the ShareSDK handler activity. The latest response of
 * any kind is kept in a companion field that any code can read.
 */
package net.renralix.app.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils

class WXEntryActivity : SSDKWXEntryActivity(), IWXAPIEventHandler, LifecycleOwner {

    /**
     * Set in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having run
     * first.
     */
    private var iwxapi: IWXAPI? = null
    private val mLifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = mLifecycleRegistry

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        iwxapi!!.registerApp("YOUR_WECHAT_APP_ID")
        iwxapi!!.handleIntent(intent, this)
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent means a forwarded share response copies the newest extras, not
        // the ones from launch.
        setIntent(intent)
        iwxapi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        // Stored before any branching, so failures and cancellations also become the latest value.
        resp = baseResp
        when (baseResp.errCode) {
            // Only auth responses carry a login code; share responses are handled below
            0 -> if (baseResp is SendAuth.Resp) {
                LogUtils.d(baseResp.code)
                FlowBus.with<String>("bus_wechat_code").post(lifecycleScope, baseResp.code!!)
                finish()
            }
            -2 -> LogUtils.d("=============", baseResp.errCode)
            -4 -> LogUtils.d("=============", "用户取消授权")
        }
        // Checked apart from the error code, so share results of every outcome go to the ShareSDK
        // handler with this activity's extras, and this screen closes.
        if (baseResp is SendMessageToWX.Resp) {
            val wechatIntent = Intent(this, SSDKWXEntryActivity::class.java)
            wechatIntent.putExtras(intent)
            startActivity(wechatIntent)
            finish()
        }
    }

    companion object {
        var resp: BaseResp? = null
            private set
    }
}
