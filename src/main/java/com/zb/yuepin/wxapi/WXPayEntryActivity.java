/*
 * Receives payment results from the WeChat open SDK. onCreate passes the launching intent to the
 * SDK, which calls onResp; onResp posts a new WxPayEvent on the default EventBus and finishes. The
 * response object itself is never read, so listeners learn only that a result arrived.
 */
package com.zb.yuepin.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zb.yuepin.event.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调，交给支付页面查询支付状态
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WxPayEvent());
        finish();
    }
}
