// Stand-in for the youth banner library's OnBannerListener (not served by Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
