/*
 * Holds the row list and presenter shared by the single-live adapters and types each row ON_LINE
 * or OFF_LINE from its user state. In onBindView it stores the row being bound in resultsBean, for
 * subclasses to read after calling super.
 */
package com.ixnetor.community.ui.biz.singlelive.base.adapter;

import android.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

import java.util.List;

public abstract class SingleLiveBaseAdapter extends BaseBindingAdapter {
    protected List<RespSingleLiveBean.ResultsBean> mDataList;
    protected SingleLiveContract.Presenter presenter;
    /**
     * The row most recently bound; it is overwritten on every onBindView, so it matches a row only
     * during that bind.
     */
    protected RespSingleLiveBean.ResultsBean resultsBean;

    protected final int ON_LINE=1;
    protected final int OFF_LINE=2;


    public SingleLiveBaseAdapter(SingleLiveContract.Presenter presenter, List<RespSingleLiveBean.ResultsBean> mDataList) {
        this.mDataList = mDataList;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList == null) {
            // 0 matches neither ON_LINE nor OFF_LINE.
            return 0;
        }
        RespSingleLiveBean.ResultsBean bean = mDataList.get(position);
        // The state is computed from the live state, the video state and the chat partner's video
        // switch. A result of 3 gives OFF_LINE, and any other value gives ON_LINE.
        return (UserStateHelper.instance().getUserState(bean.getLiveState(),
                bean.getVideoState(), bean.getChatWith().getVideoSwitch()) != 3 && UserStateHelper.instance().getUserState(bean.getLiveState(), bean.getVideoState(), bean.getChatWith().getVideoSwitch()) != 3) ? ON_LINE : OFF_LINE;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        resultsBean=mDataList.get(position);
    }
}
