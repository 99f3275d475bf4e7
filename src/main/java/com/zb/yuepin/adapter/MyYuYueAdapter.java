/*
 * Binds each YuYueList entry to a row showing time, headcount and city with address. The status
 * code chooses both the state label and whether the evaluate button shows, and that button is
 * registered as a child click target.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.YuYueList;

import java.util.List;

public class MyYuYueAdapter extends BaseQuickAdapter<YuYueList.DataBean,BaseViewHolder> {
    public MyYuYueAdapter(int layoutResId, @Nullable List<YuYueList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuYueList.DataBean item) {
        helper.setText(R.id.tv_time,item.getTemp1());
        helper.setText(R.id.tv_num,"预约人数："+item.getNum());
        helper.setText(R.id.tv_address,item.getCity()+"·"+item.getAddress());
        // Status "3" is the only case that shows tv_pingjia. Both branches set visibility because
        // rows are recycled.
        if(item.getStatus().equals("3")){
            helper.setVisible(R.id.tv_pingjia,true);
        }else {
            helper.setVisible(R.id.tv_pingjia,false);
        }
        //待审核-1,待体验-2,待评价-3,已完成-4
        if(item.getStatus().equals("1")){
            helper.setText(R.id.tv_state,"待审核");
        }else if(item.getStatus().equals("2")){
            helper.setText(R.id.tv_state,"待体验");
        }else if(item.getStatus().equals("3")){
            helper.setText(R.id.tv_state,"待评价");
        }else  if(item.getStatus().equals("4")){
            helper.setText(R.id.tv_state,"已完成");
        }else{
            // Any status outside "1" to "4" gets the same label as "4".
            helper.setText(R.id.tv_state,"已完成");
        }
        //设置立即评价控件的点击事件
        helper.addOnClickListener(R.id.tv_pingjia);
    }
}
