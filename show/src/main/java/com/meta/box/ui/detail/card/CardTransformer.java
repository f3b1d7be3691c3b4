/*
 * Gives a pager's pages a stacked-card look. The current page stays full size, the next one
 * shrinks and is pulled up so its bottom peeks out behind the current page, and a leaving page
 * moves up. Each call centres the pivots and sets the page's mask alpha to its position, so the
 * mask grows more opaque on later cards.
 */
package com.meta.box.ui.detail.card;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.meta.box.util.extension.CoroutineUtils;
import com.telriro.show.R;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class CardTransformer implements ViewPager2.PageTransformer {
    public static final Companion Companion = new Companion(null);
    private static final float DEFAULT_SCALE = 1.0f;
    private static final float DEFAULT_TRANSLATION_Y = 0.0f;
    private static final float SCALE_FACTOR = 0.11f;
    private final ViewPager2 viewPager2;

    private CardTransformer(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    public CardTransformer(ViewPager2 pager, DefaultConstructorMarker marker) {
        this(pager);
    }

    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "page");
        float width = (float) this.viewPager2.getWidth();
        float height = (float) this.viewPager2.getHeight();
        view.setPivotY(0.5f * height);
        view.setPivotX(0.5f * width);
        // At or below zero the current or leaving page keeps full size and moves up by 70dp per
        // unit of position, so -0.5 gives -35dp, and its raised Z keeps it above the stack.
        if (position <= DEFAULT_TRANSLATION_Y) {
            view.setScaleY(DEFAULT_SCALE);
            view.setTranslationY(0.0f);
            view.setScaleX(DEFAULT_SCALE);
            view.setTranslationY(((0 - position) * CoroutineUtils.dp(-70)) + 0.0f);
            view.setTranslationZ(-position);
        } else if (position <= DEFAULT_SCALE) {
            // Pages after the current one shrink and are pulled up so they stack behind it
            float scaleFactor = 1.0f - (SCALE_FACTOR * position);
            // With a 1000px pager at position 1, scaleFactor is 0.89 and the translation is -(945
            // - 10dp), so the centre lands at 555px plus 10dp, the card spans 110px to 1000px plus
            // 10dp, and its bottom shows 10dp below the current card.
            view.setTranslationY(-(((((height * position) * scaleFactor) - (height * position)) / 2.0f) + (height * position) - (CoroutineUtils.dp(10) * position)));
            view.setTranslationZ(-position);
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            Object[] objArr = {Float.valueOf(position), Float.valueOf(scaleFactor)};
            Timber.d("jdoe scale position:%s scaleFactor:%s ", objArr);
        } else {
            view.setScaleY(DEFAULT_SCALE);
            view.setScaleX(DEFAULT_SCALE);
            view.setTranslationY(DEFAULT_TRANSLATION_Y);
            view.setTranslationZ(-position);
        }
        // The mask is optional: pages whose layout lacks v_card_mask skip the alpha step.
        View mask = view.findViewById(R.id.v_card_mask);
        if (mask != null) {
            mask.setAlpha(position);
        }
    }

    /** Gives the card pager the stacked card transformation. */
    public static void attach(ViewPager2 pager) {
        pager.setPageTransformer(new CardTransformer(pager));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
