/*
 * Zero-argument Kotlin function that builds the attachment list adapter for a lazy initializer.
 */
package com.meta.box.ui.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared factory; each invoke returns a fresh FeedbackAttachmentListAdapter.
 */
public final class ImageAdapterFactory extends Lambda implements Function0 {
    public static final ImageAdapterFactory INSTANCE = new ImageAdapterFactory();

    public ImageAdapterFactory() {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new FeedbackAttachmentListAdapter();
    }
}
