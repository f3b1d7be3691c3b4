/*
 * Lets the user write a friend application message for the uid passed in the arguments and sends
 * it when the title bar's right button is tapped. The hint depends on whether a gift id was
 * supplied. A counter tracks the typed length against the length_friend_application limit and
 * trims any text past it. When nothing is typed, the hint text is sent as the message.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.text.Editable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class AddFriendVerifyInfoFragment extends YzBaseFragment<FragmentAddFriendVerifyInfoBinding, NullModel, NullPresenter> {

    /**
     * Only the uid goes into the arguments, so fragments started through this helper read no gift
     * id and show the plain hint.
     */
    public static void start(BaseView view, String mUid) {
        FragmentIntent intent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        intent.putString("uid", mUid);
        view.startFragment(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend_verify_info;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getString("uid");
            giftID = bundle.getString("gift_id");
        }
        // With an empty uid nothing below runs: no hint is set, the fragment is not bound as the
        // view model and the counter text stays unset.
        if (!StringUtils.isEmpty(mUid)) {
            if (StringUtils.isEmpty(giftID)) {
                binding.verifyInfoInputEt.setHint(getResString(R.string.apply_to_add_you_as_friends));
            } else {
                binding.verifyInfoInputEt.setHint(getResString(R.string.apply_send_gift_to_add_you_as_friends));
            }
            binding.setViewModel(this);
            // Starts the counter at zero against the limit, as 0/N where N is the
            // length_friend_application integer.
            binding.infoCountTv.setText("0/" + ResourceUtils.getInteger(R.integer.length_friend_application));
        }
    }

    public void onTitleBarClick(final int index) {
        // 3: right button of the title bar
        switch (index) {
            case 3:
                addFriend();
                break;
            default:
                break;
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts with StringUtils.getStringLength rather than s.length(), so the number follows
        // that helper's measure; rounding 1f times an int gives back the same integer.
        binding.infoCountTv.setText(Math.round(1f * StringUtils.getStringLength(s.toString())) + "/" + ResourceUtils.getInteger(R.integer
                .length_friend_application));
    }

    public void afterTextChanged(Editable s) {
        // Text over the limit is replaced by the prefix getLimitSubString returns, and the cursor
        // is moved to the end of that prefix.
        if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_friend_application)) {
            String limitString = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_friend_application));
            binding.verifyInfoInputEt.setText(limitString);
            binding.verifyInfoInputEt.setSelection(limitString.length());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard before the base class handles back.
        SystemTool.hideKeyBoard(activity);
        return super.onBackPressed();
    }

    /**
     * Value stored in giftID when no gift id came in the arguments.
     */
    public static String NO_GIFT_ID = "0";
    private String mUid;
    private String giftID;

    /**
     * 添加好友
     */
    private void addFriend() {
        String verifyInfo = binding.verifyInfoInputEt.getText().toString();
        if (StringUtils.isEmpty(giftID)) {
            giftID = NO_GIFT_ID;
        }
        if (StringUtils.isEmpty(verifyInfo)) {
            // An empty message falls back to the hint, which initView set to one of two texts
            // depending on the gift id.
            verifyInfo = binding.verifyInfoInputEt.getHint().toString();
        }
        // Sends the target uid, the current user's uid and the message, with io_main scheduling
        // the work and delivering results on the main thread.
        HttpUtils.sendRequestOfAddFriend(mUid, AccountInfoUtils.getCurrentUid(), verifyInfo)
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean respData) {
                        // A response without data is not treated as success; toastDetail shows its
                        // message and the page stays open.
                        if (respData.httpRequestHasData()) {
                            LogUtils.debug("请求添加好友成功");
                            ToastUtils.show(getResString(R.string.add_friend_success));
                            finish();
                        } else {
                            respData.toastDetail();
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                        // The failure callback and the error consumer below both show the same
                        // network error toast.
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String url) {
                        YzToastUtils.showNetWorkError();
                    }
                });
    }


}
