/*
 * Shows a reward notice after a task is completed. In onCreate the award text, a currency icon and
 * the task wording fill the layout, and half a second after show a flower image falls down the
 * screen. The BaseView passed to newInstance is kept in a static field shared by every instance.
 * The confirm button first asks any registered listener to refresh task data, then uses that
 * BaseView to close the dialog by its dialog ID. The flower animator is kept in a field so that
 * detaching the window can stop it.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.TasDataBean;

public class TaskSucDialog extends CustomDialog{
    private YzTextView modifyBtn;
    private  String tvAgentId;
    /**
     * Static, so the latest newInstance call overwrites it for every instance; dismissDialog
     * clears it.
     */
    private static BaseView sBaseView;
    private Context context;
    private YzTextView tvTips;
    private YzTextView tvArawd;
    private YzImageView ivAward;

    /**
     * Records the BaseView, then builds the dialog from the task_suc_dialog layout with that
     * view's context.
     */
    public static TaskSucDialog newInstance(BaseView baseView, TasDataBean.TaskBean bean)
    {
        sBaseView=baseView;
        return new TaskSucDialog(R.layout.task_suc_dialog,baseView.getContext(),bean);
    }
    private String tvAgentName;
    private  TasDataBean.TaskBean taskBean;
    public TaskSucDialog(int layoutId, Context context,TasDataBean.TaskBean taskBean) {
        super(layoutId, context);
        this.context = context;
        this.taskBean=taskBean;
    }
    private  YzImageView ivFlower;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn= findViewById(R.id.btn_modify);
        ivFlower= findViewById(R.id.iv_flower);
        tvTips= findViewById(R.id.tv_tips);
        tvArawd= findViewById(R.id.tv_award);
        ivAward= findViewById(R.id.iv_award);
        // The listener runs before the dialog closes, so callers can refresh task data while the
        // dialog is still attached.
        modifyBtn.setOnClickListener(v -> {
            if(refreshTaskDataListener!=null){
                refreshTaskDataListener.refreshData();
            }
           dismissDialog();
        });
        initData();
    }

    /**
     * Called from onCreate after the views are bound, so taskBean must be non-null with award and
     * taskContent set.
     */
    private  void  initData(){
        tvArawd.setText(taskBean.award);
        // currencyDrawable also sets the tips text colour as a side effect, before the tips text
        // itself is set below.
        ivAward.setImageResource(currencyDrawable(taskBean.currency));
        // Replaces the literal placeholder word in the task text with the app name string
        // resource.
        String taskContent = taskBean.taskContent.replace("Firefly", ResourceUtils.getString(R.string.app_name));
        tvTips.setText(taskContent);
    }

    private void  dismissDialog()
    {
        sBaseView.cancelDialog(DialogID.TASK_SUC_DIALOG);
        sBaseView=null;
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a running ObjectAnimator also fires onAnimationEnd, so the flower is hidden
        // when the window goes away.
        if(translationAnimator!=null)
        {
            translationAnimator.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // The 500 ms delay on the shared application handler lets the dialog appear before the
        // flower starts falling.
        YzApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFlowerAnimation();
            }
        },500);
    }



    private ObjectAnimator translationAnimator;
    private void showFlowerAnimation() {
        ivFlower.setVisibility(View.VISIBLE);
        int height = ScreenUtils.getScreenHeight(context);
        // Moves the flower from 100 px above its laid-out spot down by a full screen height, e.g.
        // from -100 to 1920 on a 1920 px tall screen, so it ends below the visible area.
        translationAnimator = ObjectAnimator.ofFloat(ivFlower,"translationY", -100, height);
        translationAnimator.setDuration(2000);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                ivFlower.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translationAnimator.start();
    }
    private  RefreshTaskDataListener  refreshTaskDataListener;
    /**
     * Maps a currency code to an icon. Codes 5, 3 and 4 each pick an icon and tint tvTips. Any
     * other code reuses the icon of code 3 and leaves the tips colour as the layout set it. tvTips
     * must already be bound.
     */
    private  int currencyDrawable(int current) {
        int drawableId=0;
        switch (current)
        {
            case 5:
                drawableId=R.mipmap.icon_task_chip;
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_chip_color));
                break;
            case  3:
                drawableId=R.mipmap.icon_task_diamand;
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            case 4:
                drawableId=R.mipmap.icon_task_yinghuo;
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            default:
                drawableId=R.mipmap.icon_task_diamand;
                break;
        }
        return  drawableId;
    }
    public  void  setRefreshTaskListener(RefreshTaskDataListener refreshTaskDataListener){
        this.refreshTaskDataListener=refreshTaskDataListener;
    }
    public interface RefreshTaskDataListener {
        void refreshData();
    }
}
