/*
 * Binds coupons: the amount, the minimum order amount needed to use it, its validity period and a
 * status badge chosen from the coupon's state.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.Quan;

import java.util.List;

public class QuanAdapter extends BaseQuickAdapter<Quan.DataBean, BaseViewHolder> {
    public QuanAdapter(int layoutResId, @Nullable List<Quan.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Quan.DataBean item) {
        ImageView imageview = helper.getView(R.id.iv_status);
        helper.setText(R.id.tv_money,"¥"+item.getMoney());
        helper.setText(R.id.tv_man,"满"+item.getOrderamountlower()+"元可用");
        // Start and end are joined with a single dash and no spaces, exactly as the two values
        // arrive.
        helper.setText(R.id.tv_date,"使用期限:"+item.getUsestarttime()+"-"+item.getUseendtime());
        // States 1 and 2 each get their own badge; any other value, including 0 or a negative
        // number, gets the third badge.
        if(item.getState()==1){
            imageview.setBackgroundResource(R.drawable.quan_weiyong);
        }else if(item.getState()==2){
            imageview.setBackgroundResource(R.drawable.quan_yiyong);
        }else {
            imageview.setBackgroundResource(R.drawable.quan_guoqi);
        }

    }
}
