/*
 * Builds the home recommendation screen from two independent POST requests to the same endpoint,
 * told apart by their "method" parameter and parsed with Gson. The brand-ad response fills a card
 * ViewPager and a TabLayout kept in step through tabPositions, which maps each tab to the first
 * card of its group. The home-data response is flattened into list, which feeds a 12-column grid
 * RecyclerView whose header holds ten category shortcuts. The view setup must finish before either
 * response arrives, because both callbacks write into the binding and adapters it creates.
 */
package com.zb.yuepin.ui.fragment.first;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rey.material.widget.ImageView;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.TabFirstTuiJianAdapter;
import com.zb.yuepin.base.BaseMainFragment;
import com.zb.yuepin.databinding.FragmentTabFirstBinding;
import com.zb.yuepin.entity.PinPaiGuangGao;
import com.zb.yuepin.entity.TabFirstTuiJian;
import com.zb.yuepin.entity.TabFirstTuiJianMulti;
import com.zb.yuepin.ui.ShouYe.CardItem;
import com.zb.yuepin.ui.ShouYe.CardPagerAdapter;
import com.zb.yuepin.ui.ShouYe.ShadowTransformer;
import com.zb.yuepin.ui.activity.AllProductActivity;
import com.zb.yuepin.ui.activity.HotActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-推荐页面
 */
public class FragmentTabFirst extends BaseMainFragment {
    /**
     * Created only when a successful ad response arrives, so it is null until then; the pager gets
     * its adapter at the same moment.
     */
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    FragmentTabFirstBinding binding;


    /**
     * Entry i is the index of the first card in group i, e.g. groups of 3 and 2 cards give [0, 3].
     */
    private ArrayList<Integer> tabPositions = new ArrayList<>();
    /**
     * Backing data for mAdapter, rebuilt on each home response; the span lookup reads this same
     * instance.
     */
    List<TabFirstTuiJianMulti> list = new ArrayList<>();
    private TabFirstTuiJianAdapter mAdapter;
    private TabFirstTuiJian tabFirstData;


    /**
     * Header shortcut buttons, looked up in addHeadView from the inflated header layout.
     */
    private ImageView ivShaFa;
    private ImageView ivChaJi;
    private ImageView ivDianShiGui;
    private ImageView ivCanZhuoYi;
    private ImageView ivChuang;
    private ImageView ivYiGui;
    private ImageView ivZhuangTai;
    private ImageView ivErTongChuang;
    ImageView ivDiTan;
    ImageView ivChuangDian;

    public static FragmentTabFirst newInstance() {
        Bundle args = new Bundle();
        FragmentTabFirst fragment = new FragmentTabFirst();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The binding is inflated and initView wires views and starts both requests before the root
     * view is handed back.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_first, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Twelve spans let section titles fill a whole row while content items take the smaller
        // span sizes defined on TabFirstTuiJianMulti.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 12));


        // Sizes the card pager from the screen width, e.g. 1080 px wide gives (int) (1080 * 1.05)
        // = 1134 px tall.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
        params.height = (int) (width * 1.05);
        binding.viewPager.setLayoutParams(params);

        // The adapter must exist before addHeadView, which attaches the header to it.
        initAdapter();
        addHeadView();


        binding.recyclerview.setNestedScrollingEnabled(false);



        binding.toolbar.tvSearch.setOnClickListener(v -> SearchActivity.startSearchActivity(getActivity(), ""));


        // Keeps the tab indicator in step with the card being shown when the user swipes.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //当position动态变化时（positionOffset:从0-0.9-0.11 。。。）执行的方法
            }

