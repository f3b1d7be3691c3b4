/*
 * Lets the user turn one-to-one voice and video live on or off, set a price for each and choose
 * which type is the default, then saves all five values through the presenter. initView asks the
 * presenter for the stored settings. getSetDataSuc copies them into the int fields and draws the
 * rows, and only then attaches the row listeners and the save button, so nothing can be edited
 * before data arrives. Switch toggles call switchChange directly, while the price and default rows
 * open presenter dialogs whose results come back through the *Suc callbacks. Leaving with unsaved
 * changes shows a dialog that either discards them or saves.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSingleLiveSetLayoutBinding;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract;
import com.ixnetor.community.ui.biz.myinfo.model.SingleLiveSetModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.SingleLiveSetPresenter;
import com.ixnetor.community.ui.widget.SingleLiveSettingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class SingleLiveSetFragment extends YzBaseFragment<FragmentSingleLiveSetLayoutBinding, SingleLiveSetModel, SingleLiveSetPresenter>
        implements View.OnClickListener, SingleLiveSetContract.View, SingleLiveSettingItem.SwitchOperator {


    private SingleLiveSettingItem voiceLiveSwitchItem;
    private SingleLiveSettingItem videoLiveSwitchItem;
    private SingleLiveSettingItem voiceLivePriceItem;
    private SingleLiveSettingItem mDefualtLiveItem;
    private SingleLiveSettingItem videoLivePriceItem;
    private YZTitleBar yzTitleBar;
    /**
     * Set when the title save button starts a save; while true, row clicks are ignored and the
     * back arrow does nothing even with unsaved changes.
     */
    private boolean mIsSetting = false;

    /**
     * Values of defaultType, sent as they are to setSingleLiveConfig: DEFUALT means no type is
     * chosen, and VOICE_LIVE or VIDEO_LIVE names the type used by default.
     */
    private final int DEFUALT = 0;
    private final int VOICE_LIVE = 1;
    private final int VIDEO_LIVE = 2;
    /**
     * 1 means on and 0 means off, as read from the server result and sent back unchanged.
     */
    private int audioSwitch = 0;
    private int videoSwitch = 0;

    private int audioPrice = 0;
    private int videoPrice = 0;
    /**
     * Filled in when a type is switched on while its price is still 0, so a newly enabled type
     * starts with a price.
     */
    private final int DEFAULT_VOICE_PRICE = 5;
    private final int DEFAULT_VIDEO_PRICE = 10;
    private int defaultType = 0;
    private CustomDialog customDialog;
    /**
     * Set by any toggle, price or default change; decides whether leaving shows the
     * unsaved-changes dialog.
     */
    private boolean mIsSetChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_live_set_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        voiceLiveSwitchItem = binding.voiceLiveItemSwitch;
        voiceLivePriceItem = binding.voiceLivePrice;
        videoLiveSwitchItem = binding.videoLiveItemSwitch;
        videoLivePriceItem = binding.videoLivePrice;
        mDefualtLiveItem = binding.prioritySet;
        yzTitleBar = binding.yzTitleBar;
        // Requested first; the row listeners are attached only once getSetDataSuc has the data.
        presenter.getSetData(getActivity());

        // With no changes the left title view just closes the page; with changes it asks first,
        // unless a save is already running.
        yzTitleBar.getLeftView().setOnClickListener(v -> {
            if (mIsSetChanged) {
                if (!mIsSetting) {
                    showDilog();
                }
            } else {
                finish();
            }
        });
    }

    @Override
    public void getSetDataSuc(RespSingleLiveSettingBean result) {
        // A null response leaves the rows without listeners and the save button unwired.
        if (result != null) {
            voiceLiveSwitchItem.setSwitchOperator(this);
            videoLiveSwitchItem.setSwitchOperator(this);
            voiceLivePriceItem.setOnClickListener(this);
            videoLivePriceItem.setOnClickListener(this);
            mDefualtLiveItem.setOnClickListener(this);
            // With a null result the fields keep their initial zeros, so both types show as off
            // and "not set".
            if (result.getResult() != null) {
                audioSwitch = result.getResult().getAudioSwitch();
                videoSwitch = result.getResult().getVideoSwitch();
                audioPrice = result.getResult().getAudioPrice();
                videoPrice = result.getResult().getVideoPrice();
                defaultType = result.getResult().getDefaultType();
            }
            // Price rows stay visible either way; the row of a disabled type is drawn grey and not
            // clickable.
            if (audioSwitch == 1) {
                voiceLiveSwitchItem.setSelected(true);
                setPriceItem(true, audioPrice, voiceLivePriceItem);

            } else {
                voiceLiveSwitchItem.setSelected(false);
                setPriceItem(false, audioPrice, voiceLivePriceItem);
            }
            if (videoSwitch == 1) {
                videoLiveSwitchItem.setSelected(true);
                setPriceItem(true, videoPrice, videoLivePriceItem);
            } else {
                videoLiveSwitchItem.setSelected(false);
                setPriceItem(false, videoPrice, videoLivePriceItem);
            }
            // With both types off, the default row is hidden and defaultType is reset to DEFUALT,
            // whatever the server stored.
            if (audioSwitch == 0 && videoSwitch == 0) {
                mDefualtLiveItem.setVisibility(View.GONE);
                defaultType = DEFUALT;
            } else {
                setDefaultLiveItemContent();
            }
            // Saves the current field values, not values read back from the views; mIsSetting then
            // blocks further row clicks.
            yzTitleBar.getRightView().setOnClickListener(v -> {
                mIsSetting = true;
                presenter.setSingleLiveConfig(audioSwitch, videoSwitch, audioPrice, videoPrice, defaultType);
                presenter.dialogDismiss();
            });
        }
    }

    /**
     * Brings defaultType into line with the switches and updates the default row. The arrow, and
     * so the chooser, appears only when both types are on. When both are on and the type is
     * DEFUALT, it becomes VIDEO_LIVE.
     */
    private void setDefaultLiveItemContent() {
        if (defaultType == DEFUALT) {
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightContent(getString(R.string.single_video_live));
                mDefualtLiveItem.setRightArrow(true);
                defaultType = VIDEO_LIVE;
            } else {
                mDefualtLiveItem.setRightArrow(false);
                if (audioSwitch == 1) {
                    mDefualtLiveItem.setRightContent(getString(R.string.voice_live));
                    defaultType = VOICE_LIVE;
                }
                if (videoSwitch == 1) {
                    mDefualtLiveItem.setRightContent(getString(R.string.single_video_live));
                    defaultType = VIDEO_LIVE;
                }
            }

        } else if (defaultType == VOICE_LIVE) {
            defaultType = VOICE_LIVE;
            mDefualtLiveItem.setRightContent(getString(R.string.voice_live));
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightArrow(true);
            } else {
                mDefualtLiveItem.setRightArrow(false);
            }


        } else if (defaultType == VIDEO_LIVE) {
            defaultType = VIDEO_LIVE;
            mDefualtLiveItem.setRightContent(getString(R.string.single_video_live));
            if (audioSwitch == 1 && videoSwitch == 1) {
                mDefualtLiveItem.setRightArrow(true);
            } else {
                mDefualtLiveItem.setRightArrow(false);
            }

        }

    }

    @Override
    public void switchChange(View view, boolean flag, int viewId) {
        // viewId tells which type changed, and flag is its new state.
        view.setSelected(flag);
        mIsSetChanged = true;
        switch (viewId) {
            case R.id.video_live_item_switch:
                if (flag) {
                    videoSwitch = 1;
                    // Example: turning video on with videoPrice 0 sets it to 10, and the row then
                    // shows 10 followed by the diamond label.
                    if (videoPrice == 0) {
                        videoPrice = DEFAULT_VIDEO_PRICE;
                    }
                    setPriceItem(true, videoPrice, videoLivePriceItem);
                } else {
                    videoSwitch = 0;
                    setPriceItem(false, videoPrice, videoLivePriceItem);
                    // Turning one type off while the other is on moves the default to the one
                    // still on, which setDefaultLiveItemContent then shows without an arrow.
                    if (audioSwitch == 1) {
                        defaultType = VOICE_LIVE;
                    }
                }
                break;
            case R.id.voice_live_item_switch:
                if (flag) {
                    audioSwitch = 1;
                    if (audioPrice == 0) {
                        audioPrice = DEFAULT_VOICE_PRICE;
                    }
                    setPriceItem(true, audioPrice, voiceLivePriceItem);
                } else {
                    audioSwitch = 0;
                    setPriceItem(false, audioPrice, voiceLivePriceItem);
                    if (videoSwitch == 1) {
                        defaultType = VIDEO_LIVE;
                    }
                }
                break;
        }
        if (videoSwitch == 0 && audioSwitch == 0) {
            mDefualtLiveItem.setVisibility(View.GONE);
            defaultType = DEFUALT;

        } else {
            mDefualtLiveItem.setVisibility(View.VISIBLE);
        }
        // Also runs when both types are off; then defaultType is DEFUALT with both switches 0, so
        // the call only clears the arrow on the hidden row.
        setDefaultLiveItemContent();
    }

    /**
     * Draws a price row with the arrow always shown and clickability taken from the switch. A
     * price of 0 reads as "not set", otherwise the number is followed by the diamond label, e.g. 5
     * followed by the diamond string. The text uses the normal text color when clickable and grey
     * when not.
     */
    private void setPriceItem(boolean clickable, int price, SingleLiveSettingItem priceItem) {
        priceItem.setClickable(clickable);
        priceItem.setRightArrow(true);
        String priceStr = price + getString(R.string.yz_orange_diamond);
        if (price == 0) {
            priceStr = getResString(R.string.not_set);
        }
        priceItem.setRightContent(priceStr);
        if (clickable) {
            priceItem.setRightContentColor(getResColor(R.color.firefly_text_color));
        } else {
            priceItem.setRightContentColor(getResColor(R.color.gray));
        }

    }

    @Override
    public void onClick(View v) {
        // Ignored once a save is running.
        if (!mIsSetting) {
            switch (v.getId()) {
                case R.id.video_live_price:
                    presenter.videoLivePriceSet(this, videoPrice);
                    break;
                case R.id.voice_live_price:
                    presenter.voiceLivePriceSet(this, audioPrice);
                    break;
                case R.id.priority_set:
                    // The default chooser opens only when both types are on, and it is given the
                    // label of the current default; 2 is VIDEO_LIVE.
                    if (audioSwitch == 1 && videoSwitch == 1) {
                        if (defaultType == 2) {
                            presenter.livePrioritySet(this, getString(R.string.single_video_live));
                        } else {
                            presenter.livePrioritySet(this, getString(R.string.voice_live));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void getSetDataFail(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void setLievConfigSuc() {
        YzToastUtils.show(ResourceUtils.getString(R.string.set_suc));
        finish();

    }

    @Override
    public void setLiveConfigFail(String msg) {
        // The page closes on failure too, after the message is shown.
        YzToastUtils.show(msg);
        finish();
        mIsSetting = true;
    }

    @Override
    public void voiceLivePriceSetSuc(int value) {
        mIsSetChanged = true;
        // Only the row text changes; the row keeps the clickability and color that setPriceItem
        // set.
        voiceLivePriceItem.setRightContent(value + getString(R.string.yz_orange_diamond));
        audioPrice = value;
    }

    @Override
    public void videoLivePriceSetSuc(int value) {
        mIsSetChanged = true;
        videoLivePriceItem.setRightContent(value + getString(R.string.yz_orange_diamond));
        videoPrice = value;
    }

    @Override
    public void livePrioritySetSuc(String value) {
        // The chosen label is matched back to a type by string; a value that matches neither label
        // leaves defaultType unchanged but is still shown on the row.
        if (getString(R.string.voice_live).equals(value)) {
            defaultType = VOICE_LIVE;
        } else if (getString(R.string.single_video_live).equals(value)) {
            defaultType = VIDEO_LIVE;
        }
        mIsSetChanged = true;
        mDefualtLiveItem.setRightContent(value);
    }


    private void showDilog() {
        // The first listener discards the changes and closes the page. The second saves the
        // current fields and leaves the page open until a save callback closes it; unlike the
        // title save button, this path does not set mIsSetting.
        customDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(), getString(R.string.signle_live_not_save), dialog -> {
            customDialog.dismiss();
            finish();
        }, dialog -> {
            customDialog.dismiss();
            presenter.setSingleLiveConfig(audioSwitch, videoSwitch, audioPrice, videoPrice, defaultType);
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the dialog decides whether the page is left.
        if (mIsSetChanged) {
            showDilog();
            return true;
        }
        return super.onBackPressed();
    }
}
