/*
 * Base presenter that holds a model and a view and receives the lifecycle calls forwarded by the
 * hosting fragment. setMV must come first, since onResume and getContext read the view. setMV also
 * calls onStart, so onStart runs once at binding and again with each host onStart. Its RxManage is
 * created per instance and unsubscribed in onDestroy.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.lib_event_bus.EventBus;

@SuppressWarnings("ALL") public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

	public M model;
	public V view;
	protected RxManage manage;
	private boolean firstVisible;
	
	public BasePresenter() {
		super();
		manage = new RxManage();
	}
	
	public void setMV(M model ,V view) {
		this.model = model;
		this.view = view;
		onStart();
	}

	public void onCreate(Bundle args, Bundle savedInstanceState) {
	}

	public void onCreate(Bundle args, Bundle savedInstanceState , boolean isFromTaskHome) {
	}

	public void onFirstVisible() {

	}

	/**
	 * firstVisible makes onFirstVisible fire only on the first visible report for this instance;
	 * later changes, including hidden to visible, do nothing here.
	 */
	public void onVisibleChanged(boolean isVisibleToUser) {
		if(isVisibleToUser && !firstVisible) {
			firstVisible = true;
			onFirstVisible();
		}
	}

	public void onNewIntent( Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onResume() {
		LogUtils.debug(view.getClass()+" onResume");
	}

	public void onStop() {
	}

	public Context getContext() {
		return view.getContext();
	}
	
	public void onDestroy(){
		manage.unsubscribe();
	}

	public void onSaveInstanceState(Bundle bundle){}

	public void onRestoreInstance(Bundle savedInstanceState) {

	}

	public void registerEvent(){
		EventBus.get().register(this);// EventBus 注册

	}
	public void unregisterEvent(){
		EventBus.get().unregister(this);// EventBus 注销
	}

	public void onPauseInMyTask() {

	}

	public void onResumeInMyTask() {

	}

	public void onHiddenChanged(boolean hidden) {

	}
}
