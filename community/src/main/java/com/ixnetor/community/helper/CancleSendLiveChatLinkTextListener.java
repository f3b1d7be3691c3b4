/*
 * Callback with one method telling an implementer to stop sending the live-chat link text.
 */
package com.ixnetor.community.helper;

public interface CancleSendLiveChatLinkTextListener {
	public void stopSendLiveChatLinkText();
}
