/*
 * Shows one brand's page. The brand title and id arrive as Intent extras, a header image is filled
 * with the brand logo fetched from the server, and five tabbed pages each host a FragmentPinPai
 * built from one entry of mTitles plus the same brand id. startAt writes the extras that initView
 * reads, so launching the activity any other way leaves the title and id null.
 */
package com.zb.yuepin.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.yuepin.Config;
import com.zb.yuepin.R;
import com.zb.yuepin.base.BaseActivity;
import com.zb.yuepin.databinding.ActivityPinpaiBinding;
import com.zb.yuepin.entity.PinPai;
import com.zb.yuepin.ui.fragment.first.FragmentPinPai;

import java.util.ArrayList;

public class PinPaiActivity extends BaseActivity{
    ActivityPinpaiBinding binding;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. Index i here labels fragment i in mFragments, and the adapter indexes this array
     * by page position, so the two must keep the same length and order.
     */
    private final String[] mTitles = {"全部", "客厅", "餐厅", "卧室", "书房"};
    private String mId;

    /**
     * Stores the title and id under the keys that initView reads back.
     */
    public static void startAt(FragmentActivity context, String title, String id){
        Intent intent = new Intent(context, PinPaiActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void finishAt(FragmentActivity context){
        context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_pinpai);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");
        binding.ivBack.setOnClickListener(view->{finish();});
        binding.tvTitle.setText(title);

        // Every page gets the same brand id; only its title entry differs.
        mFragments.add(FragmentPinPai.newInstance(mTitles[0],mId));
        mFragments.add(FragmentPinPai.newInstance(mTitles[1],mId));
        mFragments.add(FragmentPinPai.newInstance(mTitles[2],mId));
        mFragments.add(FragmentPinPai.newInstance(mTitles[3],mId));
        mFragments.add(FragmentPinPai.newInstance(mTitles[4],mId));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit of 4 with five pages keeps every page alive once created, so switching tabs
        // never rebuilds a fragment.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.viewpager.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.viewpager);
        // Runs after the views are bound because the callback writes into binding.iv.
        getProductData();
    }

    private void getProductData() {
        // Offline, no request is sent and only a toast is shown.
        if (NetworkUtils.isConnected()) {
            // Requests page 1 of the brand's products, filtered with the same literal as
            // mTitles[0], though only the brand logo from the reply is used.
            OkGo.<String>post(Config.URL_YUEPIN)
                    .tag(this)
                    .params("method","getproductsbypinpai")
                    .params("pinpaiid",mId)
                    .params("kongjian","全部")
                    .params("page",1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Dev",response.body());
                                Gson gson = new Gson();
                                // Any parse failure or missing nested field lands in the catch
                                // below, which only logs it, so the header keeps its layout
                                // default and no message is shown.
                                PinPai pinPai = gson.fromJson(response.body(), PinPai.class);
                                // The logo name is appended to a fixed upload path; if loading
                                // fails, Glide shows no_banner instead.
                                Glide.with(PinPaiActivity.this)
                                        .load("http://admin.shop.example/upload/product/show/source/"+pinPai.getData().getBrandInfo().getLogo())
                                        .error(R.drawable.no_banner)
                                        .into(binding.iv);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response){
                            showToast("服务器异常");
                        }
                    });
        }else{
            showToast("网络开小差了...");
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count comes from mFragments, while getPageTitle indexes mTitles, so a fragment
            // added without a matching title would throw there.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

}
