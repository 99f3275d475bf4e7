/*
 * Hosts a titled web page. The launching Intent supplies a toolbar title and a URL, which AgentWeb
 * loads into the binding's webview container with a default progress indicator. After each page
 * finishes loading, the activity calls the page's JavaScript function callByAndroid. It also
 * forwards its resume, pause and destroy events to AgentWeb's web lifecycle.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityWebviewBinding;

public class WebActivity extends BaseActivity {

    ActivityWebviewBinding binding;
    private AgentWeb mAgentWeb;

    public static void startWebActivity(FragmentActivity activity,String title,String url){
        Intent intent = new Intent(activity,WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    public static void finishWebActivity(FragmentActivity activity){
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.toolbar.tvTitle.setText(title);

        // The WebView fills the container in both directions, and the load starts as soon as go is
        // called.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        mAgentWeb.getJsAccessEntrace().callJs("callByAndroid");   // 调用 js 中的 “callByAndroid” 函数
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // The cache mode is set after go has started the load. LOAD_NO_CACHE makes loads go to the
        // network instead of the HTTP cache.
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void onResume() {
        // AgentWeb's lifecycle is notified before the super call in resume, pause and destroy
        // alike. All three rely on initView having created mAgentWeb in onCreate.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
