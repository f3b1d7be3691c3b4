/*
 * Binds the views of the zone page content layout, thirty of them plus the root, to typed public
 * fields, and keeps the dirty-flag bookkeeping that the base binding class uses to schedule
 * rebinds. The constructor runs mapBindings with the id-to-slot table, casts each slot into its
 * field, clears the root's layout tag, stores the binding on the root and calls invalidateAll.
 * invalidateAll sets a flag and asks for a rebind, and executeBindings later swaps the flags to
 * zero under the instance lock. The layout declares no variables, so setVariable binds nothing.
 * The static bind refuses any view whose tag is not this layout's marker.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.view.MyRecyclerView;
import com.ixnetor.community.ui.biz.zone.view.ZoneContentEvaluateItemView;
import com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2;
import com.ixnetor.community.ui.widget.CityView;
import com.ixnetor.community.ui.widget.SexAgeView;

public class ViewZonePageContentVersionBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot, from 1 for line_address up to 30 for tv_chat_or_live; slot 0 is
     * always the root, which needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CityView cityview;
    @NonNull
    public final YzTextView constellationTv;
    @NonNull
    public final ImageView imgInfoFansTopArrow;
    @NonNull
    public final ZoneContentItemViewVersion2 itemFireflyIncome;
    @NonNull
    public final ZoneContentItemViewVersion2 itemFireflyid;
    @NonNull
    public final ZoneContentItemViewVersion2 itemLiveTime;
    @NonNull
    public final ZoneContentItemViewVersion2 itemSendDiamond;
    @NonNull
    public final ZoneContentItemViewVersion2 itemSignature;
    @NonNull
    public final YzImageView levelIcon;
    @NonNull
    public final YzTextView levelTv;
    @NonNull
    public final View lineAddress;
    @NonNull
    public final View lineCredit;
    @NonNull
    public final View linePhoto;
    @NonNull
    public final ConstraintLayout llAddress;
    @NonNull
    public final LinearLayout llNickname;
    /**
     * Holds the root ConstraintLayout; it is private because callers reach the root through the
     * base class.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout photoLayout;
    @NonNull
    public final MyRecyclerView photoRecyclerView;
    @NonNull
    public final YzTextView photoTv;
    @NonNull
    public final RecyclerView recycleInfoFansTop;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final TextView tvChatOrLive;
    @NonNull
    public final TextView tvInfoFansTopTitle;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvSignatureTitle;
    @NonNull
    public final TextView tvZoneId;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final MyRecyclerView videoRecyclerView;
    @NonNull
    public final YzTextView videoTv;
    @NonNull
    public final ZoneContentEvaluateItemView viewSingleLiveCredit;

    /**
     * All bits start set; invalidateAll in the constructor overwrites this with 0x1 before any
     * rebind can read it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries are added in slot order, and each index must match the cast in the constructor
        // that reads it back; moving an id here without changing that cast hands the field the
        // wrong view.
        sViewsWithIds.put(R.id.line_address, 1);
        sViewsWithIds.put(R.id.line_photo, 2);
        sViewsWithIds.put(R.id.photo_layout, 3);
        sViewsWithIds.put(R.id.photo_tv, 4);
        sViewsWithIds.put(R.id.photo_recyclerView, 5);
        sViewsWithIds.put(R.id.video_layout, 6);
        sViewsWithIds.put(R.id.video_tv, 7);
        sViewsWithIds.put(R.id.video_recyclerView, 8);
        sViewsWithIds.put(R.id.view_single_live_credit, 9);
        sViewsWithIds.put(R.id.line_credit, 10);
        sViewsWithIds.put(R.id.item_firefly_income, 11);
        sViewsWithIds.put(R.id.item_send_diamond, 12);
        sViewsWithIds.put(R.id.tv_info_fans_top_title, 13);
        sViewsWithIds.put(R.id.img_info_fans_top_arrow, 14);
        sViewsWithIds.put(R.id.recycle_info_fans_top, 15);
        sViewsWithIds.put(R.id.item_fireflyid, 16);
        sViewsWithIds.put(R.id.item_signature, 17);
        sViewsWithIds.put(R.id.item_live_time, 18);
        sViewsWithIds.put(R.id.ll_address, 19);
        sViewsWithIds.put(R.id.ll_nickname, 20);
        sViewsWithIds.put(R.id.tv_nickname, 21);
        sViewsWithIds.put(R.id.tv_zone_id, 22);
        sViewsWithIds.put(R.id.level_icon, 23);
        sViewsWithIds.put(R.id.sex_age_view, 24);
        sViewsWithIds.put(R.id.level_tv, 25);
        sViewsWithIds.put(R.id.constellation_tv, 26);
        sViewsWithIds.put(R.id.cityview, 27);
        sViewsWithIds.put(R.id.tv_signature_title, 28);
        sViewsWithIds.put(R.id.tv_signature, 29);
        sViewsWithIds.put(R.id.tv_chat_or_live, 30);
    }
    public ViewZonePageContentVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 31 is one more than the highest slot in the table, so slots 0 through 30 all exist; a
        // smaller count would leave the higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.cityview = (CityView) bindings[27];
        this.constellationTv = (YzTextView) bindings[26];
        this.imgInfoFansTopArrow = (ImageView) bindings[14];
        this.itemFireflyIncome = (ZoneContentItemViewVersion2) bindings[11];
        this.itemFireflyid = (ZoneContentItemViewVersion2) bindings[16];
        this.itemLiveTime = (ZoneContentItemViewVersion2) bindings[18];
        this.itemSendDiamond = (ZoneContentItemViewVersion2) bindings[12];
        this.itemSignature = (ZoneContentItemViewVersion2) bindings[17];
        this.levelIcon = (YzImageView) bindings[23];
        this.levelTv = (YzTextView) bindings[25];
        // Both divider lines, slots 1 and 10, are cast only to View, so they need nothing beyond
        // what View provides.
        this.lineAddress = (View) bindings[1];
        this.lineCredit = (View) bindings[10];
        this.linePhoto = (View) bindings[2];
        this.llAddress = (ConstraintLayout) bindings[19];
        this.llNickname = (LinearLayout) bindings[20];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the plain tag removes the layout marker, so a second call to bind on this same
        // root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.photoLayout = (RelativeLayout) bindings[3];
        this.photoRecyclerView = (MyRecyclerView) bindings[5];
        this.photoTv = (YzTextView) bindings[4];
        this.recycleInfoFansTop = (RecyclerView) bindings[15];
        this.sexAgeView = (SexAgeView) bindings[24];
        this.tvChatOrLive = (TextView) bindings[30];
        this.tvInfoFansTopTitle = (TextView) bindings[13];
        this.tvNickname = (TextView) bindings[21];
        this.tvSignature = (TextView) bindings[29];
        this.tvSignatureTitle = (TextView) bindings[28];
        this.tvZoneId = (TextView) bindings[22];
        this.videoLayout = (RelativeLayout) bindings[6];
        this.videoRecyclerView = (MyRecyclerView) bindings[8];
        this.videoTv = (YzTextView) bindings[7];
        this.viewSingleLiveCredit = (ZoneContentEvaluateItemView) bindings[9];
        // Must come after the field assignments, since it attaches the fully built binding to the
        // root for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because executeBindings does the same thing, which
                // is nothing, whatever bits are set.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag set just before it is what
        // lets hasPendingBindings report true until that run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the word; for example,
            // right after invalidateAll the word is 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, with no branch on variableId and no field stored; for
        // example, setVariable(5, "x") reports success and changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable ever reports a change;
        // returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock with invalidateAll, so no flag set there is
            // lost between these two steps; the snapshot in dirtyFlags then goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewZonePageContentVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag has to match the exact string for this layout; a null or different tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/view_zone_page_content_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ViewZonePageContentVersionBinding(bindingComponent, view);
    }
}
