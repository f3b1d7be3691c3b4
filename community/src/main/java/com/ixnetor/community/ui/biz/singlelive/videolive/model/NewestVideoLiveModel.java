package com.ixnetor.community.ui.biz.singlelive.videolive.model;

import com.ixnetor.community.ui.biz.singlelive.base.model.SingleLiveBaseModel;

/**
 * 最新视频直播数据持有者
 */
public class NewestVideoLiveModel extends SingleLiveBaseModel {

}
