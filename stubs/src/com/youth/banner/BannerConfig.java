// Stand-in for the youth Banner's BannerConfig (not served by the registry): the indicator styles.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
