/*
 * Carries sign-up form fields and is Serializable, so it can travel through Java serialization;
 * buildLocationRegisterBean presets only country code and name from DefaultAccountUtils.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.DefaultAccountUtils;

import java.io.Serializable;

public class RegisterBean implements Serializable{
    public String countryCode;
    public String countryName;
    public String phone;
    public String nickName;
    public String pwd;
    public String smsCode;
    public int sex;

    public static RegisterBean buildLocationRegisterBean(){
        RegisterBean registerBean = new RegisterBean();
        registerBean.countryCode = DefaultAccountUtils.getDefaultCountryCode();
        registerBean.countryName = DefaultAccountUtils.getDefaultCountryName();
        return registerBean;
    }
}
