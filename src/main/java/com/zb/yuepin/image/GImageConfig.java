/*
 * Sets up Fresco's image pipeline on top of an OkHttp client and loads images into
 * SimpleDraweeViews. getOkHttpImagePipelineConfig builds the config once through configureCaches
 * and configureLoggingListeners, then keeps it in a static field. Each load builds an ImageRequest
 * through createImageRequestWithUrl or createImageRequestWithLocalResource, both of which pass
 * through setImageRequestBuilder. It wraps the request in a controller from getControllerBuilder
 * and sets that controller on the view. The static flag set by setUndisplayOutOffWifiNetWork makes
 * URL loads skip uncached images when Wi-Fi is reported off, unless the call passes forceOn.
 */
package com.zb.yuepin.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Sets;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zb.yuepin.utils.TelephoneUtils;

import okhttp3.OkHttpClient;

class GImageConfig {
    /**
     * Heap limit in bytes, narrowed to int; a 256 MB heap gives 268,435,456.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap; for 256 MB that is 67,108,864 bytes.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4 ;
    /**
     * A relative name, joined to the base directory chosen in configureCaches.
     */
    private static final String IMAGE_PIPELINE_CACHE_DIR = "Android/data/com.mx.os/FrescoCache";
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "Android/data/com.mx.os/FrescoSmallCache";
    //磁盘最大缓存的空间
    private static final int MAX_DISK_CACHE_SIZE = 40*1024*1024;  // 40M
    /**
     * Filled on the first call to getOkHttpImagePipelineConfig and reused from then on.
     */
    private static ImagePipelineConfig sOkHttpImagePipelineConfig;
    /**
     * Starts false, so no Wi-Fi filtering happens until setUndisplayOutOffWifiNetWork(true) is
     * called.
     */
    private static boolean undisplayOutOffWifiNetWork = false;
    public static final boolean DISPLAY_IMAGE = true;

    /**
     * After the first call this returns the same instance, and the context and client passed to
     * later calls are ignored.
     */
    public static ImagePipelineConfig getOkHttpImagePipelineConfig(Context context, OkHttpClient client) {
        if (sOkHttpImagePipelineConfig == null) {
            ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(context, client);

            // Both configure steps must run before build(), which reads the builder's settings at
            // that moment.
            configureCaches(context, builder);
            configureLoggingListeners(builder);

            sOkHttpImagePipelineConfig = builder.build();
        }
        return sOkHttpImagePipelineConfig;
    }

    private static void configureCaches(final Context context, ImagePipelineConfig.Builder builder) {
        // The same quarter-heap limit caps both live and evictable bitmaps, while image counts and
        // per-image size are left unbounded.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // 最大内存缓存空间缓存空间
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量.
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除但尚未删除的总图片大小
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数目.
                Integer.MAX_VALUE); // 内存缓存图片的最大大小

