/*
 * Abstract base for live-room widgets that share the live screen's view host, presenter and model.
 * ready stores those three, runs the subclass's initView, then registers the widget with the host
 * by reflection. Children fetched through findChildViewById are readied with the same three, so
 * nested widgets are set up in cascade. The model-backed getters need ready or
 * resetViewPresetModel to run first, because model is null until then. The room lifecycle hooks
 * are empty defaults for subclasses to override.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

import java.lang.reflect.Method;

/**
 * Description:所有自定义控件的父类，这里设计为抽象类，原因是必须要给与子类一个实现
 * 空实现对自控件透明度不够
 */
public abstract class BaseCustomView extends FrameLayout {
	protected BaseLiveContract.BaseLiveModel   model;
	protected BaseLiveContract.BaseLivePresent present;
	protected BaseLiveContract.BaseLiveView    view;
	protected RespJoinRoom                     respJoinRoom;

	public BaseCustomView(@NonNull Context context) {
		super(context);
	}

	public BaseCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Overrides must call super; without it the fields stay unset and the widget never registers
	 * with the host.
	 */
	@CallSuper
	public void ready(BaseLiveContract.BaseLiveView liveViewHost,
	                  BaseLiveContract.BaseLivePresent livePresent,
	                  BaseLiveContract.BaseLiveModel liveModel) {
		LogUtils.i(getClass().getSimpleName() + " view ready：-->" + liveViewHost + " model:-->" + liveModel + " present:-->" + livePresent);
		this.view = liveViewHost;
		this.present = livePresent;
		this.model = liveModel;
		// initView runs after the fields are set, so subclasses may use model there, and before
		// the host receives the widget.
		initView();
		registerToHost(liveViewHost);
	}

	@Override
	protected void onLayout(boolean changed,
	                        int left, int top,
	                        int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		LogUtils.i("onLayout----->" + this.getClass().getSimpleName());
	}

	public boolean isAnchor() {
		return model.isAnchor();
	}

	protected int getLiveType() {
		return model.getmLiveType();
	}

	//注册View自己到界面中去
	protected void registerToHost(BaseLiveContract.BaseLiveView liveViewHost) {
		// The host needs a public method named "set" plus this class's simple name, taking exactly
		// the runtime class, e.g. setGiftView(GiftView) for a widget class GiftView. In debug mode
		// a missing method throws; otherwise it is only logged.
		String methodName = "set" + this.getClass().getSimpleName();
		try {
			Method method = liveViewHost.getClass().getMethod(methodName, this.getClass());
			// Invoked on this.view, which ready has just set to liveViewHost.
			method.invoke(this.view, this);
		} catch (Exception e) {
			e.printStackTrace();
			if (CommonConfig.DEBUG_MODE) {
				throw new RuntimeException("registerToHost method has Exception ---->" + this.getClass().getSimpleName());
			} else {
				LogUtils.i("baozhale");
			}
		}
	}

	public RespJoinRoom getJoinRoomResult() {
		return model.getJoinRoomResult();
	}

	/**
	 * A missing id yields null, which readyView skips because instanceof is false for null;
	 * non-widget views are returned without setup.
	 */
	protected View findChildViewById(@IdRes int id) {
		View childView = this.findViewById(id);
		readyView(childView);
		return childView;
	}

	protected void readyView(View view) {
		if (view instanceof BaseCustomView) {
			BaseCustomView customView = ((BaseCustomView) view);
			customView.ready(this.view, present, model);
		}
	}

	public int getRoomId() {
		return model.getRoomId();
	}

	/**
	 * 子类必须实现的
	 **/
	protected abstract void initView();

	public void onJoinRoom() {
	}

	public void onExitRoom() {
	}

	/**
	 * Clears only the stored join result; subclasses that override it add their own state.
	 */
	public void reset() {
		respJoinRoom = null;
	}

	public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
		this.respJoinRoom = respJoinRoom;
	}

	public void release() {
	}

	/**
	 * Swaps the three collaborators without calling initView or registering again.
	 */
	public final void resetViewPresetModel(BaseLiveContract.BaseLiveView view,BaseLiveContract.BaseLivePresent present,BaseLiveContract.BaseLiveModel model){
		this.view=view;
		this.present=present;
		this.model=model;
	}
}
