/*
 * Renders one task row from a TasDataBean.TaskBean and turns taps into task actions. setData
 * stores the bean and fills in the name, the task icon, the reward icon and text colour, the
 * reward text, and which one of four status labels is visible. A tap on the to-do or in-progress
 * label looks the bean's jumpurl up in TaskHelper.TaskJump and opens the matching screen, dialog
 * or room. A tap on the reward label asks the server to pay out, then either shows a success
 * dialog or corrects the label from the error code. The held BaseView hosts every screen and
 * dialog and is also cast to TaskFragment for refreshes, so setData and that host must be in place
 * before any tap.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.InviteCodeGoneEvent;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.entity.net.TopOneBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.TaskHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.dialog.TaskSucDialog;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterSucDialog;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务列表中的条目
 */

public class ViewTaskItem extends RelativeLayout implements View.OnClickListener, ThirdRegisterSetInviterDialog.BindSucListener {

    /**
     * Host that starts fragments and shows dialogs. Only the two-argument constructor sets it, so
     * an item that handles taps must be built with that constructor.
     */
    private BaseView baseView;
    /**
     * Bean from the last setData call. setData must run before any tap, because onClick and
     * jumpTask read its tid and jumpurl.
     */
    private TasDataBean.TaskBean taskBean;


    public ViewTaskItem(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
        initView(context);
    }

    /**
     * Layout-inflation constructor; baseView stays null here.
     */
    public ViewTaskItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private YzImageView iconTask;
    private YzTextView tvTaskName;
    private YzImageView iconAward;
    private YzTextView tvAwardNum;
    private YzTextView tvGoComplete;//去完成
    private YzTextView tvGiveAward;//领赏
    private YzTextView tvHasAward;//已领取
    private YzTextView tvDoing;//进行中


    private void initView(Context context) {
        // attachToRoot is true, so the row's children become children of this layout and the
        // returned view is this item itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_task_item, this, true);
        iconTask = view.findViewById(R.id.icon_task);
        tvTaskName = view.findViewById(R.id.tv_task_name);
        iconAward = view.findViewById(R.id.icon_award);
        tvAwardNum = view.findViewById(R.id.tv_award_num);
        tvGiveAward = view.findViewById(R.id.tv_give_award);
        tvGoComplete = view.findViewById(R.id.tv_go_complete);
        tvHasAward = view.findViewById(R.id.tv_has_award);
        tvDoing = view.findViewById(R.id.tv_doing);
        // All four status labels share this item as their listener; onClick tells them apart by
        // view id.
        tvDoing.setOnClickListener(this);
        tvHasAward.setOnClickListener(this);
        tvGoComplete.setOnClickListener(this);
        tvGiveAward.setOnClickListener(this);


    }

    /**
     * Rebinds every part of the row from the bean, so a reused row gets the new task's values. A
     * state outside 0 to 3 keeps the previous label, as described at setTaskState.
     */
    public void setData(TasDataBean.TaskBean taskBean) {
        this.taskBean = taskBean;
        setTaskName(taskBean.taskName);
        setIconTask(taskBean.icon);
        setAwardIcon(taskBean.currency);
        setAwardText(taskBean.award);
        setTaskState(taskBean.state);
    }

    private void setTaskName(String taskName) {
        tvTaskName.setText(taskName);
    }

