/*
 * Binds hot-selection products into recommendation cards showing name, description, raw price
 * behind "¥", image, an in-stock badge and a row of type tags. The badge and the tag row have
 * their visibility set on every bind, so recycled cards do not carry over the previous product's
 * state. Taps on the view_tuijian area reach the item-child click listener.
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
import com.zb.yuepin.entity.TabFirstJingXuan;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TabFirstJingXuanAdapter extends BaseQuickAdapter<TabFirstJingXuan.DataBean.HotProductListBean, BaseViewHolder> {

    private TagFlowLayout tag;

    public TabFirstJingXuanAdapter(int layoutResId, @Nullable List<TabFirstJingXuan.DataBean.HotProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabFirstJingXuan.DataBean.HotProductListBean item) {
        ImageView ivXianHuo = helper.getView(R.id.iv_xianhuo);

        // Appending "" turns isStock into text whatever its type, so 1 and "1" both show the
        // badge; any other value removes it with GONE, which frees its space.
        if((item.getIsStock()+"").equals("1")){
            ivXianHuo.setVisibility(View.VISIBLE);
        }else{
            ivXianHuo.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_tuijianname,item.getName());
        helper.setText(R.id.tv_tuijiandesc,item.getPsn());
        helper.setText(R.id.tv_tuijianprice,"¥"+item.getShopPrice());
        ImageView imageviewproduct = helper.getView(R.id.iv_tuijian);
        Glide.with(mContext)
                .load("http://admin.shop.example/upload/product/show/source/"+item.getShowImg())
                .into(imageviewproduct);

        tag = helper.getView(R.id.tag);
        // The tag row is hidden, keeping its space, when the list is empty or its first entry is
        // empty; the size check must come first because get(0) on an empty list would throw.
        if(item.getTypeList().size()==0 || item.getTypeList().get(0).equals("")){
            tag.setVisibility(View.INVISIBLE);
        }else{
            tag.setVisibility(View.VISIBLE);
            tag.setAdapter(new TagAdapter<String>(item.getTypeList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tv_product, tag, false);
                    tv.setText(o);
                    return tv;
                }
            });
        }
        helper.addOnClickListener(R.id.view_tuijian);
    }
}
