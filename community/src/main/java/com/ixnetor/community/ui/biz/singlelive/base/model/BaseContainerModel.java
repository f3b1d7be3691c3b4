/*
 * Empty model for the container contract, with no members of its own.
 */
package com.ixnetor.community.ui.biz.singlelive.base.model;

import com.ixnetor.community.ui.biz.singlelive.base.contract.BaseContainerContract;

public class BaseContainerModel implements BaseContainerContract.Model {
}
