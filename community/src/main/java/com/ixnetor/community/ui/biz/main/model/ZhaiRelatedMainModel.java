/*
 * Empty model for the ZhaiRelated main screen; it declares no members beyond implementing the
 * contract's Model.
 */
package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.ZhaiRelatedMainContract;

public class ZhaiRelatedMainModel implements ZhaiRelatedMainContract.Model
{
}
