/*
 * Model for the password-entry registration step, with no state and no requests.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixnetor.community.ui.biz.login.contract.RegisterInputPasswordContract;

public class RegisterInputPasswordModel implements RegisterInputPasswordContract.Model {

    public RegisterInputPasswordModel() {
    }

}
