/*
 * Empty SingleLiveBaseModel subclass serving as the care fragment's model type.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.model;

import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

public class CareVoiceLiveModel extends SingleLiveBaseModel {

}
