/*
 * Lists a room's managers and lets the user remove the selected ones. initView asks for the
 * manager list of roomId; a successful response with entries builds the adapter, and any other
 * result shows the empty view. The title bar's right view is passed to the adapter as its confirm
 * view. Clicking it collects the chosen uids, asks for confirmation showing their count, then
 * sends the removal request and closes the screen.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBinding;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.LiveManagerRecyclerAdapter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class LiveManagerFragment extends YzBaseFragment<FragmentRoomManagerSettingsBinding, NullModel, NullPresenter> {

    private LiveManagerRecyclerAdapter adapter;
    /**
     * Set from the "roomId" extra written by start.
     */
    private int roomId;

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        roomId = intent.getInt("roomId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_manager_settings;
    }

    public static void start(BaseView view,int roomId) {
        FragmentIntent intent = new FragmentIntent(LiveManagerFragment.class);
        intent.putInt("roomId",roomId);
        view.startFragment(intent);
    }

    @Override
    protected void initView(Bundle savedInstance) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The whole area stays hidden until the request succeeds, so a network failure leaves it
        // hidden.
        binding.flAll.setVisibility(View.GONE);
        binding.emptyView.setEmptyTip(ResourceUtils.getString(R.string.you_have_not_set_room_manager));

        // Starts in the empty state until the list arrives.
        setManagerIsEmpty(true);

        manage.add(HttpUtils.requestRoomManagerList(roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespLiveManager>() {
            @Override
            public void onSuccess(RespLiveManager result) {
                // When the server reports failure, its detail is shown as a toast and the empty
                // state is kept.
                if (result.httpRequestSuccess()) {
                    binding.flAll.setVisibility(View.VISIBLE);
                    if (CollectionUtils.isEmpty(result.controls)) {
                        setManagerIsEmpty(true);
                    } else {
                        setManagerIsEmpty(false);
                        adapter = new LiveManagerRecyclerAdapter(result.controls, getContext());
                        // setManagerIsEmpty has just hidden this right view; from here on the
                        // adapter holds it as its confirm view.
                        adapter.setConfirmView(binding.titleBar.getRightView());
                        binding.recyclerView.setAdapter(adapter);
                    }
                } else {
                    result.toastDetail();
                    setManagerIsEmpty(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // On network failure the confirm button is hidden and a network error toast is
                // shown.
                binding.titleBar.getRightView().setVisibility(View.GONE);
                YzToastUtils.showNetWorkError();
            }
        }));

        binding.titleBar.getLeftView().setOnClickListener(v -> finish());

        binding.titleBar.getRightView().setOnClickListener(v -> {
            // Clicks do nothing until a non-empty list has created the adapter.
            if (adapter != null) {
                List<Integer> uids = adapter.commitRemoveManager();
                // A null or empty selection only shows a toast and opens no dialog.
                if (uids == null || uids.isEmpty()) {
                    ToastUtils.show(getString(R.string.choose_you_want_to_remove_manager));
                    return;
                }

                // "#1#" in the tip is replaced by the number of selected uids; for example, three
                // selected managers turn it into "3".
                CustomDialog dialog = CustomDialogUtils.showTextTwoButtonDialog(getBaseActivity(), ResourceUtils.getString(R.string.sure_remove_manager_tips).replace("#1#", "" + uids.size())
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog(DialogID.REMOVE_MANAGER);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent, then the dialog is cancelled and the screen
                                // finished at once without waiting. Only the success callback
                                // shows the server's message.
                                HttpUtils.requestCancalManager(roomId, uids).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        baseBean.toastSuccessOrDetails();
                                    }
                                });
                                cancelDialog(DialogID.REMOVE_MANAGER);
                                finish();
                            }
                        }
                );
                showDialog(dialog,DialogID.REMOVE_MANAGER);
            }

        });
    }

    /**
     * Switches between the empty view and the content, and hides the confirm button in both cases.
     */
    private void setManagerIsEmpty(boolean isEmpty) {
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.llContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.titleBar.getRightView().setVisibility(View.GONE);
    }

}
