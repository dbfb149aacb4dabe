// Replacement for the youth Banner 1.4 API (not in any registry here): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: the tapped image's index in the list given to setImages/update, from 0. */
    void OnBannerClick(int position);
}
