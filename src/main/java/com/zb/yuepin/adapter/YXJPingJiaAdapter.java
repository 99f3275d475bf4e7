/*
 * Binds each YuYueListBean from a YueXiangJiaDetail into a row with the username, review date,
 * review content and a picture loaded by Glide.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.YueXiangJiaDetail;

import java.util.List;

public class YXJPingJiaAdapter extends BaseQuickAdapter<YueXiangJiaDetail.YuYueListBean, BaseViewHolder> {

    public YXJPingJiaAdapter(int layoutResId, @Nullable List<YueXiangJiaDetail.YuYueListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueXiangJiaDetail.YuYueListBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_time,item.getReviewDate());
        helper.setText(R.id.tv_content,item.getReviewContent());
        ImageView photo = helper.getView(R.id.iv_photo);
        // The picture comes from the product image path plus getImg(), and a failed load shows
        // no_touxiang rather than the no_banner drawable the other rows use.
        Glide.with(mContext).load("http://admin.mall.example/upload/product/show/source/"+item.getImg()).error(R.drawable.no_touxiang).into(photo);
    }
}
