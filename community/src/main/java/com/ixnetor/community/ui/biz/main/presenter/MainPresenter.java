/*
 * Drives the main screen: it remembers the selected bottom tab across instance state, loads six
 * bottom-bar icon bitmaps from downloaded files when dynamic icons are active, counts calls per
 * day to decide when to show the start-live tip, and builds the nickname, app-appraise and
 * again-live dialogs shown through the view. Both switchTab and onRestoreInstance end in
 * view.switchTab. The icon bitmaps are public fields that callers read after
 * verifyBottomChangeIcon. Tip counts are kept as JSON under key_start_live_tips in the preferences
 * from buildUserDefault.
 */
package com.ixnetor.community.ui.biz.main.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.entity.biz.TipsTime;
import com.ixnetor.community.entity.net.SyncCommonInfoEntity;
import com.ixnetor.community.helper.DynamicIconHelper;
import com.ixnetor.community.helper.SyncCommonInfoHelper;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.main.contract.MainContract;
import com.ixnetor.community.ui.widget.dialog.AppAppraiseDialog;
import com.ixnetor.community.ui.widget.dialog.ModifyAvatorNickNameDialog;
import com.ixnetor.community.util.CustomDialogUtils;

public class MainPresenter extends MainContract.Presenter
{
    /**
     * Selected tab index; -1 means none chosen yet, so the first switchTab with any other index
     * always reaches the view.
     */
    private int mIndex = -1;

    @Override
    public void onCreate(Bundle args, Bundle savedInstance)
    {
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstance.
        outState.putInt("MainPresenter_index", mIndex);
    }

    @Override
    public void onRestoreInstance(Bundle savedInstanceState)
    {
        super.onRestoreInstance(savedInstanceState);
        // The default of -1 covers a bundle without the key, and the early return then leaves the
        // view untouched.
        mIndex = savedInstanceState.getInt("MainPresenter_index", -1);
        //no data
        if (-1 == mIndex) return;
        //restore the saved tab
        view.switchTab(mIndex);
    }

    public void switchTab(int index)
    {
        //if click the same tab
        if (index == mIndex) return;
        // Stored before calling the view, so a repeated click on the same index returns early.
        mIndex = index;
        //show the index tab
        view.switchTab(index);
    }

    /**
     * Set only by verifyBottomChangeIcon; chat and zone icons are decoded with w 105, h 100 and
     * live icons with w 115, h 115.
     */
    public Bitmap chatDefBitmap, chatSelBitmap,
            liveDefBitmap, liveSelBitmap, zoneDefBitmap, zoneSelBitmap;

