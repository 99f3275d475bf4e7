/*
 * Shows the detail page for one space. onCreate sets up data binding, and initView reads the "pid"
 * extra, starts the network load, and prepares the toolbar, the booking button and three lists.
 * getHomeData posts a "yxjInfo" request. On success it parses the reply into homeDetail and fills
 * the header, rating, avatar and the image, goods and review lists, each with its own adapter.
 * Taps lead to login, booking, an image preview or a product page.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.YXJGoodsListAdapter;
import com.zb.yuepin.adapter.YXJInfoAdapter;
import com.zb.yuepin.adapter.YXJPingJiaAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityHomeBinding;
import com.zb.yuepin.entity.YueXiangJiaDetail;
import com.zb.yuepin.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    ActivityHomeBinding binding;
    /**
     * Null until a reply is parsed successfully. The booking button and the image click handler
     * both read it later.
     */
    YueXiangJiaDetail homeDetail;
    YXJGoodsListAdapter yxjGoodsListAdapter;

    /**
     * 启动activity
     *
     * @param context 上下文
     * @param pid     id
     */
    public static void startHomeActivity(FragmentActivity context, String pid) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    public static void finishHomeActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_home);

        initView();
    }

    private void initView() {
        final String pid = getIntent().getStringExtra("pid");
        // Started before the views are set up. The reply arrives later on the callback, by which
        // time initView has set the layout managers.
        getHomeData(pid);


        binding.toolbar.tvTitle.setText("悦享家空间");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());

        binding.tvYuyue.setOnClickListener(v -> {
            // An empty stored user id means nobody is logged in, so the tap opens login instead of
            // booking. If homeDetail has not loaded yet, the tap does nothing.
            if (Prefs.getString("USER_UID","").equals("")){
                LoginActivity.startLoginActivity(HomeActivity.this);
            }else if (homeDetail != null && homeDetail.getYxj() != null) {
                // Passes the same "city·address" text that the page shows, built from the same
                // fields.
                HomeYuYueActivity.startHomeYuYueActivity(HomeActivity.this, pid, homeDetail.getYxj().getCity()+"·"+homeDetail.getYxj().getAddress());
            }
        });

        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerInfo.addItemDecoration(new SpacesItemDecoration(6));

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerPingjia.setLayoutManager(new LinearLayoutManager(this));
    }


    //获取悦享家空间
    private void getHomeData(String pid) {

        // Without a connection no request is sent, and the page keeps its empty layout after the
        // toast.
        if (NetworkUtils.isConnected()){
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","yxjInfo")
                    .params("id",pid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any failure while parsing or filling views, such as a null field in
                            // the reply, lands in the catch and shows the server error toast
                            // instead of crashing. Views set before the failure keep their values.
                            try {
                                KLog.d("HomeActivity",response.body());
                                Gson gson = new Gson();
                                homeDetail = gson.fromJson(response.body(), YueXiangJiaDetail.class);
                                // The star count from the reply sets how many stars the bar shows.
                                binding.ratingbar.setNumStars(homeDetail.getYxj().getStar());

                                // The avatar path is appended to a fixed host. If loading fails,
                                // no_banner is shown instead.
                                Glide.with(HomeActivity.this)
                                        .load("http://admin.shop.example" + homeDetail.getYxj().getAvatar())
                                        .error(R.drawable.no_banner)
                                        .into(binding.ivTouxiang);
                                binding.tvName.setText(homeDetail.getYxj().getName());
                                binding.tvTitle.setText(homeDetail.getYxj().getTitle());
                                binding.tvContent.setText(homeDetail.getYxj().getContent());
                                binding.tvAddress.setText(homeDetail.getYxj().getCity()+"·"+homeDetail.getYxj().getAddress());

                                // 点击图片后进入大图预览
                                YXJInfoAdapter adapter = new YXJInfoAdapter(R.layout.item_yxj_info,homeDetail.getImageList());
                                binding.recyclerInfo.setAdapter(adapter);
                                // Each tap rebuilds the preview list from the whole image list,
                                // using the same full-size URL as both original and thumbnail, and
                                // opens it at the tapped position i. For this to work, index i in
                                // the adapter must match index i in getImageList.
                                adapter.setOnItemClickListener(((baseAdapter, view, i) -> {
                                    List<ImageInfo> list = new ArrayList<>();
                                    for (int j = 0; j < homeDetail.getImageList().size(); j++) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setOriginUrl("http://admin.shop.example/upload/product/show/source/"+ homeDetail.getImageList().get(j).getShowImg());
                                        imageInfo.setThumbnailUrl("http://admin.shop.example/upload/product/show/source/"+ homeDetail.getImageList().get(j).getShowImg());
                                        list.add(imageInfo);
                                    }

                                    ImagePreview.getInstance()
                                            //上下文
                                            .setContext(HomeActivity.this)
                                            //从第几张图片开始
                                            .setIndex(i)
                                            .setImageInfoList(list)
                                            //开启下载功能
                                            .setShowDownButton(true)

                                            //加载策略：总是加载原图
                                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)

                                            //下载文件夹的名称
                                            .setFolderName("BigImageViewDownload")

                                            //缩放级别：最小、中等、最大
                                            .setScaleLevel(1, 3, 8)

                                            //缩放动画的时长，毫秒
                                            .setZoomTransitionDuration(300)

                                            //点击时否关闭
                                            .setEnableClickClose(true)
                                            //是否支持上滑关闭
                                            .setEnableDragClose(false)
                                            //关闭按钮是否显示
                                            .setShowCloseButton(true)
                                            //关闭按钮图标
                                            .setCloseIconResId(R.drawable.ic_action_close)
                                            //下载按钮是否显示及其图标
                                            .setShowDownButton(true)
                                            .setDownIconResId(R.drawable.icon_download_new)

                                            //是否显示指示器
                                            .setShowIndicator(true)

                                            //开启预览
                                            .start();
                                }));

                                yxjGoodsListAdapter = new YXJGoodsListAdapter(R.layout.item_yxj_goodslist,homeDetail.getOrderInfo());
                                binding.recyclerList.setAdapter(yxjGoodsListAdapter);
                                yxjGoodsListAdapter.setOnItemClickListener((baseAdapter, view, i) -> {
                                    // Reads the tapped item from the adapter's own data rather
                                    // than from homeDetail, then passes its pid as a string; for
                                    // example, pid 42 becomes "42".
                                    YueXiangJiaDetail.OrderInfoBean orderInfoBean = (YueXiangJiaDetail.OrderInfoBean) baseAdapter.getData().get(i);
                                    ProductsDetialActivity.startProductsActivity(HomeActivity.this,""+orderInfoBean.getPid());
                                });

                                // Reviews come from the reply's yuYueList and have no click
                                // handler.
                                YXJPingJiaAdapter pingjiaAdapter = new YXJPingJiaAdapter(R.layout.item_yxj_pingjia,homeDetail.getYuYueList());
                                binding.recyclerPingjia.setAdapter(pingjiaAdapter);


                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Covers transport or HTTP failures. Parse failures are caught inside
                            // onSuccess instead.
                            showToast("服务器异常");
                        }
                    });
        }else {
            showToast("网络开小差了...");
        }

    }
}
