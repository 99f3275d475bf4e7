/*
 * Binds each product of an order detail to a row: an image from the product path with no_banner as
 * fallback, name, spec, purchase count prefixed with x, and shop price with the yuan sign.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.OrderDetail;
import com.zb.yuepin.utils.NumberUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail.DataBean.OrderProductListBean,BaseViewHolder>{
    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetail.DataBean.OrderProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DataBean.OrderProductListBean item) {
        ImageView imageView=(ImageView)helper.getView(R.id.goods_image);
        Glide.with(mContext).load("http://admin.shop.example/upload/product/show/source/" + item.getShowImg()).error(R.drawable.no_banner).into(imageView);
        helper.setText(R.id.goods_name,item.getName());
        helper.setText(R.id.goods_size,item.getGuige());
        helper.setText(R.id.goods_buyNum,"x"+item.getBuyCount());
        // The price goes through NumberUtils.formatNumber, whereas OrderCreateAdapter prints its
        // goods price unformatted.
        helper.setText(R.id.goods_price,"¥"+ NumberUtils.formatNumber(item.getShopPrice()));
    }
}
