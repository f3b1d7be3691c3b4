package com.ixnetor.community.ui.biz.singlelive.voicelive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.biz.singlelive.voicelive.presenter.VoiceLiveBasePresenter;

/**
 * 同城语音直播contract
 */
public interface SameCityVoiceLiveContract {

    /**
     * 逻辑处理者的接口
     */
    interface Model extends SingleLiveContract.Model {
    }

    /**
     * Presenter 抽象层 公用
     */

    abstract class Presenter extends VoiceLiveBasePresenter {

    }


}
