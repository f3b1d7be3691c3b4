/*
 * Parent contract that the verification step fragments call to switch steps by tag, read entered
 * identity data, share a VerifyInfo and finish.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.callback;

import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;

public interface VerifyCallBack{
    void switchFragment(String fragmentTag);
    String getIdCardId();
    String getPhoneNumber();
    String getRealName();
    void finish();
    UserVerifyFragment.VerifyInfo getVerifyInfo();
}
