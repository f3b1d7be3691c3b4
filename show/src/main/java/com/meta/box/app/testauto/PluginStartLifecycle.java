/*
 * Lifecycle type that extends VirtualLifecycle and adds or overrides no member.
 */
package com.meta.box.app.testauto;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;

public final class PluginStartLifecycle extends VirtualLifecycle {
}
