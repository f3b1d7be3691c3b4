/*
 * Implements the photo preview contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ZonePhotoPreViewContract;

public class ZonePhotoPreViewModel implements ZonePhotoPreViewContract.Model {
}
