/*
 * Empty class in the IM entity package; it declares no members.
 */
package com.ixnetor.community.entity.biz.im;

public class ModuleType {
}
