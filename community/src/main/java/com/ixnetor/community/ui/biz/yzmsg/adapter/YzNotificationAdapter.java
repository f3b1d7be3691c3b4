/*
 * Shows system notifications. Messages of type 0 are GeneralMessage entries drawn in a multi-line
 * view, and every other type gets a plain TextView that is never filled. For a general message the
 * bind sets title, content and time, rebuilds a column of title/content rows with optional icons,
 * and widens all row titles to the widest one so they line up; it also shows a click hint when the
 * message has a click action. Tapping the main content area dispatches on the message's click type
 * to web pages, profiles, live rooms, recharge, VIP, friend remark, a credit dialog, settings or
 * tasks, using the BaseView given at construction. The credit dialog opened there is kept in a
 * field so cancelCreditDialog can close it later.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.notify.GeneralMessage;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.live.widget.ZoneAnchorCreditDialog;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.vip.fragment.VipFragment;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgMultiLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorSysMsgItemView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.HtmlUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.WordReplaceHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YzNotificationAdapter extends BaseRecyclerAdapter<NotifyMessage> {

    /**
     * The host screen used to start every page or fragment the click actions open; for the credit
     * dialog it must also return a fragment from getFragment().
     */
    private BaseView baseView;

    private Map<String, SoftReference<Bitmap>> iconCache = new HashMap<>();
    /**
     * Set only by click type 9 and read by cancelCreditDialog; it holds the most recently opened
     * dialog.
     */
    private ZoneAnchorCreditDialog creditDialog;

    public YzNotificationAdapter(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
    }

    @Override
    public int getItemViewType(int position) {
        // There are two view types only: 0 for general notices and 1 for anything else.
        NotifyMessage message = mData.get(position);
        int i;
        switch (message.getType()) {
            case 0: //常规的通知
                i = 0;
                break;
            default:
                i = 1;
                break;
        }
        return i;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = new IxneTorMsgMultiLineView(mContext);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                break;
            default:
                view = new TextView(mContext);
                break;
        }
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, NotifyMessage item, int position) {
        // The cast is valid only because a type 0 message is expected to be a GeneralMessage;
        // other types are not bound.
        switch (item.getType()) {
            case 0:
                bindGeneral(holder, (GeneralMessage) item, position);
                break;
        }
    }

    /**
     * Builds rows in two passes. The first adds each row and records the widest title width, and
     * the second sets that width on every row.
     */
    private void bindGeneral(ViewHolder holder, GeneralMessage message, int position) {
        List<View> itemViews = new ArrayList<>();
        int maxItemWidth = 0;
        IxneTorMsgMultiLineView view = (IxneTorMsgMultiLineView) holder.itemView;
        //------topView
        view.mTopMsgTitle.setText(WordReplaceHelper.replaceAll(message.getTitle()));
        String content = message.getContent();
        // Empty content hides the top content line and clears its text, so a recycled view shows
        // nothing there.
        if (StringUtils.isNotEmpty(content)) {
            message.setContent(WordReplaceHelper.replaceAll(content));
            view.mTopMsgContent.setVisibility(View.VISIBLE);
            view.mTopMsgContent.setText(content);
        } else {
            view.mTopMsgContent.setText("");
            view.mTopMsgContent.setVisibility(View.GONE);
        }
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(message.getTime()));
        //-------bottom

        List<NotifyMessage.Item<NotifyMessage.IconContentEntity>> items = message.getItems();
        int itemCount = items.size();
        // Shared by every row after the first, giving those rows a top margin so only the first
        // row sits flush.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, (int) YzApplication.context.getResources().getDimension(R.dimen.margin_smaller), 0, 0);
        // Cleared because recycled views still hold the rows of the message they last showed.
        view.mBottomMsgContentLayout.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            NotifyMessage.Item<NotifyMessage.IconContentEntity> item = items.get(i);
            IxneTorSysMsgItemView itemView = new IxneTorSysMsgItemView(mContext);
            // A null item or null content still gets a row, with no content set and with title and
            // icon hidden.
            if (item != null && item.content != null) {
                itemView.setContent(HtmlUtils.fromHtml(WordReplaceHelper.replaceFIREs(item.content.content)));
            }
            // Title and icon are hidden by default and shown only when present, so a recycled row
            // never keeps an earlier title or icon.
            itemView.setTitleVisibility(View.GONE);
            if (item != null && StringUtils.isNotEmpty(item.title)) {
                itemView.setTitleVisibility(View.VISIBLE);
                itemView.settitle(item.title);
            }
            itemView.setIconVisibility(View.GONE);
            if (item != null && item.content != null && !StringUtils.isBlank(item.content.icon)) {
                itemView.setIconVisibility(View.VISIBLE);
                // This one icon path maps to a bundled image; any other non-blank value is passed
                // to setIcon as a string.
                if ("/level/diamond.png".equals(item.content.icon)) {
                    itemView.setIcon(R.mipmap.icon_live_top_gift);
                } else if ("".equals(item.content.icon)) {
                    itemView.setIcon(R.mipmap.icon_info_card_xiaoquan);
                } else {
                    itemView.setIcon(item.content.icon);
                }
            }
            itemView.setTitleTextColor(ResourceUtils.getColor(R.color.gray4_color));
            if (i == 0) {
                view.mBottomMsgContentLayout.addView(itemView);
            } else {
                view.mBottomMsgContentLayout.addView(itemView, params);
            }
            // Widths are read right after adding. For example, titles of 80 and 120 pixels give
            // 120, which both rows then take; if every width is 0, no row is changed.
            if (maxItemWidth < itemView.getTitleItemWidth()) {
                maxItemWidth = itemView.getTitleItemWidth();
            }
            itemViews.add(itemView);
        }
        if (maxItemWidth > 0) {
            for (int i = 0; i < itemViews.size(); i++) {
                View itemView = itemViews.get(i);
                if (itemView instanceof IxneTorSysMsgItemView) {
                    ((IxneTorSysMsgItemView) itemView).setTitleItemWidth(maxItemWidth);
                }
            }
        }

        view.tvClickTips.setVisibility(View.GONE);
        // The hint is hidden first to clear recycled state. It shows only when a click action
        // exists (type above 0) and its title is non-empty.
        if (message.getClicktype() > 0 && StringUtils.isNotEmpty(message.getClickTitle())) {
            view.tvClickTips.setVisibility(View.VISIBLE);
            view.tvClickTips.setText(message.getClickTitle());
        }
        if (holder.itemView instanceof IxneTorMsgMultiLineView) {
            ((IxneTorMsgMultiLineView) holder.itemView).mMainContent.setOnClickListener(v -> {
                String url;
                // The click type is read when the tap happens, not at bind time. Values with no
                // case, including 0 and 6, do nothing.
                switch (message.getClicktype()) {
                    case 1://点击跳内网地址
                        url = UiTool.getWebSrc(message.getClickdata());
                        if (StringUtils.isNotEmpty(url)) {
                            GoWebHelper.getInstance().goWebDefault(baseView, url,
                                    false);
                        }
                        break;
                    case 2://点击跳转用户资料
                        String uid = message.getClickdata();
                        if (StringUtils.isNotEmpty(uid)) {
                            BusinessHelper.getInstance().goZonePage(baseView, uid);
                        }
                        break;
                    case 3://点击跳转直播间
                        // The data must be all digits before parseInt; anything else is ignored
                        // rather than opening a room.
                        if (StringUtils.strIsNumber(message.getClickdata())) {
                            BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder()
                                    .roomId(Integer.parseInt(message.getClickdata())).build(), "", null,
                                    null,
                                    0, false);
                        }

                        break;
                    case 4://点击跳转充值
                        BuyGemStoneFragment.start(baseView);
                        break;
                    case 5://点击跳转外网
                        // The same as type 1, except that the last argument of goWebDefault is
                        // true instead of false.
                        url = UiTool.getWebSrc(message.getClickdata());
                        if (StringUtils.isNotEmpty(url)) {
                            GoWebHelper.getInstance().goWebDefault(baseView, url,
                                    true);
                        }
                        break;


                    case 7://点击跳转vip权益页面
                        baseView.startFragment(VipFragment.class);
                        break;


                    case 8://好友备注
                        String mUid = message.getClickdata();
                        // The edit page opens only when the uid belongs to a friend stored
                        // locally; unknown uids are ignored.
                        Friend friend = FriendManager.getInstance().getFriendByUid(mUid);
                        if (friend != null) {
                            SingleChatModifyFragemt.start(baseView, mUid);
                        }
                        break;
                    case 9://主播信用弹窗
                        // Opened only while the config switch is 1. The dialog is built for the
                        // current account and attached to the host fragment's child fragment
                        // manager.
                        if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {
                            creditDialog = ZoneAnchorCreditDialog.newInstance(AccountInfoUtils
                                    .getCurrentUid());
                            creditDialog.show(baseView.getFragment().getChildFragmentManager(),
                                    "ZoneAnchorCreditDialog");
                        }
                        break;

                    case 10://点击跳转完善个人信息得红豆
                        SettingFragment.launch(baseView);
                        break;

                    case 11://点击跳转赚红豆
                        TaskFragment.launch(baseView);
                        break;
                }
            });
        }
    }


    /**
     * Does nothing if no dialog was opened or if it is not showing; otherwise it dismisses the one
     * opened by click type 9.
     */
    public void cancelCreditDialog() {
        if (creditDialog != null && creditDialog.isVisible()) {
            creditDialog.dismiss();
        }
    }
}
