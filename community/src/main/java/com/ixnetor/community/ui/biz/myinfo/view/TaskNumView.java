/*
 * Shows one task's title, tips and progress bar, plus a gift button that claims the task reward
 * once progress reaches its maximum. setTaskData stores the task that the button claims, and
 * setTaskNum turns the button on or off. onClick sends the claim request. A successful reply opens
 * a non-cancelable success dialog, and the host fragment is set as that dialog's refresh listener.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewTaskLayoutBinding;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.widget.dialog.TaskSucDialog;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务界面进度条控件
 */

public class TaskNumView extends LinearLayout implements View.OnClickListener {
    private BaseView baseView;
    private ViewTaskLayoutBinding mBinding;
    /**
     * Frame animation behind the gift button. It is started in initView and started again each
     * time progress becomes full.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Task whose parent id the button claims. It stays null until setTaskData is called.
     */
    private TasDataBean tasDataBean;

    public TaskNumView(Context context, BaseView baseView) {
        super(context);
        // Only this constructor supplies the host that receiveTask uses to show the success
        // dialog.
        this.baseView=baseView;
        initView();
    }

    public TaskNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_task_layout, this, true);
        mBinding.setVariable(BR.taskNumView, this);
        mBinding.executePendingBindings();
        animationDrawable = (AnimationDrawable) mBinding.btnGiftBg.getBackground();
        animationDrawable.start();
        mBinding.btnGiftTask.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_gift_task:
                //发放大礼
                receiveTask(tasDataBean.parent.intValue());
                // An empty map is sent as the event's parameters.
                Map map = new HashMap();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"me_taskcenter_receivereward", map);
                break;
        }
    }

    /**
     * 设置任务完成进度
     * @param progress //当前的进度数
     * @param max //最大进度数
     */
    public void setTaskNum(int progress,int max){
        mBinding.taskProgress.setTaskData(progress,max);
        // Only exact equality counts as full. 3 of 3 enables the button, while 2 of 3, or an
        // overshoot such as 4 of 3, shows the grey disabled button.
        if(progress==max){//当前进度达到最大值，显示领取大礼按钮
            mBinding.btnGiftBg.setVisibility(View.VISIBLE);
            // The background is fetched again and its animation restarted each time the full state
            // is applied.
            animationDrawable = (AnimationDrawable) mBinding.btnGiftBg.getBackground();
            animationDrawable.start();
            mBinding.btnGiftTask.setImageResource(R.mipmap.icon_task_gift_shine);
            mBinding.btnGiftTask.setEnabled(true);
        }else{//灰色按钮，不可点击
            mBinding.btnGiftBg.setVisibility(View.GONE);
            mBinding.btnGiftTask.setImageResource(R.mipmap.icon_gift_task_bg_grag);
            mBinding.btnGiftTask.setEnabled(false);
        }
    }

    public void setTaskData(TasDataBean tasDataBean){
        this.tasDataBean=tasDataBean;
        mBinding.taskTitle.setText(tasDataBean.name);
        mBinding.tvTaskTips.setText(tasDataBean.remarks);
    }


    private void receiveTask(long tid) {
        HttpUtils.receiveTask(tid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TaskAwardBean>() {
            @Override
            public void onSuccess(TaskAwardBean taskAwardBean) {
                // A response that arrives but reports a failed request is ignored, with no dialog
                // and no toast.
                if (taskAwardBean.httpRequestSuccess()) {
                    TaskSucDialog taskSucDialog = TaskSucDialog.newInstance(baseView, taskAwardBean.task);
                    taskSucDialog.setCancelable(false);
                    // The host BaseView must be a TaskFragment, since it serves as the dialog's
                    // refresh listener; any other host throws ClassCastException here.
                    taskSucDialog.setRefreshTaskListener((TaskFragment)baseView);
                    baseView.showDialog(taskSucDialog, DialogID.TASK_SUC_DIALOG);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // Every failure shows the not-connected message, whatever the actual error was.
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }

        });
    }

}
