/*
 * Loads online-time ranking data for a user. One call fetches the user's own rank. The other
 * fetches one page of levels and rankings. Both return HttpUtils observables unchanged.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;

public class OnLineLevelRankModel implements OnLineLevelRankContract.Model {
    @Override
    public ObservableWrapper<MyOnLineRankEntity> requestMyRankList(String uid) {
        return HttpUtils.getOnLineTimeMyRankList(uid);
    }

    /**
     * The page value is passed through untouched, so paging rules are set entirely by the caller
     * and the request.
     */
    @Override
    public ObservableWrapper<OnLineLevelRankEntity> requestOnLineLevelAndRankList(String uid, int page) {
        return HttpUtils.getOnLineTimeLevelAndRankList(uid, page);
    }
}
