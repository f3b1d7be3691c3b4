/*
 * Declares a final reward video bean that adds no members to AdInfoBean and implements JsonBean.
 */
package com.meta.android.bobtail.manager.bean.ad;

import androidx.annotation.Keep;

import com.meta.android.bobtail.manager.bean.base.AdInfoBean;
import com.meta.android.bobtail.manager.bean.base.JsonBean;

@Keep
public final class RewardVideoBean extends AdInfoBean implements JsonBean {
}
