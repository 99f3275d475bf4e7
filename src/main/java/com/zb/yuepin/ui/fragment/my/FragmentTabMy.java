/*
 * Profile tab fragment: it wires each row of a data-bound layout to open another activity, and it
 * refreshes the nickname and avatar from the server every time the tab becomes visible. The user
 * id comes from Prefs under USER_UID and is posted with method getuserinfo; Gson parses the reply
 * into UserInfo. The viewKefu row first requests runtime permissions through AndPermission and
 * calls KfStartHelper.initSdkChat only once they are granted. A denial opens a dialog that can
 * jump to the app's permission settings. initView runs inside onCreateView after inflation,
 * because it dereferences binding.
 */
package com.zb.yuepin.ui.fragment.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseMainFragment;
import com.zb.yuepin.databinding.FragmentTabMyBinding;
import com.zb.yuepin.entity.UserInfo;
import com.zb.yuepin.ui.activity.MyCollectActivity;
import com.zb.yuepin.ui.activity.MyFanLiActivity;
import com.zb.yuepin.ui.activity.MyOrderActivity;
import com.zb.yuepin.ui.activity.MyQuanActivity;
import com.zb.yuepin.ui.activity.MyTuiJianRenActivity;
import com.zb.yuepin.ui.activity.MyYuYueActivity;
import com.zb.yuepin.ui.activity.UserInfoActivity;
import com.zb.yuepin.ui.activity.WebActivity;

import java.util.List;

/**
 * Extends BaseMainFragment, whose onSupportVisible hook drives the profile reload below.
 */
public class FragmentTabMy extends BaseMainFragment {
    /**
     * Assigned in onCreateView; both initView and the network callback write into it.
     */
    FragmentTabMyBinding binding;
    /**
     * Created in initView from the host activity; only the granted branch of getKeFuPermission
     * uses it.
     */
    private KfStartHelper kefuHelper;

    /**
     * Attaches an empty argument Bundle, since this fragment reads no arguments.
     */
    public static FragmentTabMy newInstance() {
        Bundle args = new Bundle();

        FragmentTabMy fragment = new FragmentTabMy();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_my,container,false);
        initView();
        return binding.getRoot();
    }

    private void initView(){
        kefuHelper = new KfStartHelper(getActivity());
        binding.headerView.setImageUrl(R.drawable.my_background);
        /*
        * 公共事件绑定
        * */
        binding.viewInfo.setOnClickListener(view -> UserInfoActivity.startUserActivity(getActivity()));
        // All four order rows share the same title; only the integer passed to startOrderActivity
        // (0 to 3) tells them apart.
        binding.tvAllOrder.setOnClickListener(view -> MyOrderActivity.startOrderActivity(getActivity(),"我的订单",0));
        binding.tvDaifukuan.setOnClickListener(view -> MyOrderActivity.startOrderActivity(getActivity(),"我的订单",1));
        binding.tvDaishouhuo.setOnClickListener(view -> MyOrderActivity.startOrderActivity(getActivity(),"我的订单",2));
        binding.tvDaipingjia.setOnClickListener(view -> MyOrderActivity.startOrderActivity(getActivity(),"我的订单",3));
        binding.tvYuyue.setOnClickListener(view -> MyYuYueActivity.startMyYuYueActivity(getActivity(),"我的预约",0));
        binding.tvTuijian.setOnClickListener(view -> MyTuiJianRenActivity.startActivity(getActivity()));
        binding.tvShoucang.setOnClickListener(view -> MyCollectActivity.startActivity(getActivity()));
        binding.superQuan.setOnClickListener(view -> MyQuanActivity.startQuanActivity(getActivity(),"",0));
        binding.tvFenxiang.setOnClickListener(view -> MyFanLiActivity.startMyFanLiActivity(getActivity()));
        // Storage-write and phone-state permissions must be granted before the chat SDK starts;
        // see getKeFuPermission.
        binding.viewKefu.setOnClickListener(view -> getKeFuPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE));
        /*
        * 其他事件
        * */
        binding.viewAbout.setOnClickListener(view -> {
            // Static pages open in WebActivity with a title and a fixed page address.
            WebActivity.startWebActivity(getActivity(),"关于我们","http://www.mall.example/mobile/about.html");
        });
        binding.viewFankui.setOnClickListener(view -> {
            WebActivity.startWebActivity(getActivity(),"意见反馈","http://www.mall.example/mobile/feedback.html");
        });
        binding.viewHelp.setOnClickListener(view -> {
            WebActivity.startWebActivity(getActivity(),"帮助","http://www.mall.example/mobile/help.html");
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every show, not just the first, so the header reflects current server data
        // after the user comes back from other screens.
        getUserInfo();
    }

    /**
     * With no connection it only shows a toast and sends nothing; if no uid is stored, an empty
     * string is posted as uid.
     */
    private void getUserInfo() {
        if (NetworkUtils.isConnected()) {
            // tag(this) ties the request to this fragment, so OkGo can cancel it by tag.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","getuserinfo")
                    .params("uid",Prefs.getString("USER_UID",""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("AppLog", response.body());
                                // A parse error or a null data object throws into the catch below,
                                // which shows the generic server-error toast.
                                UserInfo data = new Gson().fromJson(response.body(), UserInfo.class);
                                if (data.isSuccess()){
                                    binding.tvNickname.setText(data.getData().getNickName());
                                    // The avatar field is appended to a fixed upload path; if the
                                    // image fails to load, the default avatar drawable is shown
                                    // instead.
                                    Glide.with(getActivity())
                                            .load("http://api.mall.example/upload/user/source/"+data.getData().getAvatar())
                                            .error(R.drawable.no_touxiang)
                                            .into(binding.iv);
                                }else {
                                    // On a server-reported failure its message is shown verbatim,
                                    // and the header is left unchanged.
                                    showToast(data.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a transport or HTTP failure the header keeps whatever it showed
                            // before.
                            showToast("服务器异常");
                        }
                    });
        } else {
            showToast("网络开小差了...");
        }
    }

    /**
     * Requests all given permissions as one group. On grant it starts the chat with the username
     * from Prefs, or a literal default if none is stored. On denial it lists the denied
     * permissions in showSettingDialog.
     */
    private void getKeFuPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsList -> {
                    kefuHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", Prefs.getString("USER_USERNAME","UserName"),"userId");
                })
                .onDenied(permissionsList -> {
                    showSettingDialog(getActivity(), permissionsList);
                })
                .start();
    }

    /**
     * Uses the same grant and deny pattern as getKeFuPermission, but on grant it opens the dialer
     * pre-filled with tel: plus the given number. ACTION_DIAL only fills in the number, and the
     * user still has to place the call.
     */
    private void getPermission(String kefu, String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsList -> {
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+kefu));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .onDenied(permissionsList -> {
                    showSettingDialog(getActivity(), permissionsList);
                })
                .start();
    }

    /**
     * Shows a non-cancelable dialog that lists the denied permissions by the readable names from
     * Permission.transformText, one per line. The positive button opens settings; the negative one
     * just dismisses.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        final String message = "获取权限失败，可到设置页重新授权\n" + TextUtils.join("\n", Permission.transformText(context, permissions));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("授权申请")
                .setMessage(message)
                .setPositiveButton("设置", (dialog, which) -> setPermission())
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();
    }

    /**
     * Opens the app's system permission settings. onComeback is empty, so nothing is rechecked on
     * return, and the user has to tap the row again.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(() -> {

                })
                .start();
    }

}
