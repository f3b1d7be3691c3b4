/*
 * Combines a level icon, a gained-amount label and a LevelProgressLineView to show progress from
 * one level threshold to the next. setData turns the previous threshold, the current amount and
 * the next threshold into the main bar percent. setFocusGiftData does the same with an added
 * amount included and sets the second bar from it. The main percent is kept so that a later zero
 * amount can restore the plain progress. Every percent goes to the line view, which caps it at
 * 100.
 */
package com.ixnetor.community.ui.widget.giftLevelProgress;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

public class LevelProgressView extends LinearLayout {

    private Context context;
    private LevelProgressLineView levelProgressLineView;
    private YzImageView levelIcon;
    private LinearLayout linearLayout;
    private YzTextView uplevelNum;
    private YzTextView tvLevelZero;
    /**
     * Second bar percent from the last setFocusGiftData call.
     */
    private float focusGiftAddPrecent;
    /**
     * Main bar percent from the last setData or setMaxLevel call; 0 before either is called.
     */
    private float currentRichPrecent;

    public LevelProgressView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LevelProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LevelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_level_progress_container,
                this, true);
        levelProgressLineView = (LevelProgressLineView) inflate.findViewById(R.id
                .level_progress_line_view);
        levelIcon = inflate.findViewById(R.id.level_icon);
        uplevelNum = inflate.findViewById(R.id.need_updata_level);
        linearLayout = inflate.findViewById(R.id.update_tips);
        tvLevelZero = inflate.findViewById(R.id.tv_level_zero);
        // The second bar starts at 0, so only the main bar shows until gift data arrives.
        updatePercent_grag(0);
    }

    public void updatePercent(float percent) {
        if (levelProgressLineView != null) {
            levelProgressLineView.updatePercent(percent);
        }
    }

    public void updatePercent_grag(float percent) {
        if (levelProgressLineView != null) {
            levelProgressLineView.updatePercent_grag(percent);
        }
    }

    /**
     * Zero or a negative value clears the label, resets the second bar to 0 and applies the stored
     * main percent again.
     */
    public void setAddLevelNum(long addLevelNum) {
        if (uplevelNum != null) {
            if (addLevelNum > 0) {
                uplevelNum.setText("+" + addLevelNum);
            } else {
                uplevelNum.setText("");
                updatePercent_grag(0);
                updatePercent(currentRichPrecent);
            }
        }
    }

    /**
     * A positive value shows the icon; zero or less hides it and shows the level-zero text view
     * instead.
     */
    public void setLevelIcon(int levelIconRes) {
        if (levelIcon != null) {
            if (levelIconRes > 0) {
                tvLevelZero.setVisibility(GONE);
                levelIcon.setVisibility(VISIBLE);
                LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(levelIconRes, levelIcon);
            } else {
                tvLevelZero.setVisibility(VISIBLE);
                levelIcon.setVisibility(GONE);
            }
        }
    }

    public void setUpdateLevelNum(int addLevelNum) {
        if (uplevelNum != null) {
            // Shows the bare number, with no "+" prefix.
            uplevelNum.setText("" + addLevelNum);
        }
    }


    public void setData(long currentRich, long nextRich, long beforeRich, int level) {
        LogUtils.debug("yaoshi --->levelprogress:currentRich" + currentRich + "   nextRich:" + nextRich);
        setLevelIcon(level);
        // Percent of the span from beforeRich to nextRich already reached: with beforeRich 1000,
        // nextRich 2000 and currentRich 1500, this gives 100 - 500*100/1000 = 50.
        currentRichPrecent = 100 - (float) ((nextRich - currentRich) * 100) / (nextRich
                - beforeRich);
        LogUtils.debug("yaoshi --->levelprogress:currentRichPrecent:" + currentRichPrecent);
        updatePercent(currentRichPrecent);
    }

    public void setFocusGiftData(long currentRich, long nextRich, long beforeRich, long addedRich) {
        setAddLevelNum(addedRich);
        // Same formula with addedRich counted as reached: 1000, 2000, 1500 plus 200 gives 100 -
        // 300*100/1000 = 70; an added 700 gives 120, which the line view caps at 100.
        focusGiftAddPrecent = 100 - (float) ((nextRich - currentRich - addedRich) * 100) /
                (nextRich - beforeRich);
        LogUtils.debug("yaoshi --->levelprogress:nextRich:" + nextRich + ", currentRich:" +
                currentRich + ", giftRich:" + addedRich + ", beforeRich:" + beforeRich);
        updatePercent_grag(focusGiftAddPrecent);
        LogUtils.debug("yaoshi --->levelprogress:Giftprecent:" + focusGiftAddPrecent);
    }

    public void setMaxLevel(int maxLevel){
        // Fills the main bar regardless of any threshold data.
        currentRichPrecent = 100;
        updatePercent(currentRichPrecent);
        LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(maxLevel, levelIcon);
    }

}
