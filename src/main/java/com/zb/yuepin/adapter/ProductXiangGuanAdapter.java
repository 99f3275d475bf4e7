/*
 * Shows related products from AllProduct with name, price and image. Prices pass through
 * NumberUtils.formatNumber before the "¥" prefix, so their display follows that helper rather than
 * the raw value. The image name is appended to the product-image base path, and no_banner replaces
 * images that fail to load.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.AllProduct;
import com.zb.yuepin.utils.NumberUtils;
import com.zb.yuepin.view.RatioImageView;

import java.util.List;

public class ProductXiangGuanAdapter extends BaseQuickAdapter<AllProduct.DataBean, BaseViewHolder> {

    public ProductXiangGuanAdapter(int layoutResId, @Nullable List<AllProduct.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProduct.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_price, "¥"+ NumberUtils.formatNumber(item.getShopPrice()));
        RatioImageView imageview = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load("http://admin.shop.example/upload/product/show/source/"+item.getShowImg())
                .error(R.drawable.no_banner)
                .into(imageview);
    }
}
