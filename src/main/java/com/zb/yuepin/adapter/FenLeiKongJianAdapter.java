/*
 * Shows one image per category child entry. convert only loads getImg() from the product image
 * path into iv_fenlei with Glide.
 */
package com.zb.yuepin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.entity.FenLei;

import java.util.List;

/**
 * 分类页面空间类型的adapter
 */
public class FenLeiKongJianAdapter extends BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean,BaseViewHolder>{


	public FenLeiKongJianAdapter(int layoutResId, @Nullable List<FenLei.DataBean.CategoryInfoListBean.ChildlistBean> data) {
		super(layoutResId, data);
	}


	@Override
	protected void convert(BaseViewHolder helper, FenLei.DataBean.CategoryInfoListBean.ChildlistBean item) {


		ImageView iv=(ImageView)helper.getView(R.id.iv_fenlei);
		// No error placeholder is set and no click target is registered, so the row only displays
		// the image.
		Glide.with(mContext).load("http://admin.shop.example/upload/product/show/source/" +item.getImg()).into(iv);



	}
}
