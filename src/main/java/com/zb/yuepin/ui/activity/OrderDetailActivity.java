/*
 * Shows one order's details, fetched by order id, and offers the action that fits the order's
 * state. onCreate binds the layout, then initView reads the "Oid" extra, sets up a product list
 * that does not scroll and calls getOrderInfo. A successful response fills orderData, the text
 * fields, the status label and the product adapter. The two bottom buttons read orderData and
 * branch on the same state codes the fetch used to label them, so they do nothing until a fetch
 * has parsed an order. receiveOrder and cancleOrder post actions for the same oid and close the
 * screen when the server reports success.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.adapter.OrderDetailAdapter;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityOrderDetailBinding;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.entity.OrderDetail;
import com.zb.yuepin.ui.pinglun.OrderCommentActivity;
import com.zb.yuepin.utils.NumberUtils;

public class OrderDetailActivity extends BaseActivity {
	ActivityOrderDetailBinding binding;

	/**
	 * Order id from the "Oid" extra; sent as the oid parameter of every request in this class, and
	 * null if the extra was missing.
	 */
	private String oidText;
	/**
	 * Last parsed order-detail response; it stays null until getOrderInfo parses a body, and the
	 * click handlers check it before acting.
	 */
	private OrderDetail orderData;
	/**
	 * Built anew from the product list on each successful fetch.
	 */
	private OrderDetailAdapter mAdapter;

	/**
	 * Puts the order id into the "Oid" extra that initView reads.
	 */
	public static void startOrderDetailActivity (FragmentActivity activity, String oidText) {
		Intent intent = new Intent (activity, OrderDetailActivity.class);
		intent.putExtra ("Oid", oidText);
		activity.startActivity (intent);
	}

	/**
	 * Finishes whichever activity is passed in; it does not have to be this screen.
	 */
	public static void finishOrderDetailActivity (FragmentActivity activity) {
		activity.finish ();
	}

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// The binding must exist before initView, which reaches every view through it.
		binding = DataBindingUtil.setContentView (this, R.layout.activity_order_detail);
		initView ();
	}

	/**
	 * 初始化视图和业务逻辑
	 */
	private void initView () {
		// Read before getOrderInfo runs so the request carries the order id.
		oidText = getIntent ().getStringExtra ("Oid");
		//初始化标题栏
		binding.toolbar.tvTitle.setText ("订单详情");
		binding.toolbar.ivBack.setOnClickListener ((View v) -> {
			OrderDetailActivity.this.finish ();
		});

		// Vertical scrolling is turned off in the layout manager, and nested scrolling and focus
		// are turned off below, so the list does not take scroll or focus for itself.
		binding.reclerview.setLayoutManager (new LinearLayoutManager (this) {
			@Override
			public boolean canScrollVertically () {
				return false;
			}
		});

		binding.reclerview.setNestedScrollingEnabled (false);
		binding.reclerview.setHasFixedSize (true);
		binding.reclerview.setFocusable (false);

		// The request is asynchronous and its callback runs on the main thread after initView
		// returns, so the listeners attached below are in place before any data arrives.
		getOrderInfo ();

		// Primary button. State 20 (awaiting payment) opens PayActivity with the oid, the
		// remaining amount and the order number; 100 (awaiting receipt) asks for confirmation,
		// then calls receiveOrder; 120 (awaiting review) closes this screen and opens the comment
		// screen for the oid; 160 and 180 do nothing.
		binding.tvCommit.setOnClickListener (v -> {
			// 订单详情尚未加载成功
			if (orderData == null || orderData.getData () == null || orderData.getData ().getOrderInfo () == null) {
				return;
			}
			OrderDetail.DataBean.OrderInfoBean orderInfo = orderData.getData ().getOrderInfo ();
			if (orderInfo.getOrderState () == 20) {
				// osn becomes PayActivity's displayed order number, and getSurplusMoney becomes
				// its amount string.
				PayActivity.startPayActivity (OrderDetailActivity.this, orderInfo.getOid () + "", orderInfo.getSurplusMoney () + "", orderInfo.getOsn ());
			} else if (orderInfo.getOrderState () == 100) {
				new MaterialDialog.Builder (OrderDetailActivity.this)
						.content ("务必确保已收到货再确认？")
						.positiveText ("确定收到")
						.negativeText ("取消")
						.onPositive ((MaterialDialog dialog, DialogAction which) -> {
							OrderDetailActivity.this.receiveOrder ();
						})
						.onNegative ((MaterialDialog dialog, DialogAction which) -> {

						})
						.show ();
			} else if (orderInfo.getOrderState () == 120) {
				//评价
				OrderDetailActivity.this.finish ();
				OrderCommentActivity.startCommentActivity (OrderDetailActivity.this, orderInfo.getOid () + "");
			} else if (orderInfo.getOrderState () == 160) {
				//已取消
			} else if (orderInfo.getOrderState () == 180) {
				//已完成
			}
		});

		// Secondary button. Only state 20 acts, asking for confirmation before cancleOrder; for
		// the other known states getOrderInfo hides viewHandle.
		binding.tvHandler.setOnClickListener (v -> {
			// 订单详情尚未加载成功
			if (orderData == null || orderData.getData () == null || orderData.getData ().getOrderInfo () == null) {
				return;
			}
			OrderDetail.DataBean.OrderInfoBean orderInfo = orderData.getData ().getOrderInfo ();
			if (orderInfo.getOrderState () == 20) {
				new MaterialDialog.Builder (OrderDetailActivity.this)
						.content ("取消该订单？")
						.positiveText ("确定")
						.negativeText ("取消")
						.onPositive ((MaterialDialog dialog, DialogAction which) -> {
							OrderDetailActivity.this.cancleOrder ();
						})
						.onNegative ((MaterialDialog dialog, DialogAction which) -> {

						})
						.show ();
			} else if (orderInfo.getOrderState () == 100) {

			} else if (orderInfo.getOrderState () == 120) {
				//评价
			} else if (orderInfo.getOrderState () == 160) {
				//已取消
			} else if (orderInfo.getOrderState () == 180) {
				//已完成
			}
		});
	}

	/**
	 * 收货
	 */
	private void receiveOrder () {
		// Posts method receiveOrder with the saved user uid (an empty string if none is stored)
		// and this oid. A success flag closes the screen; otherwise a retry toast is shown. A body
		// that fails to parse is only logged, with no toast.
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "receiveOrder")
					.params ("uid", Prefs.getString ("USER_UID", ""))
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								KLog.d ("Zuo", response.body ());
								Gson gson = new Gson ();
								// Only the generic success flag of the response is read.
								DataBase data = gson.fromJson (response.body (), DataBase.class);
								if (data.isSuccess ()) {
									showToast ("收货成功");
									finish ();
								} else {
									showToast ("收货失败，请稍后重试");
								}
							} catch (Exception e) {
								e.printStackTrace ();
							}
						}

						@Override
						public void onError (Response<String> response) {
							showToast ("服务器异常");
						}

					});
		} else {
			showToast ("网络开小差了...");
		}
	}

	/**
	 * 取消订单
	 */
	private void cancleOrder () {
		// Same request pattern as receiveOrder, but with method cancelOrder. Success closes the
		// screen, and any other result shows a retry toast.
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "cancelOrder")
					.params ("uid", Prefs.getString ("USER_UID", ""))
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								KLog.d ("Zuo", response.body ());
								Gson gson = new Gson ();
								DataBase data = gson.fromJson (response.body (), DataBase.class);
								if (data.isSuccess ()) {
									showToast ("取消成功");
									finish ();
								} else {
									showToast ("取消失败，请稍后重试");
								}
							} catch (Exception e) {
								e.printStackTrace ();
							}
						}

						@Override
						public void onError (Response<String> response) {
							showToast ("服务器异常");
						}

					});
		} else {
			showToast ("网络开小差了...");
		}
	}

	/**
	 * 获取订单详情
	 */
	private void getOrderInfo () {
		// Posts method orderInfo for this oid. The whole body is parsed into orderData before any
		// field is read. If the data or orderInfo part is missing, the first access throws, the
		// catch shows the server-error toast, and the click handlers' null checks keep both
		// buttons inert.
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "orderInfo")
					.params ("uid", Prefs.getString ("USER_UID", ""))
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								// The loading spinner is hidden in every outcome: here, in
								// onError, and in the offline branch.
								binding.spinKit.setVisibility (View.GONE);
								KLog.d ("Zuo", response.body ());
								Gson gson = new Gson ();
								orderData = gson.fromJson (response.body (), OrderDetail.class);
								OrderDetail.DataBean.OrderInfoBean orderInfo = orderData.getData ().getOrderInfo ();
								binding.tvName.setText (orderData.getData ().getOrderInfo ().getConsignee ());
								binding.tvAddress.setText (orderData.getData ().getOrderInfo ().getPhone () + "  " + orderData.getData ().getOrderInfo ().getAddress ());
								binding.superTvOsn.setRightString (orderData.getData ().getOrderInfo ().getOsn ());
								binding.superTvTime.setRightString (orderData.getData ().getOrderInfo ().getAddTime ());
								binding.superTvPeisong.setRightString (orderData.getData ().getOrderInfo ().getShipSystemName ());
								// The coupon amount is shown with a leading minus sign and the
								// remaining (surplus) money as the amount due, both formatted by
								// NumberUtils.formatNumber.
								binding.superTvYouhui.setRightString ("-¥" + NumberUtils.formatNumber (orderData.getData ().getOrderInfo ().getCouponMoney ()));
								binding.superTvPrice.setRightString ("¥" + NumberUtils.formatNumber (orderData.getData ().getOrderInfo ().getSurplusMoney ()));


								// Each known state sets the status label and the primary button
								// text. State 20 keeps the secondary button as "cancel order",
								// while the other known states hide viewHandle. Any other code
								// leaves the layout's default texts.
								if (orderInfo.getOrderState () == 20) {
									//待付款
									binding.superTvStatus.setRightString ("待付款");
									binding.tvHandler.setText ("取消订单");
									binding.tvCommit.setText ("去付款");
								} else if (orderInfo.getOrderState () == 100) {
									//已发货，待收货
									binding.superTvStatus.setRightString ("待收货");
									binding.viewHandle.setVisibility (View.GONE);
									binding.tvCommit.setText ("确认收货");
								} else if (orderInfo.getOrderState () == 120) {
									//待评价
									binding.superTvStatus.setRightString ("待评价");
									binding.viewHandle.setVisibility (View.GONE);
									binding.tvCommit.setText ("去评价");
								} else if (orderInfo.getOrderState () == 160) {
									//已取消
									binding.superTvStatus.setRightString ("已取消");
									binding.viewHandle.setVisibility (View.GONE);
									binding.tvCommit.setText ("已取消");
								} else if (orderInfo.getOrderState () == 180) {
									//已完成
									binding.superTvStatus.setRightString ("已完成");
									binding.viewHandle.setVisibility (View.GONE);
									binding.tvCommit.setText ("已完成");
								}


								// The adapter is created from the response's product list, so each
								// fetch replaces the list completely.
								mAdapter = new OrderDetailAdapter (R.layout.item_orderdetail, orderData.getData ().getOrderProductList ());
								binding.reclerview.setAdapter (mAdapter);
								mAdapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
									@Override
									public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
										// Tapping a row opens that product's detail screen by its
										// pid.
										OrderDetail.DataBean.OrderProductListBean bean = (OrderDetail.DataBean.OrderProductListBean) adapter.getData ().get (position);
										ProductsDetialActivity.startProductsActivity (OrderDetailActivity.this, bean.getPid () + "");
									}
								});
							} catch (Exception e) {
								e.printStackTrace ();
								showToast ("服务器异常");
							}
						}

						@Override
						public void onError (Response<String> response) {
							showToast ("服务器异常");
							binding.spinKit.setVisibility (View.GONE);
						}

					});
		} else {
			// Offline: no request is made, so the spinner is hidden here and the screen stays
			// empty.
			binding.spinKit.setVisibility (View.GONE);
			showToast ("网络开小差了...");
		}
	}
}
