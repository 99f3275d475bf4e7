// Stand-in for PictureSelector's PictureMimeType (not served by the registry): which kind of media the gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
