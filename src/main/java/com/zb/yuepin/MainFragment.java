/*
 * Hosts five bottom-bar tabs as child fragments of one Fragmentation SupportFragment and switches
 * between them by showing the new tab and hiding the previous one. onCreateView builds the
 * BottomBar and its listener. onActivityCreated then fills mFragments: it either creates and loads
 * all five tabs, or, when a FragmentTabFirst child already exists, looks up the existing children
 * so they are reused rather than added again. The listener reads mFragments by tab position, so
 * the bar order and the array indexes must stay the same. The fourth and fifth tabs open the login
 * screen instead when the stored USER_UID is empty.
 */
package com.zb.yuepin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pixplicity.easyprefs.library.Prefs;
import com.zb.yuepin.event.RefreshCartEvent;
import com.zb.yuepin.ui.activity.LoginActivity;
import com.zb.yuepin.ui.fragment.cart.FragmentTabCart;
import com.zb.yuepin.ui.fragment.fenlei.FragmentTabFenLei;
import com.zb.yuepin.ui.fragment.first.FragmentTabFirst;
import com.zb.yuepin.ui.fragment.home.FragmentTabHome;
import com.zb.yuepin.ui.fragment.my.FragmentTabMy;
import com.zb.yuepin.view.BottomBar;
import com.zb.yuepin.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Main
 */
public class MainFragment extends SupportFragment {
    /**
     * These indexes into mFragments follow the order in which initView adds tabs to mBottomBar,
     * which is also the position the listener receives.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FORTH = 3;
    public static final int FIFTH = 4;

    /**
     * Holds one slot per tab, filled in onActivityCreated. The tab listener indexes it with
     * position and prePosition, so the slots must be filled before any switch happens.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    private BottomBar mBottomBar;

    /**
     * The factory attaches an empty argument Bundle, and nothing in this class reads from it.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and the tabs are added here, before onActivityCreated fills
        // mFragments.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A FragmentTabFirst child already exists when the fragment is recreated from saved state.
        // Its presence decides between creating all five tabs and looking up the existing ones.
        SupportFragment firstFragment = findChildFragment(FragmentTabFirst.class);
        if (firstFragment == null) {
            mFragments[FIRST] = FragmentTabFirst.newInstance();
            mFragments[SECOND] = FragmentTabFenLei.newInstance();
            mFragments[THIRD] = FragmentTabHome.newInstance();
            mFragments[FORTH] = FragmentTabCart.newInstance();
            mFragments[FIFTH] = FragmentTabMy.newInstance();
            // Adds all five tabs to fl_tab_container in one call and shows only the one at FIRST,
            // so the others start hidden and the listener can toggle them with showHideFragment.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FORTH],
                    mFragments[FIFTH]);
        } else {
            // On the restored path, each slot is looked up by its class to reuse the instances the
            // fragment manager already holds.
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(FragmentTabFenLei.class);
            mFragments[THIRD] = findChildFragment(FragmentTabHome.class);
            mFragments[FORTH] = findChildFragment(FragmentTabCart.class);
            mFragments[FIFTH] = findChildFragment(FragmentTabMy.class);
        }
    }

    private void initView(View view) {
        mBottomBar = view.findViewById(R.id.bottomBar);

        // Tabs are added in the same order as FIRST to FIFTH. Each BottomBarTab gets an icon and a
        // label.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_first, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_fenlei, "分类"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_home, "悦享家"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_cart, "购物车"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_my, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions 0 to 2 have identical branches that switch with no check: show the new
                // tab and hide the previous one.
                if (position == 0) {
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                } else if (position == 1) {
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                } else if (position == 2) {
                    showHideFragment(mFragments[position], mFragments[prePosition]);
                }else if(position==3){
                    // An empty stored USER_UID counts as logged out. The bar is reset to the
                    // previous tab so its highlight matches the fragment still on screen, and the
                    // login screen opens instead of the cart.
                    if (Prefs.getString("USER_UID", "").equals("")) {
                        mBottomBar.setCurrentItem(prePosition);
                        LoginActivity.startLoginActivity(getActivity());
                    } else {
                        //发送消息，刷新购物车
                        showHideFragment(mFragments[position], mFragments[prePosition]);
                        // The event is posted after the cart is shown, so a RefreshCartEvent
                        // subscriber can reload the cart each time this tab is entered.
                        EventBus.getDefault().post(new RefreshCartEvent());
                    }
                }else if(position==4){
                    // Uses the same login gate as the cart tab, but posts no refresh event.
                    if (Prefs.getString("USER_UID", "").equals("")) {
                        mBottomBar.setCurrentItem(prePosition);
                        LoginActivity.startLoginActivity(getActivity());
                    } else {
                        showHideFragment(mFragments[position], mFragments[prePosition]);
                    }
                }
            }

            // Unselect and reselect are ignored, so tapping the current tab again does nothing.
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }
}
