/*
 * Shows a dialog for writing a comment on a resource and sending it. initView reads the navigation
 * arguments into resId and isOfficial, makes the dialog window transparent and resizable, and
 * wires the layout. A touch released above the input panel closes the dialog, the text watcher
 * toggles the send button, and a click packs the text into a JSON object that the comment view
 * model sends in a coroutine. Each send gets its own LiveData, which a result observer and a
 * button re-enabler both watch. The binding, view model and service are created on first use
 * through the nested initializer classes.
 */
package com.meta.box.ui.community;

import kotlin.LazyKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.ext.ViewExtKt;
import com.google.gson.JsonObject;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.databinding.VideoCommentSendLayoutBinding;
import com.meta.box.ui.base.BaseBindingDialogFragment;
import com.meta.box.util.binding.ViewBindingHost;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;
import me.drakeet.support.toast.ToastCompat;
import org.koin.core.qualifier.Qualifier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CommentEditFragment
        extends BaseBindingDialogFragment {
    /**
     * Holds the property reference that the binding delegate's getValue needs; index 0 is the
     * binding property, built in the static block.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy commentService;
    public boolean showOnResume;
    public final Lazy sendViewModel;
    public String resId;
    /**
     * Starts as FALSE, but initView overwrites it, with null when the fragment has no arguments;
     * it is sent as text in the comment's official field.
     */
    public Boolean isOfficial;
    /**
     * Builds the layout binding through CommentBindingInitializer on its first getValue, which
     * each getBinding call goes through.
     */
    public final LifecycleViewBindingProperty binding;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CommentEditFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/VideoCommentSendLayoutBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public CommentEditFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // A SYNCHRONIZED lazy runs its initializer once, under a lock, on the first getValue, so
        // each dependency is resolved only when first used.
        commentService = LazyKt.lazy(mode, new CommentServiceInitializer(this, null, null));
        sendViewModel = LazyKt.lazy(mode, new CommentViewModelInitializer(this, null, null));
        isOfficial = Boolean.FALSE;
        binding = new LifecycleViewBindingProperty<>(new CommentBindingInitializer(this));
    }

    @Override
    public VideoCommentSendLayoutBinding getBinding() {
        return (VideoCommentSendLayoutBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        // CommentShowRunnable is posted only when showOnResume is true, 500 ms later, on a Handler
        // bound to the calling thread's looper, which in onResume is the main thread.
        if (this.showOnResume) {
            new Handler().postDelayed(
                    new CommentShowRunnable(this),
                    500L);
        }
        super.onResume();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        Bundle arguments = getArguments();
        Boolean noOfficial = null;
        CommentArguments args;
        if (arguments != null) {
            arguments.setClassLoader(CommentArguments.class.getClassLoader());
            // resId is optional, and a missing key gives null; resType and isOfficial are
            // required, and a missing key or a null resType throws IllegalArgumentException before
            // any field is set.
            String argResId = arguments.containsKey("resId") ? arguments.getString("resId") : null;
            if (!arguments.containsKey("resType")) {
                throw new IllegalArgumentException("Required argument \"resType\" is missing and does not have an android:defaultValue");
            }
            String resType = arguments.getString("resType");
            if (resType == null) {
                throw new IllegalArgumentException("Argument \"resType\" is marked as non-null but was passed a null value.");
            }
            if (!arguments.containsKey("isOfficial")) {
                throw new IllegalArgumentException("Required argument \"isOfficial\" is missing and does not have an android:defaultValue");
            }
            boolean argIsOfficial = arguments.getBoolean("isOfficial");
            args = new CommentArguments(argResId, resType, argIsOfficial);
        } else {
            args = null;
        }
        // String.valueOf on a null reference yields the text "null", so with no arguments or no
        // resId the field holds that text rather than null.
        this.resId = String.valueOf(args != null ? args.resId : null);
        String.valueOf(args != null ? args.resType : null);
        // noOfficial is always null, so without arguments isOfficial becomes null instead of
        // keeping its FALSE default.
        this.isOfficial = args != null ? Boolean.valueOf(args.isOfficial) : noOfficial;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible, with
                // nothing painted behind it by the dialog window.
                window.setBackgroundDrawable(new ColorDrawable(this
                        .getResources().getColor(R.color.transparent)));
            }
        }

        Dialog inputDialog = this.getDialog();
        if (inputDialog != null) {
            Window window = inputDialog.getWindow();
            if (window != null) {
                // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        TextView sendCommentButton = this.getBinding().sendCommentButton;
        ViewExtKt.setOnSingleClickListener(sendCommentButton, 0, new SendCommentClickHandler(
                this), 1);
        VideoCommentSendLayoutBinding layoutBinding = getBinding();
        // Touches on the root view close the dialog when released above the send panel; returning
        // true consumes every touch on the root, so none pass through to views behind it.
        layoutBinding.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                LinearLayout sendComment = CommentEditFragment.this.getBinding().sendComment;
                // The panel's top is in its parent's coordinates and the event's y is in the root
                // view's; with the top at 1200 px, for example, a release at y 800 dismisses and a
                // release at y 1300 does not.
                int top = sendComment.getTop();
                int y = (int) event.getY();
                // Only the release of the tap counts.
                if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
                    // dismissAllowingStateLoss still closes the dialog after the state has been
                    // saved, where a plain dismiss would throw.
                    CommentEditFragment.this.dismissAllowingStateLoss();
                }

                return true;
            }
        });
        TextView sendCommentEdit = this.getBinding().sendCommentEdit;
        sendCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable charSequence) {
                TextView button = CommentEditFragment.this.getBinding().sendCommentButton;
                // Any non-blank text is also non-empty, so the button is enabled whenever the
                // field holds at least one character, even if it is only spaces.
                boolean notEmpty = charSequence != null && charSequence.length() != 0;
                boolean notBlank = charSequence != null && !StringsKt.isBlank(charSequence);
                button.setEnabled(notEmpty || notBlank);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Sends the comment: the typed text is checked, packed into JSON and passed to the view
        // model, and the button stays disabled until a result arrives.
        getBinding().sendCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommentEditFragment fragment = CommentEditFragment.this;
                EditText commentEdit = fragment.getBinding().sendCommentEdit;
                String commentContent = commentEdit.getText().toString();
                EditText checkEdit = fragment.getBinding().sendCommentEdit;
                String checkText = checkEdit.getText().toString();
                // Only an empty field is refused, with a toast; whitespace-only text passes this
                // check and is sent.
                boolean isEmpty = checkText == null || checkText.length() == 0;
                boolean canSend;
                if (isEmpty) {
                    Context context = fragment.requireContext();
                    ToastCompat.makeText(context, "请输入你想对他/她说的话",
                            0).getBaseToast().show();
                    canSend = false;
                } else {
                    canSend = true;
                }

                if (canSend) {
                    // Disabling the clicked view first keeps a second tap from sending the same
                    // comment while the first is still in flight.
                    it.setEnabled(false);
                    CommentViewModel viewModel = (CommentViewModel) fragment.sendViewModel.getValue();
                    String resourceId = fragment.resId;
                    // The Kotlin helper throws here, so a null resId stops the send before any
                    // JSON is built.
                    if (resourceId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resId");
                        throw null;
                    }

                    Boolean official = fragment.isOfficial;
                    // Every field goes in as a string except score, which is the number 5;
                    // adminName and check are always empty.
                    JsonObject object = new JsonObject();
                    object.addProperty("adminName", "");
                    object.addProperty("check", "");
                    object.addProperty("content", commentContent);
                    // createTime is the current epoch time in milliseconds, written as decimal
                    // text.
                    object.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                    object.addProperty("moduleType", "BBS");
                    // String.valueOf gives "true", "false" or, when isOfficial is null, "null".
                    object.addProperty("official", String.valueOf(official));
                    object.addProperty("resourceId", resourceId);
                    object.addProperty("score", Integer.valueOf(5));
                    // A fresh LiveData per send is handed to SendCommentAction, and observers
                    // attach to this instance only, so results of earlier sends stay apart.
                    MutableLiveData data = new MutableLiveData<>();
                    // The send runs as a coroutine in the view model's scope, so it is tied to the
                    // view model's life rather than the view's.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new SendCommentAction(viewModel, object, data, null), 3, null);
                    // Both observers follow the view lifecycle and are added after the launch;
                    // LiveData gives its latest value to an observer once it becomes active, so a
                    // result set before this point still reaches them.
                    data.observe(fragment.getViewLifecycleOwner(), new CommentSendObserver<>(fragment));
                    data.observe(fragment.getViewLifecycleOwner(), new Observer<Object>() {
                        @Override
                        public void onChanged(Object result) {
                            // Any result, whatever it holds, re-enables the button so the user can
                            // send again.
                            it.setEnabled(true);
                        }
                    });
                }

            }
        });
    }

    /** Resolves the comment service from the component's Koin container. */
    public static final class CommentServiceInitializer extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        /**
         * The qualifier and parameters are accepted but not kept, and invoke passes null for both.
         */
        public CommentServiceInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }
    }

    /** Inflates the comment send layout and binds its views. */
    public static final class CommentBindingInitializer extends Lambda implements Function0 {
        public final ViewBindingHost inflaterProvider;

        public CommentBindingInitializer(ViewBindingHost inflaterProvider) {
            super(0);
            this.inflaterProvider = inflaterProvider;
        }

        @Override
        public Object invoke() {
            // Inflating with no parent and attachToRoot false returns the layout's root
            // unattached, leaving its placement to the dialog.
            View view = inflaterProvider.viewBindingLayoutInflater().inflate(R.layout.video_comment_send_layout, null, false);
            // id follows the lookup in progress, so the exception below names the first required
            // view that is missing; if send_comment_button is absent, for example, id still holds
            // that ID when the checks fall through.
            int id = R.id.send_comment;
            LinearLayout sendComment = view.findViewById(R.id.send_comment);
            if (sendComment != null) {
                id = R.id.send_comment_button;
                TextView sendCommentButton = view.findViewById(R.id.send_comment_button);
                if (sendCommentButton != null) {
                    id = R.id.send_comment_edit;
                    EditText sendCommentEdit = view.findViewById(R.id.send_comment_edit);
                    if (sendCommentEdit != null) {
                        return new VideoCommentSendLayoutBinding((RelativeLayout) view, sendComment, sendCommentButton,
                                sendCommentEdit);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Resolves the comment view model for the owner. */
    public static final class CommentViewModelInitializer extends Lambda implements Function0 {
        public final ViewModelStoreOwner owner;

        public CommentViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            // Gets CommentViewModel from the owner's view model store through Koin, so the
            // fragment keeps the same instance across configuration changes.
            return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(CommentViewModel.class), null);
        }
    }

}
