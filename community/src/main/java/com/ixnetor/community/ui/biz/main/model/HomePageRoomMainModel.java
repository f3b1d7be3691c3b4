/*
 * Empty model for the home page room screen; it declares no members beyond implementing the
 * contract's Model.
 */
package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.HomePageRoomMainContract;

public class HomePageRoomMainModel implements HomePageRoomMainContract.Model
{
}
