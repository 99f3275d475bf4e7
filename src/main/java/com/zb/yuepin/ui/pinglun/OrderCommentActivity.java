/*
 * Lets the user review every product of one order, with a star rating, text and up to five images
 * each, and sends all reviews in a single request. The order id from the intent drives
 * getOrderInfo, which builds one Comment per product and hands the list to CommentAdapter. The
 * adapter calls back into this activity to open the image picker for a row or to delete an image.
 * The picker result is written onto the row stored in item_pos. The submit click turns mList into
 * a JSON payload, and reviewProduct posts it together with every selected image file. mList stays
 * null until the order loads, so submit checks for that first.
 */
package com.zb.yuepin.ui.pinglun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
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
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.entity.Comment;
import com.zb.yuepin.entity.DataBase;
import com.zb.yuepin.entity.OrderDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 订单评论页面;
 */

public class OrderCommentActivity extends BaseActivity implements CommentAdapter.OnStatusListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    android.widget.TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    @BindView(R.id.lv_comments)
    RecyclerView lvComments;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Not looked up through ButterKnife, so it stays null unless set elsewhere.
     */
    StarBarView sbv_starbar;//星星评分
    private PostImageAdapter adapter;
    private CommentAdapter commentAdapter;
    private ArrayList<Comment> mList;
    private int star_Num = 0;//记录评论星数
    private int editStart;
    private int editEnd;
    private String orderId;
    private int iaid;
    private List<LocalMedia> selectList = new ArrayList<>();
    private String upToken = "";
    private String Uuid = "";
    /**
     * Image lists kept beside selectList; none of them is read by the methods shown.
     */
    private final List<LocalMedia> upSuccessList = new ArrayList<>();
    final List<LocalMedia> progressList = new ArrayList<>();//上传图片进度List
    private boolean isExit = false;
    private boolean flag = false;
    private List<LocalMedia> EndSuccessList = new ArrayList<>();//最终上传成功的图片地址List

    /**
     * Needs an order id string, which initView reads back under the same "orderId" key.
     */
    public static void startCommentActivity(FragmentActivity context, String orderId) {
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the focused comment field visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.pl_activity_comments);
        // Must run after setContentView because the bindings look up views in the inflated layout;
        // initView then uses tvTitle and lvComments.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        KLog.json(orderId);
        getOrderInfo(orderId);
        tvTitle.setText("评价");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvComments.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(this);
        // Row events (add image, delete image) come back to the OnStatusListener methods below.
        commentAdapter.setOnStatusListener(this);
    }

    /**
     * 订单详细
     */
    private void getOrderInfo(String orderId) {
        if (NetworkUtils.isConnected()) {
            // Tagging the request with the activity lets OkGo cancel it by that tag.
            PostRequest request = OkGo.post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "orderInfo")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("oid", orderId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        KLog.d("Dev", response.body());
                        OrderDetail orderDetail = new Gson().fromJson(response.body(), OrderDetail.class);
                        // A null data object or product list throws inside the try, which ends in
                        // the "服务器异常" toast and leaves mList unchanged.
                        final List<OrderDetail.DataBean.OrderProductListBean> orderProductContentList = orderDetail.getData().getOrderProductList();
                        mList = new ArrayList<>();
                        // One Comment per product, in server order, so row index i in the adapter
                        // matches mList index i.
                        for (int i = 0; i < orderProductContentList.size(); i++) {
                            ArrayList<LocalMedia> commentImgs = new ArrayList<>();
                            Comment bean = new Comment();
                            // The numeric pid is concatenated with "" to store it as a string.
                            bean.setGoodsid(orderProductContentList.get(i).getPid() + "");
                            bean.setGoodsname(orderProductContentList.get(i).getName());
                            bean.setGoodsurl(orderProductContentList.get(i).getShowImg());
                            bean.setGoodscomment("");
                            bean.setCommentImgs(commentImgs);
                            // Every row starts at five stars with empty text and no images, so an
                            // untouched row still submits as a full-score review.
                            bean.setStar(5);
                            mList.add(bean);
                        }
                        // The adapter is attached only after the data is filled in, never with an
                        // empty list.
                        commentAdapter.addData(mList);
                        lvComments.setAdapter(commentAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("服务器异常");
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

    @Override
    public void onSetListener(int pos) {

    }

    /**
     * Row whose images the next picker result replaces; onSetStatusListener sets it after
     * addPicture has compared it with the new row.
     */
    private int item_pos = 0;

    @Override
    public void onSetStatusListener(int pos) {
        addPicture(pos);
        this.item_pos = pos;
    }

    /**
     * 添加图片
     */
    private void addPicture(int pos) {
        // item_pos still holds the previously chosen row here, so switching to another row starts
        // from a fresh selectList.
        if (item_pos != pos) {
            //把临时list换成空
            selectList = new ArrayList<>();
        }
        // Opens the gallery for 1 to 5 images with camera and GIFs allowed, compression on and no
        // cropping. Request code 188 must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(5)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(false)// 是否可预览图片
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(1) //压缩方式
                .glideOverride(160, 160)// 列表图片加载尺寸
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .forResult(188);
    }

    @Override
    public void onDeleteListener(int pos, int imgPos) {
        // remove(int) shifts later images down. For example, deleting index 0 from [a, b, c]
        // leaves [b, c]. An index outside the list throws.
        Comment comment = mList.get(pos);
        List<LocalMedia> localMediaList = comment.getCommentImgs();
        localMediaList.remove(imgPos);
        comment.setCommentImgs(localMediaList);
        mList.set(pos, comment);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different code, so the row keeps its old images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        KLog.d(selectList.get(i).getPath());
                    }
                    // Assumes item_pos was set by onSetStatusListener before the picker opened.
                    Comment comment = mList.get(item_pos);
                    comment.setCommentImgs(selectList);
                    mList.set(item_pos,comment);
                    commentAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // Null when the order request failed, had no network or has not finished yet.
                if (mList == null) {
                    showToast("服务器异常");
                    break;
                }
                try {
                    //组装json
                    JSONArray jsonArray = new JSONArray();
                    // Builds one object per product. For example, two products, where the first
                    // has two images and the second has none, give
                    // [{oid,pid,star,msg,imgs:[{name,pid},{name,pid}]},{oid,pid,star,msg,imgs:[]}].
                    for (int i = 0; i < mList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        Comment comment = mList.get(i);
                        jsonObject.put("oid", orderId);
                        jsonObject.put("pid", mList.get(i).getGoodsid());
                        // Star is sent as a string, e.g. 5 becomes "5".
                        jsonObject.put("star", mList.get(i).getStar() + "");
                        // Empty text is replaced by the default praise message, so msg is never
                        // sent empty.
                        jsonObject.put("msg", mList.get(i).getGoodscomment().equals("") ? "默认好评!" : mList.get(i).getGoodscomment());
                        JSONArray imgsJsonArray = new JSONArray();
                        for (int j = 0; j < comment.getCommentImgs().size(); j++) {
                            JSONObject imgJsonObject = new JSONObject();
                            // Only the file name goes into the JSON; the file itself is attached
                            // in reviewProduct.
                            imgJsonObject.put("name", new File(comment.getCommentImgs().get(j).getPath()).getName());
                            imgJsonObject.put("pid", comment.getGoodsid());
                            imgsJsonArray.put(imgJsonObject);
                        }
                        jsonObject.put("imgs", imgsJsonArray);
                        jsonArray.put(jsonObject);
                    }
                    // The whole array is wrapped as {"data":[...]} and sent as the "json" form
                    // field.
                    JSONObject dataJsonObject = new JSONObject();
                    dataJsonObject.put("data", jsonArray);
                    KLog.json(dataJsonObject.toString());
                    reviewProduct(dataJsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void reviewProduct(String data) {
        if (NetworkUtils.isConnected()) {
            // The loader is dismissed in both onSuccess and onError.
            showLoading("评论中...");
            PostRequest request = OkGo.post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method", "reviewProduct")
                    .params("uid", Prefs.getString("USER_UID", ""))
                    .params("json", data);
            // Every image of every row is added under the same "photo" key, row by row and image
            // by image, the same order as the names in the JSON. Two rows with 2 and 1 images give
            // three photo parts.
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getCommentImgs().size(); j++) {
                        KLog.json(mList.get(i).getCommentImgs().get(j).getPath());
                        request.params("photo", new File(mList.get(i).getCommentImgs().get(j).getPath()));
                    }
                }
            }

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // Dismissed before parsing, so a parse failure in the catch does not leave
                        // the loader showing.
                        dismissLoading();
                        KLog.d("Dev", response.body());
                        DataBase dataBase = new Gson().fromJson(response.body(), DataBase.class);
                        // The page is closed only when the server reports success. Otherwise the
                        // server's message is shown and the user can resubmit.
                        if (dataBase.isSuccess()) {
                            finish();
                            showToast("评论成功");
                        } else {
                            showToast(dataBase.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("服务器异常");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    showToast("服务器异常");
                    dismissLoading();
                }
            });
        } else {
            showToast("网络开小差了...");
        }
    }
}
