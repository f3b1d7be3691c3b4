package com.ixnetor.community.ui.biz.chat.widget;

/**
 * Where a {@link PromptViewHelper} prompt stands against the view it belongs to.
 */
public enum Location {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
