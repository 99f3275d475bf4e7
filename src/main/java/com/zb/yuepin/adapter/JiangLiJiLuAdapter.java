/*
 * Binds each JiangLiJiLu record to a row showing time, amount and remark. The amount is passed
 * through NumberUtils.formatNumber and prefixed with the yuan sign.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.JiangLiJiLu;
import com.zb.yuepin.utils.NumberUtils;

import java.util.List;

public class JiangLiJiLuAdapter extends BaseQuickAdapter<JiangLiJiLu.DataBean,BaseViewHolder> {
    public JiangLiJiLuAdapter(int layoutResId, @Nullable List<JiangLiJiLu.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangLiJiLu.DataBean item) {

        // getAddtime() is shown exactly as returned, with no date formatting here.
        helper.setText(R.id.tv_time,item.getAddtime());
        helper.setText(R.id.tv_money,"¥"+ NumberUtils.formatNumber(item.getMoney()));
        helper.setText(R.id.tv_leibie,item.getRemark());

    }
}
