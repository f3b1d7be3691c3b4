/*
 * Hot-list model that only uses the inherited by-type room request.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.community.ui.biz.livelist.contract.HotLiveContract;

public class HotLiveModel extends CommonModelImpl implements HotLiveContract.Model {}
