/*
 * Implements the zone information contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.MyZoneInformationContract;

public class MyZoneInformationModel implements MyZoneInformationContract.Model {
}
