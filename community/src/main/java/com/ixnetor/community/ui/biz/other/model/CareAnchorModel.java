package com.ixnetor.community.ui.biz.other.model;

import com.ixnetor.community.ui.biz.other.contract.CareAnchorContract;

/**
 * Empty model for the care-anchor contract; it adds nothing to BaseModel.
 */
public class CareAnchorModel implements CareAnchorContract.Model {
}
