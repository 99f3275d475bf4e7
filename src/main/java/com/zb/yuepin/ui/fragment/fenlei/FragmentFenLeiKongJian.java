/*
 * Category page for the "空间" type: the shared list base fetches this type's categories, and this
 * subclass supplies the grid adapter and opens the product list for a tapped child category.
 */
package com.zb.yuepin.ui.fragment.fenlei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.FenLeiKongJianAdapter;
import com.zb.yuepin.entity.FenLei;
import com.zb.yuepin.ui.activity.AllProductActivity;

/**
 * 分类-空间
 */
public class FragmentFenLeiKongJian extends FragmentFenLeiList {

    public static FragmentFenLeiKongJian newInstance() {
        return new FragmentFenLeiKongJian();
    }

    public FragmentFenLeiKongJian() {
        // This string is sent as the type parameter of the fenlei request made by the base class.
        super("空间");
    }

    @Override
    BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean, BaseViewHolder> newAdapter() {
        return new FenLeiKongJianAdapter(R.layout.item_fenlei, null);
    }

    @Override
    void onChildClick(FenLei.DataBean.CategoryInfoListBean.ChildlistBean bean) {
        // The category id is turned into a string by concatenation and passed along with the
        // child's name.
        AllProductActivity.startAllProductActivity(getActivity(), bean.getName(), bean.getCateId() + "");
    }
}
