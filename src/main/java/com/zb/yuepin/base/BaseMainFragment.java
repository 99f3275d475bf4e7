package com.zb.yuepin.base;

/**
 * 首页各个标签页的基类
 */
public class BaseMainFragment extends BaseFragment {
}
