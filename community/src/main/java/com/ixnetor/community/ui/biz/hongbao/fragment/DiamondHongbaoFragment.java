/*
 * Drives a form for sending a diamond hongbao in a room: the user types a diamond total and a
 * packet number, and each is checked against limits from a RespHongbaoConfig.HongbaoConfig passed
 * in through the FragmentIntent. startFragment packs the room id and config, initExtra unpacks
 * them, and initView wires text watchers, focus listeners and the global checkbox. Those handlers
 * enable the send button when the edited field is in range and the other field also passes.
 * mGlobalHongbao is shared state: it picks maxall or maxroom as the packet limit, and request type
 * 2 or 1 when onSendBtnClick posts the request. On success the account balance is updated and the
 * screen closes.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentDiamondHongbaoBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.room.RespHongbaoConfig;
import com.ixnetor.community.entity.net.room.RespSendDiamondHongbao;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

public class DiamondHongbaoFragment extends YzBaseFragment<FragmentDiamondHongbaoBinding, NullModel, NullPresenter> {

    /**
     * Resolved once when the class is initialized; the "#number" placeholder is filled with the
     * current packet limit each time the toast is shown.
     */
    private static final String DIAMOND_NUMBER_TOO_BIG
            = ResourceUtils.getString(R.string.you_can_send_number_count_hongbao_one_time);

    /**
     * Its "#extra" placeholder is filled with senddiamond in initView.
     */
    private static final String NOTE_EXTRA_DIAMOND = ResourceUtils.getString(R.string.extra_diamond_send_tips);

    /**
     * Its "#delay" placeholder is filled with waittime in initView.
     */
    private static final String NOTE_GLOBAL_DELAY = ResourceUtils.getString(R.string.hongbao_send_delay_seconds);

    /**
     * Holds the send request subscriptions so that onDestroy can unsubscribe them.
     */
    private RxManage mRxManage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diamond_hongbao;
    }

    /**
     * Room id and config come from initExtra; initView reads mHongbaoConfig fields directly, so
     * the config must be present in the intent.
     */
    private int mRoomId;
    private RespHongbaoConfig.HongbaoConfig mHongbaoConfig;
    /**
     * Starts false, but initView sets it to true after checking the global box, so the form opens
     * in global mode.
     */
    private boolean mGlobalHongbao = false;

    /**
     * The extra keys "roomId" and "hongbao_config" must match the ones read in initExtra.
     */
    public static void startFragment(BaseView baseView, int roomId, @NonNull RespHongbaoConfig.HongbaoConfig config) {
        FragmentIntent intent = new FragmentIntent(DiamondHongbaoFragment.class);
        intent.putInt("roomId", roomId);
        intent.putParcelable("hongbao_config", config);
        baseView.startFragment(intent);
    }

    /**
     * Only index 0 is handled, and it closes the fragment; any other index does nothing.
     */
    public void onTitleBarClick(View view, int index) {
        switch (index) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManage = new RxManage();
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        mRoomId = intent.getInt("roomId");
        // The cast relies on startFragment having stored a HongbaoConfig under this key.
        mHongbaoConfig = (RespHongbaoConfig.HongbaoConfig) intent.getParcelable("hongbao_config");
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Exposes this fragment to the data-binding layout as its view model.
        binding.setViewModel(this);
        binding.etDiamondCount.addTextChangedListener(mDiamondCountWatcher);
        binding.etDiamondCount.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.etDiamondNumber.addTextChangedListener(mDiamondNumberWatch);
        binding.etDiamondNumber.setOnFocusChangeListener(mOnFocusChangeListener);
        binding.cbDiamondGlobal.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // Starts disabled until a watcher or focus check finds valid input.
        setSendButtonState(false);
        binding.tvDiamondCountHint.setText(ResourceUtils.getString(R.string.diamond_hongbao_diamond_hint)
                .replace("#mindiamond", String.valueOf(mHongbaoConfig.mindiamond)));
        // Runs while mGlobalHongbao is still false, so this first shows the maxroom limit, e.g.
        // "1~20". If the box was unchecked, setChecked(true) below fires mOnCheckedChangeListener,
        // which rewrites the hint with maxall.
        binding.tvDiamondNumberHint.setText("1~" + (mGlobalHongbao ? mHongbaoConfig.maxall
                : mHongbaoConfig.maxroom));
        binding.ytvNoteExtraDiamond.setText(NOTE_EXTRA_DIAMOND.replace("#extra", String.valueOf(mHongbaoConfig.senddiamond)));
        binding.ytvNoteGlobalDelay.setText(NOTE_GLOBAL_DELAY.replace("#delay", String.valueOf(mHongbaoConfig.waittime)));

        binding.tvDiamondNumberCost.setText(String.valueOf(mHongbaoConfig.senddiamond) + ResourceUtils.getString(R.string.yz_orange_diamond));
        binding.cbDiamondGlobal.setChecked(true);
        // Set explicitly as well, because setChecked fires no listener when the box is already
        // checked.
        mGlobalHongbao = true;

        // Caps how many digits can be typed at the number of digits in maxall, e.g. maxall 100
        // allows three digits, up to 999. The watcher and check methods still reject values above
        // the limit.
        binding.etDiamondNumber.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(mHongbaoConfig.maxall).length())});
        // Tapping the background hides the soft keyboard.
        binding.rootView.setOnClickListener(v->KeyboardUtil.hideKeyboard(binding.rootView));
    }

    /**
     * The check methods, which show toasts for out-of-range values, run only when a field loses
     * focus. The watchers below react on every edit.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LogUtils.debug("dev01, onFocusChange -> " + hasFocus);
            switch (v.getId()) {
                case R.id.et_diamond_count:
                    if (!hasFocus) {
                        checkCountLegalAndOps();
                    }
                    break;
                case R.id.et_diamond_number:
                    if (!hasFocus) {
                        checkNumberLegalAndOps();
                    }
                    break;
            }
        }
    };

    private TextWatcher mDiamondCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty field hides the hint; an empty one restores it in the else branch.
            if (!TextUtils.isEmpty(s.toString())) {
                binding.tvDiamondCountHint.setVisibility(View.GONE);
                int count = Integer.valueOf(s.toString());
                // Above maxdiamond the text is replaced with maxdiamond. That setText re-enters
                // this watcher with the capped value, e.g. maxdiamond 5000 and typed 6000 gives
                // "5000", which then updates the cost. The cursor is moved to the end of the new
                // text.
                if (count > mHongbaoConfig.maxdiamond) {
                    binding.etDiamondCount.setText(String.valueOf(mHongbaoConfig.maxdiamond));
                    binding.etDiamondCount.setSelection(binding.etDiamondCount
                            .getText().toString().length());
                    setSendButtonState(isDiamondNumberLegal());
                } else if (count < mHongbaoConfig.mindiamond) {
                    setSendButtonState(false);
                } else {
                    // normal color
                    setSendButtonState(isDiamondNumberLegal());
                    binding.tvDiamondNumberCost.setTextColor(Color.BLACK);
                    // The cost shown is senddiamond plus the typed count, without the unit suffix,
                    // e.g. senddiamond 10 and count 200 shows "210".
                    binding.tvDiamondNumberCost.setText(String.valueOf(mHongbaoConfig.senddiamond + count));
                }
            } else {
                // An empty field puts the cost back to senddiamond alone, with the unit suffix and
                // gray text.
                setSendButtonState(false);
                binding.tvDiamondCountHint.setVisibility(View.VISIBLE);
                binding.tvDiamondNumberCost.setTextColor(ResourceUtils.getColor(R.color.diamond_hongbao_gray_text_hint));
                binding.tvDiamondNumberCost.setText(String.valueOf(mHongbaoConfig.senddiamond)
                        + ResourceUtils.getString(R.string.yz_orange_diamond));
            }
        }
    };

    private TextWatcher mDiamondNumberWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                binding.tvDiamondNumberHint.setVisibility(View.GONE);
                // Unlike the count watcher, this one does not cap the value. With maxroom 20,
                // typing "25" shows a toast with 20 and disables the button. A typed "0" falls
                // into the num < 1 branch.
                int num = Integer.valueOf(s.toString());
                int maxNumber = 0;
                if (mGlobalHongbao) {
                    maxNumber = mHongbaoConfig.maxall;
                } else {
                    maxNumber = mHongbaoConfig.maxroom;
                }
                if (num > maxNumber) {
                    YzToastUtils.show(DIAMOND_NUMBER_TOO_BIG.replace("#number", String.valueOf(maxNumber)));
                    setSendButtonState(false);
                } else if (num < 1) {
                    setSendButtonState(false);
                } else {
                    setSendButtonState(isDiamondCountLegal());
                }
            } else {
                setSendButtonState(false);
                binding.tvDiamondNumberHint.setVisibility(View.VISIBLE);
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag is updated before revalidation so the focused field is checked against the
            // new limit. Only the focused field is rechecked.
            mGlobalHongbao = isChecked;

            if (binding.etDiamondCount.hasFocus()) {
                checkCountLegalAndOps();
            } else if (binding.etDiamondNumber.hasFocus()) {
                checkNumberLegalAndOps();
            }
            binding.tvDiamondNumberHint.setText("1~"
                    + (isChecked ? mHongbaoConfig.maxall
                    : mHongbaoConfig.maxroom));
        }
    };

    /**
     * True when the count is within mindiamond..maxdiamond, both limits included; an empty field
     * gives false.
     */
    private boolean isDiamondCountLegal() {
        boolean legal = false;
        String count = binding.etDiamondCount.getText().toString();
        if (!TextUtils.isEmpty(count)) {
            int diamondCount = Integer.valueOf(count);
            legal = diamondCount >= mHongbaoConfig.mindiamond && diamondCount <= mHongbaoConfig.maxdiamond;
        }
        return legal;
    }

    /**
     * True for 1..maxall in global mode or 1..maxroom otherwise, both ends included; an empty
     * field gives false.
     */
    private boolean isDiamondNumberLegal() {
        boolean legal = false;
        String number = binding.etDiamondNumber.getText().toString();
        if (!TextUtils.isEmpty(number)) {
            int diamondNumber = Integer.valueOf(number);
            int maxNumber = 0;
            if (mGlobalHongbao) {
                maxNumber = mHongbaoConfig.maxall;
            } else {
                maxNumber = mHongbaoConfig.maxroom;
            }
            legal = diamondNumber > 0 && diamondNumber <= maxNumber;
        }
        return legal;
    }

    /**
     * The text turns white when enabled and takes the gray stroke color when disabled, so color
     * and clickability change together.
     */
    private void setSendButtonState(boolean enable) {
        int color = getResColor(enable ? R.color.white
                : R.color.diamond_hongbao_send_btn_stroke_gray);
        binding.btnSendHongbao.setTextColor(color);
        binding.btnSendHongbao.setEnabled(enable);
    }

    /**
     * Same range rules as isDiamondCountLegal, but each failing case shows a toast that names the
     * limit. When the count passes, the button state follows the number field.
     */
    private void checkCountLegalAndOps() {
        String count = binding.etDiamondCount.getText().toString();
        if (TextUtils.isEmpty(count)) {
            setSendButtonState(false);
        } else {
            int diamondCount = Integer.valueOf(count);
            if (diamondCount < mHongbaoConfig.mindiamond) {
                YzToastUtils.show(getString(R.string.room_diamond_hongbao_min_hint)
                        .replace("#mindiamond", String.valueOf(mHongbaoConfig.mindiamond)));
                setSendButtonState(false);
            } else if (diamondCount > mHongbaoConfig.maxdiamond) {
                YzToastUtils.show(getString(R.string.room_diamond_hongbao_max_hint)
                        .replace("#maxdiamond", String.valueOf(mHongbaoConfig.maxdiamond)));
                setSendButtonState(false);
            } else {
                setSendButtonState(isDiamondNumberLegal());
            }
        }
    }

    /**
     * Mirrors checkCountLegalAndOps for the packet number; it uses the limit for the current mode
     * and asks isDiamondCountLegal for the other field.
     */
    private void checkNumberLegalAndOps() {
        String number = binding.etDiamondNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            setSendButtonState(false);
        } else {
            int diamondNumber = Integer.valueOf(number);
            int maxNumber = 0;
            if (mGlobalHongbao) {
                maxNumber = mHongbaoConfig.maxall;
            } else {
                maxNumber = mHongbaoConfig.maxroom;
            }
            if (diamondNumber > maxNumber) {
                YzToastUtils.show(DIAMOND_NUMBER_TOO_BIG.replace("#number", String.valueOf(maxNumber)));
                setSendButtonState(false);
            } else if (diamondNumber < 1) {
                setSendButtonState(false);
            } else {
                setSendButtonState(isDiamondCountLegal());
            }
        }
    }

    /**
     * Exits without doing anything if the fragment is not attached to a context, since the dialogs
     * below need one.
     */
    public void onSendBtnClick(View v) {
        if (getContext() == null) {
            return;
        }
        int count = Integer.valueOf(binding.etDiamondCount.getText().toString());
        int number = Integer.valueOf(binding.etDiamondNumber.getText().toString());
        // A total smaller than the packet number is refused with a dialog and no request is made,
        // e.g. count 5 and number 10.
        if (count < number) {
            showDialog(CustomDialogUtils.showTextSingleButtonDialog(getContext(),
                    getString(R.string.room_hongbao_reset_input_count),
                    getString(R.string.room_hongbao_count_smaller_than_number_text),
                    1,
                    ResourceUtils.getString(R.string.confirm),
                    getResColor(R.color.firefly_text_color),
                    dialogView -> cancelDialog(DialogID.ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER)),
                    DialogID.ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER);
        } else {
            // The loading dialog stays open until onSuccess or onFailed cancels it. The request
            // carries the room id, the packet number, the diamond count and type 2 for global or 1
            // for room.
            showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext()), DialogID.LOADING);
            Disposable subscription = HttpUtils.requestSendRedPacket(mRoomId, null, number, count, mGlobalHongbao ? 2 : 1)
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendDiamondHongbao>() {
                        @Override
                        public void onSuccess(RespSendDiamondHongbao bean) {
                            cancelDialog(DialogID.LOADING);
                            // Code -100 opens the not-enough-diamonds dialog. Code 1 means
                            // success. Any other code shows the response's own detail toast.
                            switch (bean.code) {
                                case -100:
                                    showDialog(CustomDialogUtils.
                                                    showDiamondNotEnoughDialog(getBaseActivity(),
                                                            confirmView -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                                            cancelView -> cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                                            (getResString(R.string.room_hongbao_diamond_not_enough))),
                                            DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                                    break;
                                case 1:
                                    // The local diamond balance is replaced only when the response
                                    // carries cv. The account is saved and UpdateAccountEvent(603)
                                    // is posted either way, so listeners refresh.
                                    if (null != bean.cv) {
                                        AccountInfoUtils.getCurrentUser().diamond = bean.cv.diamond;
                                    }
                                    AccountInfoUtils.saveChange();
                                    EventBus.get().post(new UpdateAccountEvent(603));

                                    finish();
                                    YzToastUtils.show(R.string.room_hongbao_send_success);
                                    break;
                                default:
                                    bean.toastDetail();
                                    break;
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // Calls the base handling first, then dismisses the loading dialog and
                            // shows the network error toast.
                            super.onFailed(e);
                            cancelDialog(DialogID.LOADING);
                            YzToastUtils.showNetWorkError();
                        }
                    });
            // Registering the subscription lets onDestroy unsubscribe it, so callbacks stop once
            // the fragment is destroyed.
            mRxManage.add(subscription);
        }
    }

    /**
     * Pausing dismisses the count-versus-number dialog and the loading dialog; the request
     * subscription stays active until onDestroy.
     */
    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        cancelDialog(DialogID.ROOM_HONGBAO_COUNT_SMALLER_THAN_NUMBER);
        cancelDialog(DialogID.LOADING);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards onDestroy in case onCreate never created mRxManage.
        if (null != mRxManage) {
            mRxManage.unsubscribe();
        }
    }
}
