/*
 * Shows the user's shopping cart as an expandable list of brand groups with product lines, keeps
 * totals for the chosen lines, and posts loads, count changes and deletions to the shop server.
 * getCartInfo fills the shared groups list and the childs map, keyed by group id, from a "cart"
 * reply. The adapter then calls back into checkGroup, checkChild and the count methods, which
 * change those same objects and end in calulate. calulate rebuilds mtotalCount, the price labels
 * and childCheckedId, which the bottom-bar buttons read, so it must run after any change to choice
 * or count. Loads run on a RefreshCartEvent or a pull-to-refresh, and EventBus registration and
 * view binding last from onCreateView to onDestroyView.
 */
package com.zb.yuepin.ui.fragment.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseMainFragment;
import com.zb.yuepin.entity.CartGoodsInfo;
import com.zb.yuepin.entity.CartInfo;
import com.zb.yuepin.entity.CartPinPaiInfo;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.event.RefreshCartEvent;
import com.zb.yuepin.ui.activity.CreateOrderActivity;
import com.zb.yuepin.ui.activity.ProductsDetialActivity;
import com.zb.yuepin.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's three callback interfaces so that each tick, count change and
 * single-line delete in the list is handled here against the fragment's own groups and childs.
 */
public class FragmentTabCart extends BaseMainFragment implements View.OnClickListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    /**
     * Released in onDestroyView, where ButterKnife sets the bound view fields back to null; the
     * load callbacks test one of those fields before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.yuanjia)
    TextView yuanjia;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.collect_goods)
    TextView collectGoods;
    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.share_goods)
    TextView shareGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.shoppingcat_num)
    TextView shoppingcatNum;
    @BindView(R.id.actionBar_edit)
    TextView actionBarEdit;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mcontext;
    /**
     * Sum of shop price times count over the chosen lines, set by calulate and reset to zero on
     * reload and destroy.
     */
    private double mtotalPrice = 0.00;
    /**
     * Number of chosen lines, not units: two chosen lines with counts 3 and 1 give 2. While it is
     * zero, onClick refuses collect, delete, pay and share.
     */
    private int mtotalCount = 0;
    private ShopcatAdapter adapter;
    /**
     * Brand groups in display order; group positions passed in by the adapter are looked up here.
     */
    private List<CartPinPaiInfo> groups;
    /**
     * Keyed by the group's brand id as a string; two groups with the same id would share the later
     * list, since put overwrites.
     */
    private Map<String, List<CartGoodsInfo>> childs;  // 所有条目的子条目
    private CartInfo cartInfo;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static FragmentTabCart newInstance() {
        Bundle bundle = new Bundle();
        FragmentTabCart mFragmentTabCart = new FragmentTabCart();
        mFragmentTabCart.setArguments(bundle);
        return mFragmentTabCart;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_cart, container, false);
        // Registered here and unregistered in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Found by hand rather than bound, so unbind does not clear this field.
        empty_shopcart = view.findViewById(R.id.layout_empty_shopcart);

        // Uses the bound list and refresh views, so it must follow ButterKnife.bind.
        initEvents();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 刷新购物车数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshCartEvent event) {
        // Events arrive on the main thread and start a full reload of the cart.
        getCartInfo();
    }

    private void initEvents() {
        groups = new ArrayList<>();
        childs = new HashMap<>();

        //设置适配器
        mcontext = getActivity();
        adapter = new ShopcatAdapter(mcontext);
        adapter.setCheckInterface(this);//关键步骤1,设置复选框接口
        adapter.setModifyCountInterface(this); //关键步骤2,设置数量增减接口
        adapter.setGroupEditorListener(this);
        // Removes the default expand arrow; groups are expanded by code after each load.
        listView.setGroupIndicator(null);

        listView.setAdapter(adapter);
        // 刷新
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setArrowResource(R.drawable.refresh_arrow);
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh re-fetches the whole cart; getCartInfo stops the refresh animation in
        // its success, error and offline paths.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getCartInfo();
        });
    }

    /**
     * Posts method=cart with the stored user id and, on reply, rebuilds groups and childs, resets
     * totals and the select-all box, updates the count title and empty view, and expands every
     * group.
     */
    private void getCartInfo() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>post(Config.URL_YUEPIN)//地址
                    .tag(this)
                    .params("method", "cart")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A reply after the view is gone finds it unbound and is dropped.
                            if (refreshLayout == null) return;
                            try {
                                // Cleared on each reply that reaches this point, before parsing,
                                // so it is cleared even when parsing below fails.
                                Prefs.putBoolean("ADD_GOODS",false);
                                refreshLayout.finishRefresh();
                                spinKit.setVisibility(View.GONE);
                                KLog.d("CartDebug", response.body());
                                Gson gson = new Gson();
                                cartInfo = gson.fromJson(response.body(), CartInfo.class);
                                // Cleared in place rather than replaced, since the adapter
                                // callbacks, calulate and the child click listener all read these
                                // same fields.
                                groups.clear();
                                childs.clear();
                                allCheckBox.setChecked(false);
                                mtotalPrice = 0.00;
                                mtotalCount = 0;
                                totalPrice.setText("￥0.00");
                                yuanjia.setText("原价:￥0.00");
                                goPay.setText("结算(0)");
                                // Any null along this chain throws and lands in the catch. The
                                // screen keeps the totals reset above, and the catch shows the
                                // cleared list and a server error.
                                List<CartInfo.DataBean.CartInfoBean.CartProductListBean> mlist = cartInfo.getData().getCartInfo().getCartProductList();
                                for (int i = 0; i < mlist.size(); i++) {
                                    // The brand id is turned into a String and becomes both the
                                    // group id and the childs key.
                                    groups.add(new CartPinPaiInfo(mlist.get(i).getBrand().getBrandId() + "", mlist.get(i).getBrand().getName()));
                                    List<CartGoodsInfo> temp = new ArrayList<>();
                                    int productCount = mlist.get(i).getCartProductInfo().size();
                                    for (int j = 0; j < productCount; j++) {
                                        // Each product line copies id, name, psn, shop price,
                                        // market price, guige, image and buy count from the
                                        // reply's order product info.
                                        temp.add(new CartGoodsInfo(mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getPid() + "", mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getName(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getPsn(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getShopPrice(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getMarketPrice(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getGuige(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getShowImg(), mlist.get(i).getCartProductInfo().get(j).getOrderProductInfo().getBuyCount()));

                                    }
                                    // groups.get(i) is the group just added, so list index and map
                                    // key stay aligned.
                                    childs.put(groups.get(i).getId(), temp);
                                }
                                adapter.setNewData(groups, childs);
                                // Also recomputes each group's chosen flag and switches between
                                // the cart layout and the empty layout.
                                setCartNum();
                                // A reload always leaves edit mode, so setVisiable shows the order
                                // panel and the button reads 管理.
                                flag=false;
                                setVisiable();
                                // Every group is expanded so all lines show without a tap.
                                for (int i = 0; i < adapter.getGroupCount(); i++) {
                                    listView.expandGroup(i);
                                }
                                // Set again on each successful load, replacing the previous
                                // listener; it resolves the tapped line through groups and childs
                                // at tap time, not at load time.
                                listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                    @Override
                                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long l) {
                                            String id = childs.get(groups.get(groupPosition).getId()).get(childPosition).getId();
                                            ProductsDetialActivity.startProductsActivity(getActivity(), id);
                                            // Returning false reports the click as not consumed.
                                            return false;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Redraws the list from the data cleared above.
                                adapter.notifyDataSetChanged();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Same unbound-view guard as in onSuccess.
                            if (refreshLayout == null) return;
                            showToast("服务器异常");
                            refreshLayout.finishRefresh();
                            spinKit.setVisibility(View.GONE);
                        }
                    });
        } else {
            // No request is made; the spinner and refresh are stopped so the screen does not keep
            // showing a load.
            showToast("网络开小差了...");
            refreshLayout.finishRefresh();
            spinKit.setVisibility(View.GONE);
        }
    }

    /**
     * 购物车数量判断
     */
    private void setCartNum() {
        // count sums list sizes, not quantities: groups of 2 and 3 lines give 5 and the title
        // 购物车(5); zero lines switches to the empty layout.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);
            // A group is chosen only while every line under it is chosen, as in checkChild. After a
            // reload no line is chosen, so every group ends up unchosen.
            group.setChoosed(true);
            // Every group needs a childs entry; a missing key gives null and the for-each throws.
            List<CartGoodsInfo> groupGoods = childs.get(group.getId());
            for (CartGoodsInfo good : groupGoods) {
                count++;
                if (!good.isChoosed()) {
                    group.setChoosed(false);
                }
            }
        }
        if (count == 0) {
            clearCart();
        } else {
            showCart(count);
        }
    }

    /**
     * 清空购物车
     */
    private void clearCart() {
        // Only views change here; groups and childs are left as they are.
        shoppingcatNum.setText("购物车(0)");
        actionBarEdit.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * 显示购物车
     */
    private void showCart(int cartCount) {
        shoppingcatNum.setText("购物车(" + cartCount + ")");
        actionBarEdit.setVisibility(View.VISIBLE);
        llCart.setVisibility(View.VISIBLE);
        empty_shopcart.setVisibility(View.GONE);
    }

    private void doDelete() {
        // Reached only from the confirmation dialog's positive button.
        deleteGoods();
    }

    @Override
    //厂商全选
    public void checkGroup(int groupPosition, boolean isChecked) {
        //获取组节点
        CartPinPaiInfo group = groups.get(groupPosition);
        //获取組节点点下的子节点
        List<CartGoodsInfo> groupGoods = childs.get(group.getId());
        // Only the lines are set; the group's own chosen flag, which isCheckAll reads, is not
        // changed here and is read as it was when the call came.
        for (int i = 0; i < groupGoods.size(); i++) {
            groupGoods.get(i).setChoosed(isChecked);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        // Redraws the ticks, then calulate recomputes totals and the checked id list from the new
        // choice.
        adapter.notifyDataSetChanged();
        calulate();
    }

    // 检测购物车全选全不选
    private boolean isCheckAll() {
        // With no groups the loop rejects nothing, so an empty cart counts as all chosen.
        for (CartPinPaiInfo group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    //子条目的选择
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;//判断改组下面的所有子元素是否是同一种状态
        //获取改组对象
        CartPinPaiInfo group = groups.get(groupPosition);
        //获取改组下面的所有子元素
        List<CartGoodsInfo> groupGoods = childs.get(group.getId());
        // The tapped line's flag is not set here; the loop reads each line as stored, so lines
        // chosen, chosen, unchosen with isChecked true stop at the third and leave the group
        // unchosen.
        for (int i = 0; i < groupGoods.size(); i++) {
            //不选全中
            if (groupGoods.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);//如果子元素状态相同,那么对应的组元素也设置成这一种的同一状态
        } else {
            group.setChoosed(false);//否则,一律视为未选中
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {

        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        currentCount++;
        // Local count and label change first; changeCount then posts the new value, and an error
        // reply only shows a toast, leaving the local count as set.
        good.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        changeCount(good.getId(), currentCount + "");
        adapter.notifyDataSetChanged();
        // The totals move with the new count only if this line is chosen, since calulate sums
        // chosen lines alone.
        calulate();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {

        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        // The count never goes below 1 here: at 1 the method returns before any label, server or
        // total change.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        good.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        changeCount(good.getId(), currentCount + "");
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // The line leaves the list only after the server accepts the delete, inside
        // deleteSingleGood's callback.
        deleteSingleGood(groupPosition, childPosition);
    }

    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The count is not changed; the value the line already holds is shown, posted to the
        // server, and the totals recomputed.
        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        UtilsLog.i("进行更新数据，数量" + currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        changeCount(good.getId(), currentCount + "");
        adapter.notifyDataSetChanged();
        calulate();
    }
    /**
     * True while edit mode shows shareInfo in place of orderInfo; each successful load sets it
     * back to false.
     */
    private boolean flag = false; // 显示隐藏布局的标示
    @Override
    @OnClick({R.id.go_pay, R.id.del_goods, R.id.collect_goods, R.id.share_goods, R.id.all_checkBox, R.id.actionBar_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionBar_edit:
                // Each tap inverts flag and every group's editor flag, then swaps the bottom bars
                // and the button label.
                flag=!flag;
                setActionBarEditor();
                setVisiable();
                break;
            case R.id.all_checkBox:
                // A CheckBox has already toggled when its click arrives, so doCheckAll reads the
                // new state.
                doCheckAll();
                break;
            case R.id.collect_goods:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要收藏的商品");
                    return;
                }
                // Only a toast is shown; no request is sent for collecting.
                UtilTool.toast(mcontext, "收藏成功");

                break;
            case R.id.del_goods:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要删除的商品");
                    return;
                }
                // Asks for confirmation first; the negative button does nothing beyond the
                // dialog's own dismissal.
                final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
                dialog.setMessage("确认要删除该商品吗?");

                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDelete();
                    }
                });
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
            case R.id.go_pay:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要结算的商品");

                    return;
                }
                // mtotalCount above zero is only set by calulate, which rebuilds childCheckedId in
                // the same pass; the list prints as [12, 34], and cutting the brackets and spaces
                // gives 12,34 for the order page.
                String result = childCheckedId.toString().substring(1, childCheckedId.toString().length() - 1).replace(" ", "");
                CreateOrderActivity.startCreateOrderActivity(getActivity(), result);
                break;
            case R.id.share_goods:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要分享的商品");
                    return;
                }
                // Only a toast is shown; no request is sent for sharing.
                UtilTool.toast(mcontext, "分享成功");
                break;
            default:
                break;
        }
    }

    /**
     * Inverts each group's own flag rather than copying flag, so the groups match flag only while
     * they start out matching it.
     */
    private void setActionBarEditor() {
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);

            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the check box's state to every group and line, then recomputes totals.
     */
    private void doCheckAll() {
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);

            group.setChoosed(allCheckBox.isChecked());
            List<CartGoodsInfo> groupGoods = childs.get(group.getId());
            for (int j = 0; j < groupGoods.size(); j++) {
                groupGoods.get(j).setChoosed(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * Rebuilt by calulate from the chosen lines in group order, with each id trimmed.
     */
    List<String> childCheckedId = new ArrayList<>();// 传输到订单确认页面的物品id
    /**
     * 计算总价
     */
    private void calulate() {
        mtotalPrice = 0.00;
        mtotalCount = 0;
        double mprimePrice = 0.00;
        childCheckedId.clear();
        for (int i = 0; i < groups.size(); i++) {
            //a. 获取组节点
            CartPinPaiInfo group = groups.get(i);
            //b. 根据组节点id获取组节点下所有的子节点内容
            List<CartGoodsInfo> groupGoods = childs.get(group.getId());


            for (int j = 0; j < groupGoods.size(); j++) {
                CartGoodsInfo good = groupGoods.get(j);
                //遍历选中状态的子条目
                if (good.isChoosed()) {
                    // Worked example: chosen lines at 12.5 × 2 and 3.0 × 1 give a total of 28.0
                    // and a count of 2; unchosen lines add nothing to either.
                    mtotalCount++;
                    mtotalPrice = mtotalPrice + good.getPrice() * good.getCount();
                    mprimePrice = mprimePrice + good.getPrimePrice() * good.getCount();
                    childCheckedId.add(good.getId().trim());
                }
            }
        }
        // Totals are summed as doubles and passed through NumberUtils.formatNumber only for
        // display.
        totalPrice.setText("￥" + NumberUtils.formatNumber(mtotalPrice));
        // The original-price label sums the market prices of the same lines.
        yuanjia.setText("原价:￥" + NumberUtils.formatNumber(mprimePrice));
        // The pay button shows the number of chosen lines.
        goPay.setText("结算" + "(" + mtotalCount + ")");
    }
    LinearLayout empty_shopcart;
    /**
     * 改变显示状态
     */
    private void setVisiable() {
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            actionBarEdit.setText("完成");
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            shareInfo.setVisibility(View.GONE);
            actionBarEdit.setText("管理");
        }
    }
    /**
     * Group edit callbacks from the adapter are accepted and ignored.
     */
    @Override
    public void groupEditor(int groupPosition) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after onDestroyView, so the bound views are already released; here the adapter is
        // dropped and the shared lists and totals emptied.
        adapter = null;
        childs.clear();
        groups.clear();
        mtotalPrice = 0.00;
        mtotalCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in onCreateView, so a recreated view registers afresh
        // without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    // 修改购物车商品数量
    private void changeCount(String pid, String count) {
        // The reply is only logged, and neither the error nor the offline branch reverts the local
        // count the caller already shows.
        if (NetworkUtils.isConnected()) {


            OkGo.<String>post(Config.URL_YUEPIN)//地址
                    .tag(this)
                    .params("method", "changeCount")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("pid", pid)
                    .params("count", count)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("CartDebug", response.body());
                                Gson gson = new Gson();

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
    private void deleteSingleGood(int groupPosition, int childPosition) {
        CartPinPaiInfo group = groups.get(groupPosition);
        // groupGoods and both positions are captured now and used when the reply arrives; removal
        // is by index, so it takes whatever line holds that position then.
        List<CartGoodsInfo> groupGoods = childs.get(group.getId());
        if (NetworkUtils.isConnected()) {


            OkGo.<String>post(Config.URL_YUEPIN)//地址
                    .tag(this)
                    .params("method", "delproduct")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("pid", groupGoods.get(childPosition).getId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                DataBase data = new Gson().fromJson(response.body(), DataBase.class);
                                // A refusal shows the server's message and leaves the list
                                // untouched.
                                if (!data.isSuccess()) {
                                    showToast(data.getMessage());
                                    return;
                                }
                                groupGoods.remove(childPosition);
                                // An emptied group leaves groups, while its empty list stays in
                                // childs under the same key.
                                if (groupGoods.size()==0){
                                    groups.remove(groupPosition);
                                }
                                adapter.notifyDataSetChanged();
                                // setCartNum shows the empty layout once the last line is gone;
                                // calulate then drops the removed line from the totals.
                                setCartNum();
                                calulate();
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
    private void deleteGoods(){
        List<String> tempId = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            //a. 获取组节点
            CartPinPaiInfo group = groups.get(i);
            //b. 根据组节点id获取组节点下所有的子节点内容
            List<CartGoodsInfo> groupGoods = childs.get(group.getId());

            for (int j = 0; j < groupGoods.size(); j++) {
                CartGoodsInfo good = groupGoods.get(j);
                //遍历选中状态的子条目
                if (good.isChoosed()) {
                    tempId.add(good.getId());
                }
            }
        }
        // Ids are joined as the list prints them, minus the brackets, so 12 and 34 become "12,
        // 34", keeping the space that the pay path strips.
        String result = tempId.toString().substring(1, tempId.toString().length() - 1);

        KLog.json(result);



        if (NetworkUtils.isConnected()) {


            OkGo.<String>post(Config.URL_YUEPIN)//地址
                    .tag(this)
                    .params("method", "delproduct")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("pid", result)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                DataBase data = new Gson().fromJson(response.body(), DataBase.class);
                                // Same refusal handling as in deleteSingleGood: message shown,
                                // nothing removed.
                                if (!data.isSuccess()) {
                                    showToast(data.getMessage());
                                    return;
                                }
                                List<CartPinPaiInfo> toBeDeleteGroups = new ArrayList<>();
                                List<CartGoodsInfo> toBeDeleteProducts = new ArrayList<>();
                                for (int i = 0; i < groups.size(); i++) {
                                    //a. 获取组节点
                                    CartPinPaiInfo group = groups.get(i);

                                    // A group is dropped when its own choosed flag is set, which
                                    // holds while all its children are chosen; its chosen children
                                    // are removed from its list separately.
                                    if (group.isChoosed()) {
                                        toBeDeleteGroups.add(group);
                                    }

                                    // Chosen lines are collected first and removed after the loop,
                                    // since removing while indexing forward would skip the line
                                    // after each removal.
                                    List<CartGoodsInfo> toBeDeleteProduct = new ArrayList<>();//待删除的子元素集合
                                    List<CartGoodsInfo> groupGoods = childs.get(group.getId());
                                    for (int j = 0; j < groupGoods.size(); j++) {
                                        if (groupGoods.get(j).isChoosed()) {
                                            toBeDeleteProduct.add(groupGoods.get(j));
                                        }
                                    }
                                    groupGoods.removeAll(toBeDeleteProduct);
                                }
                                // Dropped groups keep their childs entries, already emptied of
                                // chosen lines.
                                groups.removeAll(toBeDeleteGroups);
                                adapter.notifyDataSetChanged();
                                // Recounts lines, resets each group's flag from the lines that
                                // remain, and recomputes totals, which come to zero because every
                                // chosen line was removed.
                                setCartNum();
                                calulate();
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
