/*
 * Presenter for the password-entry registration step, adding nothing to the contract's base
 * presenter.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.ixnetor.community.ui.biz.login.contract.RegisterInputPasswordContract;

public class RegisterInputPasswordPresenter extends RegisterInputPasswordContract.Presenter {
}
