/*
 * Newest-list model that only uses the inherited by-type room request.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.community.ui.biz.livelist.contract.NewestLiveContract;

public class NewestLiveModel extends CommonModelImpl implements NewestLiveContract.Model{
}
