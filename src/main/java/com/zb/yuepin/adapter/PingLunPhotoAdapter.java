/*
 * Loads each review photo name into a RatioImageView by trimming surrounding whitespace and
 * appending it to a fixed user-upload base path; the no_banner drawable is shown when loading
 * fails.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.view.RatioImageView;

import java.util.List;

public class PingLunPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds only the image view of the cell bound last.
     */
    private RatioImageView ivPhoto;

    public PingLunPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ivPhoto = helper.getView(R.id.iv_pinglun);
        Glide.with(mContext)
                .load("http://api.shop.example/upload/user/source/"+item.trim())
                .error(R.drawable.no_banner)
                .into(ivPhoto);
    }
}
