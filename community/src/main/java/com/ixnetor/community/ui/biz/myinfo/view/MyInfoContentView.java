/*
 * Builds a "my info" screen from a data-bound layout plus two lists: a three-column grid of item
 * entries and a horizontal strip of top fans. The host fragment feeds it through
 * setmZoneDataEntity and setmPhotoList. These fill the row texts, the VIP days, the fan slots and
 * whether the task entry appears. Taps on layout rows arrive in onClick and taps on grid entries
 * in onItemClick; both open fragments, dialogs or web pages through the host fragment and log
 * analytics events. Bus events, registered in the constructors, keep the photo list, dew count and
 * invite row current between loads.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ViewMyinfoViewContentLayoutBinding;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.entity.eventbus.InviteCodeGoneEvent;
import com.ixnetor.community.entity.eventbus.PhotoDeleteEvent;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.eventbus.TaskCompleteEvent;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_item_decoration.GridDividerItemDecoration;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.dew.fragment.DewFragment;
import com.ixnetor.community.ui.biz.myinfo.adapter.InfoItemAdapter;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.myinfo.inter.MyInfoItemEnums;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.FireflyWithdrawFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneDefendRankFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneInfoFansTopAdapter;
import com.ixnetor.community.ui.biz.zone.fragment.MyLevelRankFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZonePhotoFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneVideoFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.ViewZoneInviteItem;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterSucDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One object serves three callbacks: layout clicks wired through the binding variable, grid entry
 * clicks, and invite-bind success from the invite row.
 */
public class MyInfoContentView extends LinearLayout implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, ViewZoneInviteItem.InviteBindSucListener {
    private InfoItemAdapter infoItemAdapter;
    private RecyclerView recyInfoItem;
    /**
     * Null until setmZoneDataEntity is called with data; onClick ignores every tap while it is
     * null.
     */
    private ZoneDataEntityV1 mZoneDataEntity;
    /**
     * Supplies the uid for the rank screens; it can stay null even when zone data is set.
     */
    private ZoneInfoEntityV1 mZoneInfoEntity;
    /**
     * Kept as one list instance: setmPhotoList refills it, photo events edit it, and item_photo
     * hands it to the album screen.
     */
    private List<String> mPhotoList = new ArrayList<>();
    private ViewMyinfoViewContentLayoutBinding mBinding;
    /**
     * Host fragment used to open every screen and dialog; only the (Context, BaseFragment)
     * constructor sets it.
     */
    private BaseFragment mBaseView;

    private ZoneInfoFansTopAdapter zoneInfoFansTopAdapter;

