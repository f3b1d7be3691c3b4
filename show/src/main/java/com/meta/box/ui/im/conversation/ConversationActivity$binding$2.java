package com.meta.box.ui.im.conversation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telriro.show.R;

import com.meta.box.databinding.ConversationActivityConversationBinding;
import com.meta.box.util.binding.ViewBindingHost;

/**
 * Inflates the conversation layout without a parent and checks every child view in turn.
 */
public final class ConversationActivity$binding$2 extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        View view = host.viewBindingLayoutInflater().inflate(R.layout.conversation_activity_conversation, null, false);
        // id always holds the view being looked up, so the exception names the first one that is
        // missing.
        int id = R.id.img_chat_back;
        ImageView imgChatBack = (ImageView) view.findViewById(R.id.img_chat_back);
        if (imgChatBack != null) {
            id = R.id.img_chat_more;
            ImageView imgChatMore = (ImageView) view.findViewById(R.id.img_chat_more);
            if (imgChatMore != null) {
                id = R.id.rl_chat_title;
                RelativeLayout rlChatTitle = (RelativeLayout) view.findViewById(R.id.rl_chat_title);
                if (rlChatTitle != null) {
                    id = R.id.rong_content;
                    FrameLayout rongContent = (FrameLayout) view.findViewById(R.id.rong_content);
                    if (rongContent != null) {
                        id = R.id.tv_chat_name;
                        TextView tvChatName = (TextView) view.findViewById(R.id.tv_chat_name);
                        if (tvChatName != null) {
                            id = R.id.tv_chat_title;
                            TextView tvChatTitle = (TextView) view.findViewById(R.id.tv_chat_title);
                            if (tvChatTitle != null) {
                                // The root view must be a RelativeLayout, or this cast throws.
                                return new ConversationActivityConversationBinding((RelativeLayout) view, imgChatBack, imgChatMore, rlChatTitle, rongContent, tvChatName, tvChatTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The message uses the resource entry name, so the broken layout id can be read in the
        // crash.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConversationActivity$binding$2(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
