/*
 * Single callback that receives a group id through onReceived.
 */
package com.ly123.tes.mgs.metacloud;

public interface ICommandMessageListener {
    void onReceived(String groupId);
}
