/*
 * Shows and edits the signed-in user's profile. On open it posts a getuserinfo request with the
 * stored uid and fills in the nickname, username and avatar. Editing the nickname in a dialog and
 * picking a new avatar both update the screen first and then call saveData. saveData sends the
 * nickname currently on screen and, if a picture was picked, the image file. selectListPhoto links
 * the picker result to saveData and to the next picker launch, and logout clears all preferences
 * before restarting MainActivity.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pixplicity.easyprefs.library.Prefs;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.MainActivity;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityUserInfoBinding;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.entity.UserInfo;
import com.zb.yuepin.event.FinishMainEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to route the picker's result.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 1;
    ActivityUserInfoBinding binding;

    /**
     * Holds the last getuserinfo response, and it is set even when the response reports failure.
     */
    private UserInfo userInfo;

    public static void startUserActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void finishAt(FragmentActivity activity){
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("个人中心");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.tvAddress.setOnClickListener(v -> AddressActivity.startAddressActivity(UserInfoActivity.this,""));
        binding.tvLogout.setOnClickListener(v -> logout());
        binding.viewTouxiang.setOnClickListener(v -> photo());
        binding.tvNickname.setOnClickListener(v -> nickname());
        getUserInfo();
    }

    private void nickname() {
        new MaterialDialog.Builder(this)
                .title("修改昵称")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("",null,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                                if (!TextUtils.isEmpty(charSequence.toString())){
                                    // The new value is written into the row before saving because
                                    // saveData reads the nickname back from this row rather than
                                    // from the dialog. An empty input changes nothing and sends
                                    // nothing.
                                    binding.tvNickname.setRightString(charSequence.toString());
                                    saveData();
                                }
                            }
                        }).positiveText("确定")
                .show();
    }

    private void getUserInfo() {
        if (NetworkUtils.isConnected()){
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "getuserinfo")
                    .params("uid", Prefs.getString("USER_UID",""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try{
                                KLog.d("Dev",response.body());
                                Gson gson = new Gson();
                                // A body Gson cannot map, or one that yields null, throws inside
                                // the try and shows the server-error toast.
                                userInfo = gson.fromJson(response.body(), UserInfo.class);
                                if (userInfo.isSuccess()){
                                    binding.tvNickname.setRightString(userInfo.getData().getNickName());
                                    binding.tvUsername.setRightString(userInfo.getData().getUserName());
                                    // The avatar URL is a fixed upload path plus the file name
                                    // from the response. If loading fails, the default avatar
                                    // drawable is shown.
                                    Glide.with(UserInfoActivity.this)
                                            .load("http://api.shop.example/upload/user/source/" + userInfo.getData().getAvatar())
                                            .error(R.drawable.no_touxiang)
                                            .into(binding.ivPhoto);
                                }else {
                                    showToast(userInfo.getMessage());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showToast("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            showToast("服务器异常");
                        }
                    });
        }else {
            showToast("网络开小差了...");
        }
    }




    /**
     * The negative button only closes the dialog.
     */
    private void logout() {
        new MaterialDialog.Builder(this)
                .title("退出当前账号?")
                .negativeText("取消")
                .positiveText("退出")
                .onNegative((dialog, which) -> {
                })
                .onPositive((dialog, which) -> {
                    // Prefs.clear removes every stored preference, including USER_UID, so any
                    // later uid read falls back to the empty default.
                    Prefs.clear();
                    finish();
                    // The order is: finish this screen, notify subscribers through EventBus, then
                    // launch MainActivity from this context.
                    EventBus.getDefault().post(new FinishMainEvent());
                    MainActivity.startMainActivity(UserInfoActivity.this);
                }).show();
    }

    /**
     * Holds the images chosen in the picker. The list is handed back to the picker as preselected
     * media and read by saveData, where a non-empty list adds the first file as the photo upload.
     */
    private List<LocalMedia> selectListPhoto = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current avatar and the list untouched.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CHOOSE_PHOTO:
                    selectListPhoto.clear();
                    // The returned list replaces the field. The picker is set to exactly one
                    // image, and only index 0 is displayed and uploaded.
                    selectListPhoto = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPhoto) {
                        KLog.json("图片----->", media.getPath());
                    }
                    Glide.with(this)
                            .load(selectListPhoto.get(0).getPath())
                            .error(R.drawable.no_touxiang)
                            .into(binding.ivPhoto);
                    // Saving happens right away, so the nickname on screen is resent along with
                    // the new photo.
                    saveData();
                    break;
            }
        }
    }

    /**
     * Opens a single-choice gallery with the camera allowed, no crop, and compression capped at 50
     * KB. The result comes back through onActivityResult under REQUEST_CHOOSE_PHOTO.
     */
    private void photo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMaxKB(50)
                .glideOverride(160, 160)
                .selectionMedia(selectListPhoto)
                .forResult(REQUEST_CHOOSE_PHOTO);
    }

    /**
     * The nickname goes out under the key "nikename". Unlike getUserInfo, a response that fails to
     * parse is only logged, with no toast, and feedback uses ToastUtils rather than showToast.
     */
    private void saveData() {
        if (NetworkUtils.isConnected()){
            PostRequest<String> request = OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "updateuserinfo")
                    .params("uid", Prefs.getString("USER_UID",""))
                    .params("nikename",binding.tvNickname.getRightString());

            // The photo is added only after a picture has been picked, so a nickname-only change
            // before any pick uploads no file.
            if (selectListPhoto.size() > 0)
                request.params("photo",new File(selectListPhoto.get(0).getPath()));

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try{
                        KLog.d("Dev",response.body());
                        Gson gson = new Gson();
                        DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                        if (dataBase.isSuccess()){
                            ToastUtils.showShort("修改成功");
                        }else {
                            ToastUtils.showShort(dataBase.getMessage());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    ToastUtils.showShort("服务器异常");
                }
            });
        }else {
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
