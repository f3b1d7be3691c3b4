/*
 * Coroutine body that LifecycleViewBindingProperty.getValue runs with runBlocking on the main
 * dispatcher, so that a ClearOnDestroyObserver is added to the host's lifecycle from the main
 * thread. It carries the shared lifecycle ref, the property and the host. create builds a fresh
 * instance for the given completion; invoke creates one and runs invokeSuspend at once.
 * invokeSuspend has no suspension point, so it completes in a single step and returns Unit.
 */
package com.meta.box.util.property;

import androidx.lifecycle.Lifecycle;

import com.meta.box.util.binding.ViewBindingHost;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* compiled from: ViewBindingProperty.kt */
@DebugMetadata(c = "com.meta.box.util.property.LifecycleViewBindingProperty$getValue$1$1", f = "ViewBindingProperty.kt", l = {}, m = "invokeSuspend")
public final class ObserverAddingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Ref.ObjectRef<Lifecycle> lifecycleRef;
    public final /* synthetic */ LifecycleViewBindingProperty property;
    public final /* synthetic */ ViewBindingHost thisRef;

    public ObserverAddingContinuation(Ref.ObjectRef<Lifecycle> lifecycleRef, Continuation continuation, LifecycleViewBindingProperty property, ViewBindingHost thisRef) {
        // Arity 2 matches the two-argument Function2 this class implements.
        super(2, continuation);
        this.lifecycleRef = lifecycleRef;
        this.property = property;
        this.thisRef = thisRef;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation) new ObserverAddingContinuation(this.lifecycleRef, continuation, this.property, this.thisRef);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ObserverAddingContinuation) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any observer is added.
        ResultKt.throwOnFailure(result);
        // Reads the lifecycle through the ref that getValue filled, so the observer lands on the
        // same lifecycle getValue checked.
        this.lifecycleRef.element.addObserver(new LifecycleViewBindingProperty.ClearOnDestroyObserver(this.property));
        return Unit.INSTANCE;
    }
}
