/*
 * A bottom-anchored gift picker dialog that shows gifts in a paged grid grouped under category
 * tabs. It tracks the selected gift and the number to send, shows the diamond or chip balance,
 * previews level progress and fills in the gift description. The caller supplies gifts through
 * setGiftDataByCategory or setGiftData and then calls updateUi, which installs adapters and picks
 * the first focused gift. show registers the dialog on the EventBus for resource-download and
 * account-sync events, and onDetachedFromWindow unregisters it. Page swipes are mapped back onto
 * category tabs through tabClick, and a send request goes to OnSendGiftListener only after a chip
 * balance check.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.eventbus.GiftResourceDownloadEvent;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.live.room.FirstChargeAnimaPlayHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.LevelHotData;
import com.ixnetor.community.ui.biz.dew.fragment.DewFragment;
import com.ixnetor.community.ui.biz.live.adapter.ChatGiftAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.RadarLayout;
import com.ixnetor.community.ui.biz.live.widget.RadarView;
import com.ixnetor.community.ui.biz.live.widget.SendGiftNumPopupWindow;
import com.ixnetor.community.ui.widget.dialog.FirstChargeDialog;
import com.ixnetor.community.ui.widget.giftLevelProgress.LevelProgressView;
import com.ixnetor.community.ui.widget.gridviewpager.AdapterCreator;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewGroup;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewPager;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement onItemSelected, which is called after every change of currentGift made
 * by updateUi, setChooseGift and the grid item click listener.
 */
public abstract class ChatGiftRechargeBaseDialog extends Dialog implements View.OnClickListener, SendGiftNumPopupWindow.GiftNumCallback {

    /**
     * Supplies the Context, string lookup, dialog hosting and fragment navigation used throughout
     * this dialog.
     */
    protected BaseView baseview;//baseActivity 或者Fragment
    public static final int GIFT_ROOM = 0;// 房间礼物
    public static final int GIFT_SINGLE_CHAT = 1;// 单聊礼物
    public static final int GIFT_SINGLE_LIVE = 2;// 单独直播礼物
    public static final int GIFT_BAG = 3;// 礼物背包
    /**
     * 钻石礼物类型收费礼物
     */
    public static final int DIAMOND_GITF_TYPE = 3;
    /**
     * Currency code compared with GiftBean.getCurrency(). A gift with this currency is paid in
     * chips, so the chip balance is shown and checked before sending. Any other currency shows the
     * diamond balance and skips the balance check.
     */
    public static final int CHIP_GITF_TYPE = 5;
    /**
     * 标定弹窗固定字符串
     */
    public static final String GIFT_NAME = "{giftname}";//礼物名
    public static final String YINGHUO = "{bonds}";// 流行度
    public static final String HOT_VALUE = "{hotnum}";//熱度

    protected long testIndex = System.currentTimeMillis();
    /**
     * Bound to the main looper and used for the delayed keyboard display; showSendButton and
     * onDetachedFromWindow drop every pending callback on it.
     */
    protected Handler handler;
    /**
     * Passed unchanged to every ChatGiftAdapter created in updateUi; -1 until the constructor sets
     * it.
     */
    protected int from = -1;
    /**
     * 按 category 分组的礼物列表
     */
    protected List<List<GiftBean>> mCategoryLists = new ArrayList<List<GiftBean>>();
    protected List<GiftBean> dataList;// 数据源（礼物列表）
    protected List<GiftBean> lastTabLastList = new ArrayList<>();

    protected List<GiftBean> list_upDateGiftData = new ArrayList<>();
    protected GiftBean giftBean;
    /**
     * Reset to false whenever the dialog leaves the window.
     */
    protected boolean isFirstRecharge;// 首冲
    protected CustomDialog mFirstChargeDialog;
    protected int position;
    /**
     * Index of the focused child in ll_category; tabClick returns early when asked for this same
     * index, so the tab styling is not redone.
     */
    protected int mCurCategoryIndex = 0;// 当前礼物所在列表的category position
    protected View emptyBagGiftBg;
    /**
     * Page index seen by the previous onPageSelected call, used to tell a forward swipe from a
     * backward one.
     */
    protected int lastPosition = 0;
    protected GiftTarget giftTarget;

    protected boolean isAnchor = false;

    /**
     * When true, the continuous-send button finishing its sweep hides the whole dialog; tapping
     * the fill view turns it off.
     */
    public boolean autoDismissContinueSendButton;

    /**
     * Its categorydata size locates the bag tab, which sits at index size() + 1 in ll_category.
     */
    protected RespGiftList mRespGiftList;

    protected FirstChargeAnimaPlayHelper mFirstChargeAnimPlayHelper;

    /**
     * The selected gift. It is set to null when the bag tab is entered, and the balance display,
     * sending and description code all branch on that null.
     */
    protected GiftBean currentGift;
    protected int currentBagGiftNum;

    /**
     * -1 means no previous send count was recorded, so setLastGiftData() falls back to a count of
     * 1.
     */
    protected int lastSendGiftNum = -1;

    protected int mLastGiftPosition = -1;
    protected RxManage mRxManage;

    protected RelativeLayout bottom_container;
    protected ViewGroup ll_content;
    protected RelativeLayout gift_container;
    protected View container_gift_send_number;
    protected YzTextView ytv_gift_send_number;
    protected RelativeLayout rl_gift_number_input;
    protected YzEditText yet_gift_num;
    protected Button btn_confirm_num;
    protected SimpleDraweeView mSimpleDraweeView;
    protected LevelProgressView levelProgressView;
    /**
     * Level score thresholds loaded by setLevelData: entry i is the rich score needed to go beyond
     * level i, and entry i - 1 is where level i starts.
     */
    private List<Integer> mLevelSocrelist = new ArrayList<>();
    protected RelativeLayout rlBottomContainer;

