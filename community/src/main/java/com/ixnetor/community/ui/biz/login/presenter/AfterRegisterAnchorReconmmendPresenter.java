/*
 * Drives the screen after registration that suggests anchors to follow. It keeps the selected uids
 * in mSelectEntityList. getAnchorList fills that list with every recommended uid, selectAnchor
 * adds or removes one uid as the user toggles it, and mutileCareAboutAnchor sends the list as a
 * comma-joined string and then moves on to the main fragment. Subscriptions go into manage, and
 * after each toggle the view is told whether the selection is empty.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterAnchorReconmmendContract;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class AfterRegisterAnchorReconmmendPresenter extends  AfterRegisterAnchorReconmmendContract.Presenter {

    /**
     * Holds uids as Long values in insertion order, with no duplicates, because selectAnchor
     * checks contains before it adds.
     */
    private ArrayList<Long> mSelectEntityList = new ArrayList<Long>();


    //跳转主界面
    public void goMainFragment() {
        view.startFragment(new FragmentIntent(MainFragment.class, 40));

    }

    /**
     * The uid is turned into text and parsed as a long, so a uid that is not a decimal number
     * throws NumberFormatException. A null entity is ignored, and the view is not updated.
     */
    public void selectAnchor(boolean isSelect, HomePageRoomDataBean.RecommendEntity recommendEntity) {
        if (recommendEntity != null) {
            if (isSelect) {
                if (!mSelectEntityList.contains(Long.parseLong( recommendEntity.getUid() + ""))) {
                    mSelectEntityList.add(Long.parseLong( recommendEntity.getUid() + ""));
                }
            } else {
                if (mSelectEntityList.contains(Long.parseLong( recommendEntity.getUid() + ""))) {
                    // parseLong returns a primitive long, which cannot narrow to int. Java
                    // therefore boxes it and calls remove(Object), removing the uid by value
                    // rather than by index.
                    mSelectEntityList.remove(Long.parseLong( recommendEntity.getUid() + ""));
                }
            }

            // Passes true when nothing is selected, so the view can change the button color.
            view.upDateBtnColor(mSelectEntityList.isEmpty());

        }
    }

    public void getAnchorList() {
        manage.add(model.getAnchorRecommendList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anchorRecommendBean -> {
                    // A refused response shows the server message. An accepted response with a
                    // null or empty list leaves both the selection and the view unchanged.
                    if (anchorRecommendBean.httpRequestSuccess()) {
                        if (anchorRecommendBean.getRecommend() != null && !anchorRecommendBean.getRecommend().isEmpty()) {
                            // Every recommended uid starts selected, replacing the previous
                            // selection.
                            mSelectEntityList.clear();
                            for(HomePageRoomDataBean.RecommendEntity recommendEntity : anchorRecommendBean.getRecommend()){
                                mSelectEntityList.add(Long.parseLong( recommendEntity.getUid() + ""));
                            }
                            view.showAnchorList(anchorRecommendBean.getRecommend());
                        }
                    } else {
                        ToastUtils.show(anchorRecommendBean.getMsg());
                    }

                }, throwable -> YzToastUtils.showNetWorkError()));

    }

    public void mutileCareAboutAnchor() {
        StringBuilder builder = new StringBuilder();
        // With nothing selected, no request is made and the user goes straight to the main
        // fragment.
        if (mSelectEntityList.isEmpty()) {
            goMainFragment();
            return;
        } else {
            for (int i = 0; i < mSelectEntityList.size(); i++) {
                builder.append(mSelectEntityList.get(i) + ",");
            }
            // Drops the trailing comma: for uids 12 and 34 the builder holds "12,34," and becomes
            // "12,34". The list is non-empty here, so lastIndexOf always finds a comma.
            builder.deleteCharAt(builder.lastIndexOf(","));
            String uids = builder.toString();
            manage.add(model.mutileCareAboutAnchor(uids)
                    .subscribe(baseBean -> {
                        if (baseBean.httpRequestSuccess()) {
                            goMainFragment();
                        } else {
                            ToastUtils.show(baseBean.msg);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        YzToastUtils.showNetWorkError();
                    }));

        }
    }
}
