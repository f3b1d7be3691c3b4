/*
 * Builds the end-of-live screen from the EndLive parcel read in initExtra, so initExtra must run
 * before initView. initView picks one of three views: a forced-end notice, the anchor statistics
 * or the viewer summary. It puts that view into the framelayout container. Each view's close
 * control calls finish(). The model and presenter are null types, so all data comes from the
 * intent extra.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentEndLiveBinding;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveLookerView;
import com.ixnetor.community.ui.biz.live.widget.OverBroadcastLiveMasterView;

/**
 * Summary screen shown when a live ends, either a forced-end notice or the anchor or viewer
 * statistics.
 */
public class EndLiveFragment extends YzBaseFragment<FragmentEndLiveBinding, NullModel, NullPresenter> {
    /**
     * Set once in initExtra and read by initView and isAnchor; it is never replaced afterwards.
     */
    private EndLive endLive;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_end_live;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // If the intent has no EXTRA_ENDLIVE, endLive stays null and initView throws on its first
        // endLive.cause read.
        endLive = (EndLive) intent.getParcelable("EXTRA_ENDLIVE");
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Causes 1 and 2 show only the server message, skipping both statistic views.
        if (endLive.cause == 1 || endLive.cause == 2) {
            binding.framelayout.addView(getForceEndView(endLive.msg));
        } else {
            //判断是主播还是粉丝
            if (isAnchor()) {
                OverBroadcastLiveMasterView masterView = new OverBroadcastLiveMasterView(BaseApplication.context);
                binding.framelayout.addView(masterView);
                // Layout params are read after addView because the container assigns them then;
                // before that they would be null.
                ViewGroup.LayoutParams layoutParams = masterView.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                layoutParams.height = ScreenUtils.getScreenHeight(getContext());
                masterView.setLayoutParams(layoutParams);
                masterView.setAddAttention(endLive.likenum);
                masterView.setCircuseeNum(endLive.looknum);
                // Dew is always shown as 0 regardless of the end-live data.
                masterView.setAddDew(0L);
                masterView.setAddZhaiTicket(endLive.bonds);
                masterView.setBroadcastLiveDuration(endLive.times);

                masterView.setViewOnClickListener(new OverBroadcastLiveMasterView.ViewOnClickListener() {
                    @Override
                    public void viewOnClick() {
                        finish();
                    }
                });
            } else {
                // Unlike the anchor view, this view gets no screen-size layout params, so it keeps
                // the container's default params from addView.
                OverBroadcastLiveLookerView view = new OverBroadcastLiveLookerView(BaseApplication.context);
                view.setBaseView(this);
                view.setRoomId(endLive.roomId);
                view.setRoomNameAndRoomFace(endLive.nickname, endLive.face);//主播昵称和图像
                // endLive.liked is passed straight through to set the follow-anchor text; its
                // meaning is left to the view.
                view.setConcernAnchorText(endLive.liked);
                view.setYzCircuseeNum(endLive.looknum);
                binding.framelayout.addView(view);
                //添加点击事件
                view.setViewOnClickListener(new OverBroadcastLiveLookerView.ViewOnClickListener() {
                    @Override
                    public void viewOnClick() {
                        finish();
                    }
                });
                LogUtils.debug("chenhj, EndLive -> " + endLive.liked + "-" + endLive.face);
            }
        }
    }

    private boolean isAnchor() {
        // The room whose id equals the current user's id is treated as the user's own room, so
        // that user is the anchor.
        return AccountInfoUtils.isMe(endLive.roomId);
    }

    private View getForceEndView(String msg) {
        // Inflated with a null parent, so the root's XML layout_width and layout_height are
        // dropped and the container's default params apply when it is added.
        View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.view_endlive_force_end, null);
        ImageView back = view.findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView t = view.findViewById(R.id.tv_main_tips);
        // The server message is shown unchanged; a null msg leaves the TextView empty.
        t.setText(msg);
        return view;
    }


}
