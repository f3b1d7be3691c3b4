/*
 * Declares playback start, pause and finish callbacks and a playback state enum.
 */
package com.ixnetor.community.ui.biz.zone.lisenter;

public interface VideoPlayLisenter {
	void playStart();

	void playPause();

	void playFinish();

	enum PlayStateus {
		Finish, Playing, Pause, VideoRecorder
	}
}
