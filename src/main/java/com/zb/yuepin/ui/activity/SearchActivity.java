/*
 * Search entry screen: typing a keyword and pressing the keyboard's search action, or tapping one
 * of the fixed hot-search tags, opens SearchProductActivity with that text. Views are injected by
 * ButterKnife in onCreate, which must run before initView touches etSearch or tagHot. The delete
 * button asks for confirmation, then wipes the SearchDataList preferences file and the in-memory
 * searchList and refreshes recentAdapter when one exists. Cancel simply closes the screen.
 */
package com.zb.yuepin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity{
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tag_hot)
    TagFlowLayout tagHot;
    @BindView(R.id.tag_recent)
    TagFlowLayout tagRecent;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    private TagAdapter<String> recentAdapter;
    /**
     * 10 is only the initial capacity of this raw list, not a cap on its size.
     */
    private ArrayList searchList = new ArrayList(10);

    private String searchItem; //item值


    /**
     * The title extra is written here, but nothing in this class reads it.
     */
    public static void startSearchActivity(FragmentActivity activity, String title) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    public static void finishSearchActivity(FragmentActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to follow setContentView, since it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; other actions return false so the default
                // editor behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = etSearch.getText().toString().trim();
                    // Trimming first means whitespace-only input is rejected too; returning true
                    // consumes the action so nothing else reacts to the empty search.
                    if (TextUtils.isEmpty(keyWords)) {
                        showToast("请输入搜索内容");
                        return true;
                    }
                    // The keyword goes out as the next screen's title extra, which that screen
                    // also uses as its search term.
                    SearchProductActivity.startActivity(SearchActivity.this, keyWords);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so this hides it only when it is
                    // showing, as it normally is right after an editor action.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Hot tags are fixed in code; a tag's position in this list is the position the click
        // listener reads back.
        final ArrayList<String> hotList = new ArrayList<>();
        hotList.add("黑胡桃");
        hotList.add("沙发");
        hotList.add("床");
        hotList.add("茶几");
        hotList.add("电视柜");
        hotList.add("北欧");
        hotList.add("餐桌");
        hotList.add("书桌");

        tagHot.setAdapter(new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with tagHot as parent but not attached, so the layout params from
                // flow_tv_search apply and the flow layout adds the view itself.
                android.widget.TextView tv = (android.widget.TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.flow_tv_search, tagHot, false);
                tv.setText(s);
                return tv;
            }

        });
        tagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchProductActivity.startActivity(SearchActivity.this, hotList.get(position));
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.ib_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ib_delete:
                new MaterialDialog.Builder(this).title("温馨提示")
                        .content("确定删除全部历史记录？")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Every key of this preferences file is cleared, and commit writes
                                // synchronously, so the history is gone from disk before the
                                // in-memory list is emptied.
                                SharedPreferences sharedPreferences = getSharedPreferences("SearchDataList", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.clear();
                                edit.commit();
                                searchList.clear();
                                // recentAdapter may be null, in which case the refresh is skipped.
                                if (recentAdapter != null) {
                                    recentAdapter.notifyDataChanged();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
                break;
        }
    }
}
