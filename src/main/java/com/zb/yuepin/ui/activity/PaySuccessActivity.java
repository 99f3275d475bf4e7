/*
 * Confirmation screen shown after payment. It keeps the order id from the "Oid" extra and opens
 * OrderDetailActivity for that order when the detail icon is tapped; back only finishes the
 * screen.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityPaySuccessBinding;

public class PaySuccessActivity extends BaseActivity {
	ActivityPaySuccessBinding binding;

	/**
	 * Passed unchanged to OrderDetailActivity, which sends it as oid in its request.
	 */
	private String oidText;

	public static void startPaySuccessActivity (FragmentActivity activity, String oidText) {
		Intent intent = new Intent (activity, PaySuccessActivity.class);
		intent.putExtra ("Oid", oidText);
		activity.startActivity (intent);
	}

	public static void finishPaySuccessActivity (FragmentActivity activity) {
		activity.finish ();
	}

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		binding = DataBindingUtil.setContentView (this, R.layout.activity_pay_success);
		initView ();
	}

	/**
	 * 初始化视图和业务逻辑
	 */
	private void initView () {
		oidText = getIntent ().getStringExtra ("Oid");
		//初始化标题栏
		binding.toolbar.tvTitle.setText ("付款成功");
		binding.toolbar.ivBack.setOnClickListener ((View v) -> {
			PaySuccessActivity.this.finish ();
		});

		binding.ivDetail.setOnClickListener ((View view)->{
			// Opens a new detail screen without finishing this one.
			OrderDetailActivity.startOrderDetailActivity (PaySuccessActivity.this, oidText);
		});
	}
}
