package com.meta.box.ui.feedback;

import com.meta.box.page.feedback.ImageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared factory; each invoke returns a fresh ImageAdapter.
 */
public final class ImageAdapterFactory extends Lambda implements Function0 {
    public static final ImageAdapterFactory INSTANCE = new ImageAdapterFactory();

    public ImageAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ImageAdapter();
    }
}
