/*
 * Displays one invite or reward task card and routes its buttons. The constructor inflates the
 * layout, wires both buttons to this listener and starts the animation on the know-all icon.
 * setData then fills the icon, currency, award and name from a task bean and stores the bean and a
 * help page path. Clicks read that stored state: the help icon opens a web page, and the invite
 * button maps the task's jump URL to an index in TaskHelper.TaskJump, which selects a fragment, a
 * web page or a top-room lookup.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TopOneBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.TaskHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class ViewInviteTaskItem extends RelativeLayout implements View.OnClickListener {
    private BaseView baseView;
    private YzTextView tvInviteNum;
    private YzTextView tvAwardTotalNum;
    private YzImageView iconTask;
    private YzTextView tvTaskName;
    private YzImageView iconAward;
    private YzTextView tvAwardNum;
    private YzImageView ivKnowAll;
    private YzTextView taskTitle, tvTaskTips;
    private String url;
    private YzTextView tvGoToInvite;
    private TasDataBean.TaskBean taskBean;
    private AnimationDrawable animationDrawable;

    /**
     * Only this constructor sets baseView; the XML constructor leaves it null for the navigation
     * calls.
     */
    public ViewInviteTaskItem(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
        initView(context);
    }

    public ViewInviteTaskItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_invite_task_item, this, true);
        tvInviteNum = view.findViewById(R.id.tv_invite_num);
        tvAwardTotalNum = view.findViewById(R.id.tv_award_total_num);
        iconTask = view.findViewById(R.id.icon_task);
        tvTaskName = view.findViewById(R.id.tv_task_name);
        iconAward = view.findViewById(R.id.icon_award);
        tvAwardNum = view.findViewById(R.id.tv_award_num);
        ivKnowAll = view.findViewById(R.id.iv_know_all);
        taskTitle = view.findViewById(R.id.task_title);
        tvTaskTips = view.findViewById(R.id.tv_task_tips);
        tvGoToInvite = view.findViewById(R.id.tv_go_to_invite);
        tvGoToInvite.setOnClickListener(this);
        ivKnowAll.setOnClickListener(this);
        // The layout must give this icon an AnimationDrawable background, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) ivKnowAll.getBackground();
        animationDrawable.start();

    }

    /**
     * taskBean must be non-null. The title, tips and invite-count setters are separate and are not
     * driven by this call.
     */
    public void setData(TasDataBean.TaskBean taskBean, String url) {
        this.taskBean = taskBean;
        this.url = url;
        setIconTask(taskBean.icon);
        // The currency code goes through currencyDrawable, which also recolours the award number,
        // so the award text colour follows the currency.
        setAwardIcon(taskBean.currency);
        setAwardText(taskBean.award);
        setTaskName(taskBean.taskName);
    }

    private void setTvAwardTotalNum(int award, int afterNum) {
        int awardTotalNum = award * afterNum;
    }

    private void setTaskName(String taskName) {
        tvTaskName.setText(taskName);
    }


    private void setIconTask(String icon) {

        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon), iconTask);
    }

    private void setAwardIcon(int idString) {

        iconAward.setBackgroundResource(currencyDrawable(idString));
    }

    public void setTaskTitle(String title) {
        taskTitle.setText(title);
    }


    /**
     * @param awardText 设置奖励数字
     */
    private void setAwardText(String awardText) {

        tvAwardNum.setText(awardText);
    }

    public void setTaskTips(String taskTips) {
        tvTaskTips.setText(taskTips);
    }


    public void setInviteNum(String num) {
        // The #NUM# token in the template is replaced by the raw count text. The colour comes from
        // the parsed value: 0 or less is red, 1 to 3 is blue, 4 or more is white.
        String numString = ResourceUtils.getString(R.string.invite_num).replace("#NUM#",num);
        int friendNum = StringUtils.toInt(num);
        int colorId;
        if (friendNum <= 0) {
            colorId = R.color.red;
        }else if ( friendNum < 4) {
            colorId = R.color.blue;
        }else {
            colorId = R.color.white;
        }
        // The span runs from the last occurrence of the count text to its end; for example, num
        // "12" in "Invited 12" spans indices 8 to 10.
        StringUtils.setClickSpan(tvInviteNum, numString.lastIndexOf(num), numString.lastIndexOf(num) + num.length(), new SpannableString(numString), ResourceUtils.getColor(colorId), new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_know_all:
                // The help page opens only after setData has supplied a path, which is appended to
                // the web host's base address.
                if (url != null) {
                    GoWebHelper.getInstance().goWebDefault(baseView, HostManager.getInstance().get().getWeb() + url, true);
                }
                break;
            case R.id.tv_go_to_invite:
                // Relies on setData having run, because taskBean and its jumpurl must be non-null
                // here.
                goToCompleteTask(taskBean.jumpurl);
                break;
        }
    }

    private void goToCompleteTask(String jumpUrl) {
        // The first TaskJump entry equal to the jump URL decides the action through its index; an
        // unmatched URL does nothing.
        for (int i = 0; i < TaskHelper.TaskJump.length; i++) {
            if (jumpUrl.equals(TaskHelper.TaskJump[i])) {
                jumpTask(i);
                break;
            }
        }
    }

    private void jumpTask(int task) {
        //跳转到对应的任务
        switch (task) {
            case 0:
                baseView.startFragment(PhoneNumberBindFragment.class);
                break;
            case 1:
                StartStreamFragment.startNormalStreaming(baseView);
                break;
            case 7:
                GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl("/cherry/newShare/index.html"), true);
                break;
            case 4:
            case 5:
            case 3:
                // The three top-room tasks share one lookup keyed by the task id, and the index is
                // forwarded to goNormalRoom.
                jumpToTopOne(taskBean.tid.intValue(),task);
                break;

        }

    }

    private void jumpToTopOne(long id, final int task) {
        // The room is entered only when the response reports success and a non-zero room id; the
        // id is narrowed to int for the room builder.
        HttpUtils.requestTopOneRoom(id).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TopOneBean>() {
            @Override
            public void onSuccess(TopOneBean bean) {
                if (bean.httpRequestSuccess()) {
                    if (bean.roomid != 0) {
                        BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId((int) bean.roomid).build(), null, null, null, 0, false,task);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Any failure shows a no-network toast after the base failure handling.
                super.onFailed(e);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }

    /**
     * 钻石，萤火，筹码 对应的图标即颜色
     * {@link TasDataBean.TaskBean#currency}
     *
     * @param CurrencyType 货币类型
     * @return 对应的图标资源
     */
    public int currencyDrawable(int CurrencyType) {
        // Codes 3, 5 and 4 pick the diamond, chip and yinghuo icon with its matching colour, and
        // any other code falls back to the diamond pair. The colour is applied to tvAwardNum as a
        // side effect, so this must run after initView.
        int currencyDrawable;
        switch (CurrencyType) {
            case 3:
                currencyDrawable = R.mipmap.icon_task_diamand;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            case 5:
                currencyDrawable = R.mipmap.icon_task_chip;
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_chip_color));
                break;
            case 4:
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_yinghuo_color));
                currencyDrawable = R.mipmap.icon_task_yinghuo;
                break;

            default:
                tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                currencyDrawable = R.mipmap.icon_task_diamand;
                break;
        }
        return currencyDrawable;
    }
}
