/*
 * Subclasses ZoneHomeDataEntity, declaring no members of its own.
 */
package com.ixnetor.community.entity.net;

public class OtherZoneHamePageDataEntity extends ZoneHomeDataEntity {
}
