/*
 * Empty SingleLiveBaseModel subclass serving as the newest fragment's model type.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.model;

import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

public class NewestVoiceLiveModel extends SingleLiveBaseModel {

}
