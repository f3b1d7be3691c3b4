/*
 * Empty presenter; all behavior comes from PreviewPhotoContract.Presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.PreviewPhotoContract;

public class PreviewPhotoPresenter extends PreviewPhotoContract.Presenter {
}
