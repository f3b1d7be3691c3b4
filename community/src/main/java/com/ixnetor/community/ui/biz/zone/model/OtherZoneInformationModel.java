/*
 * Implements the other-zone information contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.OtherZoneInformationContract;

public class OtherZoneInformationModel implements OtherZoneInformationContract.Model {
}
