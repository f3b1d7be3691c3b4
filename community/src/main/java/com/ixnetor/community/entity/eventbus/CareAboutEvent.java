/*
 * Empty class with no fields; the object's type alone carries the signal.
 */
package com.ixnetor.community.entity.eventbus;

public class CareAboutEvent {

}
