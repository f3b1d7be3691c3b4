/*
 * Empty model for the main screen; it declares no members beyond implementing MainContract.Model.
 */
package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.MainContract;

public class MainModel implements MainContract.Model
{
}
