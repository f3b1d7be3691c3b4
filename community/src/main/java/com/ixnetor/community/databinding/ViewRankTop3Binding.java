/*
 * Binds one rank-list row: it maps eleven views from the LinearLayout root and fills three of
 * them, the name, rank number and score, from the RankListEntity passed to setListEntity. Setting
 * the entity or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * reads nickname, rankId and score, turning the two ints into decimal strings, and writes them as
 * text. The other views are only exposed as fields for callers to fill.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewRankTop3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 hold views found by id alone; slots 0 to 3 are tagged views whose tags the
        // constructor clears, with slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yiv_rank_left_icon, 4);
        sViewsWithIds.put(R.id.ytv_rank_top_text, 5);
        sViewsWithIds.put(R.id.rich_bg_with_icon, 6);
        sViewsWithIds.put(R.id.yiv_rank_face, 7);
        sViewsWithIds.put(R.id.circle_tv_user_grade, 8);
        sViewsWithIds.put(R.id.ytv_rank_time, 9);
        sViewsWithIds.put(R.id.ytv_right_tip_text, 10);
    }
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.ixnetor.community.ui.widget.RichBgWithIconView richBgWithIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yivRankFace;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yivRankLeftIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRankName;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRankTime;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRankTopNum;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRankTopText;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRightNumText;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView ytvRightTipText;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter mPresenter;
    @Nullable
    private com.ixnetor.community.biz_rank_list.entity.RankListEntity mListEntity;
    /**
     * Bit 0x2 marks a new list entity and 0x4 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewRankTop3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, matching the highest index 10 used in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.circleTvUserGrade = (com.ixnetor.community.ui.widget.CircleTextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.richBgWithIcon = (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[6];
        this.yivRankFace = (com.ixnetor.common.ui.widget.YzImageView) bindings[7];
        this.yivRankLeftIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.ytvRankName = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.ytvRankName.setTag(null);
        this.ytvRankTime = (com.ixnetor.common.ui.widget.YzTextView) bindings[9];
        this.ytvRankTopNum = (com.ixnetor.common.ui.widget.YzTextView) bindings[1];
        this.ytvRankTopNum.setTag(null);
        this.ytvRankTopText = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.ytvRightNumText = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.ytvRightNumText.setTag(null);
        this.ytvRightTipText = (com.ixnetor.common.ui.widget.YzTextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is one of the two bits tested in executeBindings, so a full invalidation
                // always rewrites all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 takes the presenter and id 16 the list entity; each value is cast to its type, and
        // any other id returns false.
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter) variable);
        }
        else if (16 == variableId) {
            setListEntity((com.ixnetor.community.biz_rank_list.entity.RankListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    public void setListEntity(@Nullable com.ixnetor.community.biz_rank_list.entity.RankListEntity ListEntity) {
        // Stores the entity, sets bit 0x2, notifies observers of property 16 and requests a
        // rebind, so the texts are refreshed on the next pass.
        this.mListEntity = ListEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during binding set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listEntityScore = 0;
        java.lang.String stringValueOfListEntityScore = null;
        int listEntityRankId = 0;
        java.lang.String listEntityNickname = null;
        java.lang.String stringValueOfListEntityRankId = null;
        com.ixnetor.community.biz_rank_list.entity.RankListEntity listEntity = mListEntity;

        // Mask 0x6 covers both a new entity (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity, score and rankId keep their defaults of 0 and the nickname
                // stays null, so the texts become "0", "0" and null. For example, an entity with
                // rankId 2, score 1200 and nickname "Ann" yields "2", "1200" and "Ann".
                if (listEntity != null) {
                    // read listEntity.score
                    listEntityScore = listEntity.getScore();
                    // read listEntity.rankId
                    listEntityRankId = listEntity.getRankId();
                    // read listEntity.nickname
                    listEntityNickname = listEntity.getNickname();
                }


                // read String.valueOf(listEntity.score)
                stringValueOfListEntityScore = java.lang.String.valueOf(listEntityScore);
                // read String.valueOf(listEntity.rankId)
                stringValueOfListEntityRankId = java.lang.String.valueOf(listEntityRankId);
        }
        // The same mask is tested again before writing, so the texts change only when values were
        // computed above: the rank number goes to ytvRankTopNum, the score to ytvRightNumText and
        // the nickname to ytvRankName.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankName, listEntityNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankTopNum, stringValueOfListEntityRankId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRightNumText, stringValueOfListEntityScore);
        }
    }
    @NonNull
    public static ViewRankTop3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's name; any other tag, null included, raises
        // RuntimeException showing the tag found.
        if (!"layout/view_rank_top_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRankTop3Binding(bindingComponent, view);
    }
}
