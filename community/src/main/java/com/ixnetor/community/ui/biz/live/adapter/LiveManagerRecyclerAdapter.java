/*
 * Lists room managers as rows with a level badge, avatar, name and a toggle. Tapping a toggle
 * flips that row's isCheck flag. If a confirm view was set through setConfirmView, it is shown
 * while any row is checked and hidden once none is. commitRemoveManager reads the same flags to
 * collect the uids of the checked rows. The constructor keeps the caller's list reference, so the
 * selection state lives in the caller's beans.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class LiveManagerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing beans whose isCheck fields hold the selection; binding, the toggle listener and
     * commitRemoveManager all read or write these fields directly.
     */
    private List<RespLiveManager.LiveManagerBean>   list;
    private Context                                 context;
    /**
     * Optional; while it is null, a tap only changes the row's own state and no visibility is
     * updated.
     */
    private View                                    mConfirmView;

    public LiveManagerRecyclerAdapter(List<RespLiveManager.LiveManagerBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_live_manager, parent, false);
        return new LiveManagerViewHolder(view);
    }

    public void setConfirmView(View confirmView) {
        this.mConfirmView = confirmView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a LiveManagerViewHolder for every view
        // type.
        final LiveManagerViewHolder liveManagerViewHolder = (LiveManagerViewHolder) holder;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveManagerViewHolder.line.getLayoutParams();

        liveManagerViewHolder.line.setLayoutParams(layoutParams);
        // bean is final so the click listener below captures this row's bean; each bind installs a
        // new listener, so a tap on a recycled holder acts on the bean it currently shows.
        final RespLiveManager.LiveManagerBean bean = list.get(position);
        liveManagerViewHolder.circle_tv_user_grade.setTextContent(bean.lev + "");
        // The level icon is set only when richPower is above zero. Otherwise level 0 clears it,
        // so a recycled holder does not keep the previous binding's icon; the view itself holds
        // the face and stays shown.
        if (bean.privilege!=null && bean.privilege.richPower>0) {
            liveManagerViewHolder.rich_bg_with_icon.setLevelIconByLevel(bean.level);
        } else {
            liveManagerViewHolder.rich_bg_with_icon.setLevelIconByLevel(0);
        }
        ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(bean.faceimg), liveManagerViewHolder.yiv_rank_face, R.mipmap.default_place_holder_circle);
        liveManagerViewHolder.ytv_name.setText(bean.nickname);
        // Restoring the selected state from the bean keeps a recycled toggle from showing the
        // previous row's choice.
        liveManagerViewHolder.iv_toggle.setSelected(bean.isCheck);
        liveManagerViewHolder.iv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.isCheck = !bean.isCheck;
                liveManagerViewHolder.iv_toggle.setSelected(bean.isCheck);
                if (mConfirmView != null) {
                    // Scans the whole list after each tap. The first checked bean ends the scan
                    // with the confirm view visible, and only when no bean is checked does the
                    // loop fall through to hide it. For example, with row A checked and row B
                    // unchecked, unchecking A leaves the scan with no match, so the view goes
                    // GONE.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck) {
                            if(mConfirmView.getVisibility()!=View.VISIBLE){
                                mConfirmView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    mConfirmView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return list == null ? 0 : list.size();
    }

    private class LiveManagerViewHolder extends RecyclerView.ViewHolder {

        private View         line;
        private CircleTextView circle_tv_user_grade;
        private ImageView         iv_toggle;
        private YzTextView    ytv_name;
        private YzImageView   yiv_rank_face;
        private RichBgWithIconView   rich_bg_with_icon;

        public LiveManagerViewHolder(View itemView) {
            super(itemView);
            circle_tv_user_grade = itemView.findViewById(R.id.circle_tv_user_grade);
            line = itemView.findViewById(R.id.line);
            iv_toggle = itemView.findViewById(R.id.iv_toggle);
            yiv_rank_face = itemView.findViewById(R.id.yiv_rank_face);
            ytv_name = itemView.findViewById(R.id.ytv_name);
            rich_bg_with_icon = itemView.findViewById(R.id.rich_bg_with_icon);
            circle_tv_user_grade = itemView.findViewById(R.id.circle_tv_user_grade);
        }

    }

    /**
     * Returns the uids of checked rows in list order. When nothing is checked it returns null
     * rather than an empty list, so callers must test for null before acting on the result.
     */
    public List<Integer> commitRemoveManager() {
        List<Integer> uids = new ArrayList<>();
        for (RespLiveManager.LiveManagerBean liveManagerBean : list) {
            if(liveManagerBean.isCheck){
                uids.add(liveManagerBean.uid);
            }
        }
        return uids.isEmpty()?null:uids;
    }

}
