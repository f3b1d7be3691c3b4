/*
 * Shows the top three entries of a ranking in three RankThreeTopItem slots. Each refresh clears
 * every slot and nulls top1Data to top3Data, then fills slots from RankListEntity records matched
 * by rankId, places award text by list position and, for the video variant, adds star levels. Taps
 * on a slot's head or follow button read the current slot data to open a user's zone or to toggle
 * follow through HttpUtils, reporting to an optional OnCareListener. A separate countdown text
 * runs through RankCountDownHelper, and for view types 4 and 5 it posts a RankHourEvent when it
 * ends. The setters use child views looked up in init, so init must have run before any of them is
 * called.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.biz_rank_list.widget.RankThreeTopItem;
import com.ixnetor.community.entity.eventbus.RankHourEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.OnListTabClickListener;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.RankCountDownHelper;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 财富排行榜 ,人气排行榜 TOP3
 */
public class RichCharmTopThreeView extends BaseCommonItemView {
    /**
     * Compared with the isLock argument of startGetSMSCodeCountdown; a value of 0 selects the
     * first set of countdown texts.
     */
    private static final int RANK_UNLOCK = 0;
    private Context mContext;
    private YzImageView cv_Top1;
    private YzImageView cv_Top2;
    private YzImageView cv_Top3;
    private YzTextView ytv_top1_name;
    private YzTextView ytv_top2_name;
    private YzTextView ytv_top3_name;
    private YzTextView ytv_top1_score;
    private YzTextView ytv_top2_score;
    private YzTextView ytv_top3_score;
    private YzImageView care_Top1;
    private YzImageView care_Top2;
    private YzImageView care_Top3;
    private SimpleDraweeView mAnim1;
    private SimpleDraweeView mAnim2;
    private SimpleDraweeView mAnim3;
    private YzTextView mRestTimeTips;
    /**
     * Replaced each time a countdown starts, with the previous helper destroyed first; null until
     * the first countdown.
     */
    public RankCountDownHelper countDownHelper;

    /**
     * The per-slot head, name, score, follow and crown fields below are all taken from these three
     * widgets in init.
     */
    private RankThreeTopItem mRankFirstItem, mRankSecondItem, mRankThreeItem;

    // 排行榜关注相关
    private static final int NO_CARE = -11023; //未关注
    /**
     * This and ALREADY_CARE are compared with the failure code of a follow request, not with a
     * success result code.
     */
    private static final int CANNOT_CARE_YOURSELF = -20062;//不能关注自己
    private static final int ALREADY_CARE = -11022;//已经关注了
    /**
     * Compared with privilege.richPower; only an exact match shows the level head animation.
     */
    private static final int RICH_POWER = 1; // 富豪特权

    private OnCareListener mOnCareListener;

    private OnListTabClickListener onTabClickListener;
    /**
     * Set per slot by setInfo and cleared by cleanHeaderView; the click handlers read them at
     * click time, so an empty slot ignores taps.
     */
    private RankListEntity top3Data;
    private RankListEntity top2Data;
    private RankListEntity top1Data;
    /**
     * Only the viewType constructor sets this; a view built from XML keeps 0, so its countdown end
     * never posts a RankHourEvent.
     */
    private int viewType;
    private static final int NOT_SHOW_RICH_POWER_LEVEL = 0;

    /**
     * viewType decides whether a finished countdown posts an event.
     */
    public RichCharmTopThreeView(int viewType, Context context) {
        super(context);
        this.viewType = viewType;
        mContext = context;
    }

