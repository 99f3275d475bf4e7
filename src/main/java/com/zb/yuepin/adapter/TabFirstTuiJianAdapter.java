/*
 * Binds a home-tab list that mixes four row kinds: two section headers, each with its own fixed
 * label, and two product row kinds placed under them. The constructor maps each type constant of
 * TabFirstTuiJianMulti to a layout, and convert chooses its binding by the holder's view type.
 * Each binding fills text, loads the product image with Glide and registers child click targets,
 * which the listener set on the adapter handles.
 */
package com.zb.yuepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.TabFirstTuiJianMulti;
import com.zb.yuepin.view.RatioImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TabFirstTuiJianAdapter extends BaseMultiItemQuickAdapter<TabFirstTuiJianMulti, BaseViewHolder> {

    /**
     * Holds the tag layout of the most recently bound TYPE_CONTENT_TUIJIAN row; each such bind
     * reassigns it, so it refers to one row at a time.
     */
    private TagFlowLayout tag;

    public TabFirstTuiJianAdapter(Context mContext, List data) {
        super(data);
        // mContext is the base adapter's field, assigned here so the Glide and LayoutInflater
        // calls in convert have a context.
        this.mContext = mContext;
        addItemType(TabFirstTuiJianMulti.TYPE_SECTION_XINPIN, R.layout.item_section_more_xinpin);
        addItemType(TabFirstTuiJianMulti.TYPE_CONTENT_XINPIN, R.layout.item_first_xinpin);
        addItemType(TabFirstTuiJianMulti.TYPE_SECTION_TUIJIAN, R.layout.item_section_more_tuijian);
        addItemType(TabFirstTuiJianMulti.TYPE_CONTENT_TUIJIAN, R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabFirstTuiJianMulti item) {
        switch (helper.getItemViewType()) {

            case TabFirstTuiJianMulti.TYPE_SECTION_XINPIN:
                SuperTextView title = helper.getView(R.id.super_tv_xinpin);
                title.setLeftString("本期新品");
                helper.addOnClickListener(R.id.super_tv_xinpin);
                break;

            case TabFirstTuiJianMulti.TYPE_CONTENT_XINPIN:
                helper.setText(R.id.tv_xinpinname, item.getNewTitle());
                // The price text is a yuan sign followed by the range string exactly as returned,
                // with no number formatting here.
                helper.setText(R.id.tv_xinpinprice, "¥" + item.getNewPriceQuJian());
                RatioImageView xinpin = helper.getView(R.id.iv_xinpin);
                // The image URL is a fixed host path with the item's picture name appended, and a
                // failed load shows the no_banner drawable instead.
                Glide.with(mContext).load("http://admin.mall.example/upload/product/show/source/" + item.getPic()).error(R.drawable.no_banner).into(xinpin);
                helper.addOnClickListener(R.id.view_xinpin);
                break;

            case TabFirstTuiJianMulti.TYPE_SECTION_TUIJIAN:
                SuperTextView tuijian = helper.getView(R.id.super_tv_tuijian);
                tuijian.setLeftString("热销推荐");
                helper.addOnClickListener(R.id.super_tv_tuijian);
                break;

            case TabFirstTuiJianMulti.TYPE_CONTENT_TUIJIAN:
                helper.setText(R.id.tv_tuijianname, item.getTuijianTitle());
                helper.setText(R.id.tv_tuijiandesc, item.getTuijianDesc());
                helper.setText(R.id.tv_tuijianprice, "¥" + item.getNewPriceQuJian());

                ImageView imageView = helper.getView(R.id.iv_tuijian);
                Glide.with(mContext).load("http://admin.mall.example/upload/product/show/source/" + item.getPic()).error(R.drawable.no_banner).into(imageView);

                tag = helper.getView(R.id.tag);
                // An empty tag list, or one whose first entry is empty, hides the tag layout;
                // INVISIBLE keeps its space so row heights stay the same.
                if (item.getTuijianTag().size() == 0 || item.getTuijianTag().get(0).equals("")) {
                    tag.setVisibility(View.INVISIBLE);
                } else {
                    // Visibility is set back explicitly because a recycled holder may still be
                    // INVISIBLE from an earlier item.
                    tag.setVisibility(View.VISIBLE);
                    // A new TagAdapter is built on every bind, inflating one flow_tv_product
                    // TextView per tag string without attaching it to a parent.
                    tag.setAdapter(new TagAdapter<String>(item.getTuijianTag()) {

                        @Override
                        public View getView(FlowLayout parent, int position, String label) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tv_product,
                                    tag, false);
                            tv.setText(label);
                            return tv;
                        }
                    });
                }

                helper.addOnClickListener(R.id.view_tuijian);
                break;
        }
    }
}
