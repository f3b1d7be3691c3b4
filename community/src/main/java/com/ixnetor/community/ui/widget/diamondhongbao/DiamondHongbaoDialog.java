/*
 * Full-screen dialog that shows either the list of diamond red packets or the result of opening
 * one. A caller picks the mode with setHongbaoListData or setGetHongbaoData before the first show,
 * because onCreate reads the mode flag and fills the matching panel then. The list panel reports
 * taps through the ToGetHongbaoCallback methods, which close this dialog and pass the work to the
 * presenter. The open panel's detail link starts a request whose result opens a detail fragment or
 * a toast. Dialogs it raises are shown and cancelled through the live view by DialogID.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespHongbaoList;
import com.ixnetor.community.entity.net.room.RespHongbaoDetailList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHBDetailFragment;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class DiamondHongbaoDialog extends Dialog implements ToGetHongbaoCallback {

  private DiamondHongbaoListView view_hongbao_list;
  private DiamondHongbaoOpenView view_hongbao_open;

  /**
   * True shows the list panel and false the open-result panel; each setter sets it.
   */
  private boolean mIsHongbaoList;
  private RespHongbaoList mHongbaoList;
  private String nickname, face, key;
  /**
   * A status of -1 means the grab succeeded with num diamonds; any other value is a reason code
   * passed to the open panel.
   */
  private int num, status;

  private BaseLiveContract.BaseLiveView mBaseView;
  private BaseLiveContract.BaseLivePresent mPresent;

  public DiamondHongbaoDialog(BaseLiveContract.BaseLiveView baseView, BaseLiveContract.BaseLivePresent present) {
    super(baseView.getBaseActivity(), R.style.animation_hongbao_show_dialog);
    this.mBaseView = baseView;
    this.mPresent = present;
  }

  /**
   * 设置展示获取红包窗口数据
   */
  public void setGetHongbaoData(String nickname, String face, int num, String key, int status) {
    this.mIsHongbaoList = false;
    this.nickname = nickname;
    this.face = face;
    this.num = num;
    this.key = key;
    this.status = status;
  }

  /**
   * 设置展示红包列表数据
   */
  public void setHongbaoListData(RespHongbaoList hongbaoList) {
    this.mIsHongbaoList = true;
    this.mHongbaoList = hongbaoList;
  }

  private void showHongbaoList() {
    view_hongbao_list.setVisibility(View.VISIBLE);
    view_hongbao_open.setVisibility(View.GONE);
    view_hongbao_list.setCallbackAndData(this, mHongbaoList, this.mPresent);
  }

  private void toGetHongbao() {
    view_hongbao_list.setVisibility(View.GONE);
    view_hongbao_open.setVisibility(View.VISIBLE);
    view_hongbao_open.setSenderInfo(nickname, face);
    switch (status) {
      case -1: // 表示抢成功了，抢到的钻石个数存在 num 变量中
        view_hongbao_open.openSuccess(num);
        break;
      default:
        view_hongbao_open.showCannotGetReson(status);
        break;
    }
  }

  private void toGetHongbaoRequest(RespHongbaoList.ListBean bean) {
    // 请求发送之前，先关闭自己
    dismiss();
    // The presenter performs the grab for the tapped entry, converted to its push form.
    mPresent.toGetHongbao(true, bean.transToPushHongbao());
  }

  /**
   * 红包领取详情 并关闭自己
   */
  private void toHongbaoGetDetail() {
    dismiss();
    // The loading dialog is registered under DialogID.LOADING so that each result path below can
    // cancel it by that id.
    mBaseView.showDialog(CustomDialogUtils.showCommonLoadingDialog(mBaseView.getContext()), DialogID.LOADING);
    HttpUtils.requestRedPacketDetailList(key).subscribeUiHttpRequest(
        new HttpRxCallbackSubscriber<RespHongbaoDetailList>() {
          @Override
          public void onSuccess(RespHongbaoDetailList bean) {
            mBaseView.cancelDialog(DialogID.LOADING);
            // Code 1 opens the detail fragment, -1 shows the network error, and any other code
            // shows the bean's own toast.
            switch (bean.code) {
              case -1:
                YzToastUtils.showNetWorkError();
                break;
              case 1:
                DiamondHBDetailFragment.startFragment(mBaseView, bean);
                break;
              default:
                bean.toastDetail();
                break;
            }
          }

          @Override
          public void onFailed(Throwable e) {
            super.onFailed(e);
            mBaseView.cancelDialog(DialogID.LOADING);
            YzToastUtils.showNetWorkError();
          }
        }, new ErrorConsumer<Throwable>() {
          @Override
          public void errorDetail(String msg) {
            mBaseView.cancelDialog(DialogID.LOADING);
            YzToastUtils.showNetWorkError();
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_diamond_hongabo_dialog);

    view_hongbao_list = findViewById(R.id.view_hongbao_list);
    view_hongbao_open = findViewById(R.id.view_hongbao_open);

    // Tapping the area outside the panels closes the dialog.
    findViewById(R.id.fl_root_view).setOnClickListener(v -> {
      dismiss();
    });

    // Both panels get their own click listeners so they consume taps; a tap inside a panel then
    // never reaches the root listener that closes the dialog.
    view_hongbao_list.setOnClickListener(v -> {
      LogUtils.debug("dev, 点到红包列表非item部分了");
    });
    view_hongbao_open.setOnClickListener(v -> {
      LogUtils.debug("dev, 点到打开红包无用部分了");
    });
    view_hongbao_open.setToHongbaoGetDetailListener(v -> {
      toHongbaoGetDetail(); // 红包领取详情
    });

    // Dialog runs onCreate only on its first show, so the mode set before then decides what is
    // drawn.
    if (mIsHongbaoList) {
      showHongbaoList();
    } else {
      toGetHongbao();
    }
  }

  @Override
  public void dismiss() {
    LogUtils.debug("dev, hongbao -> DiamondHongbaoDialog : dismiss");
    super.dismiss();
  }

  @Override
  public void showGetHongbaoView(RespHongbaoList.ListBean bean) {
    toGetHongbaoRequest(bean);
  }

  @Override
  public void showGoToOtherRoomDialog(int roomId) {
    // An anchor cannot leave the room, so it only gets a cancellable notice and this dialog stays
    // open. Anyone else has this dialog closed before the presenter asks about switching to
    // roomId.
    if (mPresent.isAnchor()) {
      Dialog tempDialog = CustomDialogUtils.showTextSingleButtonDialog(mBaseView.getBaseActivity(),
          null, ResourceUtils.getString(R.string.room_anchor_cannot_go_to_other_room), v -> {
            mBaseView.cancelDialog(DialogID.ROOM_HONGBAO_SINGLE_BUTTON_DIALOG);
          });
      tempDialog.setCanceledOnTouchOutside(true);
      tempDialog.setCancelable(true);
      mBaseView.showDialog(tempDialog, DialogID.ROOM_HONGBAO_SINGLE_BUTTON_DIALOG);
    } else {
      // 关闭自己
      dismiss();
      mPresent.showGoToOhterRoomDialog(roomId);
    }
  }

  @Override
  public void show() {
    // The window attributes are changed after super.show(), once the window is set up. Clearing
    // the decor padding lets the content fill the whole screen.
    super.show();
    // 居于屏幕中央
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(layoutParams);
  }
}
