package com.meta.box.ui.im.friendapply;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.analytics.Analytics;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.util.NetworkMonitor;
import com.bumptech.glide.Glide;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.databinding.FragmentFriendApplyBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Shown in the limit toast. The real check works on weight 40, so the cap is 40 ASCII or 20
 * non-ASCII characters.
 */
public final class FriendApplyFragment extends BaseFragment {
    public static final int CHAR_LIMIT = 20;
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Arguments are read from the bundle on the first getArgs call, so they must be set before
     * then.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FriendApplyFragmentArgs.class), new ArgumentsProvider(this));
    private final Lazy viewModelDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelFactory(this, null, null));
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Lazy so the same watcher instance is both added in initView and removed in onDestroyView.
     */
    private final Lazy inputListenerDelegate = CoroutineUtils.lazy(() -> getTextWatcher());

    static {
        // Only slot 2 is filled; getBinding reads that index, so the two must stay in step.
        KProperty[] properties = new KProperty[4];
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FriendApplyFragment.class), "binding", "getBinding()Lcom/meta/box/databinding/FragmentFriendApplyBinding;");
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    final void applyFriend() {
        kotlin.Pair[] pairs = {new kotlin.Pair<String, Integer>("version", 2)};
        // The click is logged before the network check, so offline taps are still counted.
        AnalyticsEventBuilder builder = Analytics.newEvent(AnalyticsEvents.FRIEND_APPLY_SEND_CLICK);
        if (pairs.length != 0) {
            for (kotlin.Pair pair : pairs) {
                builder.put((String) pair.getFirst(), pair.getSecond());
            }
        }
        builder.send();
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            CoroutineUtils.showToast(this, R.string.net_unavailable);
            return;
        }
        String uuid = getArgs().getUuid();
        // With no uuid the request is dropped with no message shown.
        if (uuid != null) {
            // The typed text is sent as entered, whitespace included.
            getViewModel().applyAddFriend(uuid, getArgs().getGamePackageName(), getBinding().etApply.getText().toString());
        }
    }

    private final void checkApplyContent(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        // Whitespace does not count towards the limit
        String compact = Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
        int lastIndex = compact.length() - 1;
        int weight;
        int cutIndex;
        // An empty compact string leaves weight 0, so nothing is cut.
        if (lastIndex >= 0) {
            int index = 0;
            weight = 0;
            cutIndex = 0;
            while (true) {
                int next = index + 1;
                char charAt = compact.charAt(index);
                // ASCII characters weigh one, all others two
                if (charAt < '\u0080') {
                    weight++;
                } else {
                    weight += 2;
                }
                // Keeps the last index that reaches the cap. Example: 21 non-ASCII chars give
                // weight 42, and cutIndex stays 19 from the 20th char, keeping 20 chars. 41 ASCII
                // chars give weight 41 and keep 40.
                if (40 == weight || charAt >= '\u0080' && 41 == weight) {
                    cutIndex = 40 == weight ? index : index - 1;
                }
                if (next > lastIndex) {
                    break;
                }
                index = next;
            }
        } else {
            weight = 0;
            cutIndex = 0;
        }
        // The first value is true only when the weight passes 40. The second is the length to
        // keep.
        Pair<Boolean, Integer> pair = new Pair<>(weight > 40, cutIndex + 1);
        if (pair.first) {
            EditText etApply = getBinding().etApply;
            // setText fires onTextChanged again, so the cut text is checked once more.
            etApply.setText(str.subSequence(0, originalLength(str, pair.second)));
            // Moves the cursor to the end of the cut text.
            etApply.setSelection(etApply.length());
            CoroutineUtils.showToast(this, getString(R.string.friends_attach_edit_text_limit, Integer.valueOf(CHAR_LIMIT)));
        }
    }

    private static int originalLength(String str, int keep) {
        int kept = 0;
        for (int i = 0; i < str.length(); i++) {
            if (" \t\n\u000B\f\r".indexOf(str.charAt(i)) < 0 && ++kept == keep) {
                return i + 1;
            }
        }
        return str.length();
    }

    private final TextWatcher getInputListener() {
        return (TextWatcher) this.inputListenerDelegate.getValue();
    }

    private final TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                FriendApplyFragment.this.checkApplyContent(String.valueOf(sequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        };
    }

    private final FriendApplyViewModel getViewModel() {
        return (FriendApplyViewModel) this.viewModelDelegate.getValue();
    }

    private final void initData() {
        // Branches on enum ordinal, so reordering the state enum changes behaviour. Ordinals above
        // 2 are ignored.
        getViewModel().getApplyStateCallback().observe(getViewLifecycleOwner(), state -> {
            int ordinal = state.ordinal();
            if (ordinal == 0) {
                LoadingView lv = getBinding().lv;
                CoroutineUtils.visible(lv, false, false, 3);
                getBinding().lv.showLoading(false);
            } else if (ordinal == 1) {
                LoadingView lv = getBinding().lv;
                CoroutineUtils.visible(lv, false, false, 2);
                CoroutineUtils.showToast(this, state.getErrorMessage());
            } else if (ordinal == 2) {
                LoadingView lv = getBinding().lv;
                CoroutineUtils.visible(lv, false, false, 2);
                CoroutineUtils.showToast(this, R.string.friend_apply_success);
                // Only the success state leaves the page, right after its toast.
                FragmentKt.findNavController(this).navigateUp();
            }
            return Unit.INSTANCE;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void initView() {
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_apply));
        getBinding().titleBar.setOnBackClickedListener(new ClickHandler(0, this));
        Glide.with(this).load(getArgs().getAvator()).into(getBinding().ivAvatar);
        getBinding().tvFriendName.setText(getArgs().getUserName());
        TextView tv233Count = getBinding().tv233Count;
        String string = getString(R.string._233_number_formatted);
        String format = String.format(string, Arrays.copyOf(new Object[]{getArgs().getMetaNumber()}, 1));
        tv233Count.setText(format);
        // Every edit, including pastes, goes through checkApplyContent.
        getBinding().etApply.addTextChangedListener(getInputListener());
        getBinding().etApply.setOnTouchListener((view, event) -> onApplyInputTouch(view, event));
        AppCompatTextView tvSend = getBinding().tvSend;
        // Debounced so quick double taps do not send two applications.
        CoroutineUtils.setDebouncedClickListener(tvSend, 0, new ClickHandler(1, this), 1);
    }

    /**
     * Returns false so the EditText still handles the touch for focus and cursor. Logging only on
     * ACTION_UP gives one event per tap.
     */
    private static final boolean onApplyInputTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            kotlin.Pair[] pairs = {new kotlin.Pair<String, Integer>("version", 2)};
            AnalyticsEventBuilder builder = Analytics.newEvent(AnalyticsEvents.FRIEND_APPLY_INPUT_CLICK);
            if (pairs.length != 0) {
                for (kotlin.Pair pair : pairs) {
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
            }
            builder.send();
        }
        return false;
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return "申请添加好友页面";
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void init() {
        initView();
        initData();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // Removes the same lazily created watcher before the view is destroyed.
        getBinding().etApply.removeTextChangedListener(getInputListener());
        super.onDestroyView();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public FragmentFriendApplyBinding getBinding() {
        return (FragmentFriendApplyBinding) this.bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    private final FriendApplyFragmentArgs getArgs() {
        return (FriendApplyFragmentArgs) this.argsDelegate.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
