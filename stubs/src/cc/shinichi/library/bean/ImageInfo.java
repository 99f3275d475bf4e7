// Stand-in for ImagePreview's ImageInfo (not served by the registry): the address of one picture.
package cc.shinichi.library.bean;

public class ImageInfo {

    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    /** The preview always shows the original, so the thumbnail address is not kept. */
    public void setThumbnailUrl(String thumbnailUrl) {
    }
}
