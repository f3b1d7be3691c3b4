/*
 * Credit verification presenter that adds nothing to the contract's presenter base class.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import com.ixnetor.community.ui.biz.verify.contract.VerifyCreditContact;

public class VerifyCreditPresenter extends VerifyCreditContact.Presenter {
}
