/*
 * Implements the zone album contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.ZoneAlbumContract;

public class ZoneAlbumModel implements ZoneAlbumContract.Model {
}
