/*
 * Collects a written review and a star rating. initView reads the "pid" extra and wires the
 * toolbar and the submit button. tijiao checks the text, then posts a "review" request with the
 * id, the stored user id, the text and the stars. The screen closes when the server reports
 * success.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityYuyuePinglunBinding;
import com.zb.yuepin.entity.DataBase;

public class HomeYuYuePingLunActivity extends BaseActivity {
    ActivityYuyuePinglunBinding binding;
    private String mPid;

    /**
     * 启动activity
     *
     * @param context 上下文
     * @param pid     id
     */
    public static void startYuYuePLActivity(FragmentActivity context, String pid) {
        Intent intent = new Intent(context, HomeYuYuePingLunActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    public static void finishYuYuePLActivity(FragmentActivity context) {
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yuyue_pinglun);

        initView();
    }

    private void initView() {
        mPid = getIntent().getStringExtra("pid");

        binding.toolbar.tvTitle.setText("立即评价");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());

        binding.tvTijiao.setOnClickListener(v -> {
            tijiao();
        });
    }

    //提交评论
    private void tijiao() {
        // Trimming first means input made only of whitespace counts as empty and is rejected
        // without sending any request.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
            showToast("输入评论内容");
        }else {
            if (NetworkUtils.isConnected()){
                // The same trimmed text is read again for the "content" param. The star rating is
                // sent in its string form.
                OkGo.<String>post(Config.URL_YUEPIN)
                        .tag(this)
                        .params("method","review")
                        .params("id",mPid)
                        .params("uid", Prefs.getString("USER_UID", ""))
                        .params("content",binding.etContent.getText().toString().trim())
                        .params("star",""+binding.starbar.getStarRating())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    final Gson gson = new Gson();
                                    KLog.d(response.body());
                                    DataBase dataBase = gson.fromJson(response.body(),DataBase.class);
                                    // A success reply just closes the screen. A failure shows the
                                    // server's message and keeps the text so it can be edited.
                                    if (dataBase.isSuccess()){
                                        finish();
                                    }else {
                                        showToast(dataBase.getMessage());
                                    }
                                } catch (Exception e) {
                                    // Parse errors are only printed to the stack trace here, with
                                    // no toast.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Transport failures show a toast and leave the form open.
                                showToast("服务器异常");
                            }
                        });
            }else {
                showToast("网络开小差了...");
            }
        }

    }

}
