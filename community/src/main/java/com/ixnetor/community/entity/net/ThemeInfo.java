package com.ixnetor.community.entity.net;

import java.util.List;

/**
 * The theme a room of the hot list belongs to: how many rooms are live under it and the faces of
 * some of their anchors, shown under the theme's cover.
 */
public class ThemeInfo {

    private int liveCount;
    private List<String> liveFaces;

    public int getLiveCount() {
        return liveCount;
    }

    public List<String> getLiveFaces() {
        return liveFaces;
    }
}
