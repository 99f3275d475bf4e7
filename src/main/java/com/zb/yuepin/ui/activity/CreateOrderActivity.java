/*
 * Builds the order confirmation screen for the product ids passed in the intent, then submits the
 * order. A confirmOrder request returns the total, shipping types, coupons, default address and
 * per-brand cart items. Those items are flattened into header, product and subtotal rows for
 * OrderCreateAdapter. The user picks a shipping type, a coupon and optionally another address
 * through AddressChooseActivity; the choices are held in fields that commitOrder reads. A
 * successful submitOrder opens the payment screen, posts RefreshCartEvent and closes this screen.
 * StatusLayoutManager shows loading, error or content, and retrying from the error view runs the
 * confirm request again.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.OrderCreateAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityCreateOrderBinding;
import com.zb.yuepin.entity.ConfirmOrder;
import com.zb.yuepin.entity.CreateOrder;
import com.zb.yuepin.entity.OrderCreateMulti;
import com.zb.yuepin.event.RefreshCartEvent;
import com.zb.yuepin.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class CreateOrderActivity extends BaseActivity {
    /**
     * Request code for the address picker, used both by the address row and by the no-address
     * dialog.
     */
    private static final int ADDRESSMANAGE = 1;
    /**
     * Raw id string from the intent, sent as pids in both the confirm and submit requests.
     */
    private String childIdString;

    ActivityCreateOrderBinding binding;
    List<ConfirmOrder.DataBean.SelectListBean.CartProductListBeanX> selectList;//确认订单获取到的数据
    List<ConfirmOrder.DataBean.SelectListBean.CartProductListBeanX.CartProductInfoBeanXX> childList;
    OrderCreateAdapter mAdapter;
    /**
     * Flattened rows for the adapter, rebuilt on each confirm response.
     */
    List<OrderCreateMulti> list = new ArrayList<>();
    ConfirmOrder confirmOrderInfo;
    ConfirmOrder.DataBean.DefaultFullShipAddressInfoBean addressInfo;
    /**
     * -1 means no address is known yet; onActivityResult closes the screen when no result comes
     * back while this is still -1.
     */
    int addressId = -1;
    List<ConfirmOrder.DataBean.ShipTypeBean> shipType;
    /**
     * Shipping option names, filled in server order from the confirm response and shown in the
     * shipping dialog.
     */
    List<String> shipTypeString = new ArrayList<>();

    List<ConfirmOrder.DataBean.CouponInfoListBean> couponInfo;
    /**
     * Coupon descriptions at the same indices as couponInfo, followed by one extra "不使用优惠" entry
     * at index couponInfo.size().
     */
    List<String> youhuiString = new ArrayList<>();
    /**
     * An empty string is sent as couponid when no coupon is chosen.
     */
    private String youhuiId = "";

    StatusLayoutManager statusLayoutManager;

    public static void startCreateOrderActivity(FragmentActivity activity, String id) {
        Intent intent = new Intent(activity,CreateOrderActivity.class);
        intent.putExtra("childId", id);
        activity.startActivity(intent);
    }

    public static void finishAt(FragmentActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_order);
        initView();
    }

    private void initView() {
        // The error view's retry shows loading and repeats the confirm request; a click on the
        // empty view does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.container)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) { }
                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getConfirmOrderInfo(childIdString);
                    }
                }).build();
        // Loading is shown before the request so the callbacks can swap it for content or error.
        statusLayoutManager.showLoadingLayout();

        childIdString = getIntent().getStringExtra("childId");
        KLog.json("选中的商品id：" + childIdString);

        getConfirmOrderInfo(childIdString);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.toolbar.tvTitle.setText("订单确认");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        // Vertical scrolling and nested scrolling are switched off, so the list does not scroll by
        // itself.
        binding.reclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() { return false; }
        });
        binding.reclerview.setNestedScrollingEnabled(false);
        binding.reclerview.setHasFixedSize(true);
        binding.reclerview.setFocusable(false);

        binding.viewAddress.setOnClickListener(v->
                startActivityForResult(new Intent(this, AddressChooseActivity.class), ADDRESSMANAGE));

        binding.tvChoose.setOnClickListener(v->{
            // shipTypeString is created with the field, so this check always passes; before a
            // response arrives the dialog opens with no items.
            if (shipTypeString != null) {
                new MaterialDialog.Builder(this)
                        .title("请选择配送方式")
                        .items(shipTypeString)
                        .itemsCallback((dialog, view, which, text) -> {
                            // Only this exact option text shows the stair-carrying fee explanation
                            // link.
                            if (text.equals("抬楼梯入户")) {
                                binding.tvMoneyDesc.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvMoneyDesc.setVisibility(View.GONE);
                            }
                            binding.tvChoose.setText(text);
                        }) .show();
            }
        });

        binding.tvYouhui.setOnClickListener(v->{
            // couponInfo stays null until a response arrives, or when the server sends no coupon
            // list.
            if (couponInfo != null && couponInfo.size() > 0) {
                new MaterialDialog.Builder(this)
                        .title("店铺优惠 ")
                        .items(youhuiString)
                        .itemsCallback((dialog, view, which, text) -> {
                            try{
                                binding.tvYouhui.setText(text);
                                // The index decides coupon versus none, e.g. with two coupons,
                                // which 0 or 1 picks a coupon and shows productAmount minus its
                                // money (100 − 20 shows ¥ of 80), while which 2 is the "no coupon"
                                // entry and restores the full amount.
                                if (couponInfo.size() > which) {
                                    youhuiId = "" + couponInfo.get(which).getCouponId();
                                    binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(confirmOrderInfo.getData().getProductAmount()
                                            - couponInfo.get(which).getMoney()));
                                } else {
                                    youhuiId = "";
                                    binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(confirmOrderInfo.getData().getProductAmount()));
                                }
                                KLog.d(youhuiId);
                            } catch (Exception e) {e.printStackTrace();}
                        }) .show();
            } else {
                showToast("暂无可用优惠");
            }
        });

        binding.tvMoneyDesc.setOnClickListener(v->
            new MaterialDialog.Builder(CreateOrderActivity.this)
                    .title("抬楼费用说明")
                    .content("您在本平台购买家具产品，即可享受免费送货上门服务（注：您所在的地址没有配备电梯且楼层高于三层，我们收取15元/层/件的抬楼费用；如您购买的是三人位沙发床垫主材为大理石等商品，需收取40元/层/件；如商品需吊装上楼，所产生等费用按实际情况收取，具体可咨询客服）")
                    .negativeText("关闭") .show() );

        // The order is only submitted from this button.
        binding.tvCommit.setOnClickListener(v->commitOrder());

    }

    /**
     * The user id comes from the saved preferences, with an empty string when none is stored.
     */
    private void getConfirmOrderInfo(String childId) {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "confirmOrder")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("pids", childId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Content is shown before parsing; if parsing throws, the catch
                                // below switches to the error layout.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                confirmOrderInfo = gson.fromJson(response.body(), ConfirmOrder.class);

                                shipType = confirmOrderInfo.getData().getShipType();
                                // A null shipping list throws here and falls into the error
                                // layout.
                                for (int a = 0; a < shipType.size(); a++) {
                                    shipTypeString.add(shipType.get(a).getName());
                                }

                                couponInfo = confirmOrderInfo.getData().getCouponInfoList();
                                if (couponInfo != null) {
                                    for (int a = 0; a < couponInfo.size(); a++) {
                                        youhuiString.add(couponInfo.get(a).getMiaoshu());
                                    }
                                    // The "no coupon" entry is added only when a coupon list
                                    // exists, which keeps index couponInfo.size() pointing at it.
                                    youhuiString.add("不使用优惠");
                                }
                                binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(confirmOrderInfo.getData().getProductAmount()));

                                addressInfo = confirmOrderInfo.getData().getDefaultFullShipAddressInfo();
                                // With no default address, a dialog that cannot be dismissed
                                // either opens the picker or closes the screen.
                                if (addressInfo == null) {
                                    new MaterialDialog.Builder(CreateOrderActivity.this)
                                            .content("您还没有添加收货地址，现在添加？")
                                            .cancelable(false)
                                            .positiveText("确认")
                                            .negativeText("取消")
                                            .onPositive((dialog, which) -> {
                                                startActivityForResult(new Intent(CreateOrderActivity.this, AddressChooseActivity.class), ADDRESSMANAGE);
                                            }) .onNegative((dialog, which) -> finish()) .show();
                                } else {
                                    addressId = addressInfo.getSaId();
                                    binding.tvName.setText(addressInfo.getConsignee() + "    " + addressInfo.getMobile());
                                    binding.tvAddress.setText(addressInfo.getRegion() + "  " + addressInfo.getAddress());
                                }

                                // Cleared so a retry does not duplicate rows.
                                list.clear();
                                selectList = confirmOrderInfo.getData().getSelectList().getCartProductList();
                                // Each brand gives a type 1 header with its name, one type 2 row
                                // per product (name, spec, formatted price, count, image) and a
                                // type 3 subtotal row, so a brand with two products adds four
                                // rows.
                                for (int i = 0; i < selectList.size(); i++) {
                                    childList = selectList.get(i).getCartProductInfo();

                                    //品牌名
                                    list.add(new OrderCreateMulti(
                                            1,
                                            selectList.get(i).getBrand().getName(),
                                            "", "", "", "", "", "", ""
                                    ));

                                    //产品
                                    for (int j = 0; j < childList.size(); j++) {
                                        list.add(new OrderCreateMulti(
                                                2,
                                                "",
                                                "id",
                                                childList.get(j).getOrderProductInfo().getName(),
                                                childList.get(j).getOrderProductInfo().getGuige(),
                                                NumberUtils.formatNumber(childList.get(j).getOrderProductInfo().getShopPrice()),
                                                "" + childList.get(j).getOrderProductInfo().getBuyCount(),
                                                childList.get(j).getOrderProductInfo().getShowImg(),
                                                ""
                                        ));
                                    }
                                    //小计 共计多钱
                                    list.add(new OrderCreateMulti(
                                            3,
                                            "",
                                            "","","","","","",
                                            NumberUtils.formatNumber(selectList.get(i).getXiaoji())
                                    ));
                                }

                                // A new adapter is set on each successful response.
                                mAdapter = new OrderCreateAdapter(CreateOrderActivity.this, list);
                                binding.reclerview.setAdapter(mAdapter);

                            }catch (Exception e) {e.printStackTrace(); showToast("服务器异常"); statusLayoutManager.showErrorLayout();}
                        }
                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            showToast("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * Handles the address picker result whatever the request code. With no data and no address the
     * screen closes. With no data but an existing address, data.getExtras() throws, the exception
     * is caught and the shown address stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (data == null && addressId == -1) { finish(); } else {
                // The picker returns the id, name, phone, region and address extras read here.
                addressId = data.getExtras().getInt("id");
                String name = data.getExtras().getString("name");
                String mPhone = data.getExtras().getString("phone");
                String region = data.getExtras().getString("region");
                String address = data.getExtras().getString("address");

                binding.tvName.setText(name + "    " + mPhone);
                binding.tvAddress.setText(region + "  " + address);
            }
        }catch (Exception e) { e.printStackTrace(); }
    }

    private void commitOrder() {
        // Submission stops while the shipping text is empty.
        if (TextUtils.isEmpty(binding.tvChoose.getText().toString())) {
            showToast("请选择配送方式");
            return;
        }
        // The loading dialog is dismissed on each outcome below: success, error or offline.
        showLoading("提交中...");
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "submitOrder")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("pids", childIdString.trim())
                    .params("addressId", addressId)
                    .params("sName", binding.tvChoose.getText().toString())
                    .params("remark", binding.etBeizhu.getText().toString().trim())
                    .params("couponid", youhuiId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                dismissLoading();
                                KLog.d("Zuo", response.body());
                                CreateOrder orderInfo = new Gson().fromJson(response.body(), CreateOrder.class);
                                // On success, payment opens with the order id, amount and number;
                                // RefreshCartEvent goes to its subscribers, and this screen
                                // closes.
                                if (orderInfo.isSuccess()) {
                                    PayActivity.startPayActivity(
                                            CreateOrderActivity.this,
                                            orderInfo.getData().getOid(),
                                            orderInfo.getData().getAmount(),
                                            orderInfo.getData().getOsn());
                                    EventBus.getDefault().post(new RefreshCartEvent());
                                    finish();
                                } else {
                                    // A failed result shows the server's message and keeps the
                                    // screen open for another try.
                                    showToast(orderInfo.getMessage());
                                }
                            }catch (Exception e){e.printStackTrace();}
                        }
                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                            dismissLoading();
                        }
                    });
        } else {
            // Offline: the loading dialog is dismissed before the toast and nothing is sent.
            dismissLoading();
            showToast("网络开小差了...");
        }
    }
}
