/*
 * Shows the home tab: a square image banner above a vertical list, both filled from one POST
 * request to the app's server when the base class calls onLazyInitView. onCreateView binds the
 * views and sizes the banner, then getHomeData's callback builds the banner image URLs and the
 * list adapter, and a list tap opens HomeActivity with the item's id. The header labels open
 * single-choice dialogs that change only the label's text and colour, and a filter dialog whose
 * tag picks persist in two position sets across openings. onDestroyView releases the bindings, so
 * the bound view fields are null afterwards.
 */
package com.zb.yuepin.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rey.material.widget.TextView;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.YueXiangJiaAdapter;
import com.zb.yuepin.base.BaseMainFragment;
import com.zb.yuepin.entity.ProductDetail;
import com.zb.yuepin.entity.YueXiangJia;
import com.zb.yuepin.ui.activity.HomeActivity;
import com.zb.yuepin.utils.GlideImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentTabHome extends BaseMainFragment {


    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls the bound view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.reclerview)
    RecyclerView reclerview;
    @BindView(R.id.tv_fengge)
    TextView tvFengge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    /**
     * Position pre-checked in the style dialog, recomputed from tvFengge's current text each time
     * the dialog opens; 0 is the first item.
     */
    private int selectIndexFengGe = 0;
    /**
     * Position pre-checked in the sort dialog, recomputed from tvPaixu's current text on each
     * opening in the same way.
     */
    private int selectIndexPaiXu = 0;
    private ProductDetail productDetail;
    /**
     * Positions picked among the time tags; replaced by the set the tag layout reports on each
     * tap, emptied by the reset button, and reapplied when the filter dialog is next built.
     */
    private Set<Integer> timeSelect = new HashSet<>();
    /**
     * Positions picked among the area tags, kept and reapplied the same way as timeSelect.
     */
    private Set<Integer> mianjiSelect = new HashSet<>();
    /**
     * Both tag adapters are rebuilt each time the filter dialog opens, so they only ever belong to
     * the latest dialog.
     */
    private TagAdapter<String> mianjiAdapter;
    private TagAdapter<String> timeAdapter;
    /**
     * Replaced by a new adapter on every successful response in getHomeData.
     */
    private YueXiangJiaAdapter mAdapter;


    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads it.
     */
    public static FragmentTabHome newInstance() {
        Bundle args = new Bundle();
        FragmentTabHome fragment = new FragmentTabHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
        // Binding must happen before initView, which reads banner and reclerview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Make the banner square: its height follows the screen width
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Height set to the screen width in pixels, e.g. a 1080-pixel-wide screen gives a
        // 1080-pixel-tall banner.
        params.height = screenWidth;
        banner.setLayoutParams(params);
        // Without a layout manager the RecyclerView lays out nothing, so it is set here before
        // getHomeData supplies the adapter.
        reclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Data is requested from this hook rather than from onCreateView; each call issues a fresh
     * request.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getHomeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and a second unbind throws.
        unbinder.unbind();
    }

    /**
     * One handler for all four header labels, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_fengge, R.id.tv_city, R.id.tv_paixu, R.id.tv_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fengge:
                final String[] items = new String[]{"全部", "现代", "北欧", "美式", "中式"};
                // Maps the label's current text back to a list position so the dialog opens with
                // that item checked, e.g. a label showing the third item gives 2; any other text,
                // including the placeholder title shown for the first item, falls back to 0.
                if (tvFengge.getText().equals("全部")) {
                    selectIndexFengGe = 0;
                } else if (tvFengge.getText().equals("现代")) {
                    selectIndexFengGe = 1;
                } else if (tvFengge.getText().equals("北欧")) {
                    selectIndexFengGe = 2;
                } else if (tvFengge.getText().equals("美式")) {
                    selectIndexFengGe = 3;
                } else if (tvFengge.getText().equals("中式")) {
                    selectIndexFengGe = 4;
                } else {
                    selectIndexFengGe = 0;
                }
                new MaterialDialog.Builder(getActivity())
                        .title("风格")
                        .items(items)
                        .itemsCallbackSingleChoice(selectIndexFengGe, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Picking the first item restores the placeholder title and grey
                                // colour; any other pick shows the item in the primary colour, and
                                // that text is what the next opening maps back to an index.
                                if (text.equals("全部")) {
                                    tvFengge.setText("风格");
                                    tvFengge.setTextColor(getResources().getColor(R.color.colorTextG2));
                                } else {
                                    tvFengge.setText(text);
                                    tvFengge.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }

                                return true; // allow selection
                            }
                        })
                        .alwaysCallSingleChoiceCallback()
                        .show();
                break;
            case R.id.tv_city:
                break;
            case R.id.tv_paixu:
                final String[] paixu = new String[]{"默认排序", "人气最高", "距离最近"};
                // The first sort item is shown on the label as the placeholder title, so that
                // title maps to 0.
                if (tvPaixu.getText().equals("排序")) {
                    selectIndexPaiXu = 0;
                } else if (tvPaixu.getText().equals("人气最高")) {
                    selectIndexPaiXu = 1;
                } else if (tvPaixu.getText().equals("距离最近")) {
                    selectIndexPaiXu = 2;
                } else {
                    selectIndexPaiXu = 0;
                }
                new MaterialDialog.Builder(getActivity())
                        .title("排序")
                        .items(paixu)
                        .itemsCallbackSingleChoice(selectIndexPaiXu, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Same rule as the style dialog: the first item resets the label
                                // to its placeholder and grey colour.
                                if (text.equals("默认排序")) {
                                    tvPaixu.setText("排序");
                                    tvPaixu.setTextColor(getResources().getColor(R.color.colorTextG2));
                                } else {
                                    tvPaixu.setText(text);
                                    tvPaixu.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }

                                return true; // allow selection
                            }
                        })
                        .alwaysCallSingleChoiceCallback()
                        .show();
                break;

            case R.id.tv_shaixuan:
                // The dialog is shown before its custom view is wired, so the buttons and tag
                // layouts below are set up on the live view.
                MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                        .title("筛选")
                        .customView(R.layout.view_home_shaixuan, true)
                        .show();


                View customView = dialog.getCustomView();
                customView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset empties both sets, so the next opening shows no tag selected, and
                        // greys the label.
                        timeSelect.clear();
                        mianjiSelect.clear();
                        tvShaixuan.setTextColor(getResources().getColor(R.color.colorTextG2));
                        dialog.dismiss();
                    }
                });
                customView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sets are already updated by the select listeners; OK only recolours
                        // the label by whether any tag is chosen.
                        if (timeSelect.isEmpty() && mianjiSelect.isEmpty()) {
                            tvShaixuan.setTextColor(getResources().getColor(R.color.colorTextG2));
                        } else {
                            tvShaixuan.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                        dialog.dismiss();
                    }
                });
                final TagFlowLayout tagTime = (TagFlowLayout) customView.findViewById(R.id.tag_time);
                final List timelist = new ArrayList();
                timelist.add("工作日白天");
                timelist.add("工作日晚上");
                timelist.add("周末白天");
                timelist.add("周末晚上");
                timeAdapter = new TagAdapter<String>(timelist) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        android.widget.TextView tv = (android.widget.TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flow_tv,
                                tagTime, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                // The adapter must be attached before setSelectedList; an empty set is skipped and
                // leaves every tag unselected.
                tagTime.setAdapter(timeAdapter);
                if (!timeSelect.isEmpty()) {
                    timeAdapter.setSelectedList(timeSelect);
                }

                tagTime.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Keeps the layout's reported set itself, so the field points to a new set
                        // object after each tap.
                        timeSelect = selectPosSet;
                        KLog.d(selectPosSet);
                    }
                });
                final TagFlowLayout tagMianJi = (TagFlowLayout) customView.findViewById(R.id.tag_mianji);
                final List mianjilist = new ArrayList();
                mianjilist.add("60m²以下");
                mianjilist.add("60m²-90m²");
                mianjilist.add("90m²-120m²");
                mianjilist.add("120m²-150m²");
                mianjilist.add("150m²以上");
                mianjiAdapter = new TagAdapter<String>(mianjilist) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        android.widget.TextView tv = (android.widget.TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flow_tv,
                                tagMianJi, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                tagMianJi.setAdapter(mianjiAdapter);
                if (!mianjiSelect.isEmpty()) {
                    mianjiAdapter.setSelectedList(mianjiSelect);
                }
                tagMianJi.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Same as the time tags: the reported set replaces mianjiSelect.
                        mianjiSelect = selectPosSet;
                        KLog.d(selectPosSet);
                    }
                });
                break;
        }
    }

    /**
     * Sends method=yuexiangjia to Config.URL_YUEPIN, tagged with this fragment so OkGo can cancel
     * it by tag; with no connection it only shows a toast and sends nothing.
     */
    private void getHomeData() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN).tag(this)
                    .params("method", "yuexiangjia")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                // Any exception from parsing or from the fields below is caught
                                // and shown as a server error, which leaves the banner and list unset.
                                YueXiangJia yueXiangJia = gson.fromJson(response.body(), YueXiangJia.class);
                                // A response flagged unsuccessful shows the server's message and
                                // leaves the banner and list as they were.
                                if (yueXiangJia.isSuccess()) {
                                    List images = new ArrayList();
                                    if (yueXiangJia.getAdvertList().size() > 0) {
                                        for (int i = 0; i < yueXiangJia.getAdvertList().size(); i++) {
                                            // Each advert's image name is appended to a fixed
                                            // upload path; an empty advert list yields an empty
                                            // image list.
                                            images.add("http://admin.shop.example/upload/adv/" + yueXiangJia.getAdvertList().get(i).getImage());
                                        }
                                    }
                                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                    banner.setImageLoader(new GlideImageLoader());
                                    banner.setImages(images);
                                    banner.setBannerAnimation(Transformer.Default);
                                    banner.isAutoPlay(true);
                                    // Automatic slides change every 5000 ms.
                                    banner.setDelayTime(5000);
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                        }
                                    });
                                    // start applies every setting made above, so it is called
                                    // after them.
                                    banner.start();

                                    // The list shows the response's yxjList; a new adapter
                                    // replaces any earlier one.
                                    mAdapter = new YueXiangJiaAdapter(R.layout.item_home, yueXiangJia.getYxjList());
                                    reclerview.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Reads the tapped item from the adapter's data and
                                            // passes its id as a string, e.g. id 12 becomes "12".
                                            YueXiangJia.YxjListBean yxjItem = (YueXiangJia.YxjListBean) adapter.getData().get(position);
                                            HomeActivity.startHomeActivity(getActivity(), yxjItem.getId() + "");
                                        }
                                    });
                                } else {
                                    showToast(yueXiangJia.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Request failures show the same toast as a parse failure.
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }
}
