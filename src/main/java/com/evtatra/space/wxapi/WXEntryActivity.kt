/*
 * Receives the WeChat OpenSDK's callback intent, hands it to the SDK to parse, and closes straight
 * away. The parsed response arrives in onResp, which relays only auth results through the default
 * EventBus.
 */
package com.evtatra.space.wxapi

import android.app.Activity
import android.os.Bundle
import app.model.TextValue
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this screen (`<app id>.wxapi.WXEntryActivity`) with its answer to an auth request.
 * The answer reaches the login and account screens as a TextValue: the auth code, or "-4" when the
 * user refused. A cancelled request posts nothing.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(intent, this)
        // finish runs after handleIntent has dispatched to onReq or onResp, so the screen never
        // stays open.
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Responses of any other kind are ignored.
        if (resp !is SendAuth.Resp) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> EventBus.getDefault().post(TextValue(resp.code))
            // Error codes other than these two fall through the when and post nothing.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> EventBus.getDefault().post(TextValue(resp.errCode.toString()))
        }
    }
}
