/*
 * Identity verification presenter that only defines an image compression quality for subclasses.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import com.ixnetor.community.ui.biz.verify.contract.VerifyIdentityContract;

public class VerifyIdentityPresenter extends VerifyIdentityContract.Presenter {

    protected final int COMPRESS_QUALITY = 20;//图片压缩率
}
