/*
 * Shows a list of pushed messages of one type, set through the "extraMsgType" extra that
 * getYzGuanfangFragmentIntent writes and initExtra reads. initView and refresh pass that type to
 * the presenter. The presenter answers through onLoadDataResult, which adds loaded pages at the
 * top, and onReceivedData, which appends one live message at the bottom. Tapping an item records a
 * reach statistic and opens the item's url if it has one. A header text view opens a fixed web
 * page whose address depends on debug mode.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.PushReachStaticsHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzGuanFangAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzGuanFangContract;
import com.ixnetor.community.ui.biz.yzmsg.model.YzGuanFangModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YzGuanFangPresenter;

import java.util.List;

/**
 * Screen for one kind of system message; the kind comes from the intent extra and defaults to 14,
 * which shows the ixnetor_gf title, while any other value shows the yabo_chat_with title.
 */
public class YzGuanFangFragment extends BaseYzSystemMessageFragment<
        FragmentYzSystemMessageBinding, YzGuanFangModel, YzGuanFangPresenter>
        implements YzGuanFangContract.View {
    private YzGuanFangAdapter mAdapter;
    /**
     * Every presenter load and getYzMsgType use this field, so all loads ask for the same type; it
     * keeps 14 unless initExtra overwrites it.
     */
    private int yzMsgType = 14;

    public static void start(BaseView baseView,int msgType){
        baseView.startFragment(getYzGuanfangFragmentIntent(msgType));
    }
    /**
     * The key "extraMsgType" must match the one initExtra reads, or the fragment falls back to
     * whatever getInt returns for a missing key.
     */
    public static FragmentIntent getYzGuanfangFragmentIntent(int msgType){
        FragmentIntent fragmentIntent=new FragmentIntent(YzGuanFangFragment.class);
        fragmentIntent.putInt("extraMsgType",msgType);
        return fragmentIntent;
    }
    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // The load starts before the title is set; its result arrives later through
        // onLoadDataResult.
        presenter.loadData(yzMsgType);
        // The title depends only on yzMsgType, so it is right only when initExtra has run before
        // this method.
        binding.yzTitleBar.setTitleText(yzMsgType==14?getResString(R.string.ixnetor_gf):getResString(R.string.yabo_chat_with));
        binding.yztvYaboChatWithPast.setOnClickListener(onClickListener);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        yzMsgType=intent.getInt("extraMsgType");
    }

    /**
     * Loaded pages are put at the top of the list, above what is already shown; on failure nothing
     * changes. Either way the refresh indicator is finished.
     */
    @Override
    public void onLoadDataResult(boolean success, List<YzGfMessage.PushInfoEntity> notifications) {
        if (success) {
            mAdapter.addData(0, notifications);
            // The notice covers the rows just put at the front: with 10 loaded messages it marks
            // positions 0 to 9 as new.
            mAdapter.notifyItemRangeInserted(0, notifications.size());
        }
        binding.tkRefresh.finishRefreshing();
    }

    @Override
    public void onReceivedData(YzGfMessage.PushInfoEntity notification) {
        mAdapter.addData(notification);
        // After addData the new message is the last row, so its index is the count minus one: with
        // 5 rows before, the count becomes 6 and position 5 is notified.
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
    }

    @Override
    public int getYzMsgType() {
        return yzMsgType;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is created once and then reused, so the click listener is attached only on
        // the first call.
        if (mAdapter == null) {
            mAdapter = new YzGuanFangAdapter(activity);
            mAdapter.setOnItemClickListener(new OnGuanfanItemClickListener());
        }
        return mAdapter;
    }

    @Override
    protected void refresh() {
        presenter.loadData(yzMsgType);
    }

    private class OnGuanfanItemClickListener implements BaseRecyclerAdapter.OnItemClickListener{
        @Override
        public void onItemClick(View view, int position) {
            YzGfMessage.PushInfoEntity yzGfMessage=mAdapter.getItem(position);
            // The statistic is sent with code 2 for every tap, before the url check, so taps on
            // messages without a url are still counted.
            PushReachStaticsHelper.getInstance().pushReachStatics(yzGfMessage.pushid, 2);
            if (StringUtils.isNotEmpty(yzGfMessage.url)) {
                // Only messages with a non-empty url open a web page; the constant 5 and true are
                // passed to the helper unchanged.
                GoWebHelper.getInstance().goWebWithShare(YzGuanFangFragment.this, yzGfMessage.url, 5,true);
            }
        }
    }
    //(查看亚波与你聊过的人)
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url;
            // Only the chat-with-past view is handled; a click from a view with any other id falls
            // through and does nothing.
            switch (v.getId()) {
                case R.id.yztv_yabo_chat_with_past:
                    // The debug flag picks which WebUrl key is resolved, so debug builds open a
                    // different address for the same button.
                    if (CommonConfig.DEBUG_MODE) {
                        url = WebUrlHelper.getInstance().getUrl(WebUrl.URL_DEBUG_YABO_CHAT_WITH_PAST);
                    } else {
                        url = WebUrlHelper.getInstance().getUrl(WebUrl.URL_YABO_CHAT_WITH_PAST);
                    }
                    GoWebHelper.getInstance().goWebDefault(YzGuanFangFragment.this, url, false);
                    break;
            }
        }
    };

}
