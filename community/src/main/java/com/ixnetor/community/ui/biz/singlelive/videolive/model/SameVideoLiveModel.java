package com.ixnetor.community.ui.biz.singlelive.videolive.model;

import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

/**
 * 同城视频直播数据持有者
 */
public class SameVideoLiveModel extends SingleLiveBaseModel {

}
