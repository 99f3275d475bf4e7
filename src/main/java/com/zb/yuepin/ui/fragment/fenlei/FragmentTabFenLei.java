/*
 * Shows three category sub-pages in a swipeable pager with a tab strip linked to it, plus a search
 * entry. onCreateView inflates the layout and calls initView, which rebuilds the page list,
 * attaches an adapter built on the child fragment manager and links the tab strip to the pager.
 * The adapter reads pages from mFragments and titles from mTitles by the same position, so both
 * must keep the same order and length.
 */
package com.zb.yuepin.ui.fragment.fenlei;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseMainFragment;
import com.zb.yuepin.databinding.FragmentTabFenleiBinding;
import com.zb.yuepin.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * 分类
 */

public class FragmentTabFenLei extends BaseMainFragment {

    FragmentTabFenleiBinding binding;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles match the pages added in initView by index. getPageTitle indexes this array directly,
     * so a fourth page with no fourth title would throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {
            "品类", "风格", "空间"
    };
    private MyPagerAdapter mAdapter;


    public static FragmentTabFenLei newInstance() {
        Bundle args = new Bundle();
        FragmentTabFenLei fragment = new FragmentTabFenLei();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_fenlei, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        // The list is cleared first because onCreateView can run again for the same instance when
        // its view is rebuilt. Without the clear, each rebuild would append three more pages.
        mFragments.clear();
        mFragments.add(FragmentFenLeiPinLei.newInstance());
        mFragments.add(FragmentFenLeiFengGe.newInstance());
        mFragments.add(FragmentFenLeiKongJian.newInstance());

        // With three pages, a limit of two keeps the other two pages alive whichever one is
        // selected.
        binding.vp.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);

        binding.tvSearch.setOnClickListener(v -> {
            // Search opens with an empty string as its argument.
            SearchActivity.startSearchActivity(getActivity(),"");
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
