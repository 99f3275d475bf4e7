/*
 * Binds BrandListBean items to rows that hold a single image and registers that image as a child
 * click target for the adapter's item-child click listener.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.TabFirstBeiOu;

import java.util.List;

public class FengGeAdapter extends BaseQuickAdapter<TabFirstBeiOu.DataBean.BrandListBean,BaseViewHolder>{

    public FengGeAdapter(int layoutResId, @Nullable List<TabFirstBeiOu.DataBean.BrandListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabFirstBeiOu.DataBean.BrandListBean item) {
        ImageView iv=(ImageView)helper.getView(R.id.iv_fengge);

        // Images come from the adv upload folder rather than the product show folder used by the
        // product adapters.
        Glide.with(mContext).load("http://admin.shop.example/upload/adv/"+item.getImage()).into(iv);

        //设置图片的点击事件
        helper.addOnClickListener(R.id.iv_fengge);
    }
}