    /**
     * Leaves viewType at 0 and mContext null.
     */
    public RichCharmTopThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_popularity_rich_top_three;
    }

    @Override
    public void init() {
        // Slot widgets must be found before the getters below, which take their child views from
        // them.
        this.mRankFirstItem = findViewById(R.id.rank_item_first);
        this.mRankSecondItem = findViewById(R.id.rank_item_second);
        this.mRankThreeItem = findViewById(R.id.rank_item_three);
        this.mRestTimeTips = findViewById(R.id.rest_time_tips);

        cv_Top1 = mRankFirstItem.getHead();
        cv_Top2 = mRankSecondItem.getHead();
        cv_Top3 = mRankThreeItem.getHead();

        care_Top1 = mRankFirstItem.getCare();
        care_Top2 = mRankSecondItem.getCare();
        care_Top3 = mRankThreeItem.getCare();

        ytv_top1_name = mRankFirstItem.getName();
        ytv_top2_name = mRankSecondItem.getName();
        ytv_top3_name = mRankThreeItem.getName();

        ytv_top1_score = mRankFirstItem.getScore();
        ytv_top2_score = mRankSecondItem.getScore();
        ytv_top3_score = mRankThreeItem.getScore();

        mAnim1 = mRankFirstItem.getIvCrown();
        mAnim2 = mRankSecondItem.getIvCrown();
        mAnim3 = mRankThreeItem.getIvCrown();

        // clickId: 0 = head, 1 = care button
        mRankFirstItem.setOnItemClickListener(new RankThreeTopItem.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int clickId) {
                // The handler reads top1Data when tapped, not when the listener is set, so it
                // always acts on the latest setData result.
                switch (clickId) {
                    case 0:
                        goToZone(top1Data);
                        break;
                    case 1:
                        care(top1Data, careOne.top1);
                        break;
                }
            }
        });
        mRankSecondItem.setOnItemClickListener(new RankThreeTopItem.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int clickId) {
                // Same mapping as the first slot, using top2Data and the top2 follow button.
                switch (clickId) {
                    case 0:
                        goToZone(top2Data);
                        break;
                    case 1:
                        care(top2Data, careOne.top2);
                        break;
                }
            }
        });
        mRankThreeItem.setOnItemClickListener(new RankThreeTopItem.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int clickId) {
                // Same mapping as the first slot, using top3Data and the top3 follow button.
                switch (clickId) {
                    case 0:
                        goToZone(top3Data);
                        break;
                    case 1:
                        care(top3Data, careOne.top3);
                        break;
                }
            }
        });

    }


    /**
     * Same as setData, and also sets the star level from chatWith, which must be non-null for each
     * of the first three entries.
     */
    public void setDataForVideo(List dataList, List awardList) {
        // setData runs first, so the stars are drawn on slots that have just been cleared and
        // refilled.
        setData(dataList, awardList);
        // Stops at the first entry with rankId 3 or more, as setData does; for example ranks 1, 2,
        // 3, 4 set stars on three slots and never read rank 4.
        for (RankListEntity data : (List<RankListEntity>) dataList) {
            setTopThreeInfo(data.rankId, data);
            if (data.rankId >= 3) {
                break;
            }
        }
    }

    /**
     * The header is cleared first so ranks missing from the new list do not keep old users.
     */
    public void setData(List dataList, List awardList) {
        cleanHeaderView();
        // An empty list returns here, leaving all three slots cleared and setting no awards.
        if (CollectionsUtils.isEmpty(dataList)) {
            return;
        }
        // Relies on the list being sorted by rankId; it stops after the entry with rank 3, and
        // ranks outside 1 to 3 are ignored by setInfo.
        for (RankListEntity data : (List<RankListEntity>) dataList) {
            // With ranks 2 then 5, slot 2 is filled, rank 5 ends the loop, and slots 1 and 3 stay
            // empty.
            setInfo(data.rankId, data);
            if (data.rankId >= 3) {
                break;
            }
        }

        // Awards are placed by list index, not by rankId.
        setAward(dataList, awardList);
    }

    /***
     * 设置信息
     *
     * @param rankId
     * @param ranklistEntity
     */
    private void setInfo(int rankId, RankListEntity ranklistEntity) {
        // Each case stores the entity in that slot's data field before filling it, so later taps
        // act on this user.
        switch (rankId) {
            case 1:
                top1Data = ranklistEntity;
                setTopThreeData(ranklistEntity,
                        mRankFirstItem, cv_Top1, ytv_top1_name,
                        ytv_top1_score, care_Top1, mAnim1);
                break;
            case 2:
                top2Data = ranklistEntity;
                setTopThreeData(ranklistEntity,
                        mRankSecondItem, cv_Top2, ytv_top2_name,
                        ytv_top2_score, care_Top2, mAnim2);
                break;
            case 3:
                top3Data = ranklistEntity;
                setTopThreeData(ranklistEntity,
                        mRankThreeItem, cv_Top3, ytv_top3_name,
                        ytv_top3_score, care_Top3, mAnim3);
                break;
        }
    }

    private void setAward(List dataList, List aWardList) {
        // The commons-collections isEmpty is true for null as well as for an empty list, so either
        // list being null skips awards.
        if (CollectionUtils.isEmpty(dataList) || CollectionUtils.isEmpty(aWardList)) {
            return;
        }
        // Award i goes to slot i only when that many ranked users exist; for example 3 awards and
        // 2 users fill slots 1 and 2.
        for (int i = 1; i <= aWardList.size(); i++) {
            // i is 1-based, so the award at index i-1 goes to slot i; with more than three awards
            // the extra ones reach setAwardInfo and are dropped there.
            if (i <= dataList.size())
                setAwardInfo(i, (RankOtherEntity) aWardList.get(i - 1));
        }
    }

    /**
     * A rankId outside 1 to 3 matches no case and changes nothing.
     */
    private void setAwardInfo(int rankId, RankOtherEntity rankOtherEntity) {
        switch (rankId) {
            case 1:
                setAwardValue(mRankFirstItem, rankOtherEntity);
                break;
            case 2:
                setAwardValue(mRankSecondItem, rankOtherEntity);
                break;
            case 3:
                setAwardValue(mRankThreeItem, rankOtherEntity);
                break;
        }
    }

    private void setAwardValue(RankThreeTopItem rankThreeItem, RankOtherEntity rankOtherEntity) {
        // The awards list must hold RankOtherEntity items, since the caller casts each one.
        rankThreeItem.setAwardState(rankOtherEntity.describe, rankOtherEntity.reward);
    }


    /**
     * Ranks outside 1 to 3 set no star.
     */
    private void setTopThreeInfo(int rankId, RankListEntity ranklistEntity) {
        switch (rankId) {
            case 1:
                setTopThreeStar(mRankFirstItem, ranklistEntity);
                break;
            case 2:
                setTopThreeStar(mRankSecondItem, ranklistEntity);
                break;
            case 3:
                setTopThreeStar(mRankThreeItem, ranklistEntity);
                break;
        }
    }

    private void setTopThreeStar(RankThreeTopItem rankThreeItem, RankListEntity ranklistEntity) {
        // The star shown is the average level taken from the entity's chatWith object.
        rankThreeItem.setStar(ranklistEntity.chatWith.getAvgLevel());
    }

    /**
     * 设置TopThree 头像 和名字
     *
     * @param ranklistEntity
     * @param yzivHeader
     * @param ytvName
     */
    private void setTopThreeData(RankListEntity ranklistEntity, RankThreeTopItem rankThreeItem, YzImageView yzivHeader,
                                 YzTextView ytvName, YzTextView ytvScore, YzImageView YzCare, SimpleDraweeView anim) {

        // Head, name, score and crown were made INVISIBLE by the clean step, so each is shown
        // again here.
        yzivHeader.setVisibility(VISIBLE);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(ranklistEntity.face), yzivHeader,
                R.mipmap.default_place_holder_circle);
        ytvName.setVisibility(VISIBLE);
        ytvScore.setVisibility(VISIBLE);
        ytvName.setText(ranklistEntity.nickname);
        ytvScore.setText(ranklistEntity.score + "");
        // Only isFollow 1 selects the follow button; care() uses the same test to decide between
        // following and cancelling.
        YzCare.setSelected(ranklistEntity.isFollow == 1);
        anim.setVisibility(VISIBLE);
        // A missing privilege counts as no rich power, and level 0 hides the head animation.
        if (ranklistEntity.privilege != null && RICH_POWER == ranklistEntity.privilege.richPower) {
            rankThreeItem.setHeadLevelAnim(ranklistEntity.getLevel());
        } else {
            rankThreeItem.setHeadLevelAnim(NOT_SHOW_RICH_POWER_LEVEL);
        }
        // The slot receives the whole entity for its line state, not just one field.
        rankThreeItem.setLineState(ranklistEntity);
    }

    /**
     * 榜单变动所以要把UI清空下。
     *
     * @param yzivHeader
     * @param ytvName
     * @param ytvScore
     * @param anim
     */
    private void cleanTopThreeData(YzImageView yzivHeader,
                                   YzTextView ytvName,
                                   YzTextView ytvScore,
                                   SimpleDraweeView anim,
                                   RankThreeTopItem rankThreeTopItem) {
        // Resource id 0 clears the image, so an empty slot shows no old avatar.
        yzivHeader.setImageResource(0);
        // INVISIBLE rather than GONE keeps each cleared slot's space, so the three-slot layout
        // does not shift.
        yzivHeader.setVisibility(INVISIBLE);
        ytvName.setVisibility(INVISIBLE);
        ytvScore.setVisibility(INVISIBLE);
        anim.setVisibility(INVISIBLE);
        ytvName.setText("");
        ytvScore.setText("");
        // After the shared views are reset, the slot resets its own parts.
        rankThreeTopItem.clean();
    }

    /**
     * 榜单变动所以要把UI清空下。
     */
    public void cleanHeaderView() {
        // All three slots are cleared the same way, whatever the previous list held.
        cleanTopThreeData(cv_Top1, ytv_top1_name, ytv_top1_score, mAnim1, mRankFirstItem);
        cleanTopThreeData(cv_Top2, ytv_top2_name, ytv_top2_score, mAnim2, mRankSecondItem);
        cleanTopThreeData(cv_Top3, ytv_top3_name, ytv_top3_score, mAnim3, mRankThreeItem);
        // Nulling these makes the click handlers ignore empty slots.
        top3Data = null;
        top2Data = null;
        top1Data = null;
    }

    /**
     * Left empty; taps are handled by the slot listeners set in init.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Left empty; this view gets its data through setData(List, List).
     */
    @Override
    public void setData(Object data, int position) {

    }


    /**
     * 跳转到个人主页
     *
     * @param rankData
     */
    private void goToZone(RankListEntity rankData) {
        // A null entity means an empty slot, so nothing is reported or opened.
        if (rankData != null) {
            if (mOnCareListener != null) {
                // The listener is told before navigation starts.
                mOnCareListener.onOpenZone();
            }
            // Casts the view's context to BaseActivity, so this view must live in a BaseActivity
            // for the zone to open.
            BusinessHelper.getInstance().goOtherZone((BaseActivity) getContext(), rankData.uid + "");
        }

    }

    public void setTimeOnTabClickListener(OnListTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * The second setVisibility overrides the first, so visibility follows time alone.
     */
    public void setRestTime(long time, boolean isShow, int isLock) {
        this.mRestTimeTips.setVisibility(isShow ? VISIBLE : GONE);
        this.mRestTimeTips.setVisibility(time <= 0 ? GONE : VISIBLE);
        // The countdown starts only when isShow is true and time is not 0; a call that does not
        // start one leaves any earlier countdown running.
        if (isShow && time != 0L && isShow) {
            startGetSMSCodeCountdown(time, this.mRestTimeTips, isLock);
        }
    }

    public void setScoreIcon(int imageId) {
        // Each score view loads its own drawable from imageId and shows it at its intrinsic size
        // before the text.
        ytv_top1_score.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(imageId), null, null, null);

        ytv_top2_score.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(imageId), null, null, null);

        ytv_top3_score.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(imageId), null, null, null);
    }

    /**
     * Toggles follow on the server. The button and entity.isFollow change only after the server
     * confirms it or reports the state is already set.
     */
    private void care(final RankListEntity entity, careOne someone) {
        // A null entity means the slot is empty, so no request is sent.
        if (entity == null)
            return;
        // isFollow 1 means the user is followed, so the tap cancels; any other value sends a
        // follow request.
        if (1 == entity.isFollow) {
            // 取消关注
            HttpUtils.cancelFollow(entity.getUid())
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            // Code 1 is success; NO_CARE updates the button and entity without a
                            // toast, since the state already matches.
                            if (result.getCode() == 1) {
                                careState(someone, false);
                                entity.setIsFollow(0);
                                YzToastUtils.show(ResourceUtils.getString(R.string.canceled_follow));
                            } else if (result.getCode() == NO_CARE) {
                                careState(someone, false);
                                entity.setIsFollow(0);
                            } else {
                                // Any other code shows the server's message and leaves the button
                                // and entity as they were.
                                result.toastDetail();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // A network failure also leaves the button and entity unchanged.
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    });
        } else {

            // Counts the follow attempt before the request, whatever its result.
            if (mOnCareListener != null) {
                mOnCareListener.onCountCare();
            }
            // Uses RxCallbackSubscriber, whose onFailed receives a code and message, unlike the
            // cancel path above.
            HttpUtils.followRoom(entity.getUid())
                    .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            if (result.getCode() == 1) {
                                careState(someone, true);
                                entity.setIsFollow(1);
                                YzToastUtils.show(ResourceUtils.getString(R.string.flow_suc));
                            } else {
                                // A non-1 success code keeps the button unselected and isFollow
                                // unchanged.
                                result.toastDetail();
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            super.onFailed(code, msg);
                            // Already followed on the server, so the button is set to match.
                            if (code == ALREADY_CARE) {
                                careState(someone, true);
                                entity.setIsFollow(1);
                            } else if (code == CANNOT_CARE_YOURSELF) {
                                // Following oneself only shows a message; the button stays as it
                                // was.
                                YzToastUtils.show(ResourceUtils.getString(R.string.cannot_care_yourself));
                            } else {
                                YzToastUtils.showNetWorkError();
                            }
                        }
                    });
        }
    }

    private void careState(careOne someOne, boolean isCare) {
        // Updates only the follow button; callers update entity.isFollow themselves.
        switch (someOne) {
            case top1:
                care_Top1.setSelected(isCare);
                break;
            case top2:
                care_Top2.setSelected(isCare);
                break;
            case top3:
                care_Top3.setSelected(isCare);
                break;
        }

    }

    /**
     * Names which slot's follow button a care result should update.
     */
    enum careOne {
        top1, top2, top3,
    }


    /**
     * Any running countdown is destroyed first, so two timers never write into the same text view.
     */
    private void startGetSMSCodeCountdown(long time, YzTextView textview, int isLock) {
        if (countDownHelper != null) {
            // The old helper is destroyed before it is replaced.
            countDownHelper.onDestroy();
        }
        // Locked and unlocked rankings use different countdown and end texts; #Number# marks where
        // the remaining time goes.
        if (isLock == RANK_UNLOCK) {
            // For an unlocked ranking the same tip text serves as both countdown prefix and end
            // text; locked rankings use separate texts.
            countDownHelper = new RankCountDownHelper(time, textview, ResourceUtils.getString(R.string.rank_rest_time_tis) + "#Number#",
                    ResourceUtils.getString(R.string.rank_rest_time_tis));
        } else {
            countDownHelper = new RankCountDownHelper(time, textview, ResourceUtils.getString(R.string.rank_new_rest_time_tips) + "#Number#",
                    ResourceUtils.getString(R.string.rank_new_rest_time_end_tips));
        }
        countDownHelper.setFinishListener(new RankCountDownHelper.FinishListener() {
            @Override
            public void onFinish() {
                // Only view types 4 and 5 post a RankHourEvent when the countdown ends.
                if (viewType == 4 || viewType == 5) {
                    // The event carries viewType, so receivers can tell which ranking's hour
                    // ended.
                    EventBus.get().post(new RankHourEvent(viewType));
                }
            }
        });
        // Starts only after the finish listener is attached, so the end of the countdown is always
        // reported.
        countDownHelper.startTimer();
    }


    public void setOnCareListener(OnCareListener onCareListener) {
        this.mOnCareListener = onCareListener;
    }

    /**
     * onCountCare is called before each follow request, though not before a cancel; onOpenZone is
     * called before opening a non-empty slot's zone.
     */
    public interface OnCareListener {
        void onCountCare();

        void onOpenZone();
    }
}
