/*
 * Category page for the "品类" type. It reuses the shared fetch-and-grid logic, with its own adapter
 * class, and opens the product list for the tapped child.
 */
package com.zb.yuepin.ui.fragment.fenlei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.FenLeiPinLeiAdapter;
import com.zb.yuepin.entity.FenLei;
import com.zb.yuepin.ui.activity.AllProductActivity;

/**
 * 分类-品类
 */
public class FragmentFenLeiPinLei extends FragmentFenLeiList {

    public static FragmentFenLeiPinLei newInstance() {
        return new FragmentFenLeiPinLei();
    }

    public FragmentFenLeiPinLei() {
        // The base class sends this value as the type parameter when requesting categories.
        super("品类");
    }

    @Override
    BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean, BaseViewHolder> newAdapter() {
        return new FenLeiPinLeiAdapter(R.layout.item_fenlei, null);
    }

    @Override
    void onChildClick(FenLei.DataBean.CategoryInfoListBean.ChildlistBean bean) {
        // Passes the child's name and its id, converted to a string, to the product list screen.
        AllProductActivity.startAllProductActivity(getActivity(), bean.getName(), bean.getCateId() + "");
    }
}
