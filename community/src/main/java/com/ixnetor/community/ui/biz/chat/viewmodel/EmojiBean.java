/*
 * Mutable holder carrying one emoji string, exposed through a plain getter and setter.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

public class EmojiBean{
    private String EmojiString;

    public void setEmojiString(String emojiString) {
        EmojiString = emojiString;
    }

    public String getEmojiString() {
        return EmojiString;
    }
}
