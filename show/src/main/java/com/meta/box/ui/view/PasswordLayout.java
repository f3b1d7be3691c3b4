/*
 * Builds a four-box PIN entry. The constructor inflates the layout into itself, checks each
 * required child, binds them, reads the fill and normal backgrounds from attributes and gives
 * every box the normal background. Input goes through the hidden EditText, whose
 * PasswordInputWatcher receives this layout. focusInput and onTouchEvent both bring up the
 * keyboard for that input, and clearPassword empties it, which the watcher sees as a text change.
 * Every method that reaches the binding throws an uninitialized-property exception while it is
 * unset, so each must run only after the constructor has completed.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.show.R;

import com.meta.box.Styleable;
import core.app.main.ui.password.PasswordInputWatcher;
import com.meta.box.databinding.ViewYouthsPasswordLayoutBinding;
import com.common.ext.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four-box PIN entry backed by one hidden EditText; the boxes take the normal or fill background
 * set from attributes.
 */
public final class PasswordLayout extends ConstraintLayout {
    /**
     * Set once the constructor has found all five required children; every accessor below checks
     * it and throws if it is still null.
     */
    public ViewYouthsPasswordLayoutBinding binding;
    /**
     * Starts empty; getPassword returns this field as it stands, not the EditText's current text.
     */
    public String password = "";
    /**
     * Held for text-change handling; the setter stores whatever it is given, null included.
     */
    public Function1<? super String, Unit> inputChangedCallback;
    /**
     * Defaults used when attrs leaves a background unset; the constructor overwrites only those
     * that attrs actually sets.
     */
    public int normalBackgroundRes = R.drawable.youths_password_black_normal;
    public int fillBackgroundRes = R.drawable.youths_password_black_fill;

