/*
 * Lets the user pay one order through Alipay or WeChat Pay, then asks the backend whether the
 * payment went through. initView reads the Oid, Amount and OrderId extras, shows the order number
 * and formatted amount, and makes the two check boxes behave as one choice. Pressing pay fetches
 * signed payment data for this oid. The Alipay path runs AuthTask on a worker thread once
 * permissions are granted and reports back through mHandler. The WeChat path sends a PayReq and
 * then waits for a WxPayEvent over EventBus. Both paths end in getPayStatus, which on success
 * replaces this screen with PaySuccessActivity.
 */
package com.zb.yuepin.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityPayBinding;
import com.zb.yuepin.entity.AliPayResult;
import com.zb.yuepin.entity.AlipayData;
import com.zb.yuepin.entity.PayStatus;
import com.zb.yuepin.entity.WxPayData;
import com.zb.yuepin.event.WxPayEvent;
import com.zb.yuepin.utils.NumberUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {
	ActivityPayBinding binding;

	/**
	 * Order id sent as oid in every request here.
	 */
	private String oidText;
	/**
	 * Order number; only displayed.
	 */
	private String orderIdText;
	/**
	 * Created and registered in initView, then used by getWxPay to send the pay request.
	 */
	private IWXAPI wxApi;

	/**
	 * payMoney is a string that initView formats for display, and orderId is the order number
	 * shown on screen.
	 */
	public static void startPayActivity (FragmentActivity activity, String oidText, String payMoney, String orderId) {
		Intent intent = new Intent (activity, PayActivity.class);
		intent.putExtra ("Oid", oidText);
		intent.putExtra ("Amount", payMoney);
		intent.putExtra ("OrderId", orderId);
		activity.startActivity (intent);
	}

	public static void finishPayActivity (FragmentActivity activity) {
		activity.finish ();
	}

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// 注册event事件
		EventBus.getDefault ().register (this);
		binding = DataBindingUtil.setContentView (this, R.layout.activity_pay);
		initView ();
	}

	/**
	 * 初始化视图和业务逻辑
	 */
	private void initView () {
		wxApi = WXAPIFactory.createWXAPI (this, null);
		wxApi.registerApp ("YOUR_WX_APP_ID");
		oidText = getIntent ().getStringExtra ("Oid");
		orderIdText = getIntent ().getStringExtra ("OrderId");
		String payMoney = getIntent ().getStringExtra ("Amount");
		//初始化标题栏
		binding.toolbar.tvTitle.setText ("支付");
		binding.toolbar.ivBack.setOnClickListener ((View v) -> {
			PayActivity.this.finish ();
		});

		binding.tvOrderNumber.setText (orderIdText);
		binding.tvMoneyNumber.setText ("¥" + NumberUtils.formatNumber (payMoney));

		// Each box forces itself checked and the other unchecked, so a click always leaves exactly
		// one selected.
		binding.ckAlipay.setOnClickListener ((View view) -> {
			binding.ckAlipay.setChecked (true);
			binding.ckWeixin.setChecked (false);
		});
		binding.ckWeixin.setOnClickListener ((View view) -> {
			binding.ckAlipay.setChecked (false);
			binding.ckWeixin.setChecked (true);
		});

		binding.tvPay.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick (View view) {
				// Any state other than Alipay checked, including neither box checked, goes to
				// WeChat Pay.
				if (binding.ckAlipay.isChecked ()) {
					getAliPay ();
				} else {
					getWxPay ();
				}
			}
		});
	}

	/**
	 * 获取支付宝加密串
	 */
	private void getAliPay () {
		// Posts getAlipaySign for this oid. On success the returned data string is the order info
		// later given to AuthTask.authV2, after permissions are granted. On failure the server's
		// own message is shown.
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "getAlipaySign")
					.params ("uid", Prefs.getString ("USER_UID", ""))
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								Gson gson = new Gson ();
								KLog.d (response.body ());
								AlipayData data = gson.fromJson (response.body (), AlipayData.class);
								if (data.isSuccess ()) {
									//唤起支付宝
									getPermission (data.getData (), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
								} else {
									showToast (data.getMessage ());
								}
							} catch (Exception e) {
								e.printStackTrace ();
								showToast ("服务器异常");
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
	 * 获取微信支付信息
	 */
	private void getWxPay () {
		// Posts getWechatSign for this oid and copies the returned signed fields one-for-one into
		// a PayReq for wxApi.sendReq. The outcome is not known here; the screen waits for a
		// WxPayEvent.
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "getWechatSign")
					.params ("uid", Prefs.getString ("USER_UID", ""))
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								Gson gson = new Gson ();
								KLog.d (response.body ());
								WxPayData data = gson.fromJson (response.body (), WxPayData.class);
								if (data.isSuccess ()) {
									//唤起微信支付
									PayReq request = new PayReq ();
									request.appId = "YOUR_WX_APP_ID";
									request.partnerId = data.getData ().getPartnerId ();
									request.prepayId = data.getData ().getPrepayId ();
									request.packageValue = data.getData ().getPackageValue ();
									request.nonceStr = data.getData ().getNonceStr ();
									request.timeStamp = data.getData ().getTimeStamp ();
									request.sign = data.getData ().getSign ();
									wxApi.sendReq (request);
								} else {
									showToast (data.getMessage ());
								}
							} catch (Exception e) {
								e.printStackTrace ();
								showToast ("服务器异常");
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
	 * Final server-side check used by both payment paths; it sends only the oid. On success it
	 * finishes this screen and opens PaySuccessActivity with the oid from the response. Otherwise
	 * it shows the server message with a retry hint.
	 */
	public void getPayStatus () {
		if (NetworkUtils.isConnected ()) {
			OkGo.<String>post (Config.URL_YUEPIN)
					.tag (this)
					.params ("method", "getPayStatus")
					.params ("oid", oidText)
					.execute (new StringCallback () {
						@Override
						public void onSuccess (Response<String> response) {
							try {
								Gson gson = new Gson ();
								KLog.json (response.body ());
								PayStatus status = gson.fromJson (response.body (), PayStatus.class);
								if (status.isSuccess ()) {
									PayActivity.this.finish ();
									PaySuccessActivity.startPaySuccessActivity(PayActivity.this, status.getData ().getOid ()+"");
								} else {
									showToast (status.getMessage () + ",请稍后重试");
								}
							} catch (Exception e) {
								e.printStackTrace ();
								showToast ("服务器异常");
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
	 * 处理支付宝返回的结果
	 */
	@SuppressLint ("HandlerLeak")
	private Handler mHandler = new Handler () {
		// The handler is created while the activity is constructed on the main thread, so results
		// posted from the auth thread are handled on the main thread, where toasts and
		// getPayStatus can run. A status of 9000 goes on to the server check; any other status
		// only shows a failure toast.
		public void handleMessage (Message msg) {
			AliPayResult payResult = new AliPayResult (((Map) msg.obj));
			String result = payResult.getResult ();
			/**
			 * 获取交易状态码
			 */
			String resultStatus = payResult.getResultStatus ();
			/**
			 * 判断resultStatus 为9000则代表成功
			 */
			if (TextUtils.equals (resultStatus, "9000")) {
				getPayStatus ();
			} else {
				Toast.makeText (PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show ();
			}
		}
	};

	/**
	 * Requests the given runtime permissions. When they are granted, a plain thread runs the
	 * blocking authV2 call with the signed string and posts its result map to mHandler. When they
	 * are denied, showSettingDialog is shown and no payment starts.
	 */
	private void getPermission (String data, String... permissions) {
		AndPermission.with (this)
				.runtime ()
				.permission (permissions)
				.onGranted (permissions1 -> {
					Runnable payRunnable = () -> {
						// 构造AuthTask 对象
						AuthTask authTask = new AuthTask (PayActivity.this);
						// 调用授权接口，获取结果
						Map<String, String> result = authTask.authV2 (data, true);
						Message msg = new Message ();
						msg.obj = result;
						mHandler.sendMessage (msg);
					};
					Thread authThread = new Thread (payRunnable);
					authThread.start ();
				})
				.onDenied (permissions1 -> {
					showSettingDialog (PayActivity.this, permissions1);
				})
				.start ();
	}

	@Override
	protected void onDestroy () {
		super.onDestroy ();
		// Pairs with the registration in onCreate; after this, onWeiXinEvent no longer receives
		// events.
		EventBus.getDefault ().unregister (this);
	}

	// 收到微信支付结果事件时在主线程查询支付状态
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onWeiXinEvent (WxPayEvent event) {
		// Any WxPayEvent triggers the server status check, whatever the event carries.
		getPayStatus ();
	}
}
