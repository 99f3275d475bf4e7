// Stand-in for ImagePreview (not served by the registry): a full-screen dialog that pages through the pictures, starting at the chosen one.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {

    public enum LoadStrategy {
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private boolean isEnableClickClose = true;
    private boolean isShowCloseButton;
    private int closeIconResId;
    private boolean isShowIndicator = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    /**
     * The argument is ignored and no download button is shown, unlike the library, which adds one
     * when this is true; setFolderName and setDownIconResId, which configure that button's saving
     * and icon, are ignored for the same reason.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /**
     * The strategy is ignored; every page loads getOriginUrl.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    /**
     * Scale levels are ignored, and pages are plain ImageViews with no zoom, unlike the library's
     * zoomable preview.
     */
    public ImagePreview setScaleLevel(int min, int medium, int max) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        isEnableClickClose = enableClickClose;
        return this;
    }

    /**
     * Ignored here; the library closes the preview when the image is dragged away if this is true.
     */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        isShowCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        isShowIndicator = showIndicator;
        return this;
    }

    public void start() {
        // This stub shows a full-screen Dialog, where the library starts its own preview activity.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final Context ctx = context;
        final List<ImageInfo> infos = imageInfoList;
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setVisibility(isShowIndicator ? View.VISIBLE : View.GONE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (isShowCloseButton) {
            ImageView close = new ImageView(context);
            close.setImageResource(closeIconResId);
            close.setPadding(padding, padding, padding, padding);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        final boolean clickClose = isEnableClickClose;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ctx).load(infos.get(position).getOriginUrl()).into(imageView);
                if (clickClose) {
                    imageView.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + infos.size());
            }
        });
        viewPager.setCurrentItem(index);
        indicator.setText((index + 1) + "/" + infos.size());
        dialog.setContentView(root);
        dialog.show();
    }
}