    public PasswordLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setClickable(true);
        // Inflating with this as the root adds the layout's children directly to this
        // ConstraintLayout, so the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_youths_password_layout, this);
        // missingId follows each lookup, so the exception below names the first view the layout
        // lacks.
        int missingId = R.id.et_password;
        EditText etPassword = findViewById(R.id.et_password);
        if (etPassword != null) {
            missingId = R.id.passwordFour;
            View passwordFour = findViewById(R.id.passwordFour);
            if (passwordFour != null) {
                missingId = R.id.passwordOne;
                View passwordOne = findViewById(R.id.passwordOne);
                if (passwordOne != null) {
                    missingId = R.id.passwordThree;
                    View passwordThree = findViewById(R.id.passwordThree);
                    if (passwordThree != null) {
                        missingId = R.id.passwordTwo;
                        View passwordTwo = findViewById(R.id.passwordTwo);
                        if (passwordTwo != null) {
                            // Bind runs only after all five lookups have succeeded, so each view
                            // field of the binding is non-null.
                            ViewYouthsPasswordLayoutBinding inflatedBinding = ViewYouthsPasswordLayoutBinding.bind(this);
                            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "ViewYouthsPasswordLayout…ater.from(context), this)");
                            this.binding = inflatedBinding;
                            EditText passwordInput = inflatedBinding.etPassword;
                            Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
                            // The watcher receives this layout; it is what reacts to typed digits.
                            passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
                            // A layout created without attributes keeps both default backgrounds.
                            if (attrs != null) {
                                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.PasswordLayout);
                                Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…styleable.PasswordLayout)");
                                // getIndexCount counts only the attributes actually set, so the
                                // loop visits just those; for example a layout that sets only the
                                // normal background runs once, with index 1.
                                int indexCount = typedArray.getIndexCount();
                                for (int position = 0; position < indexCount; position++) {
                                    int index = typedArray.getIndex(position);
                                    // Index 0 is the fill background and index 1 the normal
                                    // background, by Styleable.PasswordLayout order.
                                    if (index != 0) {
                                        if (index == 1) {
                                            // The default passed here equals the field's initial
                                            // value, so a set attribute that does not resolve to a
                                            // resource leaves the background unchanged.
                                            this.normalBackgroundRes = typedArray.getResourceId(index, R.drawable.youths_password_black_normal);
                                        }
                                    } else {
                                        this.fillBackgroundRes = typedArray.getResourceId(index, R.drawable.youths_password_black_fill);
                                    }
                                }
                                typedArray.recycle();
                            }
                            // The binding was assigned just above, so on this path these null
                            // checks pass and the throw branches below are not reached.
                            ViewYouthsPasswordLayoutBinding bindingOne = this.binding;
                            if (bindingOne != null) {
                                // All four boxes start with the normal background because the
                                // input starts empty.
                                bindingOne.passwordOne.setBackgroundResource(this.normalBackgroundRes);
                                ViewYouthsPasswordLayoutBinding bindingTwo = this.binding;
                                if (bindingTwo != null) {
                                    bindingTwo.passwordTwo.setBackgroundResource(this.normalBackgroundRes);
                                    ViewYouthsPasswordLayoutBinding bindingThree = this.binding;
                                    if (bindingThree != null) {
                                        bindingThree.passwordThree.setBackgroundResource(this.normalBackgroundRes);
                                        ViewYouthsPasswordLayoutBinding bindingFour = this.binding;
                                        if (bindingFour != null) {
                                            bindingFour.passwordFour.setBackgroundResource(this.normalBackgroundRes);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static accessor used by the delayed runnable in focusInput; throws if binding is unset.
     */
    public static final ViewYouthsPasswordLayoutBinding bindingOf(PasswordLayout passwordLayout) {
        ViewYouthsPasswordLayoutBinding layoutBinding = passwordLayout.binding;
        if (layoutBinding != null) {
            return layoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * Setting empty text on the hidden input fires its text watchers, including the
     * PasswordInputWatcher added in the constructor.
     */
    public final void clearPassword() {
        ViewYouthsPasswordLayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            layoutBinding.etPassword.setText("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void focusInput() {
        ViewYouthsPasswordLayoutBinding focusableBinding = this.binding;
        if (focusableBinding != null) {
            EditText input = focusableBinding.etPassword;
            Intrinsics.checkNotNullExpressionValue(input, "binding.etPassword");
            // Both focusable flags are set before requestFocus, because requestFocus refuses a
            // view that is not focusable and, in touch mode, one that is not focusable in touch
            // mode.
            input.setFocusable(true);
            ViewYouthsPasswordLayoutBinding touchModeBinding = this.binding;
            if (touchModeBinding != null) {
                EditText touchInput = touchModeBinding.etPassword;
                Intrinsics.checkNotNullExpressionValue(touchInput, "binding.etPassword");
                touchInput.setFocusableInTouchMode(true);
                ViewYouthsPasswordLayoutBinding focusBinding = this.binding;
                if (focusBinding != null) {
                    focusBinding.etPassword.requestFocus();
                    // The keyboard is shown 600 ms after requesting focus instead of at once; the
                    // Handler uses the calling thread's Looper, so this must run on a thread that
                    // has one.
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            // The binding is read through bindingOf when the runnable fires, not
                            // captured earlier, so this throws if the binding is null at that
                            // moment.
                            ViewExtKt.showKeyboard(PasswordLayout.bindingOf(PasswordLayout.this).etPassword);
                        }
                    }, 600L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ViewYouthsPasswordLayoutBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            // Any touch on the layout brings up the keyboard for the hidden input.
            ViewExtKt.showKeyboard(layoutBinding.etPassword);
            // Because the constructor made this layout clickable, the superclass consumes the
            // touch, and the keyboard is then requested on each event of the gesture, moves and
            // releases included.
            return super.onTouchEvent(motionEvent);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Only stores the callback; null is accepted and replaces any earlier one.
     */
    public final void setInputChangedCallback(Function1<? super String, Unit> callback) {
        this.inputChangedCallback = callback;
    }
}
