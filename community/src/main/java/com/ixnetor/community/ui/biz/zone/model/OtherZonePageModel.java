/*
 * Implements the other-zone page contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract;

public class OtherZonePageModel implements OtherZonePageContract.Model {
}