        // The supplier hands back the one params object every time it is asked.
        builder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        })
                .setDecodeFileDescriptorEnabled(true)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig());
        // With external storage mounted, both disk caches live under its root; otherwise they go
        // in the app's cache directory. Either way the main cache gets 40 MB and the small cache
        // half that, 20,971,520 bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { //有SD卡
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(Environment.getExternalStorageDirectory())
                    .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                    .build())
                    .setSmallImageDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                            .setBaseDirectoryPath(Environment.getExternalStorageDirectory())
                            .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                            .setMaxCacheSize(MAX_DISK_CACHE_SIZE / 2)
                            .build());
        }else {
            // Same directory names and sizes as the external branch; only the base path changes.
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                    .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                    .build()).setSmallImageDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                    .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE / 2)
                    .build());
        }
    }

    private static void configureLoggingListeners(ImagePipelineConfig.Builder builder) {
        // Attaches Fresco's RequestLoggingListener to every request the pipeline runs.
        builder.setRequestListeners(Sets.<RequestListener>newHashSet(new RequestLoggingListener()));
    }

    /**
     * The lowest permitted level is the requestLevel argument.
     */
    private static ImageRequestBuilder setImageRequestBuilder(ImageRequestBuilder builder, Priority priority, ResizeOptions resizeOptions, ImageRequest.RequestLevel requestLevel, boolean isSmallCache) {
        builder.setLowestPermittedRequestLevel(requestLevel)
                .setProgressiveRenderingEnabled(true);
        // SMALL sends the image to the small disk cache configured in configureCaches instead of
        // the main one.
        if (isSmallCache)
            builder.setImageType(ImageRequest.ImageType.SMALL);
        // A null priority or null resize option leaves the builder's default in place.
        if (priority != null)
            builder.setRequestPriority(priority);
        if (resizeOptions != null)
            builder.setResizeOptions(resizeOptions);
        return builder;
    }

    //有选择的图片加载更灵活及优化
    private static ImageRequest createImageRequestWithUrl(String url, Priority priority, ResizeOptions resizeOptions, ImageRequest.RequestLevel requestLevel, boolean isSmallCache) {
        // Callers are expected to pass a non-empty url; load checks this before calling.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        return setImageRequestBuilder(builder, priority, resizeOptions, requestLevel, isSmallCache).build();
    }

    //加载本地的图片--占位图-默认图--
    private static ImageRequest createImageRequestWithLocalResource(int resId) {
        // Resource images always use a full fetch, the default priority, no resizing and the main
        // cache.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithResourceId(resId);
        return setImageRequestBuilder(builder, null, null, ImageRequest.RequestLevel.FULL_FETCH, false).build();
    }

    private static PipelineDraweeControllerBuilder getControllerBuilder(final Context context, final SimpleDraweeView simpleDraweeView, final GImageLoaderListener gImageLoaderListener) {
        // With retain-on-failure off, a failed load does not keep the last image it received.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setRetainImageOnFailure(false)
                .setOldController(simpleDraweeView.getController());  //使用ListView等控件时必须要加入这句设置
        // Animated images start by themselves, and a failed image does not reload when tapped.
        builder.setAutoPlayAnimations(true)
                .setCallerContext(context)
                .setTapToRetryEnabled(false)
        ;
        // The listener is attached only when one is given. Each Fresco callback is forwarded with
        // the target view added.
        if (gImageLoaderListener!=null){
            ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {
                    gImageLoaderListener.onSubmit(simpleDraweeView, id, callerContext);
                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    // The Animatable argument is not passed on to the listener.
                    gImageLoaderListener.onFinalImageSet(simpleDraweeView, id, imageInfo);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    gImageLoaderListener.onIntermediateImageSet(simpleDraweeView, id, imageInfo);
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                    gImageLoaderListener.onIntermediateImageFailed(simpleDraweeView, id, throwable);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    gImageLoaderListener.onFailure(simpleDraweeView, id, throwable);
                }

                @Override
                public void onRelease(String id) {
                    gImageLoaderListener.onRelease(simpleDraweeView, id);
                }
            };
            builder.setControllerListener(controllerListener);
        }
        return  builder;
    }

    /**
     * Loads a local resource with no listener and no Wi-Fi check.
     */
    static void load(Context context, SimpleDraweeView simpleDraweeView, int resId) {
        PipelineDraweeControllerBuilder contentBuilder = getControllerBuilder(context, simpleDraweeView, null);
        contentBuilder.setImageRequest(createImageRequestWithLocalResource(resId));
        simpleDraweeView.setController(contentBuilder.build());
    }

    /**
     * Both smallUrl and url are optional. For example, url "x" with smallUrl "" builds only the
     * main request. If both are empty, the view gets a controller with no request.
     */
    static void load(Context context, SimpleDraweeView simpleDraweeView, String url, String smallUrl, Priority priority, ResizeOptions resizeOptions, ImageRequest.RequestLevel requestLevel, boolean isSmallCache, boolean forceOn, GImageLoaderListener gImageLoaderListener) {
        // The cache check runs only when filtering is on, Wi-Fi is reported off and forceOn is
        // false.
        if (!forceOn && undisplayOutOffWifiNetWork && !TelephoneUtils.isWifiEnable(context)) {
            //如果当前是非wifi环境
            if (url == null) {
                // Replaces a null url so that Uri.parse gets a string.
                url = "";
            }
            Uri uri = Uri.parse(url);
            //MemoryCache
            boolean isInMemory = Fresco.getImagePipeline().isInBitmapMemoryCache(uri);
            DataSource<Boolean> dataSource = Fresco
                    .getImagePipeline()
                    .isInDiskCache(uri);
            //DiskCache
            boolean isInDisk = dataSource != null && dataSource.hasResult() && dataSource.getResult();
            // Closes the data source after its result is read, so its resources are released.
            if (dataSource != null) dataSource.close();
            // Returning here leaves the view's current controller untouched.
            if (!(isInMemory || isInDisk))
                return;
        }

        ImageRequest smallRequest = null;
        if (!TextUtils.isEmpty(smallUrl))
            smallRequest = createImageRequestWithUrl(smallUrl, priority, resizeOptions, requestLevel, isSmallCache);
        ImageRequest originalImageRequest = null;
        if (!TextUtils.isEmpty(url))
            originalImageRequest = createImageRequestWithUrl(url, priority, resizeOptions, requestLevel, isSmallCache);
        PipelineDraweeControllerBuilder controllerBuilder = getControllerBuilder(context, simpleDraweeView, gImageLoaderListener);
        if (smallRequest != null)
            controllerBuilder.setLowResImageRequest(smallRequest); //设置低分辨率的Image
        if (originalImageRequest != null)
            controllerBuilder.setImageRequest(originalImageRequest);
        simpleDraweeView.setController(controllerBuilder.build());
    }

    /**
     * A static flag, so it affects every later URL load in the process.
     */
    static void setUndisplayOutOffWifiNetWork(boolean undisplayOutOffWifiNetWork) {
        GImageConfig.undisplayOutOffWifiNetWork = undisplayOutOffWifiNetWork;
    }
}
