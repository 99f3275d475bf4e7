/*
 * Builds the first tab's mixed list from TabFirstBeiOuMulti rows of three registered types: a
 * picture banner, a section header and a recommended-goods card. convert binds only the picture
 * and goods types, and no case handles section rows, so they show their layout as it is. Goods
 * cards get a tag row filled from the product's tags. Their view_tuijian area reports taps to the
 * item-child click listener.
 */
package com.zb.yuepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.TabFirstBeiOuMulti;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TabFirstBeiOuAdapter extends BaseMultiItemQuickAdapter<TabFirstBeiOuMulti, BaseViewHolder> {

    private TagFlowLayout tag;

    /**
     * The context is kept in mContext for Glide and tag inflation; the type constant each item
     * reports selects which of these three layouts it gets.
     */
    public TabFirstBeiOuAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(TabFirstBeiOuMulti.TYPE_CONTENT_PIC, R.layout.item_first_only_pic);
        addItemType(TabFirstBeiOuMulti.TYPE_SECTION_GOODS, R.layout.item_section_big);
        addItemType(TabFirstBeiOuMulti.TYPE_CONTENT_GOODS, R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabFirstBeiOuMulti item) {
        ImageView imageview = null;
        switch (helper.getItemViewType()){
            case TabFirstBeiOuMulti.TYPE_CONTENT_PIC:
                imageview = helper.getView(R.id.iv);
                // Both the picture and the goods images here come from the advertisement upload
                // path, not from the product-image path used by the other product adapters.
                Glide.with(mContext)
                        .load("http://admin.shop.example/upload/adv/"+item.getPicimage())
                        .into(imageview);
                break;
            case TabFirstBeiOuMulti.TYPE_CONTENT_GOODS:
                helper.setText(R.id.tv_tuijianname,item.getProductname());
                helper.setText(R.id.tv_tuijiandesc,item.getProductdesc());
                helper.setText(R.id.tv_tuijianprice,"¥"+item.getProductprice());
                ImageView imageviewproduct = helper.getView(R.id.iv_tuijian);
                Glide.with(mContext)
                        .load("http://admin.shop.example/upload/adv/"+item.getProductimage())
                        .into(imageviewproduct);

                tag = helper.getView(R.id.tag);
                // No empty check is made here: the adapter is set even for an empty tag list, and
                // the tag row's visibility is never changed, so it stays as the layout defines it.
                tag.setAdapter(new TagAdapter<String>(item.getProducttag()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tv_product, tag, false);
                        tv.setText(o);
                        return tv;
                    }
                });
                helper.addOnClickListener(R.id.view_tuijian);
                break;
        }
    }
}
