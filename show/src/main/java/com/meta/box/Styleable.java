package com.meta.box;

import com.telriro.show.R;

/** The attribute sets the own views read: index 0 showDivider, 1 title for TitleBarLayout. */
public final class Styleable {
    public static final int[] TITLE_BAR_LAYOUT = R.styleable.TitleBarLayout;

    /** PasswordLayout: index 0 pwdFillBackground, 1 pwdNormalBackground. */
    public static final int[] PasswordLayout = R.styleable.PasswordLayout;

    /** TagTextView: index 0 roundBackgroundColor, 1 roundCornerRadius. */
    public static final int[] ROUNDABLE = R.styleable.Roundable;

    /** MyRatingBar: index 0 starCount, 1 starSpacing, 2 starDrawable, 3 starFill, 4 starSize. */
    public static final int[] RatingBar = R.styleable.MyRatingBar;

    /** CircleProgressBar: index 0 cpbRadius, 1 cpbTrackColor, 2 cpbStrokeWidth, 3 cpbProgressColor, 4 cpbProgressStrokeWidth. */
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    /** FolderTextView: index 0 showCollapseHint, 1 foldLine, 2 collapseText, 3 expandColor, 4 expandText. */
    public static final int[] FolderTextView = R.styleable.FolderTextView;
    /** FocusableScrollView: index 0 targetViewId (the view kept on screen when the content scrolls). */
    public static final int[] FocusableScrollView = R.styleable.FocusableScrollView;

    private Styleable() {
    }
}
