/*
 * Shows one photo full size and lets the user either go back or ask for the photo's removal. A
 * caller opens it through launchForResult, which packs the position and url into the fragment
 * intent. initExtra reads the url back and initView loads it. A delete tap returns result code 3
 * with that same intent, so the caller can read the position.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;

import com.allen.fragmentstack.FragmentIntent;
import com.jakewharton.rxbinding2.view.RxView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentPreviewPhotoBinding;
import com.ixnetor.community.ui.biz.zone.contract.PreviewPhotoContract;
import com.ixnetor.community.ui.biz.zone.presenter.PreviewPhotoPresenter;

public class PreviewPhotoFragment extends YzBaseFragment<FragmentPreviewPhotoBinding, NullModel, PreviewPhotoPresenter> implements PreviewPhotoContract.View {
    private String url;
    /**
     * 查看大图
     */
    public static void launchForResult(BaseView view, int position, String url, int requestCode) {
        FragmentIntent fragmentIntent = new FragmentIntent(PreviewPhotoFragment.class);
        // position is not read in this fragment; it travels in the intent and is what the caller
        // reads back after a delete result.
        fragmentIntent.putInt("position", position);
        fragmentIntent.putString("url", url);
        view.startFragmentForResult(fragmentIntent, requestCode);
    }


    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // url is assigned only in initExtra, so this load relies on initExtra having run first.
        ImageLoaderHelper.getInstance().showFixImage(url, binding.imgPhoto, -1, -1, -1);
        RxView.clicks(binding.imgDelete).subscribe(o -> {
            // Result code 3 means delete; the intent returned is the one launchForResult built, so
            // it still carries position.
            this.setResult(3, this.getIntent());
            this.finish();
        });
        RxView.clicks(binding.imgBack).subscribe(o -> this.finish());
    }


    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        url = intent.getString("url");
    }


    protected int getLayoutId() {
        return R.layout.fragment_preview_photo;
    }
}
