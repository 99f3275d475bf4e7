package com.zb.yuepin.base;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 所有页面的基类
 */
public class BaseActivity extends SupportActivity {
    private MaterialDialog loadingDialog;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .content(msg)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        } else {
            loadingDialog.setContent(msg);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showSettingDialog(Activity context, List<String> permissions) {
        final String message = "获取权限失败，可到设置页重新授权\n" + TextUtils.join("\n", Permission.transformText(context, permissions));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("授权申请")
                .setMessage(message)
                .setPositiveButton("设置", (dialog, which) -> setPermission(context))
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();
    }

    private void setPermission(Activity context) {
        AndPermission.with(context)
                .runtime()
                .setting()
                .start();
    }
}
