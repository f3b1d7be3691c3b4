/*
 * Opens a chat screen from the intent's data URI. onCreate reads the target id and title from its
 * query parameters and the conversation type from its last path segment. It then hosts the chat
 * fragment inside a NavHostFragment whose graph starts at the chat page, with the target id and
 * title as start arguments. The fragment kept from that step receives the activity and permission
 * results that this activity forwards. The binding, the view model and CommentService are each
 * built lazily by a small function object, and the root view is padded down by the status bar
 * height.
 */
package com.meta.box.ui.im.conversation;

import kotlin.LazyKt;
import kotlin.ResultKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.friend.conversation.ConversationViewModel;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.databinding.ConversationActivityConversationBinding;
import com.ly123.tes.mgs.metacloud.model.Conversation;

import java.util.Locale;
import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.meta.box.util.binding.ViewBindingHost;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ConversationActivity extends BaseActivity {
    /**
     * Holds one property descriptor; element 0 is the key that getBinding hands to the binding
     * delegate.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Resolves CommentService from Koin on its first getValue, through ServiceProvider.
     */
    public final Lazy chatAdapterServiceDelegate;
    /**
     * Assigned in onCreate from the nav host's primary child; while it is null, both forwarding
     * methods skip it.
     */
    public ConversationFragment chatFragment;
    public Conversation.ConversationType conversationType;
    /**
     * Builds the view binding on first access by running BindingInflater against this activity.
     */
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    public String targetId;
    public String title;
    /**
     * Fetches ConversationViewModel with this activity as owner on first use; SYNCHRONIZED mode
     * means concurrent first calls create it only once.
     */
    public final Lazy viewModelDelegate;

    static {
        // Describes the binding getter, so the delegate receives a KProperty just as a Kotlin
        // delegated property would.
        PropertyReference1Impl property = new PropertyReference1Impl(ConversationActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ConversationActivityConversationBinding;", 0);
        bindingProperties = new KProperty[]{property};
    }

    public ConversationActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModelDelegate = LazyKt.lazy(mode, new ViewModelProvider(this, null, null));
        Lazy serviceLazy = LazyKt.lazy(mode, new ServiceProvider(this, null, null));
        this.chatAdapterServiceDelegate = serviceLazy;
        // Lazy lookup of a value from the service; the lazy itself is not kept.
        final class ConfigLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ((CommentService) ConversationActivity.this.chatAdapterServiceDelegate.getValue()).getConfig().getValue();
            }

            public ConfigLoader() {
                super(0);
            }
        }
        LazyKt.lazy(new ConfigLoader()).toString();
    }

    @Override
    public final ConversationActivityConversationBinding getBinding() {
        // The first call runs BindingInflater; later calls return whatever the delegate already
        // holds.
        return (ConversationActivityConversationBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ConversationFragment fragment = this.chatFragment;
        if (fragment != null) {
            // The chat fragment sees the result before the activity's own handling in super runs.
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String typeName;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data;
        // A query of targetId=42 yields "42"; missing data or a missing parameter leaves targetId
        // null.
        this.targetId = (intent == null || (data = intent.getData()) == null) ? null : data.getQueryParameter("targetId");
        Intent typeIntent = getIntent();
        // PRIVATE is the type used when the URI has no data or no last path segment.
        String name = Conversation.ConversationType.PRIVATE.name();
        if (typeIntent.getData() != null) {
            typeName = typeIntent.getData().getLastPathSegment();
            if (typeName != null) {
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                // Locale.US keeps the case mapping independent of the device language; a segment
                // "group" becomes "GROUP".
                typeName = typeName.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(typeName, "(this as java.lang.String).toUpperCase(locale)");
            } else {
                typeName = name;
            }
        } else {
            typeName = name;
        }
        // valueOf throws IllegalArgumentException when the uppercased segment names no
        // ConversationType constant, so an unknown segment ends onCreate here.
        this.conversationType = Conversation.ConversationType.valueOf(typeName);
        Intent titleIntent = getIntent();
        Uri titleData;
        this.title = (titleIntent == null || (titleData = titleIntent.getData()) == null) ? null : titleData.getQueryParameter("title");
        ((ConversationViewModel) this.viewModelDelegate.getValue()).getTypingStatusLiveData().observe(this, new TypingStatusObserver<>(this));
        TextView tvChatName = getBinding().tvChatName;
        Intrinsics.checkNotNullExpressionValue(tvChatName, "binding.tvChatName");
        String currentTitle = this.title;
        // A missing title shows as empty text rather than "null".
        tvChatName.setText(currentTitle == null ? "" : currentTitle);
        ConversationViewModel value = (ConversationViewModel) this.viewModelDelegate.getValue();
        Objects.requireNonNull(value);
        value.getTypingStatus();
        // The chat runs in a nav host whose graph starts at the chat, so its settings and remark
        // pages open as they do in the main screen.
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so the next line can read its nav controller.
        // Marking it primary routes back navigation to that controller.
        getSupportFragmentManager().beginTransaction().replace(R.id.rong_content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_graph);
        // Overriding the start destination makes the graph open at the chat page instead of the
        // graph's own start.
        graph.setStartDestination(R.id.conversation_fragment);
        // The bundle becomes the arguments of the start destination, which is the chat fragment.
        host.getNavController().setGraph(graph, new ConversationFragmentArgs(this.targetId, this.title).toBundle());
        // Running pending transactions adds the start fragment now, so the next line finds it
        // instead of null.
        host.getChildFragmentManager().executePendingTransactions();
        this.chatFragment = (ConversationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ImageView imgChatBack = getBinding().imgChatBack;
        // The back button is wired only when the binding holds one.
        if (imgChatBack != null) {
            imgChatBack.setOnClickListener(new BackClickListener(this));
        }
        Context context = this;
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // 24dp is the fallback when the system status bar height cannot be read.
        int height = (int) ((24.0f * displayMetrics.density) + 0.5f);
        Object statusBarHeight;
        try {
            Resources statusBarResources = context.getResources();
            // getIdentifier returns 0 when no such resource exists, and that case also takes the
            // dp fallback.
            int identifier = statusBarResources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = Integer.valueOf(identifier > 0 ? statusBarResources.getDimensionPixelSize(identifier) : height);
        } catch (Throwable th) {
            // Any throw is stored as a Result failure instead of escaping, and the next check
            // swaps it for the fallback.
            statusBarHeight = ResultKt.createFailure(th);
        }
        if (statusBarHeight instanceof Result.Failure) {
            statusBarHeight = Integer.valueOf(height);
        }
        height = ((Number) statusBarHeight).intValue();
        ConversationActivityConversationBinding binding = getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Only the top is padded, so the title row starts below the status bar.
        binding.rootView.setPadding(0, height, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. For two permissions with results {0,
        // -1} the count is 1, not 2, so nothing is forwarded. Empty arrays give 0 == 0, and the
        // fragment is called.
        int grantedCount = 0;
        for (int result : grantResults) {
            if (result == 0) {
                grantedCount++;
            }
        }
        // Continue only when every required permission was granted.
        if (grantedCount == permissions.length) {
            ConversationFragment fragment = this.chatFragment;
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Inflates the layout without a parent and checks six child views in turn. Before each lookup,
     * id is set to that view's id, so a missing view leaves id naming the first one absent. The
     * root is cast to RelativeLayout.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost host;

        @Override
        public Object invoke() {
            View view = host.viewBindingLayoutInflater().inflate(R.layout.conversation_activity_conversation, null, false);
            int id = R.id.img_chat_back;
            ImageView imgChatBack = view.findViewById(R.id.img_chat_back);
            if (imgChatBack != null) {
                id = R.id.img_chat_more;
                ImageView imgChatMore = view.findViewById(R.id.img_chat_more);
                if (imgChatMore != null) {
                    id = R.id.rl_chat_title;
                    RelativeLayout rlChatTitle = view.findViewById(R.id.rl_chat_title);
                    if (rlChatTitle != null) {
                        id = R.id.rong_content;
                        FrameLayout rongContent = view.findViewById(R.id.rong_content);
                        if (rongContent != null) {
                            id = R.id.tv_chat_name;
                            TextView tvChatName = view.findViewById(R.id.tv_chat_name);
                            if (tvChatName != null) {
                                id = R.id.tv_chat_title;
                                TextView tvChatTitle = view.findViewById(R.id.tv_chat_title);
                                if (tvChatTitle != null) {
                                    return new ConversationActivityConversationBinding((RelativeLayout) view, imgChatBack, imgChatMore, rlChatTitle, rongContent, tvChatName, tvChatTitle);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // The message carries the resource name of the first required view that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public BindingInflater(ViewBindingHost host) {
            super(0);
            this.host = host;
        }
    }

    /**
     * Resolves CommentService from the Koin container reached through the given callbacks; the
     * qualifier and parameters are not stored, so each lookup passes null for both.
     */
    public static final class ServiceProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }

        public ServiceProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }
    }

    /**
     * Obtains ConversationViewModel through Koin with the given owner; like ServiceProvider, it
     * drops the qualifier and parameters.
     */
    public static final class ViewModelProvider extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        @Override
        public Object invoke() {
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null);
        }

        public ViewModelProvider(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }
    }
}
