/*
 * Style tab of the category screen. It plugs a style adapter into the shared category list and,
 * when an item is tapped, opens the style screen at the tab whose label matches the tapped name.
 */
package com.zb.yuepin.ui.fragment.fenlei;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.FenLeiFengGeAdapter;
import com.zb.yuepin.entity.FenLei;
import com.zb.yuepin.ui.activity.FengGeActivity;

import java.util.Arrays;

/**
 * 分类-风格
 */
public class FragmentFenLeiFengGe extends FragmentFenLeiList {

    // 风格页面的tab顺序
    private final String[] mFengGe = {"北欧", "现代", "中式", "欧美"};

    public static FragmentFenLeiFengGe newInstance() {
        return new FragmentFenLeiFengGe();
    }

    public FragmentFenLeiFengGe() {
        super("风格");
    }

    @Override
    BaseQuickAdapter<FenLei.DataBean.CategoryInfoListBean.ChildlistBean, BaseViewHolder> newAdapter() {
        return new FenLeiFengGeAdapter(R.layout.item_fenlei, null);
    }

    @Override
    void onChildClick(FenLei.DataBean.CategoryInfoListBean.ChildlistBean bean) {
        // indexOf returns -1 for a name not in mFengGe, and that -1 is passed on as the tab index.
        FengGeActivity.startFengGeActivity(getActivity(), bean.getName(), Arrays.asList(mFengGe).indexOf(bean.getName()));
    }
}
