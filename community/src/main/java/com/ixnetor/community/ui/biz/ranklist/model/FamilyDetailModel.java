/*
 * Model for the family detail contract. It hands the family id, week and cache flag straight to
 * HttpUtils and returns that call's observable.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.FamilyDetailContract;

public class FamilyDetailModel implements FamilyDetailContract.Model {
    /**
     * No state is kept, so each call returns a fresh request wrapper from HttpUtils.
     */
    @Override
    public ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String familyID, String week, boolean cache) {
        return HttpUtils.getFamilyDetail(familyID, week, cache);
    }
}
