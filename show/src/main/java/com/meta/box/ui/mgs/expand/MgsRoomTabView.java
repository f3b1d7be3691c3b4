/*
 * Builds a chat-room tab view with a horizontal member list headed by an invite row, a message
 * list, and a text box with a send button. The constructor inflates the layout and wires both
 * adapters. Clicks, text changes, editor actions and touches go to separate listener objects that
 * each receive this view. Game details come from the room listener, which stays null until
 * setOnRoomListener is called. sendMessage reads the text box, logs an analytics event and
 * forwards non-blank text. indexOfMember and updateHeaderVisibility read the member adapter's
 * current data.
 */
package com.meta.box.ui.mgs.expand;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.function.analytics.AnalyticsEvents;
import app.core.box.ui.mgs.expand.InviteHeaderClickListener;
import app.core.box.ui.mgs.expand.MessageEditorActionListener;
import app.core.box.ui.mgs.expand.MessageItemClickListener;
import app.core.box.ui.mgs.expand.MessageTextWatcher;
import app.core.box.ui.mgs.expand.MessageTouchListener;
import app.core.box.ui.mgs.expand.SendClickListener;
import app.core.box.ui.mgs.expand.UserItemClickListener;
import app.core.box.ui.mgs.listener.MgsRoomListener;
import app.core.box.ui.mgs.listener.MgsRoomTabListener;
import com.meta.box.util.extension.CoroutineUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.meta.biz.mgs.data.model.Member;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.ItemMgsRoomInviteBinding;
import com.meta.box.databinding.ViewMgsRoomBinding;
import com.meta.box.ui.mgs.adapter.MgsMessageAdapter;
import com.meta.box.ui.mgs.adapter.MgsRoomUserAdapter;
import com.telriro.show.R;

import java.util.List;
import java.util.Map;

