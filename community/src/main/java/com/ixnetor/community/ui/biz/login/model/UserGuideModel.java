/*
 * Empty model for the user guide screen, with no members.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.UserGuideContract;

public class UserGuideModel implements UserGuideContract.Model{

}
