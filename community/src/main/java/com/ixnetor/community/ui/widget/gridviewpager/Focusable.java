package com.ixnetor.community.ui.widget.gridviewpager;

/**
 * 可以被标记为 focused 的接口.
 * <p>用于 {@link FocusableAdapter}
 */
public interface Focusable {
    /**
     * Sentinel for no focused item; real focused ids are expected to differ from -1.
     */
    static final int INVALID_FOCUSED_ID = -1;

    /**
     * 获取当前被标记为 {@code focused} 的 item id
     *
     * @return The focused ID
     */
    int getFocusedId();

    /**
     * 将指定的 item id 标记为 {@code focused} 的
     *
     * @param focusedId The focused ID
     */
    void setFocusedId(int focusedId);
}
