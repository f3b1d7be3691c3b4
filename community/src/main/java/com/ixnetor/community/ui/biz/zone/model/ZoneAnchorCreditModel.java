/*
 * Loads an anchor's live comment data from HttpUtils. One method returns a paged list of
 * single-live comment records. The other returns the comment details for a user. Both hand back
 * the wrapped observable for the presenter to subscribe.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.community.entity.net.RespSingleLiveCommentRecordBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;

public class ZoneAnchorCreditModel implements ZoneAnchorCreditContract.Model {
    /**
     * Page and page size are forwarded as given; no bounds are checked here.
     */
    @Override
    public ObservableWrapper<RespSingleLiveCommentRecordBean> getAnchorSingleLiveCommentRecordList(int page, int pageSize, String userUid) {
        return HttpUtils.getAnchorSingleLiveCommentRecordList(page, pageSize, userUid);
    }

    @Override
    public ObservableWrapper<RespAnchorSingleLiveCommentDetails> getAnchorSingleLiveCommentDetails(String userUid) {
        return HttpUtils.getAnchorSingleLiveCommentDetails(userUid);

    }
}
