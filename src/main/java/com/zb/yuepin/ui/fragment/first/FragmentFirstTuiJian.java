/*
 * Builds a home tab made of a header (an auto-playing banner and eight category shortcuts) above a
 * twelve-column grid with a "new products" section and a "recommended" section, all loaded from
 * the server with method "homedata". onCreateView inflates the shared layout, then initView sets
 * up the grid and refresh header, creates the adapter and only then adds the header view, since
 * addHeadView attaches to mAdapter. onLazyInitView and each pull-to-refresh call getHomeData.
 * getHomeData refills the banner and rebuilds the list field that the adapter and its span-size
 * lookup share. Child clicks on rows open the hot-products page or a product detail page.
 */
package com.zb.yuepin.ui.fragment.first;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.rey.material.widget.ImageView;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.TabFirstTuiJianAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.TabFirstTuiJian;
import com.zb.yuepin.entity.TabFirstTuiJianMulti;
import com.zb.yuepin.ui.activity.AllProductActivity;
import com.zb.yuepin.ui.activity.HotActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FragmentFirstTuiJian extends BaseFragment {
    /**
     * The eight category images are found in the header view, and each one opens the full product
     * list for a fixed name and id.
     */
    private ImageView ivShaFa;
    private ImageView ivChaJi;
    private ImageView ivDianShiGui;
    private ImageView ivCanZhuoYi;
    private ImageView ivChuang;
    private ImageView ivYiGui;
    private ImageView ivZhuangTai;
    private ImageView ivErTongChuang;
    /**
     * Ad banner at the top of the header; its height is set from the screen width in addHeadView.
     */
    private Banner banner;
    private TabFirstTuiJianAdapter mAdapter;
    private TabFirstTuiJian tabFirstData;
    RecyclerRefreshBinding binding;
    /**
     * Rows shown by the grid below the header. The list is rebuilt in place on each load and also
     * read by the span-size lookup.
     */
    List<TabFirstTuiJianMulti> list = new ArrayList<>();

    public static FragmentFirstTuiJian newInstance() {
        FragmentFirstTuiJian fragment = new FragmentFirstTuiJian();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which uses it to reach the recycler and refresh
        // layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Twelve columns, so rows can split the width: span size 12 is a full row, 6 is half and 4
        // is a third.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 12));
        binding.refreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
        });
        // The adapter is created first because addHeadView calls mAdapter.addHeaderView.
        initAdapter();
        addHeadView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First data load.
        getHomeData();
    }

    private void initAdapter() {
        // Starts with no data; the header shows before any rows arrive.
        mAdapter = new TabFirstTuiJianAdapter(getActivity(), null);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Column count for each row, taken from the entry in list at the given position.
                return list.get(position).getSpanSize();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's id picks the action. The entry supplies the product id for
                // the two product cases.
                TabFirstTuiJianMulti entity = (TabFirstTuiJianMulti) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.super_tv_tuijian:
                        // The section title opens the hot-products page, and the entry's fields
                        // are not used.
                        HotActivity.startHotActivity(getActivity());
                        break;
                    case R.id.view_xinpin:
                        KLog.json("NewPid----->" + entity.getNewpid());
                        // New-product rows carry their id in newpid.
                        ProductsDetialActivity.startProductsActivity(getActivity(), entity.getNewpid());
                        break;
                    case R.id.view_tuijian:
                        // Recommended rows carry their id in tuijianpid.
                        ProductsDetialActivity.startProductsActivity(getActivity(), entity.getTuijianpid());
                        break;
                }
            }
        });
    }

    private void addHeadView() {
        // The header is inflated against the recycler's parent so its layout params resolve, but
        // it is not attached there; addHeaderView attaches it at the end of this method.
        View headview = getLayoutInflater().inflate(R.layout.head_view_tab_first_tuijian, (ViewGroup) binding.recyclerview.getParent(), false);
        banner = headview.findViewById(R.id.iv_ad);
        ivShaFa = headview.findViewById(R.id.iv_shafa);
        ivChaJi = headview.findViewById(R.id.iv_chaji);
        ivDianShiGui = headview.findViewById(R.id.iv_dianshigui);
        ivCanZhuoYi = headview.findViewById(R.id.iv_canzhuoyi);
        ivChuang = headview.findViewById(R.id.iv_chuang);
        ivYiGui = headview.findViewById(R.id.iv_yigui);
        ivZhuangTai = headview.findViewById(R.id.iv_zhuangtai);
        ivErTongChuang = headview.findViewById(R.id.iv_ertongchuang);
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner height is 0.55 times the screen width, so a 1080 px wide screen gives
        // (int)(1080 * 0.55) = 594 px.
        layoutParams.height = (int) (screenWidth * 0.55);// 根据广告条比例显示bannder
        banner.setLayoutParams(layoutParams);
        // Each shortcut opens the full product list with a display title and a category id string.
        ivShaFa.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "沙发", "13"));
        ivChaJi.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "茶几", "82"));
        ivDianShiGui.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "电视柜", "101"));
        ivCanZhuoYi.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "餐桌椅", "81"));
        ivChuang.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "床", "80"));
        ivYiGui.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "衣柜/边柜", "84"));
        ivZhuangTai.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "妆台/妆凳", "114"));
        ivErTongChuang.setOnClickListener(view -> AllProductActivity.startAllProductActivity(getActivity(), "儿童床", "113"));
        // The header is added last, once all its views and listeners are set up.
        mAdapter.addHeaderView(headview);
    }

    private void getHomeData() {
        // When offline, no request is sent; a toast is shown and the refresh header is closed.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN).tag(this).params("method", "homedata").execute(new StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    try {
                        KLog.d("Zuo", response.body());
                        // The refresh animation is stopped before parsing, so it ends even if
                        // parsing throws.
                        binding.refreshLayout.finishRefresh();
                        Gson gson = new Gson();
                        tabFirstData = gson.fromJson(response.body(), TabFirstTuiJian.class);
                        // The list is cleared before rebuilding. If anything below throws, the
                        // catch tells the adapter, which shares the list, and shows an error.
                        list.clear();
                        // The banner is set up only when the response has banner entries; with
                        // none it keeps whatever images it had before.
                        if (tabFirstData.getData().getBannerList().size() > 0) {
                            List<String> bannerList = new ArrayList<>();
                            for (int i = 0; i < tabFirstData.getData().getBannerList().size(); i++) {
                                // Each entry's image name is appended to a fixed upload path to
                                // form a full image URL.
                                bannerList.add("http://admin.store.example/upload/adv/" + tabFirstData.getData().getBannerList().get(i).getImage());
                            }
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(bannerList);
                            banner.setBannerAnimation(Transformer.Default);
                            banner.isAutoPlay(true);
                            // Auto-play moves to the next slide every 5000 ms.
                            banner.setDelayTime(5000);
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int i) {
                                }
                            });
                            // start applies the style, loader, images and timing set above.
                            banner.start();
                        }
                        //新品
                        list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_SECTION_XINPIN, 12, "", "", "", "", "", "", "", "", "", "", "", null));
                        // The getters return null when the field is absent from the JSON; size()
                        // then throws into the catch.
                        List<TabFirstTuiJian.DataBean.NewProductListBean> newProductList = tabFirstData.getData().getNewProductList();
                        for (int i = 0; i < newProductList.size(); i++) {
                            // Each new product becomes a row of SPAN_SIZE_XINPIN columns carrying
                            // image, id, name, price and price range; numeric values are turned
                            // into Strings by appending "".
                            list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_CONTENT_XINPIN, TabFirstTuiJianMulti.SPAN_SIZE_XINPIN, "", newProductList.get(i).getShowImg(), newProductList.get(i).getPid() + "", newProductList.get(i).getName()
                                    , newProductList.get(i).getShopPrice() + "", newProductList.get(i).getJiagequjian(), "", "", "", "", "", null));
                        }
                        //爆款推荐
                        list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_SECTION_TUIJIAN, 12, "", "", "", "", "", "", "", "", "", "", "", null));
                        List<TabFirstTuiJian.DataBean.BestProductListBean> bestProductList = tabFirstData.getData().getBestProductList();
                        for (int i = 0; i < bestProductList.size(); i++) {
                            // Each recommended product becomes a row of SPAN_SIZE_TUIJIAN columns
                            // carrying price range, id, name, psn, price, stock flag and its type
                            // list.
                            list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_CONTENT_TUIJIAN, TabFirstTuiJianMulti.SPAN_SIZE_TUIJIAN, "", bestProductList.get(i).getShowImg(), "", "", "", bestProductList.get(i).getJiagequjian()
                                    , bestProductList.get(i).getPid() + "", bestProductList.get(i).getName(), bestProductList.get(i).getPsn(), bestProductList.get(i).getShopPrice() + "",
                                    bestProductList.get(i).getIsStock() + "", (ArrayList<TabFirstTuiJian.DataBean.BestProductListBean.TypeListBean>) bestProductList.get(i).getTypeList()));
                        }

                        // The list and the adapter's data are the same object, so the lookup above
                        // matches the rows shown.
                        mAdapter.setNewData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Redraws from whatever list now holds, which may be cleared or only
                        // partly rebuilt, and a toast reports the failure.
                        mAdapter.notifyDataSetChanged();
                        showToast("服务器异常");
                    }
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    showToast("服务器异常");
                    // On a failed request the header must be closed here, because onSuccess does
                    // not run.
                    binding.refreshLayout.finishRefresh();
                }
            });
        } else {
            showToast("网络开小差了...");
            binding.refreshLayout.finishRefresh();
        }
    }
}
