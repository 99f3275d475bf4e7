/*
 * Reuses the address list, but a tap returns the address fields to the caller as a RESULT_OK
 * Intent and closes the screen instead of opening the editor.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;

import com.zb.yuepin.entity.AddressManage;

/**
 * 选择收货地址，点击地址返回给订单确认页面
 */
public class AddressChooseActivity extends AddressActivity {

    @Override
    protected void onAddressClick(AddressManage.DataBean item) {
        Intent intent = new Intent();
        intent.putExtra("id", item.getSaId());
        intent.putExtra("name", item.getConsignee());
        intent.putExtra("phone", item.getMobile());
        intent.putExtra("region", item.getRegion());
        intent.putExtra("address", item.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }
}
