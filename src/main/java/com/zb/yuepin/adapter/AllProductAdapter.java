/*
 * Binds AllProduct items to list rows: name, description, a price string prefixed with the yuan
 * sign, a Glide-loaded image whose path ends with getShowImg(), and a TagFlowLayout of the item's
 * type tags.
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
import com.zb.yuepin.entity.AllProduct;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AllProductAdapter extends BaseQuickAdapter<AllProduct.DataBean,BaseViewHolder>{

    /**
     * Reassigned on every convert call and used as the parent when inflating tag views.
     */
    private TagFlowLayout tag;

    public AllProductAdapter(int layoutResId, @Nullable List<AllProduct.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProduct.DataBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_desc,item.getPsn());
        helper.setText(R.id.tv_price,"¥"+item.getJiagequjian());
        ImageView imageView=(ImageView)helper.getView(R.id.iv);
        // Glide shows no_banner when the image fails to load.
        Glide.with(mContext).load("http://admin.shop.example/upload/product/show/source/" + item.getShowImg()).error(R.drawable.no_banner).into(imageView);


        tag=(TagFlowLayout)helper.getView(R.id.tag);

        // An empty type list hides the tag area but keeps its space. Because rows are recycled,
        // the other branch must set it visible again.
        if(item.getTypeList().size()==0){
            tag.setVisibility(View.INVISIBLE);
        }else{
            tag.setVisibility(View.VISIBLE);
            // A new TagAdapter is made on each bind, and each tag string becomes one inflated
            // flow_tv_product TextView.
            tag.setAdapter(new TagAdapter<String>(item.getTypeList())
            {
                @Override
                public View getView(FlowLayout parent, int position, String s)
                {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_tv_product,
                            tag, false);
                    tv.setText(s);
                    return tv;
                }
            });

        }








        }
}
