// Stand-in for the Android desugar runtime class of the same name (no registry serves it): the
// desugar tool rewrote Throwable.printStackTrace() calls into this helper. Called member only; on
// this JVM it prints the stack trace as the original call did.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
