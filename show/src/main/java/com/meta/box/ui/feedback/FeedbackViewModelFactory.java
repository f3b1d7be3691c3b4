/*
 * Resolves FeedbackViewModel for the stored owner through the service locator when invoked, so a
 * lazy holder can defer the lookup; the qualifier and parameters given to the constructor are not
 * kept, and a null qualifier is always passed.
 */
package com.meta.box.ui.feedback;

import androidx.lifecycle.ViewModelStoreOwner;

import app.di.inject.ServiceLocator;
import com.meta.box.ui.feedback.FeedbackViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class FeedbackViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public FeedbackViewModelFactory(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ServiceLocator.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), null);
    }
}