    private void setIconTask(String icon) {
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon), iconTask);
    }

    /**
     * 设置奖励图标
     *
     * @param currency
     */
    private void setAwardIcon(int currency) {
        // currencyDrawable also recolours tvAwardNum as a side effect, so the reward text colour
        // follows the currency even though only the drawable id is returned.
        iconAward.setBackgroundResource(currencyDrawable(currency));
    }

    private void setAwardText(String award) {
        tvAwardNum.setText(award);
    }

    /**
     * For states 0 to 3, exactly one label is shown and the other three are hidden. Any other
     * value matches no case and leaves the labels as they were; for example, state 7 on a reused
     * row keeps the previous task's label.
     */
    private void setTaskState(int state) {
        switch (state) {
            case TASK_TO_COMPLETE:
                tvGoComplete.setVisibility(VISIBLE);
                tvGiveAward.setVisibility(GONE);
                tvDoing.setVisibility(GONE);
                tvHasAward.setVisibility(GONE);
                break;
            case TASK_DOING:
                tvDoing.setVisibility(VISIBLE);
                tvGoComplete.setVisibility(GONE);
                tvGiveAward.setVisibility(GONE);
                tvHasAward.setVisibility(GONE);
                break;
            case TASK_DONE:
                tvGiveAward.setVisibility(VISIBLE);
                tvGoComplete.setVisibility(GONE);
                tvDoing.setVisibility(GONE);
                tvHasAward.setVisibility(GONE);
                break;
            case TASK_HAS_RECEIVE:
                tvHasAward.setVisibility(VISIBLE);
                tvGoComplete.setVisibility(GONE);
                tvGiveAward.setVisibility(GONE);
                tvDoing.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tracking payload carrying the task id, built on every tap. The raw Map type lets it hold
        // the tid object as it is.
        Map map = new HashMap<>();
        map.put("id", taskBean.tid);
        // Only the reward label and the to-do and in-progress labels act. A tap on the
        // already-received label matches no case and does nothing beyond building the map.
        switch (v.getId()) {
            case R.id.tv_give_award://领赏
                // Starts the reward request. The analytics event on the next line is sent whatever
                // the reply turns out to be.
                receiveTask(taskBean.tid.intValue());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter_receivereward", map);

                break;
            case R.id.tv_go_complete://去完成
            case R.id.tv_doing://进行中
                // Both labels take the same path, because the jump depends only on jumpurl and not
                // on whether the task has started.
                goToCompleteTask(taskBean.jumpurl);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter_tocomplete", map);
                break;
        }
    }

    /**
     * 根据奖励类型 决定文字和icon
     *
     * @param currency
     * @return
     */
    private int currencyDrawable(int currency) {
        int currencyDrawable;
        // Currency 3, 4 and 5 map to the diamond, yinghuo and chip icons, each with a matching
        // text colour. Any other value, e.g. 0, falls back to the diamond pair, so a drawable id
        // is always returned.
        switch (currency) {
            case 3://钻石
                currencyDrawable = R.mipmap.icon_task_diamand;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            case 4://荧火
                currencyDrawable = R.mipmap.icon_task_yinghuo;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_yinghuo_color));
                break;
            case 5://筹码
                currencyDrawable = R.mipmap.icon_task_chip;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_chip_color));
                break;
            default://钻石
                currencyDrawable = R.mipmap.icon_task_diamand;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
        }
        return currencyDrawable;
    }

    /**
     * 点击去完成的响应事件
     */
    private void goToCompleteTask(String jumpUrl) {
        // The index of the first TaskHelper.TaskJump entry equal to jumpUrl becomes the jump code
        // passed to jumpTask, so that array's order must match the TASK_BIND_PHONE to
        // TASK_INVITEROLL codes. For example, a match at index 6 opens the invite-code dialog.
        // With no match nothing happens, and jumpUrl must not be null because equals is called on
        // it.
        for (int i = 0; i < TaskHelper.TaskJump.length; i++) {
            String task = TaskHelper.TaskJump[i];
            if (jumpUrl.equals(task)) {
                jumpTask(i);
                break;
            }
        }
    }


    /**
     * Values of TaskBean.state; setTaskState maps each one to a single visible label.
     */
    public static final int TASK_TO_COMPLETE = 0;//去完成
    public static final int TASK_DOING = 1;//进行中
    public static final int TASK_DONE = 2;//领赏
    public static final int TASK_HAS_RECEIVE = 3;//已领取


    /**
     * Server codes that receiveTask handles when the reply is not a success.
     */
    public static final int CODE_DATA_TASK_IS_NULL = -60001;//该任务不存在
    public static final int CODE_DATA_TASK_DONE = -60002;//已完成
    public static final int CODE_DATA_TASK_NOT_DONE = -60003;//任务未完成,不可领取
    public static final int CODE_DATA_TASK_HAS_RECEIVE = -60004;//已领取

    /**
     * Jump codes are indices into TaskHelper.TaskJump, not task ids, and they are not declared in
     * ascending order: TASK_CHARM is 3 and TASK_WARMTALK is 5.
     */
    private static final int TASK_BIND_PHONE = 0;//绑定手机
    private static final int TASK_BROADCAST = 1;//开启一次直播(普通直播)
    private static final int TASK_WARMTALK = 5;//第一大哥
    private static final int TASK_HOTMINUTE = 4;//第一主播
    private static final int TASK_CHARM = 3;//第一魅力主播
    private static final int TASK_MYCODE = 6;//我的邀请码
    private static final int TASK_INVITEROLL = 7;//展示邀请滚屏

    /**
     * 跳转的接口（按接口顺序）
     *
     * @param position
     */
    private void jumpTask(int position) {
        switch (position) {
            case TASK_BIND_PHONE://绑定手机
                baseView.startFragment(PhoneNumberBindFragment.class);
                break;
            case TASK_BROADCAST://开播1次(普通直播)
                StartStreamFragment.startNormalStreaming(baseView);
                break;
            case TASK_WARMTALK://第1大哥
            case TASK_HOTMINUTE://第一主播
            case TASK_CHARM://第一魅力主播
                // The three ranking tasks share one request, and position is passed through to
                // goNormalRoom unchanged.
                jumpToTopOne(taskBean.tid.intValue(), position);
                break;
            case TASK_MYCODE://我的邀请码
                // The dialog gets a new Handler bound to the calling thread's looper. It cannot be
                // cancelled, and it reports a successful bind back to bindSuc on this item.
                ThirdRegisterSetInviterDialog thirdRegisterSetInviterDialog = ThirdRegisterSetInviterDialog.newInstance(baseView, new Handler());
                thirdRegisterSetInviterDialog.setCancelable(false);
                thirdRegisterSetInviterDialog.setBindSucListener(this);
                baseView.showDialog(thirdRegisterSetInviterDialog, DialogID.THIRD_REGISTER_INVITE_DIALOG);
                break;
            case TASK_INVITEROLL://展示邀请滚屏
                GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/cherry/newShare/index.html"), true);
                break;
        }
    }


    /**
     * 领取奖励
     */
    private void receiveTask(long id) {
        HttpUtils.receiveTask(id)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TaskAwardBean>() {
                    @Override
                    public void onSuccess(TaskAwardBean bean) {
                        // On success the row's labels are not changed here. The success dialog
                        // gets the host as its refresh listener through a TaskFragment cast, so
                        // baseView must be a TaskFragment.
                        if (bean.httpRequestSuccess()) {
                            //领取完毕 弹出框应该显示 并且改变标签
                            TaskSucDialog taskSucDialog = TaskSucDialog.newInstance(baseView, bean.task);
                            taskSucDialog.setCancelable(false);
                            taskSucDialog.setRefreshTaskListener((TaskFragment) baseView);
                            baseView.showDialog(taskSucDialog, DialogID.TASK_SUC_DIALOG);
                        } else {
                            // A failed reply's code sets the labels to match the server's view.
                            // Already received shows the received label, not done shows the to-do
                            // label, done shows the reward label, and a missing task hides the
                            // whole row. Any other code is shown through the bean's own toast.
                            switch (bean.code) {
                                case CODE_DATA_TASK_HAS_RECEIVE:
                                case TASK_HAS_RECEIVE:
                                    tvHasAward.setVisibility(VISIBLE);
                                    tvGoComplete.setVisibility(GONE);
                                    tvGiveAward.setVisibility(GONE);
                                    tvDoing.setVisibility(GONE);
                                    break;
                                case CODE_DATA_TASK_NOT_DONE://任务未完成
                                    tvGoComplete.setVisibility(VISIBLE);
                                    tvGiveAward.setVisibility(GONE);
                                    tvDoing.setVisibility(GONE);
                                    tvHasAward.setVisibility(GONE);
                                    break;
                                case CODE_DATA_TASK_DONE:
                                    tvGiveAward.setVisibility(VISIBLE);
                                    tvGoComplete.setVisibility(GONE);
                                    tvDoing.setVisibility(GONE);
                                    tvHasAward.setVisibility(GONE);
                                    break;
                                case CODE_DATA_TASK_IS_NULL://任务不存在
                                    ViewTaskItem.this.setVisibility(GONE);
                                    break;
                                default:
                                    bean.toastDetail();
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Transport errors go through the base handling first and then show a
                        // not-connected toast. The row's labels stay as they were.
                        super.onFailed(e);
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });

    }

    /**
     * 跳转到第一 或top1
     *
     * @param id
     * @param position
     */
    private void jumpToTopOne(long id, final int position) {
        HttpUtils.requestTopOneRoom(id)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TopOneBean>() {
                    @Override
                    public void onSuccess(TopOneBean bean) {
                        // A room opens only when the reply succeeds and its roomid is non-zero;
                        // otherwise nothing happens and no message is shown. The id is narrowed to
                        // int for the builder.
                        if (bean.httpRequestSuccess() && bean.roomid != 0) {
                            BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId((int) bean.roomid).build(), null, null, null, 0, false, position);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });

    }

    @Override
    public void dismissView() {
    }

    @Override
    public void bindSuc(String agentName, String agentId) {
        // Marks the row as ready to claim, then shows the bind success dialog, reloads the
        // fragment's list through a TaskFragment cast and posts InviteCodeGoneEvent on the event
        // bus.
        setTaskState(TASK_DONE);
        showInvitCodeBindSucDialog(agentName, agentId);
        ((TaskFragment) baseView).refreshData();
        EventBus.get().post(new InviteCodeGoneEvent());
    }

    /**
     * 展示第三方渠道注册绑定邀请码成功弹框
     */
    private void showInvitCodeBindSucDialog(String agentName, String agentID) {
        LogUtils.debug("devuser ----->showInvitCodeBindSucDialog");
        // The dialog's window is centred and given the invite animation style before it is shown,
        // and the dialog cannot be cancelled.
        ThirdRegisterSetInviterSucDialog thirdRegisterSetInviterSucDialog = ThirdRegisterSetInviterSucDialog.newInstance(baseView, agentName, agentID);
        Window dialogWindow = thirdRegisterSetInviterSucDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.style_invite_suc_dialog);
        thirdRegisterSetInviterSucDialog.setCancelable(false);
        baseView.showDialog(thirdRegisterSetInviterSucDialog, DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG);
    }
}
