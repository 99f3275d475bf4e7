/*
 * Fills one row per TiXianJiLu.DataBean with its add time, money and remark, each placed in a text
 * view of the layout given to the constructor.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.TiXianJiLu;
import com.zb.yuepin.utils.NumberUtils;

import java.util.List;

public class TiXianJiLuAdapter extends BaseQuickAdapter<TiXianJiLu.DataBean, BaseViewHolder> {

    public TiXianJiLuAdapter(int layoutResId, @Nullable List<TiXianJiLu.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianJiLu.DataBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        // The amount is passed through NumberUtils.formatNumber and then prefixed with a yuan
        // sign.
        helper.setText(R.id.tv_money, "¥"+ NumberUtils.formatNumber(item.getMoney()));
        helper.setText(R.id.tv_leibie, item.getRemark());
    }
}
