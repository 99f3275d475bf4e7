/*
 * Shows the signed-in user's orders for one status as a paged list, fetched by POST from
 * Config.URL_YUEPIN and flattened into header, product and total rows. newInstance stores the
 * status in the arguments, onCreate reads it, and onCreateView builds the views through initView.
 * Every onSupportVisible resets to page 1 and calls getOrderList, while later pages come from the
 * load-more listener, which bumps the shared page field before the request. Child clicks on a row
 * branch on its order state to pay, to confirm receipt through receiveOrder, or to open the
 * comment screen; row clicks open the order detail.
 */
package com.zb.yuepin.ui.fragment.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zb.yuepin.adapter.OrderManageAdapter;
import com.zb.yuepin.base.BaseFragment;
import com.zb.yuepin.databinding.RecyclerRefreshBinding;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.entity.OrderManage;
import com.zb.yuepin.entity.OrderManageMulti;
import com.zb.yuepin.ui.activity.OrderDetailActivity;
import com.zb.yuepin.ui.activity.PayActivity;
import com.zb.yuepin.ui.pinglun.OrderCommentActivity;
import com.zb.yuepin.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

/**
 * 订单列表
 */

public class FragmentOrderAll extends BaseFragment {

    private static final String ARG_STATUS = "STATUS";

    /**
     * Status filter sent as the "status" parameter of every orderList request; it stays null when
     * the fragment was created without arguments.
     */
    private String mStatus;

    RecyclerRefreshBinding binding;

    private StatusLayoutManager statusLayoutManager;
    private OrderManageAdapter mAdapter;

    /**
     * Scratch holders overwritten for each order while a response is parsed; they carry nothing
     * from one request to the next.
     */
    private OrderManage orderData;
    private List<OrderManage.DataBean.OrderListBean> orderList;
    private OrderManage.DataBean.OrderListBean.OrderInfoBean orderInfo;
    private List<OrderManage.DataBean.OrderListBean.OrderProductListBean> orderProductList;
    private int orderProductCount;
    /**
     * Last page requested. The load-more listener raises it before calling getOrderList, and each
     * failure path lowers it again only when the failed page was above 1, so it never drops below
     * 1.
     */
    private int page = 1;
    /**
     * Rows collected for page 1 and handed to the adapter with setNewData; later pages build their
     * own list and are appended with addData instead.
     */
    List<OrderManageMulti> list = new ArrayList<>();

    /**
     * The status has to travel through the arguments Bundle because onCreate reads it from there;
     * a fragment built with the plain constructor keeps a null status.
     */
    public static FragmentOrderAll newInstance(String status) {
        FragmentOrderAll fragment = new FragmentOrderAll();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh,container,false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, so the list is rebuilt from page 1 and
        // shows order states changed on the pay, detail or comment screens. Load-more is turned
        // back on because an earlier empty page may have switched it off.
        statusLayoutManager.showLoadingLayout();
        page = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        binding.refreshLayout.setEnableLoadMore(true);
        getOrderList(page);
    }

    private void initView() {
        //初始化状态页面管理器
        statusLayoutManager = new StatusLayoutManager.Builder(binding.recyclerview)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Same reset as onSupportVisible, started from the empty layout's child
                        // click.
                        statusLayoutManager.showLoadingLayout();
                        page = 1;
                        list.clear();
                        binding.refreshLayout.setEnableLoadMore(true);
                        getOrderList(page);
                    }

