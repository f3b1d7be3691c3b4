/*
 * Empty model for the left menu; it declares no members beyond implementing MenuContract.Model.
 */
package com.ixnetor.community.ui.biz.main.model;

import com.ixnetor.community.ui.biz.main.contract.MenuContract;

public class MainLeftMenuModel implements MenuContract.Model
{
}
