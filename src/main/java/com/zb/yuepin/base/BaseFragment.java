package com.zb.yuepin.base;

import android.widget.Toast;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 子页面的基类
 */
public class BaseFragment extends SupportFragment {

    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
