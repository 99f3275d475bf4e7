/*
 * Shows each TuiJianRen.DataBean as a row that holds the username and the registration date, using
 * the layout passed to the constructor.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.TuiJianRen;

import java.util.List;

public class TuiJianRenAdapter extends BaseQuickAdapter<TuiJianRen.DataBean, BaseViewHolder> {
    public TuiJianRenAdapter(int layoutResId, @Nullable List<TuiJianRen.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJianRen.DataBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        // The date gets a fixed label prefix and is otherwise shown exactly as the bean returns
        // it.
        helper.setText(R.id.tv_time, "注册时间:"+ item.getRegDate());
    }
}
