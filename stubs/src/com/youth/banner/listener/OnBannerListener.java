// Stand-in for the youth Banner's OnBannerListener (not served by the registry): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