    public MyInfoContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        EventBus.get().register(this);
        initView();
    }

    public MyInfoContentView(Context context, BaseFragment baseView) {
        super(context);
        EventBus.get().register(this);
        initView();
        // Assigned after initView, which does not read it.
        mBaseView = baseView;
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_myinfo_view_content_layout, this, true);

        // The layout's click handlers resolve to this object through this variable.
        mBinding.setVariable(BR.myInfoContentView, this);
        // Applies the variable now rather than on the next frame, so the click bindings exist
        // right after construction.
        mBinding.executePendingBindings();
        // Lets the invite row report a successful bind back through bindSuc.
        mBinding.itemInviteCode.setInviteBindSucListener(this);
        recyInfoItem = mBinding.recycleMyInfo;
        // Grid data is the enum list from getAllItemsIndex; showTaskItem later adds or removes
        // TASK_CENTER in this same list.
        infoItemAdapter = new InfoItemAdapter(MyInfoItemEnums.getAllItemsIndex());
        // Three columns, orientation 1 (vertical), not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, 1, false);
        recyInfoItem.setLayoutManager(layoutManager);
        // Scroll gestures go to an enclosing scrolling parent instead of the grid itself.
        recyInfoItem.setNestedScrollingEnabled(false);
        infoItemAdapter.bindToRecyclerView(recyInfoItem);
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setVerticalDivider(getResources().getDrawable(R.drawable.item_recyclerview_divider_gray));
        dividerItemDecoration.setHorizontalDivider(getResources().getDrawable(R.drawable.item_recyclerview_divider_gray));
        recyInfoItem.addItemDecoration(dividerItemDecoration);
        infoItemAdapter.setOnItemClickListener(this);

        zoneInfoFansTopAdapter = new ZoneInfoFansTopAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.recycleInfoFansTop.setLayoutManager(linearLayoutManager);
        // The fan slots get their click listener in setmZoneDataEntity, not here.
        zoneInfoFansTopAdapter.bindToRecyclerView(mBinding.recycleInfoFansTop);
    }


    /**
     * A null argument leaves its rows as they were rather than clearing them, and either argument
     * can be null alone.
     */
    public void setmZoneDataEntity(ZoneDataEntityV1 mZoneDataEntity, ZoneInfoEntityV1 mZoneInfoEntity) {
        this.mZoneDataEntity = mZoneDataEntity;
        this.mZoneInfoEntity = mZoneInfoEntity;
        if (mZoneDataEntity != null) {
            mBinding.itemFireflyIncome.setRightTextContent(mZoneDataEntity.getCharm()+"");
            mBinding.itemSendDiamond.setRightTextContent(mZoneDataEntity.getRich()+"");
            mBinding.itemDiamondAccount.setRightTextContent(mZoneDataEntity.getDiamond()+"");
            mBinding.itemDew.setRightTextContent(mZoneDataEntity.getChip()+"");
            mBinding.itemZuojia.imgRight.setVisibility(INVISIBLE);
            // Example: 5 days uses remaining_number_of_days, 2 days uses
            // remaining_number_of_days_three, and 0 or less blanks the row.
            if (mZoneDataEntity.getVipValidTime() > 3) {
                mBinding.itemVip.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.remaining_number_of_days, mZoneDataEntity.getVipValidTime()));
            } else if (mZoneDataEntity.getVipValidTime() > 0) {
                mBinding.itemVip.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.remaining_number_of_days_three, mZoneDataEntity.getVipValidTime()));
            } else {
                mBinding.itemVip.setRightTextContent("");
            }

            // pad the fans top list to three slots
            while (mZoneDataEntity.getCharmUsers().size() < 3) {
                // Pads the entity's own list in place, so one fan becomes [fan, null, null]. A
                // list already at three or more is left as is, and a later call with the same
                // entity adds nothing.
                mZoneDataEntity.getCharmUsers().add(null);
            }
            zoneInfoFansTopAdapter.setNewData(mZoneDataEntity.getCharmUsers());
            // The task item shows only when taskstate is 0.
            showTaskItem(mZoneDataEntity.getTaskstate() == 0 ? View.VISIBLE : View.GONE);
        }
        // Only the level text comes from this entity here; the rank-screen taps read its uid.
        if (mZoneInfoEntity != null) {
            mBinding.itemLevel.setRightTextContent(StringUtils.formatHttp(getContext(), R.string.tv_level, mZoneInfoEntity.getLev()));
        }

        // This is set on every call. The handler reads mZoneInfoEntity from this call and ignores
        // taps while it is null.
        zoneInfoFansTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mZoneInfoEntity == null) {
                    return;
                }
                // Position is not read, so every slot, padded null ones included, opens the same
                // rank screen for the zone's uid.
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(MyInfoContentView.this.mBaseView, mZoneInfoEntity.getUid() + "");
            }
        });
    }

    /**
     * Copies into the existing list rather than keeping userImgs, so later bus edits never touch
     * the caller's list; userImgs must not be null.
     */
    public void setmPhotoList(List<String> userImgs) {
        mPhotoList.clear();
        mPhotoList.addAll(userImgs);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until zone data arrives. The rank entries below also need
        // mZoneInfoEntity and are ignored without it.
        if (mZoneDataEntity == null) {
            return;
        }
        // Each case is a row id from the bound layout; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.item_firefly_income: //萤火收益
                if (mZoneInfoEntity == null) {
                    break;
                }
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(mBaseView, mZoneInfoEntity.getUid() + "");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank");
                break;
            case R.id.item_send_diamond: //送出钻石
                if (mZoneInfoEntity == null) {
                    break;
                }
                ZoneDefendRankFragment.newInstance(mBaseView, mZoneInfoEntity.getUid() + "");
                break;
            case R.id.item_invite_code: // 邀请码
                // Stores 1 under my_info_item_click_data and hides the row's red dot before the
                // dialog opens.
                YzSharedPreferenceHelper.buildUserDefault(YzApplication.context).write("my_info_item_click_data", 1);
                mBinding.itemInviteCode.setIvRedPointVisiable(View.GONE);
                ThirdRegisterSetInviterDialog thirdRegisterSetInviterDialog = ThirdRegisterSetInviterDialog.newInstance(mBaseView, new Handler());
                // Back press and outside touches do not close this dialog.
                thirdRegisterSetInviterDialog.setCancelable(false);
                // The dialog's bind-success listener is the invite row itself; this view is that
                // row's own listener, set in initView.
                thirdRegisterSetInviterDialog.setBindSucListener(mBinding.itemInviteCode);
                mBaseView.showDialog(thirdRegisterSetInviterDialog, DialogID.THIRD_REGISTER_INVITE_DIALOG);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_fillinginvitingcode");
                break;
            case R.id.item_diamond_account:// 钻石账户
                // Google Play builds open the in-app gem purchase screen; other builds open the
                // pay web page resolved by WebUrlHelper.
                if (BuildConfigUtil.isGooglePlay()) {
                    BuyGemStoneFragment.start(mBaseView, 4);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", (String) new HashMap().put("My_Go_Gem", "me_recharge"));
                } else {
                    GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html"), true);

                }
                break;
            case R.id.item_dew://露珠
                mBaseView.startFragment(DewFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew");
                break;
            case R.id.item_invite://邀请码分享
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_invitationbonus");
                GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/cherry/newShare/index.html"), true);
                break;

            case R.id.item_vip:
                mBaseView.startFragment(new FragmentIntent(VipFragment.class, 4));
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_vip");
                break;

            case R.id.item_firefly_withdraw:
                mBaseView.startFragment(new FragmentIntent(FireflyWithdrawFragment.class, 4));
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash");
                break;
            case R.id.item_photo:
                // Passes the live mPhotoList, which the photo add and delete events keep in step.
                ZonePhotoFragment.getZonePhotoAlbum(mBaseView, mPhotoList, true);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_pic");
                break;
            case R.id.item_video:
                // Uses the logged-in uid rather than the zone entity, so this tap does not need
                // mZoneInfoEntity.
                ZoneVideoFragment.go2VideoFragment(mBaseView, true, AccountInfoUtils.getCurrentUid());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_video");
                break;
            case R.id.item_level:
                mBaseView.startFragment(MyLevelRankFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_level");
                break;
            case R.id.item_zuojia:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_car");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_car");
                mBaseView.startFragment(ZuojiaWarehouseFragment.class);
                break;
            case R.id.item_setting:
                mBaseView.startFragment(SettingFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_setting");
                break;
            case R.id.item_help:
                //帮助中心 加载网页 不带参数
                GoWebHelper.getInstance().goWebShare(mBaseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_HELP), true, false);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_help");
                break;
            default:
                break;
        }
    }

    public void resetDiamond() {
        // Reads the count from the cached current user, not from mZoneDataEntity, so it can differ
        // from the last zone load.
        mBinding.itemDiamondAccount.setRightTextContent("" + AccountInfoUtils.getCurrentUser().diamond);
    }

    @Subscribe
    public void onEvent(PhotoDeleteEvent event) {
        // Removes list entries that StringUtils.equals the deleted photo URL.
        if (event != null) {
            String url = event.photoUrl;
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (StringUtils.equals(url, mPhotoList.get(i))) {
                    mPhotoList.remove(i);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(AddPhotoEvent event) {
        if (event != null) {
            // Inserts at index 0, so the newest photo comes first in the album list.
            mPhotoList.add(0, event.url);
        }
    }

    @Subscribe
    public void onEvent(SycnAccountEvent event) {
        if (event != null) {
            // Only the dew row is refreshed, from the cached current user's chip count.
            mBinding.itemDew.setRightTextContent("" + AccountInfoUtils.getCurrentUser().chip);
        }
    }

    /**
     * 显示注册/绑定成功提示dialog
     *
     * @param inviter   邀请者昵称
     * @param inviterId 邀请者id
     */
    private void showInvitCodeBindSucDialog(String inviter, String inviterId) {
        // The dialog is centered, animated with style_invite_suc_dialog and made non-cancelable,
        // then shown under THIRD_REGISTER_INVITE_SUC_DIALOG.
        ThirdRegisterSetInviterSucDialog dialog = ThirdRegisterSetInviterSucDialog.newInstance(mBaseView, inviter, inviterId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.style_invite_suc_dialog);
        dialog.setCancelable(false);
        mBaseView.showDialog(dialog, DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG);
    }

    @Override
    public void bindSuc(String inviterName, String inviterId) {
        // Runs when the invite row reports a bind and passes the inviter's name and id on to the
        // success dialog.
        showInvitCodeBindSucDialog(inviterName, inviterId);

    }

    @Subscribe
    public void onEvent(TaskCompleteEvent taskCompleteEvent) {
        if (taskCompleteEvent != null) {
            // Only logs; no view state changes on this event.
            LogUtils.debug("yaoshi ----> myinfo:redpoint");
        }
    }

    public void showTaskItem(int isVisible) {//0,显示，8，不显示
        // Finds the current position of TASK_CENTER; -1 means it is not in the grid.
        int index = infoItemAdapter.getData().indexOf(MyInfoItemEnums.TASK_CENTER);
        // Any value other than VISIBLE, INVISIBLE included, is treated as a request to hide.
        if (isVisible == View.VISIBLE) {
            if (index == -1) {//未显示，改为显示
                // Inserts at the enum's own index as the adapter position; an index of 4, for
                // example, puts it fifth. Calling again while it is shown does nothing.
                infoItemAdapter.addData(MyInfoItemEnums.TASK_CENTER.getIndex(), MyInfoItemEnums.TASK_CENTER);
            }
        } else {//isVisible;View.GONE
            if (index != -1) {//已显示，改为不显示
                // Removes by the position found above, so it works wherever the entry currently
                // sits.
                infoItemAdapter.remove(index);
            }
        }
    }

    @Subscribe
    public void onEvent(InviteCodeGoneEvent events) {
        // The dismissal runs only while the row is VISIBLE, so a repeated event does nothing once
        // the row is no longer shown.
        if (events != null && mBinding.itemInviteCode.getVisibility() == View.VISIBLE) {
            mBinding.itemInviteCode.dismissView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid holds MyInfoItemEnums values, so the item is cast directly. Unlike onClick,
        // nothing here waits for zone data.
        MyInfoItemEnums myInfoItemEnums = (MyInfoItemEnums) adapter.getItem(position);
        switch (myInfoItemEnums) {
            case WITH_DRAW:
                mBaseView.startFragment(new FragmentIntent(FireflyWithdrawFragment.class, 4));
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_cash");
                break;
            case RECHARGE:
                // Same store-versus-web split as item_diamond_account in onClick.
                if (BuildConfigUtil.isGooglePlay()) {
                    BuyGemStoneFragment.start(mBaseView, 4);
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "recharge_source", (String) new HashMap().put("My_Go_Gem", "me_recharge"));
                } else {
                    GoWebHelper.getInstance().goWebDefault(mBaseView, WebUrlHelper.getInstance().getUrl("/cherryPay/applepay.html"), true);
                }
                break;
            case MYINFO_DEW:
                mBaseView.startFragment(DewFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_dew");
                break;
            case VIP_CENTER:
                mBaseView.startFragment(new FragmentIntent(VipFragment.class, 4));
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_vip");
                break;
            case MY_LEVEL:
                mBaseView.startFragment(MyLevelRankFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_level");
                break;
            case ZUOJIA:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_car");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage_edit_car");
                mBaseView.startFragment(ZuojiaWarehouseFragment.class);
                break;
            case VIDEO_SETTING:
                // Opens the same settings screen as item_setting in onClick, but logs no analytics
                // event.
                mBaseView.startFragment(SettingFragment.class);
                break;
            case HEPLE_CENTER:
                //帮助中心 加载网页 不带参数
                GoWebHelper.getInstance().goWebShare(mBaseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_HELP), true, false);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_help");
                break;
            case TASK_CENTER:
                // Opens the task screen; whether this entry is in the grid after a zone load is
                // decided by showTaskItem.
                mBaseView.startFragment(TaskFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter");
                break;
            default:
                break;
        }
    }
}
