/*
 * Shows a host's rating and connection rate on the personal page. setCreditAveScore fills the
 * score text and the star bar. setConnectionDescribe fills a localized sentence whose placeholder
 * is replaced by a colored percentage. init sets up the views and colors once, so either setter
 * can run after construction, in any order.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.SpannableUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 主播个人页，评论等级
 */
public class ZoneContentEvaluateItemView extends FrameLayout {
    private YzTextView    yztvConnectionDescribe;
    private CustomStarBar customStarBar;
    private TextView      tvCreditScore;
    private int           commentScoreColor         = -1;
    private int           noCommentScoreColor       = -1;
    /**
     * Same value as noCommentScoreColor; applied to the whole sentence when there is no connection
     * rate.
     */
    private int           noSingleLiveConnectionColor = -1;

    public ZoneContentEvaluateItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoneContentEvaluateItemView(@NonNull Context context) {
        this(context, null);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_zone_content_evaluate_item, this);
        yztvConnectionDescribe = findViewById(R.id.yztv_connection_describe);
        customStarBar = findViewById(R.id.custom_star_bar);
        tvCreditScore = findViewById(R.id.tv_credit_score);
        commentScoreColor = ResourceUtils.getColor(R.color.zone_single_live_comment_score_color);
        noCommentScoreColor = ResourceUtils.getColor(R.color.black11);
        noSingleLiveConnectionColor = noCommentScoreColor;
    }

    /**
     * A positive score shows the number in the score color and drives the star bar. Zero or
     * negative shows the no-comment string in the neutral color and leaves the star bar as it was.
     * Float concatenation makes 4.5 show as "4.5" and 4 as "4.0".
     */
    public void setCreditAveScore(float aveScore) {
        if (aveScore > 0) {
            tvCreditScore.setTextColor(commentScoreColor);
            tvCreditScore.setText("" + aveScore);
            customStarBar.setStarMark(aveScore);
        } else {
            tvCreditScore.setTextColor(noCommentScoreColor);
            tvCreditScore.setText(ResourceUtils.getString(R.string.no_comment_title));
        }
    }

    /**
     * The band color comes from the raw value: below 60 uses color1, 60 up to but not including 90
     * uses color3, and 90 or more uses color2. For example, 59.99 takes color1 yet formats to
     * "60.0".
     */
    public void setConnectionDescribe(float connectProba) {
        int connectProbaColor;
        if (connectProba < 60) {
            connectProbaColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color1);
        } else if (connectProba >= 60 && connectProba < 90) {
            connectProbaColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color3);
        } else {
            connectProbaColor = ResourceUtils.getColor(R.color.single_live_connection_rate_color2);
        }
        String singleLiveConnectDescribe = ResourceUtils.getString(R.string.single_live_connection_rate);
        String flag = "#Number#";
        // The index is taken before replacement, so it marks where the inserted number starts. The
        // span runs from there to the end, coloring the number, the percent sign and any text
        // after the placeholder.
        int startIndex = singleLiveConnectDescribe.indexOf(flag);
        if (connectProba > 0) {
            // ENGLISH symbols keep a dot as the decimal separator on any device locale, and "0.0"
            // gives one decimal, so 87.46 becomes "87.5".
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
            String number = df.format(connectProba);
            String connectProbaStr = "  " + number + "%";
            singleLiveConnectDescribe = singleLiveConnectDescribe.replace(flag, connectProbaStr);
            SpannableString spannable = SpannableUtils.setForegroundColor(new SpannableString(singleLiveConnectDescribe),
                                                                          startIndex,
                                                                          singleLiveConnectDescribe.length(),
                                                                          connectProbaColor);
            yztvConnectionDescribe.setText(spannable);
        } else {
            // For zero or negative input, a dash stands in for the number and the whole sentence
            // takes the neutral color instead of the band color.
            singleLiveConnectDescribe = singleLiveConnectDescribe.replace(flag, "  -");
            yztvConnectionDescribe.setTextColor(noSingleLiveConnectionColor);
            yztvConnectionDescribe.setText(singleLiveConnectDescribe);
        }
    }
}
