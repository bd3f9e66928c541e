// Stand-in for youth Banner (listener.OnBannerListener): a banner page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
