package app.common.core.function.mgs.floating;

import app.main.core.domain.interactor.MgsGameChecker;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * What the in-game registry asks before it picks a game's floating layer: the MGS interactor,
 * taken from Koin on first use.
 */
public final class FloatingLifecycleProvider {
    public static final FloatingLifecycleProvider INSTANCE = new FloatingLifecycleProvider();

    /** Koin keeps the one interactor; it is asked each time, so a restarted Koin's is used. */
    public static final Lazy<MgsGameChecker> mgsGameCheckerDelegate = new Lazy<MgsGameChecker>() {
        @Override
        public MgsGameChecker getValue() {
            return (MgsGameChecker) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MgsGameChecker.class), null, null);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };

    private FloatingLifecycleProvider() {
    }
}
