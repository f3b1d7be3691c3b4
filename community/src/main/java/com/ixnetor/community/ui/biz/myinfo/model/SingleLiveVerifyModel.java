/*
 * Empty model for SingleLiveVerifyContract that adds no requests of its own.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract;

public class SingleLiveVerifyModel implements SingleLiveVerifyContract.Model {

}
