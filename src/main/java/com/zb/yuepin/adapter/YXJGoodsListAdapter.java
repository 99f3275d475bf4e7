/*
 * Lists the order entries of a YueXiangJiaDetail, with each row showing the entry's name, its
 * guige text and an image loaded by Glide.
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

public class YXJGoodsListAdapter extends BaseQuickAdapter<YueXiangJiaDetail.OrderInfoBean, BaseViewHolder> {
    public YXJGoodsListAdapter(int layoutResId, @Nullable List<YueXiangJiaDetail.OrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueXiangJiaDetail.OrderInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_guige, item.getGuige());
        ImageView img = helper.getView(R.id.iv_goods_image);
        // The image URL is the fixed product image path plus getShowImg(), and a failed load falls
        // back to the no_banner drawable.
        Glide.with(mContext).load("http://admin.mall.example/upload/product/show/source/"+item.getShowImg()).error(R.drawable.no_banner).into(img);
    }
}
