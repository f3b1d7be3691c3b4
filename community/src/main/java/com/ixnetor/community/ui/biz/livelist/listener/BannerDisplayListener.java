/*
 * Single-method callback that receives a header View through onAddBanner.
 */
package com.ixnetor.community.ui.biz.livelist.listener;

import android.view.View;

public interface BannerDisplayListener {
    void onAddBanner(View headerView);
}
