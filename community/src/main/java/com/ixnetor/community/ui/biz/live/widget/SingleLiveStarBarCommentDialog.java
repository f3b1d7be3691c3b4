/*
 * Dialog that lets the user rate a single live call with stars and submits the rating over HTTP.
 * The star bar reports changes to onStarChange, which shows the matching explanation and selects
 * the submit button. Submit posts the truncated mark for callId and closes the dialog on success.
 * Closing goes through the BaseView when one was supplied; otherwise the dialog dismisses itself,
 * and the CommentListener is told on completion.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleLiveStarBarCommentDialog extends CustomDialog implements View.OnClickListener,CustomStarBar.OnStarChangeListener {
    private Button btnSubmit;
    private CustomStarBar customStarBar;
    private CommentListener commentListener;
    private BaseView baseView;
    private long callId;
    private YzTextView yztvScoreDescribe;
    private YzTextView yztvCommentExplain;
    private View   viewDialogClose;
    /**
     * Eleven frames handed to the star bar for its star animation.
     */
    private int[]  animaResList={R.mipmap.icon_comment_full_star_01,
            R.mipmap.icon_comment_full_star_02,
            R.mipmap.icon_comment_full_star_03,
            R.mipmap.icon_comment_full_star_04,
            R.mipmap.icon_comment_full_star_05,
            R.mipmap.icon_comment_full_star_06,
            R.mipmap.icon_comment_full_star_07,
            R.mipmap.icon_comment_full_star_08,
            R.mipmap.icon_comment_full_star_09,
            R.mipmap.icon_comment_full_star_10,
            R.mipmap.icon_comment_full_star_11};

    /**
     * Explanations indexed by star count minus one, resolved when the dialog object is built.
     */
    private String[] commentStarExplainList={
            ResourceUtils.getString(R.string.one_star_comment_explain),
            ResourceUtils.getString(R.string.two_star_comment_explain),
            ResourceUtils.getString(R.string.three_star_comment_explain),
            ResourceUtils.getString(R.string.four_star_comment_explain),
            ResourceUtils.getString(R.string.five_star_comment_explain)};

    public SingleLiveStarBarCommentDialog(int layout, Context context, int theme) {
        super(layout,context, theme);
    }

    public SingleLiveStarBarCommentDialog(Context context) {
        this(R.layout.dialog_single_live_star_bar_evaluate,context,R.style.animation_from_bottom_dialog);
    }

    /**
     * With a BaseView, showing and closing are routed through it under
     * DialogID.SINGLE_LIVE_COMMENT_DIALOG.
     */
    public SingleLiveStarBarCommentDialog(BaseView baseView) {
        this(R.layout.dialog_single_live_star_bar_evaluate,baseView.getContext(),R.style.animation_from_bottom_dialog);
        this.baseView=baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate, so the view fields stay null until the dialog is first created.
     */
    private void init() {
        btnSubmit= findViewById(R.id.btn_submit);
        customStarBar= findViewById(R.id.custom_star_bar);
        yztvScoreDescribe= findViewById(R.id.yztv_score_describe);
        yztvCommentExplain= findViewById(R.id.yztv_comment_explain);
        viewDialogClose=findViewById(R.id.view_close);
        btnSubmit.setOnClickListener(this);
        btnSubmit.setSelected(false);
        customStarBar.setAnimaResList(animaResList);
        customStarBar.setIntegerMark(true);
        customStarBar.setCanClick(true);
        customStarBar.setOnStarChangeListener(this);
        viewDialogClose.setOnClickListener(this);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Identifies the call being rated; if it is never set, the default 0 is sent.
     */
    public void setCallId(long callId) {
        this.callId = callId;
    }

    /**
     * Each showing resets the mark to zero and greys the submit button, then stretches the window
     * to fill the screen with no decor padding. The null checks cover the case where the views
     * have not been bound yet.
     */
    public void showDialog(){
        if(baseView!=null) {
            baseView.showDialog(this, DialogID.SINGLE_LIVE_COMMENT_DIALOG);
        }else {
            this.show();
        }
        if(customStarBar!=null){
            customStarBar.setStarMark(0f);
        }
        if(btnSubmit!=null){
            btnSubmit.setSelected(false);
            btnSubmit.setTextColor(ResourceUtils.getColor(R.color.translucent_white_50));
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();//获取dialog布局参数(width、height)
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // The mark is truncated to an int; with no stars nothing is sent and the dialog
                // stays open.
                int starNum= (int) customStarBar.getStarMark();
                if(starNum>0){
                    submitComment(callId,starNum);
                }
                break;
            case R.id.view_close:
                if(baseView!=null) {
                    baseView.cancelDialog(DialogID.SINGLE_LIVE_COMMENT_DIALOG);
                }else {
                    this.dismiss();
                }

                if(commentListener!=null){
                    commentListener.onComplete();
                }
                break;
        }

    }

    /**
     * A successful response toasts and closes the dialog. A server rejection shows the response's
     * own message and a network failure shows a generic error, and in both cases the dialog stays
     * open so the user can submit again.
     */
    private void submitComment(long callId, int starNum) {
        HttpUtils.requestSendSingleLiveComment(callId,starNum).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean requestBean) {
                if(requestBean.httpRequestSuccess()){
                    ToastUtils.show(ResourceUtils.getString(R.string.single_live_comment_success));
                    if(baseView!=null) {
                        baseView.cancelDialog(DialogID.SINGLE_LIVE_COMMENT_DIALOG);
                    }else {
                        SingleLiveStarBarCommentDialog.this.dismiss();
                    }

                }else {
                    requestBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Each call to dismiss notifies the CommentListener after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(commentListener!=null){
            commentListener.onComplete();
        }
    }

    @Override
    public void onStarChange(float mark) {
        // Marks 1..5 map to indexes 0..4; e.g. 3.0 gives index 2 and shows the third explanation,
        // while 0 gives -1 and hides the text.
        int index= (int) mark-1;
        if(index>=0&&index<commentStarExplainList.length){
            yztvCommentExplain.setVisibility(View.VISIBLE);
            yztvCommentExplain.setText(commentStarExplainList[index]);
        }
        if(index==-1){
            yztvCommentExplain.setVisibility(View.GONE);
        }
        // Submit looks enabled from one star up. The text colour turns white on any change,
        // including a change back to zero.
        btnSubmit.setSelected(mark>=1.0f?true:false);
        btnSubmit.setTextColor(ResourceUtils.getColor(R.color.white_text_color));
    }

    public interface CommentListener{
        void onComplete();
    }
}
