package com.meta.box.ui.agreement;

import android.view.View;

import com.meta.box.core.router.H5Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Opens the H5 page configured for the clicked agreement entry
public final class AgreementFragment$OpenPage extends Lambda implements Function1 {
    /**
     * Values 0, 1, 2 and 3 map to page config ids 27, 28, 30 and 31.
     */
    public final int which;
    /**
     * Cast to AgreementFragment at click time, so anything else fails with ClassCastException on
     * click.
     */
    public final Object target;

    public AgreementFragment$OpenPage(int which, Object target) {
        super(1);
        this.which = which;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.which;
        if (i == 0) {
            View it = (View) view;
            // A null view is rejected before any page opens.
            Intrinsics.checkNotNullParameter(it, "it");
            H5Navigator navigator = H5Navigator.INSTANCE;
            AgreementFragment fragment = (AgreementFragment) this.target;
            navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(27L));
            return Unit.INSTANCE;
        } else if (i == 1) {
            View it = (View) view;
            Intrinsics.checkNotNullParameter(it, "it");
            H5Navigator navigator = H5Navigator.INSTANCE;
            AgreementFragment fragment = (AgreementFragment) this.target;
            navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(28L));
            return Unit.INSTANCE;
        } else if (i == 2) {
            View it = (View) view;
            Intrinsics.checkNotNullParameter(it, "it");
            H5Navigator navigator = H5Navigator.INSTANCE;
            AgreementFragment fragment = (AgreementFragment) this.target;
            navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(30L));
            return Unit.INSTANCE;
        } else if (i == 3) {
            View it = (View) view;
            Intrinsics.checkNotNullParameter(it, "it");
            H5Navigator navigator = H5Navigator.INSTANCE;
            AgreementFragment fragment = (AgreementFragment) this.target;
            navigator.openPage(fragment, fragment.getH5PageConfigInteractor().getPageConfig(31L));
            return Unit.INSTANCE;
        } else {
            // Any selector outside 0 to 3 throws NullPointerException when clicked.
            throw null;
        }
    }
}
