/*
 * Shows the image list of one product detail, one ImageView per entry, by appending each entry's
 * showImg name to the product-image base path. No error drawable is set here, so a failed load
 * falls back to Glide's defaults. Nothing else in the row is bound.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.ProductDetail;

import java.util.List;

public class ProductDetailPhotoAdapter extends BaseQuickAdapter<ProductDetail.DataBean.ProductImageListBean, BaseViewHolder> {
    public ProductDetailPhotoAdapter(int layoutResId, @Nullable List<ProductDetail.DataBean.ProductImageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetail.DataBean.ProductImageListBean item) {
        ImageView imageview = helper.getView(R.id.iv_detail);
        Glide.with(mContext)
                .load("http://admin.shop.example/upload/product/show/source/"+item.getShowImg())
                .into(imageview);
    }
}
