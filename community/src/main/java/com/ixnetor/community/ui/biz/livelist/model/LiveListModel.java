/*
 * Empty model: it declares no methods and inherits no request code.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.community.ui.biz.livelist.contract.LiveListContract;

public class LiveListModel implements LiveListContract.Model {
}