    public void verifyBottomChangeIcon()
    {
        // Reloads when the helper flags a change or any bitmap is still null, but only while
        // dynamic icons are active.
        if ((DynamicIconHelper.INSTANCE.isChangeIcon()
                || (!isAllBtnIconBitmapGet()))
                && DynamicIconHelper.isActiveOn())
        {
            if (DynamicIconHelper.isAllHomepageBottomIconDownLoad())
            {
                chatDefBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_CHAT_DEFAULT, 105, 100);
                chatSelBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_CHAT_SELECTED, 105, 100);
                liveDefBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_LIVE_DEFAULT, 115, 115);
                liveSelBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_LIVE_SELECTED, 115, 115);
                zoneDefBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_ZONE_DEFAULT, 105, 100);
                zoneSelBitmap = getIconBitmap(DynamicIconHelper.FILEPATH_HOMEPAGE_ZONE_SELECTED, 105, 100);
                // The flag is cleared only after all six files were present; if they are not all
                // downloaded, the flag stays set and a later call retries.
                DynamicIconHelper.INSTANCE.setChangeIcon(false);
            }
        }
    }

    /**
     * Counts calls per day for registered users. The first call writes num 1, the second raises it
     * to 2, and the third moves it from 2 to 3 and shows the tip if showNums is below 3. Later
     * calls that day just keep incrementing, so the tip appears at most once a day.
     */
    public void checkShowTipsStartLive()
    {
        if (NewerTipsUtils.getInstance().isRegister())
        {
            String timeNumStr = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString("key_start_live_tips");
            if (!TextUtils.isEmpty(timeNumStr))
            {
                TipsTime tipsTime = JsonUtils.getBean(TipsTime.class, timeNumStr);
                boolean isToday = DateUtils.isToday(tipsTime.getTime());
                if (isToday)
                {
                    int num = tipsTime.getNum();
                    if (num < 2) num++;
                    else if (num == 2)
                    {
                        num++;
                        if (tipsTime.getShowNums() < 3)
                        {
                            view.showTipsStartLive();
                            tipsTime.setShowNums(tipsTime.getShowNums() + 1);
                        }
                    } else num++;
                    tipsTime.setNum(num);
                } else
                {
                    // On a new day the count restarts at 1 with the current time, but showNums is
                    // kept, so the tip is shown on at most three days in total.
                    tipsTime.setNum(1);
                    tipsTime.setTime(System.currentTimeMillis());
                }
                YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_start_live_tips", JsonUtils.formatToJson(tipsTime));
            } else
            {
                // Nothing stored yet, so the count starts at 1 without showing the tip.
                TipsTime tipsTime = new TipsTime();
                tipsTime.setTime(System.currentTimeMillis());
                tipsTime.setNum(1);
                YzSharedPreferenceHelper.buildUserDefault(getContext()).write("key_start_live_tips", JsonUtils.formatToJson(tipsTime));
            }
        }
    }

    private Bitmap getIconBitmap(String filePath, int w, int h)
    {
        return DynamicIconHelper.getIconBitmap(filePath, w, h);
    }


    /**
     * Any null field gives false, which makes verifyBottomChangeIcon try loading again.
     */
    public boolean isAllBtnIconBitmapGet()
    {
        return chatDefBitmap != null &&
                chatSelBitmap != null &&
                liveSelBitmap != null &&
                liveDefBitmap != null
                && zoneDefBitmap != null &&
                zoneSelBitmap != null;
    }

    public void showModifyNickNameDialog(BaseView view)
    {
        ModifyAvatorNickNameDialog dialog = ModifyAvatorNickNameDialog.newInstance(view);
        dialog.setCancelable(false);
        view.showDialog(dialog, DialogID.MODIFY_NICKNAME_DIALOG);
    }

    public void showAppAppraiseDialog(BaseFragment baseFragment)
    {
        AppAppraiseDialog customDialog = AppAppraiseDialog.newInstance(baseFragment);
        // newInstance can return null; then nothing is shown and the fragment's filter flag is
        // left unchanged.
        if (customDialog != null)
        {
            customDialog.setCancelable(false);
            baseFragment.showDialog(customDialog, DialogID.APP_APPRAISE_DIALOG);
            baseFragment.setmFilterDialog(true);
        }
    }

    /**
     * Holds the most recently built again-live dialog.
     */
    CustomDialog mAgainLiveDialog;

    public void showAgainLiveDialog(SyncCommonInfoEntity bean)
    {
        // Both callbacks close the dialog first. The first one then exits the room for this bean,
        // and the second restarts the live stream.
        mAgainLiveDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(),
                ResourceUtils.getString(R.string.again_live_tips),
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.confirm),
                v -> {
                    view.cancelDialog(DialogID.AGAIN_LIVE);
                    SyncCommonInfoHelper.newInstance().exitRoom(view, manage, bean);
                },
                v -> {
                    view.cancelDialog(DialogID.AGAIN_LIVE);
                    // liveWay 0 restarts through LiveManager and 1 through OBS; any other value
                    // only closes the dialog.
                    if (bean.livedata.liveWay == 0)//原有直播
                        LiveManager.getInstance().startLive(view, bean.livedata);
                    else if (bean.livedata.liveWay == 1)//obs
                        BaseLiveFragment.startLiveWithOBS(view);
                }
                , -1);
        mAgainLiveDialog.setCancelable(false);
        view.showDialog(mAgainLiveDialog, DialogID.AGAIN_LIVE);
    }
}
