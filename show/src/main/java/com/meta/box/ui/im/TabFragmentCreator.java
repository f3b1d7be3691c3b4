/*
 * One creator class serves both tabs. The index fixed at construction decides what invoke builds:
 * 0 builds a ConversationListFragment and 1 builds a FriendListFragment, with a new instance on
 * each call. FriendTabViewModel uses the two shared static instances as its tab list.
 */
package com.meta.box.ui.im;

import com.meta.box.ui.im.friendlist.FriendListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentCreator extends Lambda implements Function0 {
    public final static TabFragmentCreator conversationListCreator = new TabFragmentCreator(0);//会话列表Fragment
    public final static TabFragmentCreator friendListCreator = new TabFragmentCreator(1);//好友列表Fragment
    public final int index;

    public TabFragmentCreator(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return new FriendListFragment();
        }
        return new ConversationListFragment();
    }
}
