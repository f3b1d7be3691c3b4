/*
 * Subclasses ZoneHomeDataEntity without adding or overriding any members.
 */
package com.ixnetor.community.entity.net;

public class MyZoneHomePageDataEntity extends ZoneHomeDataEntity {
}
