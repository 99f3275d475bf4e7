/*
 * Binds each HomeTest item into a card: Glide loads the item's URL into the content image, and the
 * name, address, view count, title and content fill their text views.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.HomeTest;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<HomeTest, BaseViewHolder> {

    public TestAdapter(int layoutResId, @Nullable List<HomeTest> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTest item) {
        ImageView img = helper.getView(R.id.iv_content);
        Glide.with(mContext).load(item.getUrl()).into(img);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        // The count is shown as the number followed by a fixed suffix string.
        helper.setText(R.id.tv_people, item.getPeople() + "人看过");
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
