// Stand-in for Umeng share's UMImage (not served by the registry): the thumbnail of a shared page; the system share sheet carries text only, so it is not sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
