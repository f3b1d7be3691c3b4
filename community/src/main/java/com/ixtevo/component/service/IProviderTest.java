/*
 * Provider contract, obtainable through ARouter's IProvider, declaring two initialisation calls.
 */
package com.ixtevo.component.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IProviderTest extends IProvider {

    void initGooglePackage();

    boolean initServiceSettings();


}
