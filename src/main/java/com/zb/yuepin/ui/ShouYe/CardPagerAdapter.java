/*
 * Supplies one page view per CardItem to a pager. addCardItem fills the list and getCount reports
 * its size. instantiateItem inflates and binds a card and adds it to the container, and
 * destroyItem removes it again. After adding items, the owner must call notifyDataSetChanged, as
 * PagerAdapter requires; this class does not call it itself.
 */
package com.zb.yuepin.ui.ShouYe;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.ui.activity.AllProductPinPaiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页品牌卡片，点击进入该品牌的商品列表
 */
public class CardPagerAdapter extends PagerAdapter {
    private FragmentActivity mActivity;
    private List<CardItem> mData = new ArrayList<>();
    private float mBaseElevation;

    public CardPagerAdapter(FragmentActivity activity) {
        mActivity = activity;
        // Converts 2dp to pixels: for example, a density of 3.0 gives 6px. This class only exposes
        // the value through getBaseElevation.
        mBaseElevation = 2 * activity.getResources().getDisplayMetrics().density;
    }

    public void addCardItem(CardItem item) {
        mData.add(item);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change the pages too.
     */
    public List<CardItem> getList() {
        return mData;
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_card_pinpai, container, false);
        CardItem item = mData.get(position);
        ImageView imageView = view.findViewById(R.id.iv_card);
        TextView tvName = view.findViewById(R.id.tv_card_name);
        TextView tvPageinfo = view.findViewById(R.id.tv_card_pageinfo);
        // The item's path is appended to Config.URL_YUEPIN_PHOTO; if loading fails, no_banner is
        // shown instead.
        Glide.with(mActivity).load(Config.URL_YUEPIN_PHOTO + item.getUrl()).error(R.drawable.no_banner).into(imageView);
        tvName.setText(item.getName());
        tvPageinfo.setText(item.getPageinfo());
        // brandId becomes a String by concatenation with empty text: for example, 12 becomes "12".
        view.setOnClickListener(v -> AllProductPinPaiActivity.startAt(mActivity, item.getName(), item.getBrandId() + ""));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
