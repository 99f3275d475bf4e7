/*
 * Renders product attributes as name and value pairs, one row per ExtProductAttributeListBean,
 * with the attribute name in tv_title and its value in tv_content. Nothing else is bound, so the
 * rest of the row comes from the layout given to the constructor.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.ProductDetail;

import java.util.List;

public class ProductJiChuInfoAdapter extends BaseQuickAdapter<ProductDetail.DataBean.ExtProductAttributeListBean, BaseViewHolder> {

    public ProductJiChuInfoAdapter(int layoutResId, @Nullable List<ProductDetail.DataBean.ExtProductAttributeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetail.DataBean.ExtProductAttributeListBean item) {
        helper.setText(R.id.tv_title,item.getAttrName());
        helper.setText(R.id.tv_content,item.getAttrValue());
    }
}
