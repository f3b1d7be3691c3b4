/*
 * Model side of the photo-upload contract: it passes the photo paths, certificate type, real name
 * and ID number unchanged to HttpUtils and returns its progress-reporting observable wrapper.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.contract.ApproveUploadPhotoContract;

public class ApproveUploadPhotoModel implements ApproveUploadPhotoContract.Model {
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestUpLoadRealNameApprovePhoto(String[] picPaths, String certType, String realName, String idNumber) {
        return HttpUtils.requestUpLoadRealNameApprovePhoto(picPaths, certType, realName, idNumber);
    }
}
