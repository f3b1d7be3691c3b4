package com.ixnetor.common.base;

/**
 * Presenter of a screen that does its work in the view itself.
 */
public class NullPresenter extends BasePresenter<NullModel, BaseView> {
}