    /**
     * 礼物广播栏
     */
    protected RoomHomepageBroadcastView broadcastView;
    /**
     * Title
     */
    protected View view_full_dark;
    protected View fillView;//点击后关闭弹窗
    protected LinearLayout ll_category;// 礼物列表上面的直线
    protected HorizontalScrollView hsv_category;// 礼物列表上面的直线
    protected ImageView mDiamondCountIv;// 充值的钻石
    protected ImageView mCoinCountIv;// 充值的钻石
    protected TextView tvGive;// 赠送
    protected TextView mDiamondCountTv;// 钻石/猎币数量显示
    protected RadarLayout mBtnContinousSend;// 连送按钮

    protected View container_charge;

    protected View maskView;
    protected LinearLayout giftTabContainer;

    /**
     * Body
     */
    protected GridViewPager<GiftBean> vpChat;
    protected LinearLayout gift_title_container;// 礼物title
    protected TextView tvCharge;// 充值
    protected OvalIndicator oval_indicator;
    protected CirclePageIndicator pageIndicator;
    protected YzTextView tvGiftContext;

    //背包礼物切换专用
    protected GiftBean lastFocusGift;

    /**
     * The window style supplies the slide-from-bottom animation; the handler is created here so
     * that it exists before any show or input call.
     */
    public ChatGiftRechargeBaseDialog(BaseView baseview, int from, boolean isAnchor) {
        //在这里使用R.style.animation_from_bottom_dialog作为全局的动画
        super(baseview.getContext(), R.style.animation_from_bottom_dialog);
        this.baseview = baseview;
        this.from = from;
        this.isAnchor = isAnchor;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setGiftTarget(GiftTarget giftTarget) {
        this.giftTarget = giftTarget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are given the full screen width and bottom gravity so the panel
        // spans the bottom edge.
        setContentView(R.layout.layout_chat_gift_recharge);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(baseview.getContext());// 设置宽度
        lp.gravity = Gravity.BOTTOM;
        // A fresh RxManage per onCreate collects requests such as the first-charge query; it is
        // unsubscribed in onDetachedFromWindow.
        mRxManage = new RxManage();
        fillView = findViewById(R.id.fill_view);

        vpChat = (GridViewPager<GiftBean>) findViewById(R.id.vp_chat);

        oval_indicator = findViewById(R.id.oval_indicator);

        mDiamondCountTv = findViewById(R.id.diamond_count_tv);
        mDiamondCountIv = findViewById(R.id.diamond_count_iv);//充值的钻石和猎币
        mCoinCountIv = findViewById(R.id.coin_count_iv);

        mBtnContinousSend = findViewById(R.id.btn_continuous);
        tvCharge = findViewById(R.id.tv_charge);
        tvGive = findViewById(R.id.tv_chat_give);
        //礼物列表上面的直线
        hsv_category = findViewById(R.id.hsv_category);
        //赠送的时候，遮盖下面的总钻石和充值
        maskView = findViewById(R.id.mask_view);
        container_charge = findViewById(R.id.container_charge);
        giftTabContainer = findViewById(R.id.gift_tab_container);
        broadcastView = findViewById(R.id.broadcast_view);
        tvGiftContext = findViewById(R.id.tv_gift_context);
        // All these views route to onClick, which reacts only to fill_view, sd_first_charge, the
        // number views and btn_confirm_num; clicks on the other registered views reach its default
        // branch.
        container_charge.setOnClickListener(this);
        fillView.setOnClickListener(this);
        mCoinCountIv.setOnClickListener(this);
        mDiamondCountTv.setOnClickListener(this);
        mDiamondCountIv.setOnClickListener(this);
        mBtnContinousSend.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvGive.setOnClickListener(this);
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { // 监听前一页或后一页的移动中的动画效果
            }

            // Maps a flat page index onto categories. With pages per category [2, 3], pages 0–1
            // belong to tab 0 and pages 2–4 to tab 1. Swiping from 1 to 2 matches position ==
            // pagesSum (2), so the indicator is resized to 3 dots, dot 0 is lit and tab 1 is
            // focused. Swiping from 2 to 1 matches pagesSum - 1, so tab 0 is focused with its last
            // dot lit. From 2 to 3, the loop reaches i = 1 with pagesSum 5 and lights dot 3 - (5 -
            // 3) = 1.
            @Override
            public void onPageSelected(int position) {
                int pagesSum = 0;
                List<Integer> mPages = vpChat.getPages();// 每个category拥有的页数
                for (int i = 0; i < mPages.size(); i++) {
                    pagesSum += mPages.get(i);// 第一个category前面没有category i是该category的下个category，-1是前个category
                    if (lastPosition < position && position == pagesSum) {
                        oval_indicator.indicate(mPages.get(i + 1));
                        oval_indicator.onPageSelected(0);// 跳转到下个category 1/n
                        // Passing false lets tabClick auto-select the first gift of the new
                        // category, except for the last tab.
                        tabClick(ll_category.getChildAt(i + 1), false);
                        break;
                    } else if (lastPosition > position && position == pagesSum - 1) {
                        oval_indicator.indicate(mPages.get(i));
                        oval_indicator.onPageSelected(mPages.get(i) - 1);// 跳转到前个category n/n
                        tabClick(ll_category.getChildAt(i), false);
                        break;
                    } else if (position < pagesSum) {
                        oval_indicator.onPageSelected(position - (pagesSum - mPages.get(i)));
                        break;
                    }
                }
                // Must be stored after the loop, because the next call's direction test compares
                // against it.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) { // 监听状态变化
                // Image loading is paused while a page is being dragged or settling and resumes
                // only when the pager is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ImageLoaderHelper.getInstance().resume(baseview.getContext());
                } else {
                    ImageLoaderHelper.getInstance().pause(baseview.getContext());
                }
            }
        });
    }

    /**
     * 更新主播的充值猎币还是钻石的显示
     */
    private void getData() {
        // A chip-currency gift shows the chip balance and any other gift shows diamonds. With no
        // gift selected, the anchor sees chips and everyone else sees diamonds.
        if (currentGift != null) {
            mDiamondCountTv.setText(currentGift.getCurrency() == CHIP_GITF_TYPE ? "" + AccountInfoUtils.getCurrentUser()
                    .chip : "" + AccountInfoUtils.getCurrentUser()
                    .diamond);
        } else if (isAnchor) {
            mDiamondCountTv.setText("" + AccountInfoUtils.getCurrentUser().chip);
        } else {
            mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
        }
    }

    /**
     * show 时会执行到onStart();
     */
    @Override
    public void show() {
        // Registration happens on every show and is paired with the unregister in
        // onDetachedFromWindow. The sweep listener attached here is removed again in dismiss.
        super.show();
        EventBus.get().register(this);
        LogUtils.i("Event 礼物 EventBus.get().register(this)");
        mBtnContinousSend.setOnSweepCompleteListener(mOnSweepCompleteListener);

        // Level thresholds are re-read only while the progress view is visible; a hidden view
        // skips the check.
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            checkLevelData();
        }
    }

    /**
     * Returns 1 when the number container is hidden or the text is empty or "0"; otherwise it
     * returns the parsed text, for example "10" gives 10. Integer.valueOf throws on non-numeric
     * text.
     */
    public int getGiftNum() {
        int giftnum;
        if (container_gift_send_number.getVisibility() != View.VISIBLE) {
            giftnum = 1;
        } else {
            String numStr = ytv_gift_send_number.getText().toString().trim();
            if (TextUtils.isEmpty(numStr)) {
                giftnum = 1;
            } else {
                giftnum = Integer.valueOf(numStr);
                if (giftnum == 0) {
                    giftnum = 1;
                }
            }
        }
        return giftnum;
    }

    public void setGiftNum(int giftnum){
        if(ytv_gift_send_number != null){
            ytv_gift_send_number.setText(String.valueOf(giftnum));
        }
    }

    public GiftBean getCurrentGift() {
        return currentGift;
    }

    /**
     * show 时会执行到这里，恢复赠送按钮并刷新钻石/猎币显示
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Each start resets the send area to the plain give button and refreshes the balance text,
        // using the same rules as getData.
        if (vpChat != null) {
            showSendButton();
        }
        getData();
    }

    public void setGiftDataByCategory(RespGiftList mRespGiftList) {
        // Keeps the whole response, because tabClick later needs its categorydata size. The flat
        // gift list is taken from its data field.
        this.mRespGiftList = mRespGiftList;
        dataList = mRespGiftList.data;
    }

    public void setGiftData(List<GiftBean> data) {
        this.dataList = data;
    }

    /**
     * 初始化GiftAdapter，设置第一个默认选中的礼物，向服务器请求获取所有钻石/猎币数量，设置页面显示
     */
    public void updateUi() {
        // Every grid page gets its own ChatGiftAdapter, and refreshes reuse that adapter, so a
        // rebind only swaps its data and notifies it.
        vpChat.setAdapterCreator(new AdapterCreator<GiftBean>() {
            @Override
            public FocusableAdapter createAdapter(GridView gridView, List<GiftBean> data) {
                ChatGiftAdapter currentAdapter = new ChatGiftAdapter(baseview.getContext(), gridView, from);
                currentAdapter.setData(data);
                return currentAdapter;
            }

            @Override
            public AdapterView.OnItemClickListener createOnItemClickListener() {
                return new OnGiftItemClickListener();
            }

            @Override
            public void notifyAdapterData(FocusableAdapter adapter, List<GiftBean> data) {
                ChatGiftAdapter currentAdapter = (ChatGiftAdapter) adapter;
                currentAdapter.setData(data);
                currentAdapter.notifyDataSetChanged();
            }
        });
        // Without a remembered gift, the first cell of the current page is focused and the
        // indicator is reset to dot 0. Otherwise the remembered gift becomes current without
        // moving the grid focus.
        if(lastFocusGift == null){
            vpChat.setFocusedItem(0);
            oval_indicator.indicate(0);
            oval_indicator.onPageSelected(0);
            currentGift = vpChat.getItemInCurrentPage(0);
        }else{
            currentGift = lastFocusGift;
        }
        onItemSelected();

        //向服务器请求获取所有钻石数量，设置页面显示
        SyncInfoUtils.syncMyInfo()
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                    @Override
                    public void onSuccess(RespSyncMe respSyncMe) {
                        if (currentGift != null) {
                            mDiamondCountTv.setText(currentGift.getCurrency() == CHIP_GITF_TYPE ? "" + AccountInfoUtils.getCurrentUser().chip
                                    : "" + AccountInfoUtils.getCurrentUser().diamond);
                        } else if (isAnchor) {
                            mDiamondCountTv.setText("" + AccountInfoUtils.getCurrentUser().chip);
                        } else {
                            mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The sweep listener is detached so that a sweep finishing after dismissal cannot call
        // hide again.
        mBtnContinousSend.setOnSweepCompleteListener(null);
    }

    public interface HideDialogListener {
        void hideDialog();
    }

    private HideDialogListener hideDialogListener;
    public boolean isHide = false;

    /**
     * Calls the hide listener only on the first hide and then clears it. Because isHide becomes
     * true, later calls skip the listener unless isHide is reset. The method ends in dismiss, so
     * the window is removed rather than just hidden.
     */
    @Override
    public void hide() {
        if (hideDialogListener != null && !isHide()) {
            hideDialogListener.hideDialog();
            showSendButton();
        }
        hideDialogListener = null;
        isHide = true;
        dismiss();
    }

    public boolean isHide() {
        return isHide;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fill_view:
                hide();
                // Cleared after an outside tap so that a running continuous-send sweep does not
                // trigger a second hide.
                autoDismissContinueSendButton = false;
                break;
            case R.id.sd_first_charge:
                FirstChargeHelper.newInstance()
                        .showFirstChargeDialog(mRxManage, new FirstChargeHelper.FirstChargeListener() {
                            @Override
                            public void onSuccess(FirstChargeBean data) {
                                // The first-charge dialog opens only when the server reports that
                                // this account still qualifies.
                                if (data.isFirstCharge()) {
                                    showFirstChargeDialog(data);
                                }
                            }

                        });
                break;
            case R.id.container_gift_send_number:
            case R.id.ytv_gift_send_number:
                // Darkens the screen behind the count popup; the popup's dismiss listener removes
                // the overlay again.
                view_full_dark.setVisibility(View.VISIBLE);
                SendGiftNumPopupWindow popupWindow = new SendGiftNumPopupWindow(baseview.getContext(), 1);
                boolean entiretyGift = popupWindow.setGiftNumbers(currentGift.batchs);
                // The popup is offered only when setGiftNumbers accepts the gift's batch list.
                // Otherwise the count container is hidden, which makes getGiftNum and
                // sendGiftState fall back to a single gift.
                if (entiretyGift) {
                    popupWindow.setCallback(this);
                    popupWindow.setOnDismissListener(() -> {
                        view_full_dark.setVisibility(View.GONE);
                    });
                    popupWindow.showAbove(ytv_gift_send_number, DensityUtil.dip2px(YzApplication.context,10));
                } else {
                    container_gift_send_number.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_confirm_num:
                String inputNum = yet_gift_num.getText().toString().trim();
                if (!TextUtils.isEmpty(inputNum)) {
                    // Input longer than seven characters is clamped, so "12345678" becomes
                    // "9999999". Empty input does nothing and leaves the input panel open.
                    if (inputNum.length() > 7) {
                        inputNum = "9999999";
                    }
                    // setGiftNumView parses this text with Integer.parseInt, so the field must
                    // hold digits only.
                    setGiftNumView(inputNum);
                    yet_gift_num.setText("");
                    rl_gift_number_input.setVisibility(View.GONE);
                    KeyboardUtil.hideKeyboard(yet_gift_num);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 赠送按钮点击
     */
    protected void sendGiftState(String giftnum) {
        // A hidden count container, an empty count or "1" sends a single gift; any other text is
        // parsed and sent as that count.
        if (container_gift_send_number.getVisibility() != View.VISIBLE || TextUtils.isEmpty(giftnum) || giftnum.equals("1")) {
            sendGift(giftTarget);
        } else {
            sendGift(giftTarget, Integer.valueOf(giftnum));
        }
    }

    /**
     * 监听礼物资源下载事件
     */
    @Subscribe
    public void onEvent(GiftResourceDownloadEvent event) {
        LogUtils.i("Event 礼物 onEvent");
        // A finished download refreshes only the cells currently showing that resource.
        notifySetDataChangeGridView(event.giftBean);
    }

    /**
     * Walks only the page views currently attached to the ViewPager and the grid cells attached
     * inside each. Cells are matched by resource id through the ViewHolder tag. A GiftBean
     * refreshes with its gift type and total, and a ResourceGiftBean with zeros. A null bean is
     * ignored.
     */
    protected void notifySetDataChangeGridView(BaseResourceBean baseResourceBean) {
        if (baseResourceBean != null) {
            ViewPager viewPager = vpChat.getViewPager();
            int count = viewPager.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewPager.getChildAt(i);
                if (view instanceof GridViewGroup) {
                    GridViewGroup gridViewGroup = (GridViewGroup) view;
                    GridView gridView = gridViewGroup.getGridView();
                    int gridViewCount = gridView.getChildCount();
                    for (int j = 0; j < gridViewCount; j++) {
                        View gridChildView = gridView.getChildAt(j);
                        Object tag = gridChildView.getTag();
                        if (tag instanceof ChatGiftAdapter.ViewHolder) {
                            ChatGiftAdapter.ViewHolder holder = (ChatGiftAdapter.ViewHolder) tag;
                            if (baseResourceBean.getResourceId().equals(holder.resourceID)) {
                                if (baseResourceBean instanceof GiftBean) {
                                    GiftBean giftBean = (GiftBean) baseResourceBean;
                                    holder.updateUi(giftBean, giftBean.gifttype, giftBean.total, 1);
                                } else if (baseResourceBean instanceof ResourceGiftBean) {
                                    ResourceGiftBean giftBean = (ResourceGiftBean) baseResourceBean;
                                    holder.updateUi(giftBean, 0, 0, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    protected void notifySetLocatGiftDataChangeGridView(BaseResourceBean baseResourceBean, int page, int posision) {
        // Fast path: checks the single cell at the given page and child index. If that cell shows
        // a different resource, it falls back to the full scan. If the cell has no ViewHolder tag,
        // nothing is refreshed.
        View gridChildView = upDateLocationGift(page, posision);
        Object tag = gridChildView.getTag();
        if (tag instanceof ChatGiftAdapter.ViewHolder) {
            ChatGiftAdapter.ViewHolder holder = (ChatGiftAdapter.ViewHolder) tag;
            if (baseResourceBean.getResourceId().equals(holder.resourceID)) {
                if (baseResourceBean instanceof GiftBean) {
                    GiftBean giftBean = (GiftBean) baseResourceBean;
                    holder.updateUi(giftBean, giftBean.gifttype, giftBean.total, 1);
                } else if (baseResourceBean instanceof ResourceGiftBean) {
                    ResourceGiftBean giftBean = (ResourceGiftBean) baseResourceBean;
                    holder.updateUi(giftBean, 0, 0, 1);
                }
            } else {
                notifySetDataChangeGridView(baseResourceBean);
            }
        }
    }

    protected void sendGift(GiftTarget giftTarget) {
        sendGift(giftTarget, 1);
    }

    /**
     * 调用发送礼物
     */
    protected void sendGift(GiftTarget giftTarget, int giftNum) {
        // Only when the balance check passes does the listener receive the target, the current
        // gift and the count; without a listener, nothing is sent. When chips are short, a
        // two-button dialog offers the exchange page.
        if (checkCountEnoughToSendGift(giftNum)) {
            if (onSendGiftListener != null) {
                onSendGiftListener.onSendGift(giftTarget, currentGift, giftNum);
            }
        } else {
            CustomDialog dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(
                    baseview.getContext(), true, ResourceUtils.getString(R.string.chip_no_enough),
                    ResourceUtils.getString(R.string.chip_not_enough_tips), null,
                    ResourceUtils.getString(R.string.go_to_exchange), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the shortage dialog, opens DewFragment and dismisses the gift
                            // dialog, in that order.
                            baseview.cancelDialog(DialogID.CHIP_NOT_ENOUGH_TO_SEND);
                            baseview.startFragment(DewFragment.class);
                            dismiss();
                        }
                    });
            baseview.showDialog(dialog, DialogID.CHIP_NOT_ENOUGH_TO_SEND);
        }
    }

    // 判断钻石/猎币是否足够，不够提示充值猎币/钻石
    private boolean checkCountEnoughToSendGift(int giftnum) {
        // Non-chip gifts always pass. A chip gift passes only when chips cover price × count; for
        // example, a price of 20 with a count of 5 needs at least 100 chips.
        if (currentGift.getCurrency() != CHIP_GITF_TYPE || AccountInfoUtils.getCurrentUser().chip >= currentGift.getPrice() * giftnum) {
            return true;
        }
        return false;
    }

    /**
     * 刷新猎币和钻石的显示
     */
    public void refreshDiamondAndCoin(int diamondCount, long totalDiamond) {
        LogUtils.i("mDiamondCountTv.setText:" + diamondCount);
        // The second argument is the chip balance, as the SycnAccountEvent handler passes it. It
        // is shown for a chip-currency gift, or for an anchor with no gift selected; otherwise
        // diamondCount is shown.
        if (currentGift != null ? currentGift.getCurrency() == CHIP_GITF_TYPE : isAnchor) {
            mDiamondCountTv.setText("" + totalDiamond);
        } else {
            mDiamondCountTv.setText("" + diamondCount);
        }
    }

    /**
     * Recipient of a gift. showFirstChargeDialog sends its uid as a decimal string, and setUid
     * widens an int into the long field.
     */
    public static class GiftTarget {
        private long uid;
        private String preId;
        private String nickname;
        private int sex;

        public GiftTarget(long uid, String preId, String nickname, int sex) {
            this.uid = uid;
            this.nickname = nickname;
            this.sex = sex;
            this.preId = preId;
        }

        public String getPreId() {
            return preId;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    public interface OnSendGiftListener {
        void onSendGift(GiftTarget giftTarget, GiftBean currentGift, int sendNum);
    }

    /**
     * Called after currentGift changes, including when it has become null, so implementations must
     * tolerate a null gift.
     */
    public abstract void onItemSelected();

    protected OnSendGiftListener onSendGiftListener;

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener;
    }

    /**
     * Returns the send area to the single give button, removes the mask and drops any pending
     * handler work, including a delayed keyboard display.
     */
    public void showSendButton() {
        mBtnContinousSend.setVisibility(View.GONE);
        tvGive.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Switches to continuous-send mode: the mask covers the balance and charge area, and the radar
     * button starts its sweep. On completion, the sweep hides the dialog when
     * autoDismissContinueSendButton is set.
     */
    public void showContinousSendButton() {
        LogUtils.debug("play showContinousSendButton");
        tvGive.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
        mBtnContinousSend.playWithSetVisible();
    }

    private RadarView.OnSweepCompleteListener mOnSweepCompleteListener = new RadarView.OnSweepCompleteListener() {
        @Override
        public void onSweepComplete() {
            if (autoDismissContinueSendButton) {
                hide();
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pairs with the register in show and cancels pending handler and Rx work, so no callback
        // reaches this dialog after it has left the window.
        EventBus.get().unregister(this);
        LogUtils.i("Event 礼物 EventBus.get().unregister(this)");
        handler.removeCallbacksAndMessages(null);
        isFirstRecharge = false;
        if (mRxManage != null) {
            mRxManage.unsubscribe();
        }
    }

    @Override
    public void showInputGiftNumView() {
        long start = System.currentTimeMillis();
        ll_content.setVisibility(View.GONE);
        rl_gift_number_input.setVisibility(View.VISIBLE);
        if (baseview instanceof BaseLiveContract.BaseLiveView) {
            ((BaseLiveContract.BaseLiveView) baseview).setViewMode(7);
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> KeyboardUtil.showKeyboard(yet_gift_num), 50);
        long end = System.currentTimeMillis();
        LogUtils.debug("dev_a, number cost " + (end - start));
    }

    @Override
    public void setGiftNumber(String info) {
        setGiftNumView(info);
    }

    private void setGiftNumView(String no) {
        // The text is written first because setFocusGiftData and setGiftRichDescrides read the
        // count back from this view.
        ytv_gift_send_number.setText(String.valueOf(no));
        // The level preview is recomputed only for counts above 1 with a gift selected. This throws
        // on text that is not numeric.
        if (no != null && Integer.parseInt(no) > 1 && currentGift != null) {
            setFocusGiftData(currentGift.getRichnum(), (currentGift.getRichnum() != null && currentGift.getRichnum() > 0) ? true : false);
        }
    }

    /**
     * The view's tag must be an Integer holding its index in ll_category. When isShowClickTab is
     * true, the gift selection is left unchanged.
     */
    protected void tabClick(View view, boolean isShowClickTab) {
        int position = (int) view.getTag();

        if (position == mCurCategoryIndex) {
            return;
        }
        LogUtils.debug("dev_a, tabClick " + position + "-" + view.getVisibility() + "-" + hsv_category.getMeasuredWidth() + "-" + view.getMeasuredWidth());
        int itemLocations[] = new int[2];
        int parentLocations[] = new int[2];
        hsv_category.getLocationOnScreen(parentLocations);
        view.getLocationOnScreen(itemLocations);
        LogUtils.debug("dev_b, tabClick " + position + "-" + parentLocations[0] + "-" + itemLocations[0]);
        // Scrolls the tab strip so the chosen tab is in view before its styling changes.
        setGiftTitlePosition(itemLocations, parentLocations, view);
        // 取消上个category的焦点
        View last = ll_category.getChildAt(mCurCategoryIndex);
        TextView lastTextView = last.findViewById(R.id.tv_category_name);

        lastTextView.setTextColor(ResourceUtils.getColor(R.color.gray_858585));
        ((ImageView) last.findViewById(R.id.iv_light_point)).setVisibility(View.INVISIBLE);

        // The bag tab sits at index categorydata.size() + 1; with 3 categories it is index 4.
        // Leaving it restores the bag title to its unfocused look.
        if (mCurCategoryIndex != 0 && mRespGiftList.categorydata.size() + 1 == mCurCategoryIndex) {//上一个是静态的背包栏目
            setLockItem(false);
        }

        // 让当前的category获焦
        View childAt = ll_category.getChildAt(position);
        TextView textView = childAt.findViewById(R.id.tv_category_name);
        textView.setTextColor(ResourceUtils.getColor(R.color.black1));
        ((ImageView) childAt.findViewById(R.id.iv_light_point)).setVisibility(View.VISIBLE);
        // Entering the bag tab clears currentGift, so nothing can be sent until a bag gift is
        // picked.
        if (position != 0 && mRespGiftList.categorydata.size() + 1 == position) {//当前点击的是静态的背包栏目
            currentGift = null;
            setLockItem(true);
        }
        // Updated before setChooseGift so that the early-return check in later calls sees the new
        // tab.
        mCurCategoryIndex = position;
        if (position != this.mCategoryLists.size() - 1 && !isShowClickTab) {
            setChooseGift();
        }

    }

    private void setChooseGift() {
        // Picks the first cell of the current page and records it as the remembered gift at
        // position 0. The grid focus moves only when that cell holds a gift; otherwise the
        // description is cleared.
        currentGift = vpChat.getItemInCurrentPage(0);
        lastFocusGift = currentGift;
        mLastGiftPosition = 0;
        if(currentGift != null){
            vpChat.setFocusedItem(0);
        }
        onItemSelected();
        if (currentGift != null) {
            setFocusGiftData(currentGift.getRichnum(), (currentGift.getRichnum() != null && currentGift.getRichnum() > 0) ? true : false);
        } else {
            tvGiftContext.setText("");
        }
    }

    protected void setLastGiftData() {
        // Restores the last sent count only when it was recorded for the same gid as the current
        // gift. For example, gid 7 sent 10 times shows "10" on reselecting gid 7; any other case
        // shows "1".
        if (lastSendGift != null && currentGift != null && lastSendGift.getGid() == currentGift.getGid() && lastSendGiftNum != -1) {
            setGiftNumView(lastSendGiftNum + "");
        } else {
            setGiftNumView("1");
        }
    }

    private GiftBean lastSendGift;

    /*
        单独处理背包礼物栏目中的显示
    */
    private void setLockItem(boolean isFocus) {
        // Acts only when the title container is visible and has a child. Focus shows the dot with
        // dark text; unfocus sets the bag icon, hides the dot and greys the text.
        if (gift_title_container.getVisibility() == View.VISIBLE && gift_title_container.getChildCount() > 0) {
            View view = gift_title_container.getChildAt(0);
            TextView textView = view.findViewById(R.id.tv_category_name);
            ImageView imageView = view.findViewById(R.id.iv_light_point);
            if (isFocus) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(ResourceUtils.getColor(R.color.black1));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_bag_gift_grag), null, null, null);
                imageView.setVisibility(View.INVISIBLE);
                textView.setTextColor(ResourceUtils.getColor(R.color.gray_858585));
            }
        }
    }

    /**
     * The index counts the attached children of that page's GridView, so it must fall within the
     * cells currently laid out.
     */
    private View upDateLocationGift(int page, int posision) {
        GridViewGroup gridViewGroup = vpChat.getAdapter().getGridViewGroup(page);
        return gridViewGroup.getGridView().getChildAt(posision);
    }

    private void showFirstChargeDialog(FirstChargeBean bean) {
        FirstChargeDialog dialog = FirstChargeDialog.newInstance(baseview);
        // giftTarget must be set here, because its uid is passed to the first-charge dialog.
        // Confirming that dialog hides the gift dialog.
        dialog.showDialog(bean, giftTarget.uid + "", baseview, new FirstChargeDialog.FirstChargeConfirmListener() {
            @Override
            public void onclickConfirmBtn() {
                hide();
            }
        });
    }

    private void setGiftTitlePosition(int[] itemLocations, int[] parentLocations, View view) {
        if (hsv_category != null && gift_title_container != null) {
            // A tab starting left of the strip scrolls back by the gap; for example, strip x 0 and
            // tab x -40 scrolls by -40. A tab whose right edge passes the strip width, less the
            // title container and the SimpleDraweeView, scrolls right by the tab's screen x.
            if (itemLocations[0] < parentLocations[0]) {
                hsv_category.smoothScrollBy(itemLocations[0] - parentLocations[0], 0);
            } else if ((itemLocations[0] + view.getMeasuredWidth()) > (parentLocations[0] + hsv_category.getMeasuredWidth() - gift_title_container.getMeasuredWidth() - mSimpleDraweeView.getMeasuredWidth())) {
                hsv_category.smoothScrollBy(itemLocations[0], 0);
            }
        }
    }

    /**
     * Stored for setLastGiftData(), which compares the gid of this gift with that of the current
     * gift.
     */
    public void setLastGiftData(GiftBean lastSendGift, int lastSendGiftNum) {
        this.lastSendGift = lastSendGift;
        this.lastSendGiftNum = lastSendGiftNum;
    }

    /**
     * 账户同步后更新钻石/猎币显示
     */
    @Subscribe
    public void onEvent(SycnAccountEvent sycnAccountEvent) {
        // The current diamond and chip balances are passed, and refreshDiamondAndCoin picks which
        // of them to show.
        refreshDiamondAndCoin(AccountInfoUtils.getCurrentUser().diamond, AccountInfoUtils.getCurrentUser().chip);
    }

    public void setHideDialogListener(HideDialogListener hideDialogListener) {
        this.hideDialogListener = hideDialogListener;
    }

    /**
     * 点击礼物：选中该礼物并更新等级进度和礼物说明
     */
    private class OnGiftItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The position is relative to the current page, and getItemInCurrentPage resolves
                // it. The gift becomes current even when there is no recipient; only the grid
                // focus is skipped.
                mLastGiftPosition = position;
                currentGift = vpChat.getItemInCurrentPage(position);
                lastFocusGift = currentGift;

                onItemSelected();

                if (giftTarget == null) {
                    YzToastUtils.show(baseview.getResString(R.string.please_gift_send_other_people));
                } else {
                    vpChat.setFocusedItem(position);
                }
                setFocusGiftData(currentGift.getRichnum(), (currentGift.getRichnum() != null && currentGift.getRichnum() > 0) ? true : false);

            } catch (Exception e) {
                e.printStackTrace();
                vpChat.getAdapter().notifyDataSetChanged();
            }
        }
    }

    protected void checkLevelData() {
        // Reads the locally stored level data; setLevelData starts a download when it is absent or
        // invalid.
        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper
                .HotDataType.LEVEL_DATA);
        setLevelData(levelHotData);
    }

    private void setLevelData(LevelHotData levelHotData) {
        // Runs when the progress view is absent or not GONE. Missing data, an empty list or a
        // first score of -1 hides the view, deletes the old stored key and requests fresh data
        // through levelCallback.
        if (levelProgressView == null || levelProgressView.getVisibility() != View.GONE) {
            mLevelSocrelist.clear();
            if (levelHotData == null || levelHotData.getData() == null || levelHotData.getData().size() <= 0 || levelHotData.getData()
                    .get(0).getScore() == -1) {
                if (levelProgressView != null) {
                    levelProgressView.setVisibility(View.GONE);
                }

                //移除老版本的数据
                HotDataUpdateHelper.getInstance().deleteOldData("hot_data_level_version2");

                HotDataUpdateHelper.getInstance().updateHotDataByType(LevelHotData.class, levelCallback, HotDataUpdateHelper
                        .HotDataType.LEVEL_DATA);
            } else {
                for (int i = 0; i < levelHotData.getData().size(); i++) {
                    mLevelSocrelist.add(levelHotData.getData().get(i).getScore());
                }
                if (levelProgressView != null) {
                    levelProgressView.setVisibility(View.VISIBLE);
                }

                if (currentGift != null) {
                    setFocusGiftData(currentGift.getRichnum(), (currentGift.getRichnum() != null && currentGift.getRichnum() > 0) ? true : false);
                }
                // With thresholds [100, 300, 600], level 1 and rich 200, setData gets (200, 300,
                // 100, 1). Rich 350 reaches checkRealLevel, which returns level 2, giving (350,
                // 600, 300, 2). Rich 700 returns 3, equal to the list size, so the maximum level
                // is shown.
                if (checkLevelTop()) {
                    levelProgressView.setMaxLevel(mLevelSocrelist.size());
                } else {
                    long currentRich = AccountInfoUtils.getCurrentUser().rich;
                    int nextRich = mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level);
                    if (currentRich < nextRich) {
                        levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich, mLevelSocrelist.get(AccountInfoUtils.getCurrentUser
                                        ().level),
                                AccountInfoUtils.getCurrentUser().level == 0 ? 0L : mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level -
                                        1),
                                AccountInfoUtils.getCurrentUser().level);
                    } else {
                        int realnextLevel = checkRealLevel(currentRich, AccountInfoUtils.getCurrentUser().level);
                        if (realnextLevel >= mLevelSocrelist.size()) {
                            levelProgressView.setMaxLevel(mLevelSocrelist.size());
                        } else {
                            levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich, mLevelSocrelist.get(realnextLevel),
                                    mLevelSocrelist.get(realnextLevel - 1),
                                    realnextLevel);
                        }
                    }
                }
            }

        }
    }

    private boolean checkLevelTop() {
        LogUtils.debug("dev_b --->level:" + AccountInfoUtils.getCurrentUser().level + "    size:" + mLevelSocrelist.size());
        // The top level is reached when the level is at or beyond the number of thresholds; an
        // empty list never counts as top.
        if (mLevelSocrelist.size() > 0 && AccountInfoUtils.getCurrentUser().level >= mLevelSocrelist.size()) {
            return true;
        }
        return false;
    }

    private int checkRealLevel(long currentRich, int level) {
        // Scans upward from level + 1 for the first threshold above the rich value, which becomes
        // the displayed next level.
        int nextLevel = level + 1;
        for (; nextLevel < mLevelSocrelist.size(); nextLevel++) {
            if (mLevelSocrelist.get(nextLevel) > currentRich) {
                return nextLevel;
            }
        }
        // If no score exceeds the rich value, this returns size(), which the caller shows as the
        // top level.
        return mLevelSocrelist.size();
    }

    /**
     * richnum is read only for a rich gift, so a gift without one (null, not rich) is not unboxed.
     */
    protected void setFocusGiftData(Integer richnum, boolean isRich) {
        // The count defaults to "1" when there is no number view. A count above 1 multiplies
        // richnum, so a richnum of 50 with a count of 3 previews 150. A non-rich gift previews 0.
        String num = "1";
        if (ytv_gift_send_number != null) {
            num = ytv_gift_send_number.getText().toString();
        }
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            if (!isRich) {
                setLevelProgressShow(0);
            } else {
                if (num != null && Integer.parseInt(num) > 1) {
                    richnum *= Integer.parseInt(num);
                }
                if (checkLevelTop()) {
                    // At the top level, only the added amount and the maximum level are shown.
                    // Otherwise the bar gets the current rich value, the next threshold, the
                    // previous threshold (0 at level 0) and the previewed gain.
                    setLevelProgressShow(richnum);
                    levelProgressView.setMaxLevel(mLevelSocrelist.size());
                } else {
                    levelProgressView.setFocusGiftData(AccountInfoUtils.getCurrentUser().rich, mLevelSocrelist.get(AccountInfoUtils
                                    .getCurrentUser().level),
                            AccountInfoUtils.getCurrentUser().level == 0 ? 0L : mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1),
                            richnum);
                }
            }

        }

        // The description is refreshed even when the progress view is hidden.
        setGiftRichDescrides(num);
    }

    /**
     * 主要处理礼物说明的数字颜色
     */
    private void setGiftRichDescrides(String num) {
        // Bond and hot values scale with the count, so a give price of 10 with a count of 5 writes
        // "50"; a count of 1 or less uses the unit value. Integer.parseInt throws on non-numeric
        // count text.
        if (currentGift != null && currentGift.getGiftdesc() != null && tvGiftContext != null) {
            tvGiftContext.setText("");
            String giftDesc = currentGift.getGiftdesc();
            if (giftDesc.contains(GIFT_NAME)) {
                giftDesc = giftDesc.replace(GIFT_NAME, currentGift.getName());
            }
            if (giftDesc.contains(YINGHUO)) {
                giftDesc = giftDesc.replace(YINGHUO, "" + (num != null && Integer.parseInt(num) > 1 ? currentGift.getGiveprice() * Integer
                        .parseInt(num) : currentGift.getGiveprice()));
            }
            if (giftDesc.contains(HOT_VALUE)) {
                giftDesc = giftDesc.replace(HOT_VALUE, "" + (num != null && Integer.parseInt(num) > 1 ? currentGift.getHotnum() * Integer
                        .parseInt(num) : currentGift.getHotnum()));
            }
            // The decision uses the raw description, before replacement. When it named the gift,
            // the name's length is passed as the colouring offset; otherwise 0 is passed.
            tvGiftContext.setText(currentGift.getGiftdesc().contains(GIFT_NAME) ? changeGiftDescNumColor(giftDesc, currentGift.getName()
                    .length()) : changeGiftDescNumColor(giftDesc, 0));
        }
    }

    private SpannableStringBuilder changeGiftDescNumColor(String giftDesc, int start) {
        SpannableStringBuilder s;
        // A positive start is passed to setNumColor as start - 1; a start of 0, for example from
        // an empty gift name, passes 0.
        if (start > 0) {
            s = StringUtils.setNumColor(giftDesc, ResourceUtils.getColor(R.color.gift_txt_num_color), start - 1);
        } else {
            s = StringUtils.setNumColor(giftDesc, ResourceUtils.getColor(R.color.gift_txt_num_color), 0);
        }
        return s;
    }

    protected void setLevelProgressShow(int num) {
        if (levelProgressView != null) {
            // Sets the amount the progress view previews as added to the current level.
            levelProgressView.setAddLevelNum(num);
        }

    }

    /**
     * Public entry point to re-read the stored level data and redraw the progress bar and
     * description.
     */
    public void changeLevelprogress() {
        checkLevelData();
    }

    private HotDataUpdateHelper.HotDataCallback levelCallback = new
            HotDataUpdateHelper.HotDataCallback<LevelHotData>() {

                @Override
                public void fail() {
                    // A failed download immediately requests the same data again with this same
                    // callback.
                    HotDataUpdateHelper.getInstance().updateHotDataByType(LevelHotData.class, levelCallback, HotDataUpdateHelper.HotDataType
                            .LEVEL_DATA);
                }

                @Override
                public void success(LevelHotData result) {
                    // Saves the result under the LEVEL_DATA key before applying it, so the next
                    // checkLevelData finds it locally.
                    String type_key = HotDataUpdateHelper.getInstance().getDataKeyByType(HotDataUpdateHelper.HotDataType.LEVEL_DATA);
                    HotDataUpdateHelper.getInstance().saveHotDataBean(result, type_key);
                    setLevelData(result);
                    LogUtils.debug("dev_b ---->:" + SharedPrefUtils.readString("hot_data_level_version2"));
                }
            };

}
