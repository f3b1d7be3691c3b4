/*
 * Adds nothing, so it behaves exactly as RankListPresenter, sharing its fields, requests and
 * callbacks.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

public class FamilyListPresenter extends RankListPresenter {

}
