/*
 * Shows an app-rating prompt with three choices and decides, from values kept in shared
 * preferences, whether it may appear. newInstance returns null unless isShouldShowDialog allows
 * it. The first check only records a start time, a check more than a day later shows the prompt
 * once, and after that it comes back based on the last choice and a day counter. While the prompt
 * is open, dialogs the fragment filters are collected through a filter listener, and each button
 * replays them with showDialogs before cancelling this prompt. The fragment is held in a static
 * field that is cleared when the dialog leaves its window.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

public class AppAppraiseDialog extends CustomDialog  {

    private TextView feedBackProblemBtn;
    private TextView nextTimeBtn;
    private TextView goodAppraiseBtn;

    /**
     * Shared by all instances: each newInstance overwrites it, so an earlier prompt's buttons
     * would act on the newer fragment.
     */
    private static BaseFragment mBaseFragment;
    private static final String FIRST_SHOW = "first_show";
    private static final String LAST_TIME = "last_time";
    private static final String APPRAISE_TYPE = "appraise_type";
    private static String DAY_COUNT = "day_count";
    private static final String FIRST_SHOW_SWITCH = "first_show_switch";
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int DAY_MILLIS_SECOND = 60*60*24*1000;
    private static final int APPRAISE_TYPE_FEEDBACK = 0;
    private static final int APPRAISE_TYPE_NEXT = 1;
    private static final int APPRAISE_TYPE_GOOD = 2;

    /**
     * Dialogs the fragment held back while this prompt was showing, keyed by dialog id; a later
     * dialog with the same id replaces the earlier one.
     */
    private SparseArray<Dialog> mDialogArray = new SparseArray<>();

    public AppAppraiseDialog(int layout, Context context) {
        super(layout, context);
    }

    public static AppAppraiseDialog newInstance(BaseFragment baseView) {
        mBaseFragment = baseView;
        AppAppraiseDialog  appAppraiseDialog= new AppAppraiseDialog(R.layout.dialog_app_appraise_layout, baseView.getContext());
        // A null result means the prompt should not appear now, so callers must check for it.
        if(!isShouldShowDialog()){
            appAppraiseDialog = null;
        }
        return appAppraiseDialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedBackProblemBtn = findViewById(R.id.feed_back_problem_btn);
        nextTimeBtn = findViewById(R.id.next_time_btn);
        goodAppraiseBtn = findViewById(R.id.good_appraise_btn);
        View.OnClickListener feedBackProblemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback and next time both restart the day counter and its clock, so the wait
                // before the next prompt starts now.
                SharedPrefUtils.write(APPRAISE_TYPE,APPRAISE_TYPE_FEEDBACK);
                SharedPrefUtils.write(DAY_COUNT,0);
                SharedPrefUtils.write(LAST_TIME,System.currentTimeMillis());
                mBaseFragment.setmFilterDialog(false);
                goAppMarket(mBaseFragment);
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };

        View.OnClickListener nextTimeListenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefUtils.write(APPRAISE_TYPE,APPRAISE_TYPE_NEXT);
                SharedPrefUtils.write(DAY_COUNT,0);
                SharedPrefUtils.write(LAST_TIME,System.currentTimeMillis());
                mBaseFragment.setmFilterDialog(false);
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };
        View.OnClickListener goMarketListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A good rating leaves DAY_COUNT and LAST_TIME as they are; the next check clears
                // the type, which stops further prompts.
                SharedPrefUtils.write(APPRAISE_TYPE,APPRAISE_TYPE_GOOD);
                mBaseFragment.setmFilterDialog(false);
                goAppMarket(mBaseFragment);
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };
        // Cleared before the filter listener is registered so that dialogs from an earlier
        // creation are not replayed.
        mDialogArray.clear();
        feedBackProblemBtn.setOnClickListener(feedBackProblemListener);
        nextTimeBtn.setOnClickListener(nextTimeListenter);
        goodAppraiseBtn.setOnClickListener(goMarketListener);
        mBaseFragment.setmFilterDialogListener(new BaseFragment.FilterDialogListener() {
            @Override
            public void filterDialog(Dialog dialog, int dialogId) {
                mDialogArray.put(dialogId,dialog);
            }
        });
    }

    private void goAppMarket(BaseFragment baseFragment) {
        try{

            Uri uri = Uri.parse("market://details?id="
                    + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // Any exception while opening the store is caught and shown as a toast, so the button
            // never crashes the prompt.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            baseFragment.startActivity(intent);
        }catch (Exception  e){
            //可能由于某些原因找不到应用市场，弹吐司提示
            YzToastUtils.show(ResourceUtils.getString(R.string.no_android_market));
            e.printStackTrace();
        }

    }

    /**
     * 检测是否需要弹框
     */
    private static boolean isShouldShowDialog() {
        boolean flag = false;
        boolean isFirstShow = SharedPrefUtils.readBoolean(FIRST_SHOW,false);
        boolean isSwitchOpen = SharedPrefUtils.readBoolean(FIRST_SHOW_SWITCH,true);
        // FIRST_SHOW_SWITCH starts true and is turned off the first time the prompt is allowed, so
        // this branch can return true only once.
        if(isSwitchOpen){
            if(isFirstShow){
                long lastTime = SharedPrefUtils.readLong(LAST_TIME);
                // For example, 25 hours after the very first check the prompt shows. At 23 hours
                // the check falls through to the repeat rules, which do nothing while
                // APPRAISE_TYPE is still -1.
                if((System.currentTimeMillis() - lastTime) >  DAY_MILLIS_SECOND){
                    SharedPrefUtils.write(FIRST_SHOW_SWITCH,false);
                    return true;
                }
            }else{
                SharedPrefUtils.write(FIRST_SHOW,true);
                SharedPrefUtils.write(LAST_TIME,System.currentTimeMillis());
                return flag;
            }
        }

        //是否符合二次弹框的条件

        int type = SharedPrefUtils.readInt(APPRAISE_TYPE, -1);
        if(type != -1){
            int dayCount = SharedPrefUtils.readInt(DAY_COUNT,0);
            long lastTime = SharedPrefUtils.readLong(LAST_TIME);
            switch (type){
                // Example: after next time, with DAY_COUNT at 2 and LAST_TIME 25 hours back, this
                // check returns false and writes 3; the following check returns true. A true
                // result returns before the counter step, and only a button press resets the
                // counter.
                case APPRAISE_TYPE_FEEDBACK:
                    if(dayCount >= 7){
                        return true;
                    }
                    break;
                case APPRAISE_TYPE_NEXT:
                    if(dayCount >= 3){
                        return true;
                    }
                    break;
                case APPRAISE_TYPE_GOOD:
                    // A good rating ends the cycle: the type goes back to -1, so this branch is
                    // skipped from then on.
                    SharedPrefUtils.write(APPRAISE_TYPE,-1);
                    break;

            }
            // The counter rises by at most one per check, and only once over a day has passed
            // since LAST_TIME. LAST_TIME is then moved forward, so the next rise needs another
            // day.
            if ((System.currentTimeMillis() - lastTime) >  DAY_MILLIS_SECOND) {
                SharedPrefUtils.write(DAY_COUNT,dayCount+1);
                SharedPrefUtils.write(LAST_TIME,System.currentTimeMillis());
            }
        }

        return flag;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs however the prompt closes, not only through a button, so the fragment's dialog
        // bookkeeping is reset here too before the static reference is dropped.
        mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
        mBaseFragment.setmFilterDialog(false);
        mBaseFragment = null;
    }
}
