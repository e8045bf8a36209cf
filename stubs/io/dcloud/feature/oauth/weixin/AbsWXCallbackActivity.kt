// Stand-in for the uni-app runtime's WeChat callback activity, which no registry serves. No sign-in service is
// rebuilt: it hands the intent it was started with to WeChat's SDK, logs each response it gets, and finishes.
package io.dcloud.feature.oauth.weixin

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class AbsWXCallbackActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val code = if (resp is SendAuth.Resp) " code=${resp.code}" else ""
        Log.i(TAG, "response type=${resp.type} errCode=${resp.errCode}$code")
    }

    companion object {
        const val TAG = "AbsWXCallbackActivity"
    }
}