                    @Override
                    public void onErrorChildClick(View view) {

                    }
                }).build();
        //初始化 下拉刷新 插件
        binding.refreshLayout.setEnableRefresh(false);
        // The page field is raised before the request; getOrderList lowers it again if the request
        // fails, so the next swipe asks for the same page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getOrderList(page);
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows arrive later through setNewData for page 1 and addData for
        // later pages.
        mAdapter = new OrderManageAdapter(getActivity(), null);
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderManageMulti orderManageMulti = (OrderManageMulti) adapter.getData().get(position);
            // Only the state string picks the action: "20" opens payment with the row's order id,
            // surplus money and order code; "100" asks for confirmation before receiveOrder; "120"
            // opens the comment screen; "160" and "180" do nothing.
            if (orderManageMulti.getOrderstate().equals("20")) {
                PayActivity.startPayActivity(getActivity(), orderManageMulti.getOrderid(), orderManageMulti.getSurplusMoney(), orderManageMulti.getOrdercode());
            } else if (orderManageMulti.getOrderstate().equals("100")) {
                new MaterialDialog.Builder(getActivity())
                        .content("务必确保已收到货再确认？")
                        .positiveText("确定收到")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // The order id is turned into a String because receiveOrder sends it
                            // as a request parameter.
                            receiveOrder(orderManageMulti.getOrderid() + "");
                        })
                        .onNegative((dialog, which) -> {

                        })
                        .show();
            } else if (orderManageMulti.getOrderstate().equals("120")) {
                OrderCommentActivity.startCommentActivity(getActivity(), orderManageMulti.getOrderid());
            } else if (orderManageMulti.getOrderstate().equals("160")) {
            } else if (orderManageMulti.getOrderstate().equals("180")) {
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A failed cast or lookup is caught and printed, so a bad tap leaves the screen as it
            // is.
            try {
                OrderManageMulti orderManageMulti = (OrderManageMulti) adapter.getData().get(position);
                OrderDetailActivity.startOrderDetailActivity(getActivity(), orderManageMulti.getOrderid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /*
          确认收货
         */
    private void receiveOrder(String oid) {
        // Sends receiveOrder for the stored user id and the given order id. The server's success
        // flag picks which toast is shown, and the list itself is not touched here.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "receiveOrder")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("oid", oid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                // A body that cannot be parsed lands in the catch, which only
                                // prints the stack trace, so no toast is shown in that case.
                                DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                                if (dataBase.isSuccess()) {
                                    showToast("收货成功");
                                } else {
                                    showToast("收货失败，请稍后重试");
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



    /*
     * 删除订单
     */
    private void deleteOrder(String oid, int position) {
        // Sends cancelOrder for the order; position is the adapter index of the row, and that row
        // is removed only after the server reports success.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "cancelOrder")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("oid", oid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                                if (dataBase.isSuccess()) {
                                    showToast("删除成功");
                                    mAdapter.remove(position);
                                } else {
                                    showToast("删除失败，请稍后重试");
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


    /*
        获取订单列表
         */
    private void getOrderList(int page) {
        // The parameter page hides the field of the same name, so the callbacks below test the
        // requested page and roll back the field through FragmentOrderAll.this.page.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "orderList")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("status", mStatus)
                    .params("page", page + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The loading layout and the load-more spinner are cleared before
                                // parsing, so they are already dismissed if parsing throws.
                                statusLayoutManager.showSuccessLayout();
                                binding.refreshLayout.finishLoadMore();
                                KLog.d("Dev", response.body());
                                Gson gson = new Gson();
                                orderData = gson.fromJson(response.body(), OrderManage.class);
                                orderList = orderData.getData().getOrderList();

                                // Page 1 fills list and replaces the adapter data. An empty first
                                // page shows the empty layout, whose child click reloads the list.
                                if (page == 1) {
                                    if (orderList.size() != 0) {
                                        // Each order becomes a type 1 header with id, order
                                        // number, add time and state, then one type 2 row per
                                        // product, then a type 3 total with state, product count,
                                        // formatted amount and surplus money. An order with 2
                                        // products yields 4 rows.
                                        for (int i = 0; i < orderList.size(); i++) {
                                            orderInfo = orderList.get(i).getOrderInfo();//订单信息
                                            orderProductList = orderList.get(i).getOrderProductList();//商品信息
                                            orderProductCount = orderList.get(i).getOrderProductCount();//商品数量
                                            //订单信息
                                            list.add(new OrderManageMulti(1, orderInfo.getOid() + "", orderInfo.getOsn(), orderInfo.getAddTime(), orderInfo.getOrderState() + "", "", "", "", "", "", "", ""));
                                            //商品信息
                                            for (int j = 0; j < orderProductList.size(); j++) {
                                                list.add(new OrderManageMulti(2, orderProductList.get(j).getOid() + "", orderInfo.getOsn(), "", "", orderProductList.get(j).getName(), orderProductList.get(j).getGuige(), orderProductList.get(j).getShowImg(), "", NumberUtils.formatNumber(orderProductList.get(j).getCostPrice()), "", ""));
                                            }
                                            //下单总计
                                            list.add(new OrderManageMulti(3, orderInfo.getOid() + "", orderInfo.getOsn(), "", orderInfo.getOrderState() + "", "", "", "", orderProductCount + "", NumberUtils.formatNumber(orderInfo.getOrderAmount()), "", NumberUtils.formatNumber(orderInfo.getSurplusMoney())));
                                        }
                                        mAdapter.setNewData(list);
                                    } else {
                                        statusLayoutManager.showEmptyLayout();
                                    }
                                } else {
                                    if (orderList.size() != 0) {
                                        // 只收集本页的新数据，适配器已持有 list
                                        List<OrderManageMulti> moreList = new ArrayList<>();
                                        // Same flattening as page 1, but into a fresh moreList so
                                        // that only this page's rows are appended.
                                        for (int i = 0; i < orderList.size(); i++) {
                                            orderInfo = orderList.get(i).getOrderInfo();//订单信息
                                            orderProductList = orderList.get(i).getOrderProductList();//商品信息
                                            orderProductCount = orderList.get(i).getOrderProductCount();//商品数量
                                            //订单信息
                                            moreList.add(new OrderManageMulti(1, orderInfo.getOid() + "", orderInfo.getOsn(), orderInfo.getAddTime(), orderInfo.getOrderState() + "", "", "", "", "", "", "", ""));
                                            //商品信息
                                            for (int j = 0; j < orderProductList.size(); j++) {
                                                moreList.add(new OrderManageMulti(2, orderProductList.get(j).getOid() + "", orderInfo.getOsn(), "", "", orderProductList.get(j).getName(), orderProductList.get(j).getGuige(), orderProductList.get(j).getShowImg(), "", NumberUtils.formatNumber(orderProductList.get(j).getCostPrice()), "", ""));
                                            }
                                            //下单总计
                                            moreList.add(new OrderManageMulti(3, orderInfo.getOid() + "", orderInfo.getOsn(), "", orderInfo.getOrderState() + "", "", "", "", orderProductCount + "", NumberUtils.formatNumber(orderInfo.getOrderAmount()), "", NumberUtils.formatNumber(orderInfo.getSurplusMoney())));
                                        }
                                        mAdapter.addData(moreList);
                                    } else {
                                        // An empty later page means there is nothing more to
                                        // fetch, so load-more stays off until the next reset.
                                        binding.refreshLayout.setEnableLoadMore(false);
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse failure on a later page rolls the field back, so
                                // retrying requests the same page; a page 1 failure leaves it at
                                // 1.
                                if (page > 1) FragmentOrderAll.this.page--;
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Network or server error: roll back the page the same way, then clear
                            // the spinner and loading layout so the screen is not stuck.
                            if (page > 1) FragmentOrderAll.this.page--;
                            showToast("服务器异常");
                            binding.refreshLayout.finishLoadMore();
                            statusLayoutManager.showSuccessLayout();
                        }
                    });
        } else {
            // Offline: no request is sent, and the same rollback and clean-up run straight away.
            if (page > 1) this.page--;
            binding.refreshLayout.finishLoadMore();
            statusLayoutManager.showSuccessLayout();
            showToast("网络开小差了...");
        }
    }

    /**
     * Nothing loads here; the first request comes from onSupportVisible.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


}
