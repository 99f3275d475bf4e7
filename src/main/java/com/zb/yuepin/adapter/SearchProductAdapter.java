/*
 * Renders search results with name, short description, formatted price, image and a row of type
 * tags in a TagFlowLayout. When the product has type entries, a new TagAdapter is set that
 * inflates one flow_tv_product TextView per entry. An empty list hides the tag row instead.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.SearchProduct;
import com.zb.yuepin.utils.NumberUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProduct.DataBean.ProductListBean, BaseViewHolder> {
    /**
     * Holds the tag layout of the row bound last; the anonymous adapter below reads this field
     * when it inflates and uses it only as the parent for layout parameters.
     */
    private TagFlowLayout tag;

    public SearchProductAdapter(int layoutResId, @Nullable List<SearchProduct.DataBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProduct.DataBean.ProductListBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_desc,item.getPsn());
        helper.setText(R.id.tv_price,"¥"+NumberUtils.formatNumber(item.getShopPrice()));
        ImageView imageview = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load("http://admin.shop.example/upload/product/show/source/"+item.getShowImg())
                .error(R.drawable.no_banner)
                .into(imageview);

        tag = helper.getView(R.id.tag);
        // The empty case uses INVISIBLE rather than GONE, which keeps the tag row's space so rows
        // with and without tags stay the same height.
        if (item.getTypeList().size() != 0) {
            tag.setVisibility(View.VISIBLE);
            tag.setAdapter(new TagAdapter<String>(item.getTypeList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Inflating with attachToRoot false returns the TextView unattached, because
                    // the flow layout adds each returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tv_product, tag, false);
                    tv.setText(o);
                    return tv;
                }
            });
        }else{
            tag.setVisibility(View.INVISIBLE);
        }
    }
}
