/*
 * Static entry point returning the IAgentJerry instance held in AgentHolder.AgentRef.INSTANCE.
 */
package com.meta.android.jerry;

import com.meta.android.jerry.manager.IAgentJerry;

import sdk.core.internal.ad.impl.agent.AgentHolder;

public class JerryApi {

    public static IAgentJerry get() {
        return AgentHolder.AgentRef.INSTANCE;
    }
}
