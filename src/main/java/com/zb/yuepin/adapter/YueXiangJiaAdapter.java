/*
 * Binds each YueXiangJia.YxjListBean into a card with a main picture, an avatar, and text for the
 * name, address, view count, title and content.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.YueXiangJia;
import com.zb.yuepin.view.RatioImageView;

import java.util.List;

public class YueXiangJiaAdapter extends BaseQuickAdapter<YueXiangJia.YxjListBean, BaseViewHolder> {

    public YueXiangJiaAdapter(int layoutResId, @Nullable List<YueXiangJia.YxjListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueXiangJia.YxjListBean item) {
        RatioImageView img = helper.getView(R.id.iv_content);
        // The avatar view is a BGAImageView from the photopicker library, while the main picture
        // uses the app's RatioImageView.
        BGAImageView avatar = helper.getView(R.id.iv_touxiang);

        // Both image URLs are the bare host with the bean's path appended directly, unlike the
        // other adapters, which add a product image folder. Neither load sets an error drawable.
        Glide.with(mContext).load("http://admin.mall.example" + item.getShowimg()).into(img);
        Glide.with(mContext).load("http://admin.mall.example" + item.getAvatar()).into(avatar);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        // getVcount() is shown followed by the same fixed suffix string that TestAdapter uses.
        helper.setText(R.id.tv_people, item.getVcount() + "人看过");
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
