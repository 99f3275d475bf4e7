/*
 * Binds a flat list of order rows to three layouts, so one order appears as a header row, one or
 * more goods rows and a footer row, each row its own OrderManageMulti. The row's view type decides
 * which fields convert reads. The header and the footer both turn the order state code into text.
 * The footer also exposes an action button whose taps reach the hosting screen through the
 * item-child click listener.
 */
package com.zb.yuepin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.OrderManageMulti;

import java.util.List;

public class OrderManageAdapter extends BaseMultiItemQuickAdapter<OrderManageMulti,BaseViewHolder> {
    /**
     * The context goes into the inherited mContext because Glide in convert needs it; the type
     * numbers registered here must match the type each OrderManageMulti reports, since that type
     * picks the layout.
     */
    public OrderManageAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_ordermanage_header);
        addItemType(2, R.layout.item_ordermanage_content);
        addItemType(3, R.layout.item_ordermanage_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageMulti item) {
        ImageView imageview;
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tv_time,item.getOrdertime());
                helper.setText(R.id.tv_state,item.getOrderstate());
                // The raw code written just above is replaced for each known code, so "120" shows
                // its own label; any unknown code falls to the else branch and reads the same as
                // "180".
                if(item.getOrderstate().equals("20")){
                    helper.setText(R.id.tv_state,"待付款");
                }else if(item.getOrderstate().equals("100")){
                    helper.setText(R.id.tv_state,"待收货");
                }else if(item.getOrderstate().equals("120")){
                    helper.setText(R.id.tv_state,"待评价");
                }else if(item.getOrderstate().equals("160")){
                    helper.setText(R.id.tv_state,"已取消");
                }else if(item.getOrderstate().equals("180")){
                    helper.setText(R.id.tv_state,"已完成");
                }else{
                    helper.setText(R.id.tv_state,"已完成");
                }
                break;
            case 2:
                helper.setText(R.id.goods_name,item.getGoodsname());
                helper.setText(R.id.goods_guige,item.getGoodsguige());
                imageview = helper.getView(R.id.goods_image);
                Glide.with(mContext)
                        .load("http://admin.shop.example/upload/product/show/source/"+item.getGoodsurl())
                        .error(R.drawable.no_banner)
                        .into(imageview);
                break;
            case 3:
                helper.setText(R.id.tv_count,"共"+item.getGoodscount()+"件商品    订单金额:");
                helper.setText(R.id.tv_price,"¥"+item.getSurplusMoney());
                // Every branch sets visibility explicitly because footer views are recycled: a
                // footer last used for a "160" order would otherwise stay hidden for the next
                // order it shows.
                if(item.getOrderstate().equals("20")){
                    helper.setText(R.id.tv_handler,"立即付款");
                    helper.setVisible(R.id.tv_handler,true);
                }else if(item.getOrderstate().equals("100")){
                    helper.setText(R.id.tv_handler,"确认收货");
                    helper.setVisible(R.id.tv_handler,true);
                }else if(item.getOrderstate().equals("120")){
                    helper.setText(R.id.tv_handler,"立即评价");
                    helper.setVisible(R.id.tv_handler,true);
                }else if(item.getOrderstate().equals("160")){
                    helper.setVisible(R.id.tv_handler,false);
                }else if(item.getOrderstate().equals("180")){
                    helper.setText(R.id.tv_handler,"已完成");
                    helper.setVisible(R.id.tv_handler,true);
                }else{
                    helper.setText(R.id.tv_handler,"已完成");
                    helper.setVisible(R.id.tv_handler,true);
                }

                // Taps on the action button reach the adapter's item-child click listener with the
                // row position; the button's label itself is not passed along.
                helper.addOnClickListener(R.id.tv_handler);
                break;
        }
    }
}
