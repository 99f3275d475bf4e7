/*
 * Shows one product's detail screen for the id passed in the "pid" extra. From it the user can
 * favorite the product, pick a SKU and add it to the cart, share it, open the review and brand
 * pages, and start a support chat. onCreate binds the layout, and initView wires the views and
 * then fires two independent POSTs to Config.URL_YUEPIN: one fills the product fields, banner,
 * attribute list and HTML description, and the other fills the related-products grid. The parsed
 * productDetail and the shoucangState flag are shared state: the SKU dialog and brand click wait
 * for productDetail, and the favorite button reads shoucangState to choose between add and remove.
 */
package com.zb.yuepin.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Transformer;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.ProductJiChuInfoAdapter;
import com.zb.yuepin.adapter.ProductXiangGuanAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityProductDetialBinding;
import com.zb.yuepin.entity.AllProduct;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.entity.ProductDetail;
import com.zb.yuepin.event.RefreshCartEvent;
import com.zb.yuepin.utils.GlideImageLoader;
import com.zb.yuepin.utils.NumberUtils;
import com.zb.yuepin.view.ProductSkuDialog;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class ProductsDetialActivity extends BaseActivity {

    /**
     * Data-binding object for activity_product_detial, assigned in onCreate before initView runs;
     * every view access in this class goes through it.
     */
    ActivityProductDetialBinding binding;
    /**
     * Rebuilt from the attribute list each time a detail response parses successfully.
     */
    ProductJiChuInfoAdapter productInfoAdapter;
    /**
     * Wraps binding.scrollview with loading, error and content states. Only the detail request
     * switches it; the related-products request never does.
     */
    StatusLayoutManager statusLayoutManager;
    /**
     * Created in initView and used only after the chat permissions are granted.
     */
    private KfStartHelper kefuHelper;
    /**
     * Product id read from the "pid" extra in initView and sent with the detail, related, favorite
     * and review requests.
     */
    private String mPid;
    /**
     * Stays null until the first detail response parses, so the brand click and showSkuDialog
     * check it before using it.
     */
    ProductDetail productDetail;
    /**
     * Created lazily on the first showSkuDialog call and reused after that; its data is set only
     * at creation.
     */
    private ProductSkuDialog dialog;

    /**
     * Puts the id under the "pid" key that initView reads. The related-products grid also calls
     * this to stack another detail screen on top of this one.
     */
    public static void startProductsActivity(final FragmentActivity mContext, String pid) {
        Intent intent = new Intent(mContext, ProductsDetialActivity.class);
        intent.putExtra("pid", pid);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initView, because initView dereferences binding right
        // away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detial);
        initView();
    }

    /**
     * Share board built once by share() and opened by getPermission once storage permission is
     * granted.
     */
    private ShareAction mShareAction;
    /**
     * Receives the outcome of each per-platform share started from the share board.
     */
    private CustomShareListener mShareListener;

    /**
     * Sets up views and listeners, then starts both requests last so that every view they fill is
     * already configured.
     */
    private void initView() {
        // On error-layout retry, the layout goes back to loading and both requests are re-issued.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.scrollview).setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View view) {
                statusLayoutManager.showLoadingLayout();
                getProductDetial();
                getProductXiangGuan();
            }

            @Override
            public void onEmptyChildClick(View view) {
            }
        }).build();
        // Loading is shown before any request goes out, so the content stays hidden until the
        // detail response settles it.
        statusLayoutManager.showLoadingLayout();
        mPid = getIntent().getStringExtra("pid");
        KLog.json(mPid);
        kefuHelper = new KfStartHelper(this);
        // Reads the display metrics so the banner can be sized from the screen width.
        WindowManager manager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        ViewGroup.LayoutParams linearParams = binding.banner.getLayoutParams();
        // Makes the banner square: on a 1080 px wide screen the banner becomes 1080 × 1080 px.
        linearParams.height = width;
        binding.banner.setLayoutParams(linearParams);

        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        binding.toolbar.ivRight.setImageResource(R.drawable.detail_share);

        // Single-column layout, a wide viewport and overview mode make the description HTML fit
        // the screen width, together with the viewport meta tag added in getProductDetial.
        WebSettings settings = binding.agentwebview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        binding.tvYuanjia.getPaint().setAntiAlias(true);//抗锯齿
        // The strike-through marks the market price shown next to the current price.
        binding.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so this list scrolls with the outer scroll view instead of on
        // its own.
        binding.recyclerInfo.setNestedScrollingEnabled(false);

        // The related products are shown as a vertical three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerXiangguan.setLayoutManager(gridLayoutManager);
        binding.recyclerXiangguan.setNestedScrollingEnabled(false);

        // Must run before the share icon can be tapped, because getPermission opens mShareAction.
        share();

        binding.toolbar.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.toolbar.ivRight.setOnClickListener(v -> {
            // Sharing asks for storage permission first; only a grant opens the share board.
            getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        binding.viewXuanze.setOnClickListener(v -> {
            showSkuDialog();
        });

        binding.tvGuwen.setOnClickListener(v -> {
            // An empty stored uid means the user is not logged in, so the login screen opens
            // instead of the chat.
            if (TextUtils.isEmpty(Prefs.getString("USER_UID", ""))) {
                LoginActivity.startLoginActivity(ProductsDetialActivity.this);
            } else {
                getKeFuPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            }
        });
        // Adding to the cart goes through the SKU dialog; the cart request itself is sent from the
        // dialog's callback.
        binding.tvAddCart.setOnClickListener(v -> showSkuDialog());

        binding.tvShoucang.setOnClickListener(v -> {
            // A shoucangState of 0 sends the add request; any other value sends the delete
            // request.
            if (shoucangState == 0) {
                shoucang("addtofavorite");
            } else {
                shoucang("delfavoriteproduct");
            }
        });

        binding.tvPinpai.setOnClickListener(v -> {
            // Ignored until the detail has loaded, because the brand name and id come from
            // productDetail.
            if (productDetail == null || productDetail.getData() == null) return;
            PinPaiActivity.startAt(this, productDetail.getData().getBrandInfo().getName(), productDetail.getData().getBrandInfo().getBrandId() + "");
        });

        binding.viewPinglun.setOnClickListener(v -> {
            PingLunActivity.startActivity(ProductsDetialActivity.this, mPid);

        });
        // The two requests run at the same time and their responses may arrive in either order;
        // only the detail one drives the status layout.
        getProductDetial();
        getProductXiangGuan();
    }

    /**
     * Favorite flag: 0 means not favorited and 1 means favorited. It is set from the detail
     * response and after each successful favorite request.
     */
    int shoucangState;

    /**
     * Sends the given method, either "addtofavorite" or "delfavoriteproduct", for the current user
     * and mPid. The login and network checks come before any request is sent.
     */
    private void shoucang(String method) {
        if (TextUtils.isEmpty(Prefs.getString("USER_UID", ""))) {
            LoginActivity.startLoginActivity(ProductsDetialActivity.this);
        } else {
            if (NetworkUtils.isConnected()) {
                // The request is tagged with this activity, like every request in this class.
                OkGo.<String>post(Config.URL_YUEPIN)
                        .tag(this)
                        .params("method", method)
                        .params("uid", Prefs.getString("USER_UID", ""))
                        .params("pid", mPid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    Gson gson = new Gson();
                                    KLog.d(response.body());
                                    DataBase data = gson.fromJson(response.body(), DataBase.class);
                                    // On success, the button state follows the method that was
                                    // sent rather than a value read back. For example, a
                                    // successful "addtofavorite" sets shoucangState to 1 and shows
                                    // the filled icon.
                                    if (data.isSuccess()) {
                                        if ("addtofavorite".equals(method)) {
                                            shoucangState = 1;
                                            Drawable top = getResources().getDrawable(R.drawable.detail_shoucang);
                                            binding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                            binding.tvShoucang.setText("已收藏");
                                            binding.tvShoucang.setTextColor(getResources().getColor(R.color.colorPrimary));
                                        } else {
                                            shoucangState = 0;
                                            Drawable top = getResources().getDrawable(R.drawable.detail_no_shoucang);
                                            binding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                            binding.tvShoucang.setText("收藏");
                                            binding.tvShoucang.setTextColor(getResources().getColor(R.color.colorTextG3));
                                        }
                                    } else {
                                        // A request that fails on the server side leaves the
                                        // button as it was and shows the server's message.
                                        showToast(data.getMessage());
                                    }
                                } catch (Exception e) {
                                    // Parse failures are only logged, and the button keeps its
                                    // previous state.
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


    /**
     * 分享组件
     */
    private void share() {
        // The listener holds the activity only weakly, so the share SDK cannot keep the screen
        // alive.
        mShareListener = new CustomShareListener(this);
        // The board lists WeChat, WeChat Moments and QQ. Picking one runs the callback below
        // instead of a default share.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    UMWeb web = new UMWeb("http://www.store.example");
                    web.setTitle("来自分享面板标题");
                    web.setDescription("来自分享面板内容");
                    UMImage thumb = new UMImage(ProductsDetialActivity.this, R.drawable.peiqi);
                    web.setThumb(thumb);
                    // A new ShareAction is built for each chosen platform with the web link,
                    // title, description and thumbnail, and it reports back to mShareListener.
                    new ShareAction(ProductsDetialActivity.this).withMedia(web)
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();
                });
    }

    /**
     * 获取商品详情
     */
    private void getProductDetial() {
        // Checks connectivity before posting, so when offline the error layout with retry appears
        // at once.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "productInfo")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("id", mPid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The content layout is shown before parsing; if any later step
                                // throws, the catch switches to the error layout.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                // Stored in the field so that the SKU dialog and the brand click
                                // can use it later.
                                productDetail = gson.fromJson(response.body(),
                                        ProductDetail.class);
                                // The product's weight field is read as the favorite flag: 0 shows
                                // the unfavorited state and any other value shows the favorited
                                // one.
                                if (productDetail.getData().getProductInfo().getWeight() == 0) {
                                    shoucangState = 0;
                                    Drawable top = getResources().getDrawable(R.drawable.detail_no_shoucang);
                                    binding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                    binding.tvShoucang.setText("收藏");
                                    binding.tvShoucang.setTextColor(getResources().getColor(R.color.colorTextG3));
                                } else {
                                    shoucangState = 1;
                                    Drawable top = getResources().getDrawable(R.drawable.detail_shoucang);
                                    binding.tvShoucang.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                    binding.tvShoucang.setText("已收藏");
                                    binding.tvShoucang.setTextColor(getResources().getColor(R.color.colorPrimary));
                                }
                                binding.toolbar.tvTitle.setText(productDetail.getData().getProductInfo().getName());
                                binding.tvProductName.setText(productDetail.getData().getProductInfo().getName());
                                binding.tvProductDesc.setText(productDetail.getData().getProductInfo().getPsn());
                                // Both prices go through NumberUtils.formatNumber and get a
                                // currency sign in front; the market price is drawn struck
                                // through.
                                binding.tvXianjia.setText("¥" + NumberUtils.formatNumber(productDetail.getData().getProductInfo().getShopPrice()));
                                binding.tvYuanjia.setText("¥" + NumberUtils.formatNumber(productDetail.getData().getProductInfo().getMarketPrice()));
                                binding.tvPinpai.setText(productDetail.getData().getBrandInfo().getName());
                                List<ProductDetail.DataBean.ProductReviewListBean> productReviewList = productDetail.getData().getProductReviewList();
                                // Only the first review is previewed, and its avatar file name is
                                // trimmed before it is appended to the upload path. With no
                                // reviews, the preview container is hidden.
                                if (productReviewList.size() > 0) {
                                    Glide.with(ProductsDetialActivity.this).load("http://api.store.example/upload/user/source/" + productReviewList.get(0).getAvatar().trim()).error(R.drawable.icon_pingjia).into(binding.itemPinglun.ivPingjiaPhoto);
                                    binding.itemPinglun.tvPingjiaName.setText(productReviewList.get(0).getNickname().trim());
                                    binding.itemPinglun.ratingbar.setRating(productReviewList.get(0).getStar());
                                    binding.itemPinglun.tvPingjiaContent.setText(productReviewList.get(0).getMessage());
                                    binding.itemPinglun.tvPingjiaCanshu.setText(productReviewList.get(0).getAttrvalue());
                                } else {
                                    binding.itemPinglun.pinglunContainer.setVisibility(View.GONE);
                                }
                                // Each promotion row is visible only when its promotion object is
                                // present in the response.
                                if (productDetail.getData().getFullSendPromotionInfo() == null) {
                                    binding.viewManzeng.setVisibility(View.GONE);
                                } else {
                                    binding.viewManzeng.setVisibility(View.VISIBLE);
                                }

                                if (productDetail.getData().getFullCutPromotionInfo() == null) {
                                    binding.viewManjian.setVisibility(View.GONE);
                                } else {
                                    binding.viewManjian.setVisibility(View.VISIBLE);
                                }
                                productInfoAdapter = new ProductJiChuInfoAdapter(R.layout.item_product_jichuinfo, productDetail.getData().getExtProductAttributeList());
                                binding.recyclerInfo.setAdapter(productInfoAdapter);
                                List<ProductDetail.DataBean.ProductImageListBean> productImageList = productDetail.getData().getProductImageList();
                                List<String> images = new ArrayList<>();
                                // Each image's showImg name is appended to a fixed upload path,
                                // giving one banner URL per product image in list order.
                                for (int i = 0; i < productImageList.size(); i++) {
                                    images.add("http://admin.store.example/upload/product/show/source/" + productImageList.get(i).getShowImg());
                                }
                                binding.banner.setBannerStyle(2);
                                binding.banner.setImageLoader(new GlideImageLoader());
                                binding.banner.setImages(images);
                                binding.banner.setBannerAnimation(Transformer.Default);
                                // Auto-play is off, so the user swipes through the images by hand.
                                binding.banner.isAutoPlay(false);
                                // A tap builds preview entries from the same URLs, using each one
                                // as both original and thumbnail, and opens the full-screen viewer
                                // at the tapped position.
                                binding.banner.setOnBannerListener(position -> {
                                    KLog.json("Position:" + position);
                                    List<ImageInfo> imageInfo = new ArrayList<>();
                                    for (int i = 0; i < images.size(); i++) {
                                        ImageInfo info = new ImageInfo();
                                        info.setOriginUrl(images.get(i));
                                        info.setThumbnailUrl(images.get(i));
                                        imageInfo.add(info);
                                    }
                                    ImagePreview.getInstance().setContext(ProductsDetialActivity.this).setIndex(position).setImageInfoList(imageInfo)
                                            .setShowDownButton(true)
                                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                            .setFolderName("BigImageViewDownload")
                                            .setScaleLevel(1, 3, 8)
                                            .setZoomTransitionDuration(300)
                                            .setEnableClickClose(true)
                                            .setEnableDragClose(false)
                                            .setShowCloseButton(true)
                                            .setCloseIconResId(R.drawable.ic_action_close)
                                            .setShowDownButton(true)
                                            .setDownIconResId(R.drawable.icon_download_new)
                                            .setShowIndicator(true)
                                            .start();
                                });
                                binding.banner.start();
                                // Wraps the description in a page whose viewport tag and CSS cap
                                // images and the body at 100% width with automatic height, so wide
                                // images shrink to fit.
                                String html = "<html>" +
                                        "<head>" +
                                        "<meta name=\"viewport\"" +
                                        " content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5," +
                                        " maximum-scale=2.0, user-scalable=yes\" />" +
                                        "<style>img{max-width:100% !important;height:auto !important;}</style>" +
                                        "<style>body{max-width:100% !important;}</style>" +
                                        "</head>" +
                                        "<body>"
                                        + productDetail.getData().getProductInfo().getDescription() +
                                        "</body>" +
                                        "</html>";
                                // With a null base URL, any images in the description must use
                                // absolute URLs to load.
                                binding.agentwebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // HTTP or network failure shows a toast and the error layout with
                            // retry.
                            showToast("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            showToast("网络开小差了...");
            // Offline goes straight to the error layout; no request is sent.
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * 获取相关商品
     */
    private void getProductXiangGuan() {
        // Sends only pid and no uid. Failures show a toast but never change the status layout, so
        // the page still loads without related products.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getguanlianproduct")
                    .params("pid", mPid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                AllProduct allProduct = gson.fromJson(response.body(), AllProduct.class);
                                // The grid is rebuilt with a new adapter on each successful
                                // response.
                                ProductXiangGuanAdapter xiangGuanAdapter = new ProductXiangGuanAdapter(R.layout.item_product_xiangguan, allProduct.getData());
                                binding.recyclerXiangguan.setAdapter(xiangGuanAdapter);
                                xiangGuanAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    // Reads the clicked item from the adapter's own data and opens
                                    // its detail screen, with the numeric pid turned into a string
                                    // by concatenation.
                                    AllProduct.DataBean dataBean = (AllProduct.DataBean) adapter.getData().get(position);
                                    ProductsDetialActivity.startProductsActivity(ProductsDetialActivity.this, dataBean.getPid() + "");
                                });
                            } catch (Exception e) {
                                // Parse failures are only logged, and the grid stays empty.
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

    private void showSkuDialog() {
        // Nothing happens until the detail has loaded, because the dialog is filled from
        // productDetail's data.
        if (productDetail == null || productDetail.getData() == null) return;
        if (dialog == null) {
            dialog = new ProductSkuDialog(ProductsDetialActivity.this);
            if (productDetail != null) {
                // When a choice is confirmed, the selection label and the displayed price update
                // to the chosen SKU, and then that SKU's own pid and count are added to the cart.
                dialog.setData(productDetail.getData(), (sku, count, desc) -> {
                    binding.tvXuanzeContent.setText(desc);
                    binding.tvXianjia.setText("¥" + sku.getShopPrice());
                    addCart(sku.getPid(), count + "");
                });
            }
        }
        // Shows the cached dialog, which keeps the SKU data it was first created with.
        dialog.show();
    }


    /**
     * Posts the chosen SKU pid, the user id and the count as a string. The login check comes
     * first, so a logged-out user is sent to the login screen instead.
     */
    private void addCart(String pid, String count) {
        if (TextUtils.isEmpty(Prefs.getString("USER_UID", ""))) {
            LoginActivity.startLoginActivity(ProductsDetialActivity.this);
        } else {
            if (NetworkUtils.isConnected()) {
                OkGo.<String>post(Config.URL_YUEPIN)
                        .tag(this)
                        .params("method", "addcart")
                        .params("pid", pid)
                        .params("uid", Prefs.getString("USER_UID", ""))
                        .params("count", count)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    KLog.d("Zuo", response.body());
                                    Gson gson = new Gson();
                                    DataBase data = gson.fromJson(response.body(), DataBase.class);
                                    if (data.isSuccess()) {
                                        // Broadcasts a cart refresh so any subscribed screen
                                        // reloads its cart after a successful add.
                                        EventBus.getDefault().post(new RefreshCartEvent());
                                        showToast("添加成功，在购物车等亲～");
                                    } else {
                                        // Any failure reported by the server shows the same
                                        // generic toast; the server message is not shown.
                                        showToast("添加失败，请稍后重试");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets results from the platform apps through this callback, so it must be
        // forwarded for share results to reach mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it holds no implicit reference to the activity; it reaches the activity only
     * through the weak reference.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ProductsDetialActivity> mActivity;

        private CustomShareListener(ProductsDetialActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is shown only for platforms outside this list; a platform in the
            // list finishes quietly.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures use the same platform filter as successes, and the Throwable is not shown.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no filtering.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used only by the share icon: a grant opens the share board, and a denial shows the settings
     * dialog.
     */
    private void getPermission(String... permission) {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> mShareAction.open())
                .onDenied(permissions -> showSettingDialog(ProductsDetialActivity.this, permissions))
                .start();
    }

    /**
     * On grant, starts the chat through kefuHelper with the stored username, or "UserName" if none
     * is stored, and the literal "userId". A denial shows the settings dialog.
     */
    private void getKeFuPermission(String... permission) {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> kefuHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", Prefs.getString("USER_USERNAME", "UserName"), "userId"))
                .onDenied(permissions -> showSettingDialog(ProductsDetialActivity.this, permissions))
                .start();
    }


}
