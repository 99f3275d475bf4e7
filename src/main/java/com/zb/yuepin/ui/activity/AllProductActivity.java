/*
 * Shows a category's products in a two-column grid that loads results from a server one page at a
 * time, plus a right-side drawer of tag filters and two single-choice dialogs for style and sort.
 * The launcher puts a title and an id in the intent. onCreate binds the views, then initView reads
 * those extras, wires the list, pull-to-refresh and load-more, requests page 1 and fills the three
 * tag groups. Refresh and load-more both go through getProductData and share the page counter with
 * it: callers move page first, and a failed request rolls it back by one. The drawer, dialogs and
 * tag selections only change on-screen state and the stored selection sets.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rey.material.widget.ImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.AllProductAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.entity.AllProduct;
import com.zb.yuepin.utils.GridSpacingItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllProductActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fengge)
    com.rey.material.widget.TextView tvFengge;
    @BindView(R.id.tv_paixu)
    com.rey.material.widget.TextView tvPaixu;
    @BindView(R.id.tv_shaixuan)
    com.rey.material.widget.TextView tvShaixuan;
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout mainRightDrawerLayout;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout mainDrawerLayout;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TagAdapter<String> caizhiAdapter;
    @BindView(R.id.tag_caizhi)
    TagFlowLayout tagCaizhi;
    private TagAdapter<String> colorAdapter;
    @BindView(R.id.tag_color)
    TagFlowLayout tagColor;
    private TagAdapter<String> chicunAdapter;
    @BindView(R.id.tag_chicun)
    TagFlowLayout tagChicun;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Positions currently selected in each tag group, replaced wholesale by that group's select
     * listener; they start empty, so no tag is preselected when the groups are first shown.
     */
    private Set<Integer> caizhiSelect = new HashSet<>();
    private Set<Integer> colorSelect = new HashSet<>();
    private Set<Integer> chicunSelect = new HashSet<>();
    /**
     * Dialog preselection indexes, recomputed from the button's label text on every click just
     * before the dialog opens.
     */
    private int selectIndexFengGe = 0;
    private int selectIndexPaiXu = 0;
    /**
     * Last parsed response; a refresh sets it back to null before asking for page 1 again.
     */
    private AllProduct productData;
    private AllProductAdapter mAdapter;
    /**
     * One-based page number of the latest request; load-more increments it before calling
     * getProductData, and every failure path decrements it.
     */
    private int page = 1;
    /**
     * Category id from the launching intent, sent as the id parameter of every product request.
     */
    private String goodsId;

    /**
     * Launches the screen; the "title" and "id" extras set here are the keys initView reads back.
     */
    public static void startAllProductActivity(FragmentActivity activity, String title, String id) {
        Intent intent = new Intent(activity, AllProductActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void finishAllProductActivity(FragmentActivity activity) {
        activity.finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and binding must finish before
        // initView, because initView uses the bound fields at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allproduct);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        goodsId = getIntent().getStringExtra("id");

        // Two columns; the spacing decoration is given the same span count of 2, a spacing of 18
        // and its third flag set to true.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerContent.setLayoutManager(manager);
        recyclerContent.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
        recyclerContent.setHasFixedSize(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh restarts at page 1 and re-enables load-more, which may have been
        // switched off when a later page came back empty.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            productData = null;
            refreshLayout.setEnableLoadMore(true);
            getProductData(page);
        });
        // The counter is advanced before the request, so page 2 is asked for after page 1 is
        // shown; getProductData undoes the step if that request fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getProductData(page);
        });

        // Starts with no data; the first successful page-1 response fills it through setNewData.
        mAdapter = new AllProductAdapter(R.layout.item_goods_allproduct, null);
        recyclerContent.setAdapter(mAdapter);
        // The tapped item is cast to AllProduct.DataBean, and its pid is turned into a string for
        // the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //进入商品详情页
            ProductsDetialActivity.startProductsActivity(AllProductActivity.this, ((AllProduct.DataBean) adapter.getData().get(position)).getPid() + "");
        });

        // Initial load of page 1, made before any pull gesture.
        getProductData(page);

        //滑动菜单
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer starts locked closed, so an edge swipe cannot open it and only the filter
        // button can. Once it is open, unlocking lets a swipe close it, and closing locks it
        // again.
        mainDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Labels for the first tag group. The select listener reports positions in this list, not
        // label text, so repeated labels still count as separate tags.
        List<String> strings = new ArrayList<>();
        strings.add("进口白蜡木");
        strings.add("进口白蜡木");
        strings.add("进口白蜡木");
        strings.add("进口白蜡进");
        strings.add("进口红榉木");
        strings.add("进口红榉木");
        strings.add("进口红榉木");
        strings.add("进口红榉木");
        strings.add("进口黑胡桃木");
        strings.add("进口黑胡桃木");
        strings.add("进口黑胡桃木");
        strings.add("进口黑胡桃木");
        strings.add("弹簧");
        strings.add("弹簧");
        strings.add("弹簧");
        strings.add("弹簧");
        strings.add("弹簧");
        strings.add("弹簧");
        strings.add("弹簧");

        // Each tag is a TextView inflated from flow_tv against the group without attaching it, so
        // the flow layout adds the view itself.
        tagCaizhi.setAdapter(caizhiAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                TextView tv = (TextView) LayoutInflater.from(AllProductActivity.this).inflate(R.layout.flow_tv
                        , tagCaizhi, false);
                tv.setText(label);
                return tv;
            }
        });
        if (!caizhiSelect.isEmpty()) {
            caizhiAdapter.setSelectedList(caizhiSelect);
        }
        // After each change the listener receives the whole set of selected positions, so the
        // field is replaced rather than updated.
        tagCaizhi.setOnSelectListener(selectPosSet -> {
            caizhiSelect = selectPosSet;
            KLog.d(selectPosSet);
        });
        List<String> colorStrings = new ArrayList<>();
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("黄");
        colorStrings.add("黄");
        colorStrings.add("黄");
        colorStrings.add("黄");
        colorStrings.add("黄");
        colorStrings.add("黄");
        colorStrings.add("蓝");
        colorStrings.add("蓝");
        colorStrings.add("蓝");
        colorStrings.add("绿");
        colorStrings.add("绿");
        colorStrings.add("绿");
        colorStrings.add("绿");
        colorStrings.add("绿");
        colorStrings.add("青");
        colorStrings.add("橘红");
        colorStrings.add("橘红");
        colorStrings.add("橘红");
        colorStrings.add("橘红");
        colorStrings.add("橘红");
        colorStrings.add("橘红");
        colorStrings.add("紫色");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");
        colorStrings.add("红");

        // Colour tags use the same inflate-and-label pattern, with positions stored in
        // colorSelect.
        tagColor.setAdapter(colorAdapter = new TagAdapter<String>(colorStrings) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                TextView tv = (TextView) LayoutInflater.from(AllProductActivity.this).inflate(R.layout.flow_tv
                        , tagColor, false);
                tv.setText(label);
                return tv;
            }
        });
        if (!colorSelect.isEmpty()) {
            colorAdapter.setSelectedList(colorSelect);
        }
        tagColor.setOnSelectListener(selectPosSet -> {
            colorSelect = selectPosSet;
            KLog.d(selectPosSet);
        });
        List<String> chicunStrings = new ArrayList<>();
        chicunStrings.add("2000*100");
        chicunStrings.add("200*1000");
        chicunStrings.add("2000*200");
        chicunStrings.add("200*1300");
        chicunStrings.add("2000*100");
        chicunStrings.add("2000*100");
        chicunStrings.add("2000*100");
        chicunStrings.add("2000*100");

        // Size tags follow the same pattern, with positions stored in chicunSelect.
        tagChicun.setAdapter(chicunAdapter = new TagAdapter<String>(chicunStrings) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                TextView tv = (TextView) LayoutInflater.from(AllProductActivity.this).inflate(R.layout.flow_tv
                        , tagChicun, false);
                tv.setText(label);
                return tv;
            }
        });
        if (!chicunSelect.isEmpty()) {
            chicunAdapter.setSelectedList(chicunSelect);
        }
        tagChicun.setOnSelectListener(selectPosSet -> {
            chicunSelect = selectPosSet;
            KLog.d(selectPosSet);
        });

    }

    /**
     * Single handler for the six clickable views; each click is routed here and the view id picks
     * the branch.
     */
    @OnClick({R.id.tv_fengge, R.id.tv_paixu, R.id.tv_shaixuan, R.id.iv_back, R.id.tv_clear, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The clear and confirm buttons both only close the drawer; the tag selections already
            // live in the three sets.
            case R.id.tv_clear:
                mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
                break;
            case R.id.tv_fengge:
                String[] fengge = {"全部", "现代", "北欧", "美式", "中式"};

                // The preselected item is found by matching the button's current label against the
                // options. For example, a label equal to fengge[3] gives index 3, while any text
                // not in the list, such as the reset label set after choosing the first option,
                // gives 0.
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

                // alwaysCallSingleChoiceCallback makes the callback run as soon as an item is
                // tapped, and returning true accepts the choice. The first option resets the
                // button to its title text in grey, and any other option is shown as the label in
                // the primary colour.
                new MaterialDialog.Builder(this)
                        .title("风格")
                        .items(fengge)
                        .itemsCallbackSingleChoice(selectIndexFengGe, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (text.equals("全部")) {
                                    tvFengge.setText("风格");
                                    tvFengge.setTextColor(getResources().getColor(R.color.colorTextG2));
                                } else {
                                    tvFengge.setText(text);
                                    tvFengge.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                                return true;
                            }
                        })
                        .alwaysCallSingleChoiceCallback()
                        .show();
                break;
            case R.id.tv_ok:
                mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
                break;
            case R.id.tv_paixu:
                String[] paixu = {"默认排序", "人气最高", "距离最近"};
                // Here the reset label is matched explicitly. It and any unknown text both give
                // index 0, and the other two options give 1 and 2.
                if (tvPaixu.getText().equals("排序")) {
                    selectIndexPaiXu = 0;
                } else if (tvPaixu.getText().equals("人气最高")) {
                    selectIndexPaiXu = 1;
                } else if (tvPaixu.getText().equals("距离最近")) {
                    selectIndexPaiXu = 2;
                } else {
                    selectIndexPaiXu = 0;
                }

                // Same dialog flow as the style picker: the first option restores the reset label
                // and grey colour, and the others show their text in the primary colour.
                new MaterialDialog.Builder(this)
                        .title("排序")
                        .items(paixu)
                        .itemsCallbackSingleChoice(selectIndexPaiXu, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (text.equals("默认排序")) {
                                    tvPaixu.setText("排序");
                                    tvPaixu.setTextColor(getResources().getColor(R.color.colorTextG2));
                                } else {
                                    tvPaixu.setText(text);
                                    tvPaixu.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                                return true;
                            }
                        })
                        .alwaysCallSingleChoiceCallback()
                        .show();
                break;
            case R.id.tv_shaixuan:
                // The filter button toggles the drawer, which its lock mode otherwise keeps from
                // being swiped open.
                if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
                    mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
                } else {
                    mainDrawerLayout.openDrawer(mainRightDrawerLayout);
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open filter drawer, and only when the drawer is already closed is
        // back handled by the superclass.
        if (mainDrawerLayout.isDrawerOpen(mainRightDrawerLayout)) {
            mainDrawerLayout.closeDrawer(mainRightDrawerLayout);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * 获取商品数据
     *
     * @param page
     */
    private void getProductData(int page) {
        // The parameter page shadows the field, and the field is only written here on failure, as
        // page - 1. If page 3 fails, the counter drops to 2, so the next load-more asks for page 3
        // again. When there is no connection, the same rollback runs and no request is sent.
        if (NetworkUtils.isConnected()) {
            // Posts the method, id and page form parameters to Config.URL_YUEPIN. The request is
            // tagged with this activity, so OkGo can cancel it by that tag.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "categoryProducts")
                    .params("id", goodsId)
                    .params("page", page)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Both spinners are stopped because one callback serves refresh
                                // and load-more alike. Doing this before parsing means they stop
                                // even if parsing throws.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                productData = gson.fromJson(response.body(), AllProduct.class);
                                // A page-1 response replaces the list. Later pages are appended,
                                // and an empty later page switches load-more off until the next
                                // refresh turns it back on.
                                if (page == 1) {
                                    mAdapter.setNewData(productData.getData());
                                } else {
                                    mAdapter.addData(productData.getData());
                                    if (productData.getData().isEmpty()) refreshLayout.setEnableLoadMore(false);
                                }

                            } catch (Exception e) {
                                // Reached when parsing or using the response throws; the list
                                // keeps its current items, the user is told, and the counter is
                                // rolled back.
                                e.printStackTrace();
                                showToast("服务器异常");
                                AllProductActivity.this.page = page - 1;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a server or network error the user gets a toast, the spinners
                            // stop, the list stays unchanged and the failed page is asked for again.
                            showToast("服务器异常");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            AllProductActivity.this.page = page - 1;
                        }
                    });
        } else {
            // The offline path stops both spinners and rolls back the counter in the same way as
            // onError.
            showToast("网络开小差了...");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            this.page = page - 1;
        }
    }
}
