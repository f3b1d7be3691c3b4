package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaixinAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间我的消息: a sheet over the lower half of the live room with the viewer's recent chats;
 * tapping one (or {@link #goSingleChatWithdata}) opens that chat right in the sheet (a
 * {@link SingleChatMainView} in live-room mode), back returns to the list. The host is told when
 * the sheet closes, and can run something once the sheet's views exist
 * ({@link #setmFinishAttachLisenter}).
 */
public class RoomMyMessageDialog extends DialogFragment {

    /** The list page of {@link #goSingleChat}. */
    public static final int PAGE_RECENT = 0;

    public interface OnDismissCallback {
        void onMsgDialogDismiss();
    }

    public interface OnFinishAttachListener {
        void onFinishAttach();
    }

    private BaseView baseView;
    private OnDismissCallback onDismissCallback;
    private OnFinishAttachListener finishAttachListener;
    private EnterRoomResult roomMaster;
    private final List<RecentChat> recentList = new ArrayList<>();
    private ZhaixinAdapter adapter;
    private FrameLayout chatContainer;
    private RecyclerView recentView;
    private SingleChatMainView singleChatMainView;
    private String chatUid;
    private boolean viewReady;

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    public void setRoomMaster(EnterRoomResult roomMaster) {
        this.roomMaster = roomMaster;
    }

    public EnterRoomResult getRoomMaster() {
        return roomMaster;
    }

    public void setRecentList(List<RecentChat> recentChats) {
        recentList.clear();
        if (recentChats != null) {
            recentList.addAll(recentChats);
        }
        if (adapter != null) {
            adapter.setData(recentList);
            adapter.notifyDataSetChanged();
        }
    }

    /** Runs the listener once the sheet's views exist (at once if they already do). */
    public void setmFinishAttachLisenter(OnFinishAttachListener listener) {
        if (viewReady && listener != null) {
            listener.onFinishAttach();
        } else {
            this.finishAttachListener = listener;
        }
    }

    /**
     * Shows the recent list ({@link #PAGE_RECENT}) or, for any other page, the chat last opened
     * in the sheet (the list when there is none).
     */
    public void goSingleChat(int page, boolean smooth) {
        if (page == PAGE_RECENT || TextUtils.isEmpty(chatUid)) {
            showRecent();
        } else {
            openChat(chatUid);
        }
    }

    /** Opens the chat with the intent's "user_id". */
    public void goSingleChatWithdata(FragmentIntent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getString("user_id"))) {
            openChat(intent.getString("user_id"));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);
        recentView = new RecyclerView(inflater.getContext());
        recentView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ZhaixinAdapter(inflater.getContext());
        adapter.setData(recentList);
        adapter.setOnItemClickListener((view, position) -> {
            if (position >= 0 && position < recentList.size()) {
                openChat(recentList.get(position).targetId);
            }
        });
        recentView.setAdapter(adapter);
        root.addView(recentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chatContainer = new FrameLayout(inflater.getContext());
        chatContainer.setVisibility(View.GONE);
        root.addView(chatContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        if (finishAttachListener != null) {
            OnFinishAttachListener listener = finishAttachListener;
            finishAttachListener = null;
            listener.onFinishAttach();
        }
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP
                    && chatContainer.getVisibility() == View.VISIBLE) {
                showRecent();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = getResources().getDisplayMetrics().heightPixels / 2;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        removeChat();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissCallback != null) {
            onDismissCallback.onMsgDialogDismiss();
        }
    }

    private void openChat(String uid) {
        if (TextUtils.isEmpty(uid) || chatContainer == null || baseView == null) {
            chatUid = uid;
            return;
        }
        if (singleChatMainView == null || !uid.equals(chatUid)) {
            removeChat();
            singleChatMainView = new SingleChatMainView(getContext(), baseView, uid, true, this);
            chatContainer.addView(singleChatMainView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        chatUid = uid;
        chatContainer.setVisibility(View.VISIBLE);
        recentView.setVisibility(View.GONE);
    }

    private void showRecent() {
        if (chatContainer == null) {
            return;
        }
        chatContainer.setVisibility(View.GONE);
        recentView.setVisibility(View.VISIBLE);
    }

    private void removeChat() {
        if (singleChatMainView != null && chatContainer != null) {
            chatContainer.removeView(singleChatMainView);
        }
        singleChatMainView = null;
    }
}
