/*
 * Shows each review with nickname, text, chosen attribute value, avatar and star rating, and puts
 * the review's photo list into a nested three-column grid driven by PingLunPhotoAdapter. The
 * nested adapter is rebuilt on every bind, so a recycled row always shows the photos of the review
 * it now holds.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.PingLun;
import com.zb.yuepin.utils.GridSpacingItemDecoration;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PingLunAdapter extends BaseQuickAdapter<PingLun.DataBean, BaseViewHolder> {

    /**
     * Holds only the grid of the row bound last; each bind overwrites it, so it says nothing about
     * the other visible rows.
     */
    private RecyclerView mRecy;
    private PingLunPhotoAdapter mAdapterPhoto;

    public PingLunAdapter(int layoutResId, @Nullable List<PingLun.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingLun.DataBean item) {
        helper.setText(R.id.tv_pingjia_name,item.getNickname());
        helper.setText(R.id.tv_pingjia_content,item.getMessage());
        helper.setText(R.id.tv_pingjia_canshu,item.getAttrvalue());
        ImageView imageview = helper.getView(R.id.iv_pingjia_photo);

        MaterialRatingBar rb = helper.getView(R.id.ratingbar);
        // The star value arrives as text and is parsed, so "4.5" gives four and a half stars; text
        // that is not a number makes parseFloat throw.
        rb.setRating(Float.parseFloat(item.getStar()));
        Glide.with(mContext)
                .load("http://api.shop.example/upload/user/source/"+item.getAvatar().trim())
                .error(R.drawable.icon_pingjia)
                .into(imageview);


        mRecy = helper.getView(R.id.recycler);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecy.setLayoutManager(manager);
        // Rows are recycled, so without the count check each bind would add one more decoration to
        // the same grid and the spacing would keep growing.
        if (mRecy.getItemDecorationCount() == 0) mRecy.addItemDecoration(new GridSpacingItemDecoration(3, 16, true));
        mAdapterPhoto = new PingLunPhotoAdapter(R.layout.item_pinglun_photo, item.getImgs());
        mRecy.setAdapter(mAdapterPhoto);
    }
}