public final class MgsRoomTabView extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds a gameid/gamename/gamepkg map built once, on first read, from the cached game info.
     */
    public final Lazy analyticInfoLazy;
    /**
     * Cached on first read, so it keeps whatever the room listener returned at that moment,
     * including null if read before setOnRoomListener.
     */
    public final Lazy gameInfoLazy;
    /**
     * Invite header binding, inflated on first use; the constructor's setHeaderView call is that
     * first use.
     */
    public final Lazy inviteHeaderBinding;
    public MgsMessageAdapter messageAdapter;
    public MgsRoomListener roomListener;
    public ViewMgsRoomBinding binding;
    public MgsRoomUserAdapter userAdapter;

    /**
     * Static accessor that exposes the cached analytics map through the private getter.
     */
    public static final Map access$getAnalyticInfoLazy(MgsRoomTabView mgsRoomTabView) {
        return mgsRoomTabView.getAnalyticInfo();
    }

    /**
     * Static accessor the analytics lazy block uses to reach the private game info getter.
     */
    public static final MetaAppInfoEntity access$getGameInfo(MgsRoomTabView mgsRoomTabView) {
        return mgsRoomTabView.getGameInfo();
    }

    // Tracks the send event, then hands a non-blank message to the room listener and clears the input.
    public static final boolean sendMessage(final MgsRoomTabView mgsRoomTabView) {
        // Reads the listener directly instead of gameInfoLazy, so each call sees the current
        // listener's game.
        final MgsRoomListener roomListener = mgsRoomTabView.roomListener;
        final MetaAppInfoEntity gameInfo;
        if (roomListener == null) {
            gameInfo = null;
        } else {
            gameInfo = roomListener.getGameInfo();
        }
        final AnalyticsEvent event = AnalyticsEvents.EVENT_MGS_ROOM_SEND_MESSAGE;
        final Pair[] array = new Pair[4];
        // String.valueOf turns a missing value into the text "null", so with no room listener the
        // gamename, gameid and gamepkg entries are all "null".
        array[0] = new Pair<String, String>("gamename", String.valueOf(gameInfo == null ? null : gameInfo.getDisplayName()));
        array[1] = new Pair<String, String>("gameid", String.valueOf(gameInfo == null ? null : Long.valueOf(gameInfo.getId())));
        array[2] = new Pair<String, String>("location", "chatroom");
        array[3] = new Pair<String, String>("gamepkg", String.valueOf(gameInfo == null ? null : gameInfo.getPackageName()));
        final Map map = MapsKt.mapOf(array);
        // Sent before the blank check, so every call logs an event even when no message goes out.
        Analytics.INSTANCE.track(event).putAll(map).send();
        boolean sent = false;
        final String text = mgsRoomTabView.binding.etMgsMessage.getText().toString();
        // isBlank treats whitespace-only input as empty, so "   " returns false and leaves the box
        // unchanged.
        if (text != null && !StringsKt.isBlank(text)) {
            final MgsRoomListener listener = mgsRoomTabView.roomListener;
            if (listener != null) {
                listener.sendMessage(mgsRoomTabView.binding.etMgsMessage.getText().toString());
            }
            // Cleared even when no listener is set, so the text is dropped while the method still
            // returns true.
            mgsRoomTabView.binding.etMgsMessage.setText("");
            sent = true;
        }
        return sent;
    }

    private final MetaAppInfoEntity getGameInfo() {
        return (MetaAppInfoEntity) gameInfoLazy.getValue();
    }

    private final Map<String, String> getAnalyticInfo() {
        return (Map<String, String>) this.analyticInfoLazy.getValue();
    }

    public MgsRoomTabView(final Context context, final MgsRoomTabListener mgsRoomTabListener) {
        super(context);
        this.inviteHeaderBinding = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return ItemMgsRoomInviteBinding.inflate(LayoutInflater.from(getContext()));
            }
        });
        this.gameInfoLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                final MgsRoomListener roomListener = MgsRoomTabView.this.roomListener;
                MetaAppInfoEntity metaAppInfoEntity;
                if (roomListener == null) {
                    metaAppInfoEntity = null;
                } else {
                    metaAppInfoEntity = roomListener.getGameInfo();
                }
                return metaAppInfoEntity;
            }
        });
        this.analyticInfoLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                final Pair[] array = new Pair[3];
                final MetaAppInfoEntity idEntity = access$getGameInfo(MgsRoomTabView.this);
                // Only gameid keeps the "null" text for a missing game; name and package fall back
                // to empty strings below, so no game gives {gameid="null", gamename="",
                // gamepkg=""}.
                array[0] = new Pair<String, String>("gameid", String.valueOf(idEntity == null ? null : Long.valueOf(idEntity.getId())));
                final MetaAppInfoEntity nameEntity = access$getGameInfo(MgsRoomTabView.this);
                String displayName;
                if (nameEntity == null || (displayName = nameEntity.getDisplayName()) == null) {
                    displayName = "";
                }
                array[1] = new Pair<String, String>("gamename", displayName);
                final MetaAppInfoEntity packageEntity = access$getGameInfo(MgsRoomTabView.this);
                String packageValue = "";
                if (packageEntity != null) {
                    final String packageName = packageEntity.getPackageName();
                    if (packageName != null) {
                        packageValue = packageName;
                    }
                }
                array[2] = new Pair<String, String>("gamepkg", packageValue);
                return MapsKt.mapOf(array);
            }
        });
        // Inflates with this view as parent, so the room layout becomes this FrameLayout's
        // content.
        final ViewMgsRoomBinding binding = ViewMgsRoomBinding.inflate(LayoutInflater.from(context), this);
        this.binding = binding;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Members scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.ryRoomUser.setLayoutManager(linearLayoutManager);
        this.userAdapter = new MgsRoomUserAdapter();
        binding.ryRoomUser.setAdapter(this.userAdapter);
        final MgsRoomUserAdapter userAdapter = this.userAdapter;
        if (userAdapter != null) {
            final ConstraintLayout root = this.getInviteHeaderBinding().getRoot();
            // Adds the invite header to the member list; this getter call inflates the lazy header
            // binding.
            userAdapter.setHeaderView(root, 0, 0);
        }
        final MgsRoomUserAdapter userAdapter2 = this.userAdapter;
        if (userAdapter2 != null) {
            // Registers the child views whose clicks reach the child-click handler set next.
            userAdapter2.addChildClickViewIds(R.id.tv_external_add_friend, R.id.ll_room_user);
        }
        final MgsRoomUserAdapter userAdapter3 = this.userAdapter;
        if (userAdapter3 != null) {
            CoroutineUtils.setOnChildItemClick(userAdapter3, new UserItemClickListener(this));
        }
        final ConstraintLayout inviteHeaderRoot = this.getInviteHeaderBinding().getRoot();
        // The same header root returned by the lazy binding gets the invite click handler, so it
        // reports clicks on the header already added to the list.
        CoroutineUtils.setOnAntiViolenceClickListener(inviteHeaderRoot, 0, new InviteHeaderClickListener(mgsRoomTabListener, this), 1);
        this.messageAdapter = new MgsMessageAdapter(R.layout.item_mgs_room_message);
        binding.ryRoomMessage.setAdapter(this.messageAdapter);
        final MgsMessageAdapter messageAdapter = this.messageAdapter;
        if (messageAdapter != null) {
            messageAdapter.setOnItemClickListener(new MessageItemClickListener(this));
        }
        // Send starts disabled; the text watcher added below receives every later edit.
        binding.tvSendMessage.setEnabled(false);
        final TextView etMgsMessage = binding.etMgsMessage;
        etMgsMessage.addTextChangedListener(new MessageTextWatcher(this));
        binding.etMgsMessage.setOnEditorActionListener(new MessageEditorActionListener(this));
        binding.etMgsMessage.setOnTouchListener(new MessageTouchListener(this));
        final TextView tvSendMessage = binding.tvSendMessage;
        CoroutineUtils.setOnAntiViolenceClickListener(tvSendMessage, 0, new SendClickListener(this), 1);
        final MgsRoomListener roomListener = this.roomListener;
        MetaAppInfoEntity gameInfo = null;
        if (roomListener != null) {
            gameInfo = roomListener.getGameInfo();
        }
        if (gameInfo != null) {
            Timber.d("mgs_message_init_\u623f\u95f4\u5c55\u793a: %s", gameInfo.getDisplayName());
        }
    }
    
    private final ItemMgsRoomInviteBinding getInviteHeaderBinding() {
        return (ItemMgsRoomInviteBinding) this.inviteHeaderBinding.getValue();
    }
    
    /**
     * Linear search that compares openId with null-safe equality and returns the first matching
     * position. It returns -1 when there is no adapter, no data or no match. Every item is cast to
     * Member, so the data list must hold only members.
     */
    public final int indexOfMember(final Member member) {
        final MgsRoomUserAdapter userAdapter = this.userAdapter;
        if (userAdapter != null) {
            final List<?> data = userAdapter.getData();
            if (data != null) {
                int index = 0;
                for (final Object item : data) {
                    final int next = index + 1;
                    // Guards against the counter wrapping negative after Integer.MAX_VALUE items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    final Member itemMember = (Member) item;
                    if (Intrinsics.areEqual(member.getOpenId(), itemMember.getOpenId())) {
                        return index;
                    }
                    index = next;
                }
            }
        }
        return -1;
    }
    
    public final void setOnRoomListener(final MgsRoomListener roomListener) {
        this.roomListener = roomListener;
    }
    
    /**
     * Shows the invite header only when the member list has data. Nothing here watches the data,
     * so this must be called after member data changes.
     */
    public final void updateHeaderVisibility() {
        final ConstraintLayout root = this.getInviteHeaderBinding().getRoot();
        final MgsRoomUserAdapter userAdapter = this.userAdapter;
        boolean isEmpty;
        if (userAdapter == null) {
            isEmpty = true;
        }
        else {
            final List<?> data = userAdapter.getData();
            isEmpty = data == null || data.isEmpty();
        }
        int n;
        if (isEmpty) {
            // GONE rather than INVISIBLE, so the hidden header takes no space in the row.
            n = View.GONE;
        }
        else {
            n = View.VISIBLE;
        }
        root.setVisibility(n);
    }
}
