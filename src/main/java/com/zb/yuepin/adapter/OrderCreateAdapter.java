/*
 * Renders the order-creation list with three row kinds from OrderCreateMulti: a name header, a
 * goods row with name, spec, price, count and image, and a total-price row. Each item's view type
 * selects both the layout registered in the constructor and the branch in convert, so the numbers
 * 1 to 3 must match in both places.
 */
package com.zb.yuepin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.OrderCreateMulti;

import java.util.List;

public class OrderCreateAdapter extends BaseMultiItemQuickAdapter<OrderCreateMulti,BaseViewHolder> {

    public OrderCreateAdapter(Context mContext,List data) {
        super(data);
        // mContext is assigned here because this constructor passes only data to the superclass,
        // and Glide in convert needs it.
        this.mContext=mContext;
        addItemType(1, R.layout.item_createorder_pinpai);
        addItemType(2,R.layout.item_createorder_goods);
        addItemType(3, R.layout.item_createorder_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCreateMulti item) {
        // Dispatching on the holder's view type keeps each branch writing only to views that exist
        // in that type's layout.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_pinpai,item.getPinpainame());
                break;
            case 2:
                helper.setText(R.id.goods_name,item.getGoodsname());
                helper.setText(R.id.goods_size,item.getGoodsguige());
                helper.setText(R.id.goods_price,"¥"+item.getGoodsprice());
                helper.setText(R.id.goods_buyNum,"x"+item.getGoodscount());
                ImageView imageView=(ImageView)helper.getView(R.id.goods_image);
                // No error placeholder is set for goods images here. The view_tuijian click target
                // is then registered for goods rows only.
                Glide.with(mContext).load("http://admin.shop.example/upload/product/show/source/" + item.getGoodsurl()).into(imageView);

                //设置空间我们已经为他推荐搭配的点击事件
                helper.addOnClickListener(R.id.view_tuijian);
                break;
            case 3:
                helper.setText(R.id.tv_price,"¥"+item.getTotalprice());
                break;
        }
    }
}
