/*
 * Opens a game assistant screen for one game. The launch helper packs orientation, game id and
 * package name into the intent, and onCreate reads them back. It then sends an analytics event
 * with the game id and the user's real-name status and age, and builds the navigation graph. The
 * start destination is the landscape or portrait main screen, and the id and package name are
 * passed as start arguments.
 */
package com.meta.box.ui.gameassistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.function.analytics.AnalyticsHelper;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.ActivityGameAssistantBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;
import kotlin.reflect.KProperty;
public final class GameAssistantActivity extends BaseActivity {
    public static final Companion Companion;
    private static final String EXTRA_KEY_GAME_ID = "EXTRA_KEY_GAME_ID";
    private static final String EXTRA_KEY_GAME_PACKAGE_NAME = "EXTRA_KEY_GAME_PACKAGE_NAME";
    private static final String EXTRA_KEY_IS_LANDSCAPE = "EXTRA_KEY_IS_LANDSCAPE";
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Resolved from Koin only when trackAnalytics first asks for it.
     */
    private final Lazy accountInteractorDelegate = CoroutineUtils.lazy(AccountInteractorFactory.INSTANCE);
    /**
     * Inflation is deferred to BindingInflater, with this activity acting as the ViewBindingHost.
     */
    private final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    private long mGameId;
    private String mGamePackageName;
    /**
     * Defaults to landscape, both here and in handleIntent when the extra is absent.
     */
    private boolean mIsLandScape = true;

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    private final void handleIntent() {
        // A missing game id reads as 0 and a missing package name as null; onCreate later turns
        // null into an empty string.
        this.mGameId = getIntent().getLongExtra(EXTRA_KEY_GAME_ID, 0);
        this.mGamePackageName = getIntent().getStringExtra(EXTRA_KEY_GAME_PACKAGE_NAME);
        this.mIsLandScape = getIntent().getBooleanExtra(EXTRA_KEY_IS_LANDSCAPE, true);
    }

    private final void trackAnalytics() {
        String realName;
        MetaUserInfo value = getAccountInteractor().metaUserInfo.getValue();
        boolean hasBoundIdCard = true;
        // Only an explicit true from getBindIdCard counts as bound; null user info or a null or
        // false flag yields the no label.
        if (value == null || !Boolean.TRUE.equals(value.getBindIdCard())) {
            hasBoundIdCard = false;
        }
        if (hasBoundIdCard) {
            realName = "是";
        } else {
            realName = "否";
        }
        // Age falls back to 0 when no user info is loaded, so the event always carries all three
        // keys.
        int age = 0;
        if (value != null) {
            age = value.getAge();
        }
        Map<String, Object> params = MapsKt.mapOf(new Pair<>("gameid", Long.valueOf(this.mGameId)), new Pair<>("real_name", realName), new Pair<>("age", Integer.valueOf(age)));
        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
        AnalyticsEvent event = AnalyticsEvents.analyticsEvent;
        AnalyticsHelper.trackEvent(Analytics.INSTANCE, event, params);
    }

    public ViewBinding getBinding() {
        // Index 0 holds the binding property reference built in the static initializer.
        KProperty<?> kProperty = delegatedProperties[0];
        return this.bindingProperty.getValue(this, kProperty);
    }

    public void onCreate(Bundle bundle) {
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        super.onCreate(bundle);
        // Extras must be read before tracking and graph setup, because both use the fields that
        // handleIntent fills.
        handleIntent();
        trackAnalytics();
        // If the host fragment or its controller is absent, no graph is installed and the
        // arguments are dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (fragment != null) {
            NavController findNavController = FragmentKt.findNavController(fragment);
            if (findNavController != null) {
                NavInflater navInflater = findNavController.getNavInflater();
                NavGraph graph = navInflater.inflate(R.xml.root);
                // Example: a launch with isLandscape false starts at game_assistant_main_port,
                // with gId and package_name as that destination's arguments.
                graph.setStartDestination(this.mIsLandScape ? R.id.game_assistant_main_land : R.id.game_assistant_main_port);
                Bundle args = new Bundle();
                args.putLong("gId", this.mGameId);
                String packageName = this.mGamePackageName;
                if (packageName == null) {
                    packageName = "";
                }
                args.putString("package_name", packageName);
                findNavController.setGraph(graph, args);
            }
        }
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored fields are refreshed; the event and the graph from onCreate are not
        // redone for the new intent.
        handleIntent();
    }

    /** Resolves the account interactor from the Koin container. */
    static final class AccountInteractorFactory extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
        static final AccountInteractorFactory INSTANCE = new AccountInteractorFactory();

        AccountInteractorFactory() {
            super(0);
        }

        public AccountInteractor invoke() {
            // Looks up AccountInteractor by class, with no qualifier and no parameters.
            return (AccountInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
    }

    /** Inflates the activity's binding with the host's layout inflater. */
    static final class BindingInflater extends Lambda<ActivityGameAssistantBinding> implements Function0<ActivityGameAssistantBinding> {
        final ViewBindingHost host;

        BindingInflater(ViewBindingHost host) {
            super(0);
            this.host = host;
        }

        public ActivityGameAssistantBinding invoke() {
            return ActivityGameAssistantBinding.inflate(this.host.viewBindingLayoutInflater());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void startActivity(Context context, boolean isLandscape, long gameId, String packageName) {
            Intent intent = new Intent(context, GameAssistantActivity.class);
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_IS_LANDSCAPE, isLandscape);
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_GAME_ID, gameId);
            // A null packageName is stored as an empty string, so the extra is always present as a
            // non-null string.
            if (packageName == null) {
                packageName = "";
            }
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_GAME_PACKAGE_NAME, packageName);
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    static {
        // Property metadata handed to the binding delegate
        KProperty[] properties = new KProperty[2];
        // Describes the binding property with its name and getter signature, so the delegate
        // receives a KProperty in getBinding.
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameAssistantActivity.class), "binding", "getBinding()Landroidx/viewbinding/ViewBinding;");
        properties[0] = bindingReference;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }
}
