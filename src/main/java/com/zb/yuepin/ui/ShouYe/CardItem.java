package com.zb.yuepin.ui.ShouYe;

/**
 * 首页品牌卡片
 */
public class CardItem {
    private String url;
    private String pageinfo;
    private int position;
    private String name;
    private int brandId;

    /**
     * @param url      卡片图片
     * @param pageinfo 页码文字，如 "北欧1/3"
     * @param position 所属标签的位置
     * @param name     品牌名
     * @param brandId  品牌 id
     */
    public CardItem(String url, String pageinfo, int position, String name, int brandId) {
        this.url = url;
        this.pageinfo = pageinfo;
        this.position = position;
        this.name = name;
        this.brandId = brandId;
    }

    public String getUrl() {
        return url;
    }

    public String getPageinfo() {
        return pageinfo;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getBrandId() {
        return brandId;
    }
}
