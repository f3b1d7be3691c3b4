/*
 * Empty SingleLiveBaseModel subclass serving as the hot fragment's model type.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.model;

import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

public class HotVoiceLiveModel extends SingleLiveBaseModel {
}
