/* Stand-in for banner 1.4.x (com.youth.banner), written from this app's calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
