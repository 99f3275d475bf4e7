/*
 * Shows the image list of a YueXiangJiaDetail: each row holds one Glide-loaded picture and binds
 * no other views.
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

public class YXJInfoAdapter extends BaseQuickAdapter<YueXiangJiaDetail.ImageListBean, BaseViewHolder> {
    public YXJInfoAdapter(int layoutResId, @Nullable List<YueXiangJiaDetail.ImageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueXiangJiaDetail.ImageListBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // getShowImg() is appended to the same product image path the other adapters use, and a
        // failed load shows the no_banner drawable.
        Glide.with(mContext).load("http://admin.mall.example/upload/product/show/source/"+item.getShowImg()).error(R.drawable.no_banner).into(imageView);
    }
}
