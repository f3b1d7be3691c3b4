/*
 * Empty model for the gem stone purchase contract; it adds no behaviour.
 */
package com.ixnetor.community.ui.biz.pay.model;

import com.ixnetor.community.ui.biz.pay.contract.BuyGemStoneContract;

public class BuyGemStoneModel implements BuyGemStoneContract.Model {

}
