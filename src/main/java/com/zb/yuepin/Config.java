/*
 * Holds application-wide constants in one place: web page addresses, service identifier values,
 * string keys for user fields, network error messages and server base URLs. All members are static
 * finals, so their values are fixed when the class initializes, and only the API base URL can be
 * changed, through a system property.
 */
package com.zb.yuepin;

public class Config {

    public static final String WEB_PROTOCOL = "http://www.shop.example/protocol.html";
    public static final String WEB_HELP = "http://www.shop.example/mobile/help.html";
    public static final String WEB_FEEDBACK = "http://www.shop.example/mobile/feedback.html";
    public static final String WEB_ABOUT = "http://www.shop.example/mobile/about.html";

    public static final String WX_APPID = "YOUR_WX_APPID";

    public static final String KEFU_ACCESSID = "YOUR_KEFU_ACCESSID";

    /**
     * Each user key is a string equal to its own constant name, so keys never collide while the
     * names stay unique.
     */
    public static final String USER_UID = "USER_UID";
    public static final String USER_USERRID = "USER_USERRID";
    public static final String USER_USERNAME = "USER_USERNAME";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_SALT = "USER_SALT";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_ADMINGID = "USER_ADMINGID";
    public static final String USER_AVATAR = "USER_AVATAR";
    public static final String USER_RANKCREDITS = "USER_RANKCREDITS";
    public static final String USER_PAYCREDITS = "USER_PAYCREDITS";
    public static final String USER_NICKNAME = "USER_NICKNAME";
    public static final String USER_LIFTBANTIME = "USER_LIFTBANTIME";

    public static final String USER_VERIFYMOBILE = "USER_VERIFYMOBILE";
    public static final String USER_VERIFYEMAIL = "USER_VERIFYEMAIL";

    public static final String ADD_GOODS = "ADD_GOODS";

    public static final String NETWORK_NO = "网络开小差了...";
    public static final String NETWORK_ERROR = "服务器异常";

    /**
     * Read once at class initialization, so setting yuepin.url afterwards has no effect; without
     * the property the default address is used.
     */
    public static final String URL_YUEPIN = System.getProperty("yuepin.url", "https://api.shop.example/Home/Index");

    public static final String URL_YUEPIN_PHOTO = "http://admin.shop.example/upload/adv/";
    public static final String URL_YUEPIN_PHOTO_THUMB = "http://admin.shop.example/upload/product/show/source/";
    public static final String URL_YUEPIN_PHOTO_FENLEI = "http://admin.shop.example/upload/category/";
    public static final String URL_YUEPIN_PINGLUN = "http://api.shop.example/upload/user/source/";
    /**
     * Unlike the prefixes above, this one has no trailing slash, so any path appended needs its
     * own leading slash.
     */
    public static final String URL_YUEPIN_PHOTO_YXJ = "http://admin.shop.example";
}
