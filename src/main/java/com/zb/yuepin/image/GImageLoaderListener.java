/*
 * Callback base for GImageConfig.load. The controller listener there forwards each Fresco event
 * here with the target view added. Only onFinalImageSet must be overridden; the other methods do
 * nothing by default. From GImageConfig, INFO is Fresco's ImageInfo.
 */
package com.zb.yuepin.image;

import android.support.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class GImageLoaderListener<INFO> {
    public void onSubmit(SimpleDraweeView simpleDraweeView, String id, Object callerContext) {

    }

    public abstract void onFinalImageSet(SimpleDraweeView simpleDraweeView, String id, @Nullable INFO imageInfo);

    public void onIntermediateImageSet(SimpleDraweeView simpleDraweeView, String id, @Nullable INFO imageInfo) {

    }

    public void onIntermediateImageFailed(SimpleDraweeView simpleDraweeView, String id, Throwable throwable) {

    }

    public void onFailure(SimpleDraweeView simpleDraweeView, String id, Throwable throwable) {

    }

    public void onRelease(SimpleDraweeView simpleDraweeView, String id) {
    }
}
