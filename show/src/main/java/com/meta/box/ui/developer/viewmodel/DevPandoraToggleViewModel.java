/*
 * Builds the list of developer toggles by reflecting over the fields of PandoraToggle.INSTANCE and
 * turning each field carrying DevPandoraToggle into a PandoraToggleItem. Each field's value
 * becomes the item's key. The current value comes from PandoraConfigStore, falling back to the
 * annotation's default, and the online value comes from PandoraSdk. The item type is inferred from
 * the default string by getType. requestPandoraToggleList runs the scan in viewModelScope and
 * posts the list. getPandoraToggleStatus separately posts the store's toggle status, and observers
 * see both results only through the read-only LiveData getters.
 */
package com.meta.box.ui.developer.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import common.core.base.function.toggle.PandoraSdk;
import shared.app.main.ui.developer.model.PandoraToggleItem;
import shared.app.main.function.pandora.PandoraConfigStore;

import com.meta.box.function.pandora.DevPandoraToggle;
import com.meta.box.function.pandora.PandoraToggle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import com.meta.box.util.extension.CoroutineUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;

public final class DevPandoraToggleViewModel extends ViewModel {

    /**
     * Kept private and mutable, and exposed through the read-only alias below; postValue lets the
     * loader publish from a thread other than the main one.
     */
    private final MutableLiveData<List<PandoraToggleItem>> _pandoraToggleLivedata = new MutableLiveData<>();
    private final LiveData<List<PandoraToggleItem>> pandoraToggleLivedata = _pandoraToggleLivedata;

    private final MutableLiveData<Boolean> _pandoraToggleStatusLivedata = new MutableLiveData<>();
    private final LiveData<Boolean> pandoraToggleStatusLivedata = _pandoraToggleStatusLivedata;

    /**
     * Checks run in order: case-insensitive "true"/"false" gives Boolean, digits only gives
     * Number, an optional sign followed by digits and dots gives Float, and anything else gives
     * String. For example "True" gives Boolean, "42" gives Number, "-3" gives Float (the sign
     * fails isDigitsOnly), "1.5" gives Float and "abc" gives String.
     */
    private KClass<?> getType(String defValue) {
        String[] truthyStrings = {"TRUE", "FALSE"};

        boolean isBool = false;
        for (String truthyString : truthyStrings) {
            if (StringsKt.equals(truthyString, defValue, true)) {
                isBool = true;
                break;
            }
        }

        if (isBool) {
            return Reflection.getOrCreateKotlinClass(Boolean.TYPE);
        }
        if (TextUtils.isDigitsOnly(defValue)) {
            return Reflection.getOrCreateKotlinClass(Number.class);
        }
        Pattern matchPattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        Intrinsics.checkNotNullExpressionValue(matchPattern, "Pattern.compile(pattern)");
        if (matchPattern.matcher(defValue).matches()) {
            return Reflection.getOrCreateKotlinClass(Float.TYPE);
        }
        return Reflection.getOrCreateKotlinClass(String.class);
    }

    public final LiveData<List<PandoraToggleItem>> getPandoraToggleLivedata() {
        return pandoraToggleLivedata;
    }

    public final void getPandoraToggleStatus() {
        // Posts rather than returns the status, so callers must observe
        // getPandoraToggleStatusLivedata to see it.
        _pandoraToggleStatusLivedata.postValue(PandoraConfigStore.INSTANCE.getToggleStatus());
    }

    public final LiveData<Boolean> getPandoraToggleStatusLivedata() {
        return pandoraToggleStatusLivedata;
    }

    public final void requestPandoraToggleList() {
        // Runs in viewModelScope, so an unfinished scan is cancelled when this ViewModel is
        // cleared.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ToggleListLoader(null), 3, null);
    }

    @DebugMetadata(c = "com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel$requestPandoraToggleList$1", f = "DevPandoraToggleViewModel.kt", l = {}, m = "invokeSuspend")
    final class ToggleListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        ToggleListLoader(Continuation<? super ToggleListLoader> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ToggleListLoader((Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Each invoke builds a fresh loader and runs its body at once, then returns Unit.
            ToggleListLoader loader = new ToggleListLoader((Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            loader.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any scanning starts.
            kotlin.ResultKt.throwOnFailure(result);

            // Declared fields come back in no guaranteed order, and that order becomes the list
            // order. Fields without DevPandoraToggle contribute nothing.
            Field[] declaredFields = PandoraToggle.INSTANCE.getClass().getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "PandoraToggle.javaClass.declaredFields");
            DevPandoraToggleViewModel model = DevPandoraToggleViewModel.this;
            List<PandoraToggleItem> items = new ArrayList<>();
            for (Field field : declaredFields) {
                Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
                Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "field.declaredAnnotations");
                Collection annotationItems = new ArrayList();
                for (Annotation annotation : declaredAnnotations) {
                    PandoraToggleItem item = null;
                    if (annotation instanceof DevPandoraToggle) {
                        String key;
                        Object fieldValue;
                        try {
                            // Needed to read private fields. A null field value throws in toString
                            // and is caught below like any read failure.
                            field.setAccessible(true);
                            fieldValue = field.get(PandoraToggle.INSTANCE).toString();
                        } catch (Throwable th) {
                            fieldValue = kotlin.ResultKt.createFailure(th);
                        }
                        // an unreadable field yields an empty key
                        if (fieldValue instanceof Result.Failure) {
                            fieldValue = "";
                        }
                        key = (String) fieldValue;
                        DevPandoraToggle toggle = (DevPandoraToggle) annotation;
                        PandoraConfigStore store = PandoraConfigStore.INSTANCE;
                        // A null from the store falls back to the annotation default a second
                        // time.
                        String value = store.getValue(key, toggle.defValue());
                        if (value == null) {
                            value = toggle.defValue();
                        }

                        String name = toggle.name();
                        String desc = toggle.desc();
                        Object onlineValue;
                        try {
                            onlineValue = String.valueOf(PandoraSdk.getValue(key, ""));
                        } catch (Throwable th) {
                            onlineValue = kotlin.ResultKt.createFailure(th);
                        }
                        Throwable throwable = onlineValue instanceof Result.Failure
                                ? ((Result.Failure) onlineValue).exception : null;
                        // A failed online lookup shows the exception message as the online value,
                        // or "Exception" when the message is null.
                        if (throwable != null) {
                            String message = throwable.getMessage();
                            onlineValue = message == null ? "Exception" : message;
                        }
                        // mask 64 leaves the type at its default; it is set right below
                        item = new PandoraToggleItem(key,
                                name,
                                desc,
                                value,
                                (String) onlineValue,
                                toggle.selectArray(),
                                (KClass<?>) null);

                        // The type comes from the annotation's default and not from the stored
                        // value, so a default of "false" yields Boolean whatever is currently
                        // stored.
                        KClass TYPE = model.getType(toggle.defValue());
                        Intrinsics.checkNotNullParameter(TYPE, "<set-?>");
                        item.type = TYPE;
                    }
                    if (item != null) {
                        annotationItems.add(item);
                    }
                }
                // Appends this field's items, which is one per DevPandoraToggle annotation, to the
                // running list.
                CoroutineUtils.addAll(items, annotationItems);
            }
            // The list is posted once, after every field is scanned; with no annotated fields an
            // empty list is posted.
            _pandoraToggleLivedata.postValue(items);
            return Unit.INSTANCE;
        }
    }
}
