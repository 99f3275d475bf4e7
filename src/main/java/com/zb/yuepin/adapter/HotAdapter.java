/*
 * Binds hot product items to list rows: name, description, a price prefixed with the yuan sign, a
 * Glide image ending in getShowImg() that falls back to no_banner, and a TagFlowLayout of type
 * tags.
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

public class HotAdapter extends BaseQuickAdapter<TabFirstJingXuan.DataBean.HotProductListBean,BaseViewHolder>{

    /**
     * Reassigned on every convert call and used as the parent when inflating tag views.
     */
    private TagFlowLayout tag;

    public HotAdapter(int layoutResId, @Nullable List<TabFirstJingXuan.DataBean.HotProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabFirstJingXuan.DataBean.HotProductListBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_desc,item.getPsn());
        helper.setText(R.id.tv_price,"¥"+item.getJiagequjian());
        ImageView imageView=(ImageView)helper.getView(R.id.iv);
        Glide.with(mContext).load("http://admin.shop.example/upload/product/show/source/" + item.getShowImg()).error(R.drawable.no_banner).into(imageView);


        tag=(TagFlowLayout)helper.getView(R.id.tag);

        // Tags are hidden both for an empty list and when the first entry is an empty string. Only
        // the first entry is tested, and INVISIBLE keeps the area's space.
        if(item.getTypeList().size()==0||item.getTypeList().get(0).equals("")){
            tag.setVisibility(View.INVISIBLE);
        }else {
            tag.setVisibility(View.VISIBLE);
            // Each tag string becomes one inflated flow_tv_product TextView through a new
            // TagAdapter made on each bind.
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
