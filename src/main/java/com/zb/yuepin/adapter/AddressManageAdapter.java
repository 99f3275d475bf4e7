/*
 * Binds each saved address to a list row: consignee with phone, region with street address, and a
 * marker that is visible only for the default address.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.AddressManage;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter <AddressManage.DataBean,BaseViewHolder>{
    public AddressManageAdapter(int layoutResId, @Nullable List<AddressManage.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManage.DataBean item) {

        TextView tv_default=  (TextView)helper.getView(R.id.tv_default);
        // Name and phone share one TextView, separated by four spaces.
        helper.setText(R.id.tv_name,item.getConsignee()+"    "+item.getMobile());
        //是否为默认，默认则显示，反之则隐藏
        if(item.getIsDefault()==1){
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the marker
            // shows. Both branches set visibility because rows are recycled.
            tv_default.setVisibility(View.VISIBLE);
        }else {
            tv_default.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_xiangxiaddress,item.getRegion()+"  "+item.getAddress());
    }
}
