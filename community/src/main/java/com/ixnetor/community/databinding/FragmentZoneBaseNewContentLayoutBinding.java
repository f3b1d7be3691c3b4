/*
 * Binds the fragment_zone_base_new_content_layout views, including one nested binding for an
 * included view_zone_page_content_version layout. The include table tells mapBindings to put that
 * child binding in slot 2 under the view in slot 1 (rootLayout), and onFieldChange treats it as
 * local field 0. The parent's own dirty bits are 0x1 for a child change and 0x2 for a full rebind.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the child, so it is reset,
 * checked and run together with this binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.view.MyScrollView;
import com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion;
import com.ixnetor.community.ui.widget.NickNameLevelView;

public class FragmentZoneBaseNewContentLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 20 matches the length of the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        final String[] includes0Children = new String[]{"view_zone_page_content_version"};
        final int[] includes0Index = new int[]{2};
        final int[] includes0LayoutId = new int[]{R.layout.view_zone_page_content_version};
        // The first argument 1 is the slot of the containing view, rootLayout, not a count; the
        // child binding lands in slot 2, taken from the index array.
        sIncludes.setIncludes(1, includes0Children, includes0Index, includes0LayoutId);
        // Views found by id take slots 3 to 19, after the root, the include's container and the
        // include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.zone_header, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.nickname_level_view, 7);
        sViewsWithIds.put(R.id.firefly_number, 8);
        sViewsWithIds.put(R.id.operate_more, 9);
        sViewsWithIds.put(R.id.bottom_operate_layout, 10);
        sViewsWithIds.put(R.id.tv_info_care, 11);
        sViewsWithIds.put(R.id.line_care, 12);
        sViewsWithIds.put(R.id.tv_info_add, 13);
        sViewsWithIds.put(R.id.bottom_care_btn, 14);
        sViewsWithIds.put(R.id.bottom_care_tv, 15);
        sViewsWithIds.put(R.id.bottom_addfriend_and_chat_btn, 16);
        sViewsWithIds.put(R.id.bottom_addfriend_tv, 17);
        sViewsWithIds.put(R.id.bottom_singlelive_btn, 18);
        sViewsWithIds.put(R.id.bottom_singlelive_tv, 19);
    }

    // views
    @NonNull
    public final YzImageView backBtn;
    @NonNull
    public final LinearLayout bottomAddfriendAndChatBtn;
    @NonNull
    public final YzTextView bottomAddfriendTv;
    @NonNull
    public final LinearLayout bottomCareBtn;
    @NonNull
    public final YzTextView bottomCareTv;
    @NonNull
    public final LinearLayout bottomOperateLayout;
    @NonNull
    public final LinearLayout bottomSingleliveBtn;
    @NonNull
    public final YzTextView bottomSingleliveTv;
    @Nullable
    public final ViewZonePageContentVersionBinding contentLayout;
    @NonNull
    public final YzTextView fireflyNumber;
    @NonNull
    public final View lineCare;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NickNameLevelView nicknameLevelView;
    @NonNull
    public final YzImageView operateMore;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MyScrollView scrollview;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvInfoAdd;
    @NonNull
    public final TextView tvInfoCare;
    @NonNull
    public final ZoneHeaderViewVersion zoneHeader;
    /**
     * Begins as -1 so the binding counts as pending before the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentZoneBaseNewContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which onFieldChange uses as local field 0 for
        // the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.backBtn = (YzImageView) bindings[6];
        this.bottomAddfriendAndChatBtn = (LinearLayout) bindings[16];
        this.bottomAddfriendTv = (YzTextView) bindings[17];
        this.bottomCareBtn = (LinearLayout) bindings[14];
        this.bottomCareTv = (YzTextView) bindings[15];
        this.bottomOperateLayout = (LinearLayout) bindings[10];
        this.bottomSingleliveBtn = (LinearLayout) bindings[18];
        this.bottomSingleliveTv = (YzTextView) bindings[19];
        // Filled by mapBindings from the include table rather than from an id entry.
        this.contentLayout = (ViewZonePageContentVersionBinding) bindings[2];
        // Registers the child as contained in this binding, so the included layout's binding is
        // tied to this one.
        setContainedBinding(this.contentLayout);
        this.fireflyNumber = (YzTextView) bindings[8];
        this.lineCare = (View) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameLevelView = (NickNameLevelView) bindings[7];
        this.operateMore = (YzImageView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[1];
        // rootLayout has no id entry yet sits in slot 1, the view the include table names as the
        // include's container; its tag is cleared like the root's.
        this.rootLayout.setTag(null);
        this.scrollview = (MyScrollView) bindings[3];
        this.titleBar = (RelativeLayout) bindings[5];
        this.tvInfoAdd = (TextView) bindings[13];
        this.tvInfoCare = (TextView) bindings[11];
        this.zoneHeader = (ZoneHeaderViewVersion) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is kept for changes reported by the child.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it also has pending work after a full rebind request
        // here.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding even when the parent's own
        // flags are zero.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, the included content binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeContentLayout((ViewZonePageContentVersionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentLayout(ViewZonePageContentVersionBinding ContentLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; other field ids of the child are
        // ignored. For example, flags of 0 become 0x1, and flags of 0x2 become 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No view expression reads the flags, so after clearing them the only work left is the
            // child's.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work inside this pass.
        executeBindingsOn(contentLayout);
    }
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentZoneBaseNewContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view unless its tag equals this layout's marker string, throwing with the
        // found tag.
        if (!"layout/fragment_zone_base_new_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZoneBaseNewContentLayoutBinding(bindingComponent, view);
    }
}
