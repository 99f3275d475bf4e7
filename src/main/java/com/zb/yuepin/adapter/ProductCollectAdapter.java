/*
 * Lists collected products with name, price and image. The price is the raw shopprice value behind
 * a "¥" prefix, without the NumberUtils formatting some other adapters apply. The image name is
 * appended to the product-image base path, and no_banner is shown if loading fails.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.ProductCollect;

import java.util.List;

public class ProductCollectAdapter extends BaseQuickAdapter<ProductCollect.DataBean.ProductListBean, BaseViewHolder> {

    public ProductCollectAdapter(int layoutResId, @Nullable List<ProductCollect.DataBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCollect.DataBean.ProductListBean item) {
        helper.setText(R.id.goods_name,item.getName());
        helper.setText(R.id.goods_price,"¥"+item.getShopprice());
        ImageView imageview = helper.getView(R.id.goods_image);
        Glide.with(mContext)
                .load("http://admin.shop.example/upload/product/show/source/"+item.getShowimg())
                .error(R.drawable.no_banner)
                .into(imageview);
    }
}
