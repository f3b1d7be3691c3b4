/*
 * Screen where the current user sends part of their firefly balance to another user, whose uid is
 * passed in at launch. The caller starts it for a result. initExtra reads the uid and looks up the
 * friend, and initView shows that friend and wires the amount field, the title bar and the
 * clickable tips. Each edit keeps the amount within the balance and toggles the transfer button,
 * which opens a confirm dialog that asks the presenter to transfer. transferSuc then returns
 * transfer_result true, while leaving by either back path returns false with the same uid.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentTransferChatLayoutBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.chat.contract.TransferContract;
import com.ixnetor.community.ui.biz.chat.model.TransferModel;
import com.ixnetor.community.ui.biz.chat.presenter.TransferPresenter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class ChatTransferFragment extends
        YzBaseFragment<FragmentTransferChatLayoutBinding, TransferModel, TransferPresenter> implements View.OnClickListener,
        TransferContract.view {

    private Friend friend;
    private String uid;
    /**
     * Attached to the trailing "all" phrase of the max-tips text. It fills the field with the
     * whole current balance and puts the cursor at the end, which also runs the text watcher and
     * enables the button.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.editNum.setText("" + AccountInfoUtils.getCurrentUser().firefly);
            binding.editNum.setSelection(binding.editNum.getText().toString().length());
        }
    };

    /**
     * The caller reads "transfer_result" and "user_id" from the returned intent, plus
     * "transfer_num" and "data_type" when the transfer succeeded.
     */
    public static void start(BaseView fragment, String uid, int requestCode) {
        FragmentIntent intent = new FragmentIntent(ChatTransferFragment.class);
        // The result comes back through requestCode.
        intent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        intent.putString("uid", uid);
        fragment.startFragmentForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_chat_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        uid = intent.getString("uid");
        // friend is null when the uid is not in the local friend store; initView then leaves the
        // avatar and nickname unset.
        friend = FriendManager.getInstance().getFriendByUid(uid);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        if (friend != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(friend.face), binding.userIcon);
            binding.userNickname.setText(friend.nickname);
        }
        binding.btnTransfer.setOnClickListener(this);
        initOtherClick();
        initEditText();
        initTilteOnClick();

    }

    /**
     * Back on the title bar reports the same failed result as onBackPressed, so the caller gets
     * transfer_result false whichever way the user leaves.
     */
    private void initTilteOnClick() {
        binding.yzTitleBar.setOnBackClickListener(new YZTitleBar.OnBackPressListener() {

            @Override
            public boolean onBackClick() {
                FragmentIntent data = getIntent();
                data.putBoolean("transfer_result", false);
                data.putString("user_id", uid);
                setResult(Activity.RESULT_OK, data);
                return false;
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The launch intent is reused as the result data, with transfer_result false and the uid
        // so the caller knows which chat to update.
        FragmentIntent data = getIntent();
        data.putBoolean("transfer_result", false);
        data.putString("user_id", uid);
        setResult(Activity.RESULT_OK, data);
        return super.onBackPressed();
    }

    private void initEditText() {
        YzApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(binding.editNum);
            }
        }, 500);
        // The watcher both cleans and clamps the input, and its own edits re-enter
        // afterTextChanged, so the final state is checked again before setConfirmBtnState runs.
        binding.editNum.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                int len = s.toString().length();
                // Leading zeros are stripped one per pass, because each replace re-triggers the
                // watcher. For example, "007" becomes "07", then "7".
                if (len >= 1 && num.startsWith("0")) {
                    s.replace(0, 1, "");
                }
                // Amounts above the balance are replaced by the balance itself. With a balance of
                // 50, typing "500" leaves "50" with the cursor at the end.
                if (StringUtils.toInt(num) > AccountInfoUtils.getCurrentUser().firefly) {
                    binding.editNum.setText("" + AccountInfoUtils.getCurrentUser().firefly);
                    binding.editNum.setSelection(binding.editNum.getText().toString().length());
                }
                setConfirmBtnState();
            }


        });
    }

    private void initOtherClick() {
        // #NUM# is replaced with the current balance. The click span runs from the last occurrence
        // of the all_transfer phrase to the end of the text, so only that phrase is clickable.
        String maxTips = ResourceUtils.getString(R.string.transfer_max_tips).replace("#NUM#",
                "" + AccountInfoUtils.getCurrentUser().firefly);
        StringUtils.setClickSpan(binding.transferMaxTips, maxTips.lastIndexOf(ResourceUtils.getString(R.string.all_transfer)),
                maxTips.length(), new SpannableString(maxTips), ResourceUtils.getColor(R.color.firefly_text_color), onClickListener);
        // Uses the tip text already in the view. Only the trailing click_exchange phrase is
        // linked, and it opens the exchange web page.
        StringUtils.setClickSpan(binding.goldFireflyNotEmptyTips,
                binding.goldFireflyNotEmptyTips.getText().toString()
                        .lastIndexOf(ResourceUtils.getString(R.string.click_exchange)),
                binding.goldFireflyNotEmptyTips.getText().toString().length(),
                new SpannableString(binding.goldFireflyNotEmptyTips.getText().toString()),
                ResourceUtils.getColor(R.color.firefly_text_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoWebHelper.getInstance().goWebDefault(ChatTransferFragment.this,
                                WebUrlHelper.getInstance().getUrl("/cherry/dew/exchange.html"), true);
                    }
                });
    }

    /**
     * Success path only. It packs the outcome, the entered amount, the uid and data_type 18 into
     * the result, then closes the screen.
     */
    private void transferResult(boolean result) {
        FragmentIntent data = getIntent();
        data.putBoolean("transfer_result", result);
        data.putString("transfer_num", binding.editNum.getText().toString());
        data.putString("user_id", uid);
        data.putInt("data_type", 18);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showConfirmTransferDialog(final String num) {
        String context = ResourceUtils.getString(R.string.confirm_to_transfer_tips).replace("#NUM#", num);
        CustomDialog dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(getContext(), false, "", context, null, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确定 关闭dialog ，转账
                        cancelDialog(DialogID.TRANSFER_COMFIRM);
                        // num is non-empty here because the button is enabled only when the field
                        // has text. Both uid and num must parse as longs, or parseLong throws.
                        presenter.transferFirefly(Long.parseLong(uid), Long.parseLong(num));

                    }
                });
        // The dialog is registered under TRANSFER_COMFIRM, which is the id cancelDialog uses both
        // on confirm and on destroy.
        showDialog(dialog, DialogID.TRANSFER_COMFIRM);

    }

    private void setConfirmBtnState() {
        // An empty field disables and deselects the button and hides changeMaxTips. Any text
        // enables it, since zero and over-balance values are already cleaned by the watcher.
        if (binding.editNum.getText().toString().length() > 0) {
            binding.btnTransfer.setEnabled(true);
            binding.btnTransfer.setSelected(true);
            binding.changeMaxTips.setVisibility(View.VISIBLE);
        } else {
            binding.btnTransfer.setEnabled(false);
            binding.btnTransfer.setSelected(false);
            binding.changeMaxTips.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the transfer button is routed here. Any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_transfer:
                showConfirmTransferDialog(binding.editNum.getText().toString());
                break;
        }
    }

    @Override
    public void transferSuc() {
        YzToastUtils.show(ResourceUtils.getString(R.string.transfer_suc));
        transferResult(true);
    }

    @Override
    public void onDestroyInMyTask() {
        super.onDestroyInMyTask();
        // Closes the confirm dialog if it is still open when the fragment is torn down.
        cancelDialog(DialogID.TRANSFER_COMFIRM);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtils.debug("kelvo  -------> onHiddenChanged " + hidden);
        // On every show or hide, account info is synced again and the max-tips text is rebuilt
        // from the refreshed balance, for example after coming back from the exchange page.
        // Failures only reach the base onFailed, and errorDetail ignores the message.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe bean) {
                String maxTips = ResourceUtils.getString(R.string.transfer_max_tips).replace("#NUM#",
                        "" + AccountInfoUtils.getCurrentUser().firefly);
                StringUtils.setClickSpan(binding.transferMaxTips,
                        maxTips.lastIndexOf(ResourceUtils.getString(R.string.all_transfer)), maxTips.length(),
                        new SpannableString(maxTips), ResourceUtils.getColor(R.color.firefly_text_color), onClickListener);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorMessage) {

            }
        });
    }
}