            @Override
            public void onPageSelected(int position) {
                //当页面跳转稳定时（positionOffset=0.000）执行的方法
                int tabPosition = mCardAdapter.getList().get(binding.viewPager.getCurrentItem()).getPosition();
                KLog.d("TabPosition:" + tabPosition);
                // Moves the indicator only, without firing tab selection listeners.
                binding.tabLayout.setScrollPosition(tabPosition, 0f, false);
                // Selecting is limited to a group's first card because onTabSelected moves the
                // pager to tabPositions.get(position); there that move is a no-op, while on any
                // other card it would pull the pager back to the group start.
                if (binding.viewPager.getCurrentItem() == tabPositions.get(tabPosition)) {
                    binding.tabLayout.getTabAt(tabPosition).select();
                    KLog.d("=============");

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑动状态改变时执行的方法
            }
        });

        // Both requests run at once and may complete in either order.
        getLunBoData();
        getHomeData();
    }

    private void initAdapter() {
        // Starts with no data; getHomeData supplies it through setNewData.
        mAdapter = new TabFirstTuiJianAdapter(getActivity(), null);
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> list.get(position).getSpanSize());
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        binding.recyclerview.setAdapter(mAdapter);
        // The section title opens the hot list, while new-product and recommended cards open the
        // detail screen with the pid stored in their own field.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TabFirstTuiJianMulti item = (TabFirstTuiJianMulti) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.super_tv_tuijian:
                    HotActivity.startHotActivity(getActivity());
                    break;
                case R.id.view_xinpin:
                    KLog.json("NewPid----->"+item.getNewpid());
                    ProductsDetialActivity.startProductsActivity(getActivity(), item.getNewpid());
                    break;
                case R.id.view_tuijian:
                    ProductsDetialActivity.startProductsActivity(getActivity(), item.getTuijianpid());
                    break;
            }
        });
    }

    private void addHeadView() {

        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter owns it once added as a header.
        View headView = getLayoutInflater().inflate(R.layout.head_view_tab_first_tuijian, (ViewGroup) binding.recyclerview.getParent(), false);
        ivShaFa = headView.findViewById(R.id.iv_shafa);
        ivChaJi = headView.findViewById(R.id.iv_chaji);
        ivDianShiGui = headView.findViewById(R.id.iv_dianshigui);
        ivCanZhuoYi = headView.findViewById(R.id.iv_canzhuoyi);
        ivChuang = headView.findViewById(R.id.iv_chuang);
        ivYiGui = headView.findViewById(R.id.iv_yigui);
        ivZhuangTai = headView.findViewById(R.id.iv_zhuangtai);
        ivErTongChuang = headView.findViewById(R.id.iv_ertongchuang);
        ivDiTan = headView.findViewById(R.id.iv_ditan);
        ivChuangDian = headView.findViewById(R.id.iv_chuangdian);

        // Each shortcut opens the product list with a display title and a category id string.
        ivShaFa.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "沙发", "13"));
        ivChaJi.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "茶几", "82"));
        ivDianShiGui.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "电视柜", "101"));
        ivCanZhuoYi.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "餐桌椅", "81"));
        ivChuang.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "床", "80"));
        ivYiGui.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "衣柜/边柜", "84"));
        ivZhuangTai.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "妆台/妆凳", "114"));
        ivErTongChuang.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "儿童床", "113"));
        ivDiTan.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "地毯", "123"));
        ivChuangDian.setOnClickListener((v) -> AllProductActivity.startAllProductActivity(getActivity(), "床垫", "122"));


        mAdapter.addHeaderView(headView);
    }

    /**
     * Skips the request and only shows a toast when there is no connection.
     */
    private void getHomeData() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "homedata")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                KLog.d("Zuo", response.body());

                                Gson gson = new Gson();
                                tabFirstData = gson.fromJson(response.body(), TabFirstTuiJian.class);
                                // Rebuilds the list from scratch: a new-product title, one item
                                // per new product, a recommended title, one item per recommended
                                // product, e.g. 2 new and 3 recommended give 7 items.
                                list.clear();
                                list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_SECTION_XINPIN, 12, "", "", "", "", "", "", "", "", "", "", "", null));
                                List<TabFirstTuiJian.DataBean.NewProductListBean> newProductList = tabFirstData.getData().getNewProductList();
                                //新品推荐
                                for (int i = 0; i < newProductList.size(); i++) {
                                    // New-product items fill the pid, name, price and price-range
                                    // fields and leave the recommended fields empty; pid and price
                                    // become strings by concatenation.
                                    list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_CONTENT_XINPIN, TabFirstTuiJianMulti.SPAN_SIZE_XINPIN, "", newProductList.get(i).getShowImg(), newProductList.get(i).getPid() + "", newProductList.get(i).getName(), newProductList.get(i).getShopPrice() + "", newProductList.get(i).getJiagequjian(), "", "", "", "", "", null));
                                }
                                //标题
                                list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_SECTION_TUIJIAN, 12, "", "", "", "", "", "", "", "", "", "", "", null));
                                List<TabFirstTuiJian.DataBean.BestProductListBean> bestProductList = tabFirstData.getData().getBestProductList();
                                for (int i = 0; i < bestProductList.size(); i++) {
                                    //热门推荐
                                    list.add(new TabFirstTuiJianMulti(TabFirstTuiJianMulti.TYPE_CONTENT_TUIJIAN, TabFirstTuiJianMulti.SPAN_SIZE_TUIJIAN, "", bestProductList.get(i).getShowImg(), "", "", "", bestProductList.get(i).getJiagequjian(), bestProductList.get(i).getPid() + "", bestProductList.get(i).getName(), bestProductList.get(i).getPsn(), bestProductList.get(i).getShopPrice() + "", bestProductList.get(i).getIsStock() + "", (ArrayList<TabFirstTuiJian.DataBean.BestProductListBean.TypeListBean>) bestProductList.get(i).getTypeList()));
                                }
                                mAdapter.setNewData(list);
                            } catch (Exception e) {
                                // Parse failures, such as missing data or product lists, are only
                                // printed; the user sees no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Shown when the request itself fails, as opposed to the connection
                            // check below.
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }


    private void getLunBoData() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "pinpaiguanggao")
                    .params("leixing", "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                PinPaiGuangGao pinPaiGuangGao = gson.fromJson(response.body(), PinPaiGuangGao.class);
                                // Cards and tabs are built only when the server reports success;
                                // otherwise its message is shown as a toast.
                                if (pinPaiGuangGao.isSuccess()) {
                                    mCardAdapter = new CardPagerAdapter(getActivity());
                                    List<PinPaiGuangGao.DataBean> leixingList = pinPaiGuangGao.getData();
                                    // Seeds the first group's start index before the per-group
                                    // counts are appended.
                                    tabPositions.add(0);
                                    for (int i = 0; i < leixingList.size(); i++) {
                                        List<PinPaiGuangGao.DataBean.PinpaiInfoBean> pinpaiInfo = leixingList.get(i).getPinpaiInfo();
                                        for (int j = 0; j < pinpaiInfo.size(); j++) {
                                            // The label joins the group's leixing text with the
                                            // card's place in it, e.g. the third of five brands
                                            // gives leixing + "3/5".
                                            CardItem cardItem = new CardItem(pinpaiInfo.get(j).getDescription(), leixingList.get(i).getLeixing() + (j + 1) + "/" + pinpaiInfo.size(), i,pinpaiInfo.get(j).getName(),pinpaiInfo.get(j).getBrandId());

                                            mCardAdapter.addCardItem(cardItem);
                                            KLog.d("[Logo]" + cardItem.getUrl() + "[leixing]" + cardItem.getPageinfo() + "[Position]" + cardItem.getPosition());
                                        }
                                        // Appends the running card count after each group, which
                                        // is the start index of the next group.
                                        tabPositions.add(mCardAdapter.getCount());
                                    }
                                    //去除最后一个
                                    tabPositions.remove(tabPositions.size() - 1);

                                    // The transformer scales cards as they move; offscreen limit 8
                                    // keeps up to eight pages on each side built.
                                    mCardShadowTransformer = new ShadowTransformer(binding.viewPager, mCardAdapter);
                                    mCardShadowTransformer.enableScaling(true);
                                    binding.viewPager.setAdapter(mCardAdapter);
                                    binding.viewPager.setPageTransformer(false, mCardShadowTransformer);
                                    binding.viewPager.setOffscreenPageLimit(8);
                                    // Registered before the tabs are added, so the automatic
                                    // selection of the first added tab also passes through it and
                                    // moves the pager to card 0.
                                    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            KLog.d("点击TAB:" + tab.getPosition());
                                            int position = tab.getPosition();
                                            // Jumps to the first card of the chosen tab's group;
                                            // tab i is expected to match group i of getData().
                                            binding.viewPager.setCurrentItem(tabPositions.get(position));
                                        }

                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }
                                    });


                                    // Tab titles come from getLeixing(), a separate list from the
                                    // card groups, so its order must line up with getData().
                                    for (int i = 0; i < pinPaiGuangGao.getLeixing().size(); i++) {
                                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(pinPaiGuangGao.getLeixing().get(i).getName()));
                                    }


                                } else {
                                    ToastUtils.showShort(pinPaiGuangGao.getMessage());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");

        }
    }
}
