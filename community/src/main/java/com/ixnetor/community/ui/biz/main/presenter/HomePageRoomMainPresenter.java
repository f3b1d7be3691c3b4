/*
 * Empty presenter for the home page room screen; it adds nothing to the contract's Presenter.
 */
package com.ixnetor.community.ui.biz.main.presenter;

import com.ixnetor.community.ui.biz.main.contract.HomePageRoomMainContract;

public class HomePageRoomMainPresenter extends HomePageRoomMainContract.Presenter
{
}
