/*
 * A full-width dialog with a transparent background, anchored to the bottom, for picking how many
 * of one product to buy. The constructor inflates the layout and wires the close, minus and plus
 * buttons to the shared mCount. setData must be called next: it fills in the name, price and image
 * and arms the confirm button. Confirming dismisses the dialog and hands the Sku, the count and a
 * summary text to the callback. setData does not reset mCount, so a reused dialog keeps the last
 * count.
 */
package com.zb.yuepin.view;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.zb.yuepin.R;
import com.zb.yuepin.databinding.DialogProductShuxingBinding;
import com.zb.yuepin.entity.ProductDetail;
import com.zb.yuepin.utils.NumberUtils;

/**
 * 选择商品数量的弹窗，确定后回调所选商品、数量和描述
 */
public class ProductSkuDialog extends Dialog {
    private DialogProductShuxingBinding binding;
    private Sku mSku;
    private int mCount = 1;

    public ProductSkuDialog(Activity activity) {
        super(activity);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_product_shuxing, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvJian.setOnClickListener(v -> {
            // Keeps the count at 1 or more. At 1, a tap on minus changes nothing.
            if (mCount > 1) {
                mCount--;
                binding.tvCount.setText(mCount + "");
            }
        });
        binding.tvJia.setOnClickListener(v -> {
            // This class puts no upper bound on the count.
            mCount++;
            binding.tvCount.setText(mCount + "");
        });
        binding.tvCount.setText(mCount + "");
    }

    public void setData(ProductDetail.DataBean data, Callback callback) {
        // The Sku holds the product id as a string and the price formatted by NumberUtils. The
        // same formatted price is shown after the ¥ sign.
        mSku = new Sku(data.getProductInfo().getPid() + "", NumberUtils.formatNumber(data.getProductInfo().getShopPrice()));
        binding.tvName.setText(data.getProductInfo().getName());
        binding.tvPrice.setText("¥" + mSku.getShopPrice());
        // Only the first image is loaded. A null or empty list leaves the image view untouched,
        // and a failed load shows no_banner.
        if (data.getProductImageList() != null && !data.getProductImageList().isEmpty()) {
            Glide.with(getContext())
                    .load("http://admin.store.example/upload/product/show/source/" + data.getProductImageList().get(0).getShowImg())
                    .error(R.drawable.no_banner)
                    .into(binding.ivProduct);
        }
        // Each setData call replaces this listener, so the latest callback and Sku are the ones
        // used. The dialog is dismissed before the callback runs.
        binding.tvQueding.setOnClickListener(v -> {
            dismiss();
            callback.onSelected(mSku, mCount, "已选：" + mCount + "件");
        });
    }

    public interface Callback {
        void onSelected(Sku sku, int count, CharSequence desc);
    }

    /**
     * 所选的商品
     */
    public static class Sku {
        private String pid;
        private String shopPrice;

        public Sku(String pid, String shopPrice) {
            this.pid = pid;
            this.shopPrice = shopPrice;
        }

        public String getPid() {
            return pid;
        }

        public String getShopPrice() {
            return shopPrice;
        }
    }
}
