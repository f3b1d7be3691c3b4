/*
 * Implements the zone small video contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ZoneSmallVideoContract;

public class ZoneSmallVideoModel implements ZoneSmallVideoContract.Model {
}
