/*
 * Builds a popup whose rows come from a BaseAdapter, stacking an optional head view, the adapter
 * rows and an optional foot view in a vertical LinearLayout, and shows it either at the bottom of
 * the screen or above an anchor view. Setters only record settings such as drawables, padding,
 * margin, listeners and the dim flag; they take effect the next time show or showAbove rebuilds
 * the whole view tree. A tap on any row is reported through the AdapterView.OnItemClickListener
 * with the row's index. Nothing is shown while the adapter is null.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ViewCompat;

public class ListPopupWindow implements View.OnClickListener
{
	private Context						context;

	protected Drawable					backgroundDrawable;

	protected Drawable					contentBackgroundDrawable;

	protected Drawable					footBackgroundDrawable;// 脚视图的背景

	protected BaseAdapter				adapter;

	private PopupWindowHelper			popupWindowHelper;

	private int							orientation	= LinearLayout.VERTICAL;

	/**
	 * Order is left, top, right, bottom, as in setPadding; applied to the content view that holds
	 * the rows.
	 */
	protected int[]						padding		= new int[4];

	/**
	 * Same order as padding; show applies it as padding of the root view, while showAbove does not
	 * use it.
	 */
	private int[]						margin		= new int[4];

	private AdapterView.OnItemClickListener	onItemClickListener;

	private PopupWindow.OnDismissListener	onDismissListener;

	/**
	 * Handed to the helper on each show, so a change after showing has no effect until the next
	 * show.
	 */
	private boolean						dimbackground;

	private View						footView;

	private View						headView;

	protected LinearLayout				rootView;

	/**
	 * Read only by show; showAbove does not install it.
	 */
	private ListPopupWindow.OnKeyListener	mOnKeyListener;

	public Context getContext() {
		return context;
	}

	/** 设置适配器，里面放自定义的view即可 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public ListPopupWindow(Context context) {
		this.context = context;
	}

	public ListPopupWindow(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}

	private String getString(int id) {
		return context.getResources().getString(id);
	}

	/**
	 * Item views carry their adapter position as a tag. A view with no tag throws during unboxing,
	 * which is caught and logged; positions are passed as both position and id, with a null
	 * parent.
	 */
	@Override
	public void onClick(View v) {
		try {
			int position = (Integer) v.getTag();
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(null, v, position, position);
			}
		} catch (NullPointerException e) {
			LogUtils.debug("tag转换为int 错误");
		}
	}

	/** 设置背景图 */
	public void setBackgroundResource(int resourceId) {
		backgroundDrawable = context.getResources().getDrawable(resourceId);
	}

	public void setContentBackgroundRes(int resourceId) {
		contentBackgroundDrawable = context.getResources().getDrawable(resourceId);
	}

	public void setContentBackgroundColor(int color) {
		contentBackgroundDrawable = new ColorDrawable(color);
	}

	/**
	 * 设置脚的背景
	 * 
	 * @param resourceId
	 */
	public void setFootBackgroundRes(int resourceId) {
		footBackgroundDrawable = context.getResources().getDrawable(resourceId);
	}

	/** 设置背景颜色 */
	public void setBackgroundColor(int color) {
		backgroundDrawable = new ColorDrawable(color);
	}

	/** 设置背景图 */
	public void setBackgroundBitmap(Bitmap bitmap) {
		backgroundDrawable = new BitmapDrawable(context.getResources(), bitmap);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setDimbackground(boolean dimbackground) {
		this.dimbackground = dimbackground;
	}

	/**
	 * Holds a single head view; a later call replaces it rather than adding another.
	 */
	public void addHeadView(View v) {
		headView = v;
	}

	public void addFootView(View v) {
		footView = v;
	}

	/** 内边距 */
	public void setPadding(int left, int top, int right, int bottom) {
		padding[0] = left;
		padding[1] = top;
		padding[2] = right;
		padding[3] = bottom;
	}

	/** 设置外边距 */
	public void setMargin(int left, int top, int right, int bottom) {
		margin[0] = left;
		margin[1] = top;
		margin[2] = right;
		margin[3] = bottom;
	}

	/** 立刻在底部显示 */
	public void show() {
		LogUtils.debug("yaoshi ---->show()");
		// With no adapter, show does nothing and leaves any earlier popup as it is.
		if (adapter != null) {
		    LogUtils.debug("yaoshi ---->adapter()");
			// Detaches the old root's children, including the reused head and foot views, so they
			// can be added to the new root without already having a parent.
			if (rootView != null) {
				rootView.removeAllViews();
			}
			rootView = new LinearLayout(context);
			rootView.setOrientation(LinearLayout.VERTICAL);
			// The root takes focus only when a key listener is set, so that key events reach it.
			if (mOnKeyListener != null) {
				rootView.setFocusable(true);
				rootView.setFocusableInTouchMode(true);
				rootView.setOnKeyListener(new View.OnKeyListener() {
					
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						return mOnKeyListener.onKeyDown(keyCode, event);
					}
				});
				
				
			}

			// The margin is applied as padding of the root, while padding goes on the inner
			// content view.
			rootView.setPadding(margin[0], margin[1], margin[2], margin[3]);
			rootView.addView(initContentView());
			if (headView != null ) {
				// The head is inserted at index 0 after the content is added, so it ends up above
				// it.
				rootView.addView(headView,0);
			}
			if (footView != null) {
				rootView.addView(footView);
				if (footBackgroundDrawable != null) {
					ViewCompat.setBackground(footView, footBackgroundDrawable);
				}
			}

			// A new helper is created per show and replaces the field, so dismiss reaches only the
			// most recently shown popup.
			popupWindowHelper = new PopupWindowHelper(context, rootView);

			popupWindowHelper.setDimbackground(dimbackground);
			if (onDismissListener != null) {
				popupWindowHelper.setOnDismissListener(onDismissListener);
			}
			popupWindowHelper.showFromBottom(rootView);
			LogUtils.debug("yaoshi ---->showSharePop()");
		}
	}
	/** 初始化内容视图 */
	protected View initContentView() {
		LinearLayout contentView = new LinearLayout(context);
		contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
		contentView.setOrientation(orientation);
		

		
		// The outer background goes on rootView here, so this method needs show to have assigned
		// rootView before calling it; a null backgroundDrawable is passed through as is.
		ViewCompat.setBackground(rootView, backgroundDrawable);
		
		if (contentBackgroundDrawable != null) {
			ViewCompat.setBackground(contentView, contentBackgroundDrawable);
		}

		
		// getCount is read on each pass; a count of 0 gives an empty content view with only the
		// head and foot around it.
		for (int i = 0; i < adapter.getCount(); i++) {
			// Views are never recycled. Each position gets a new view, made clickable and tagged
			// with its index for onClick.
			View v = adapter.getView(i, null, contentView);
			v.setClickable(true);
			v.setTag(i);
			v.setOnClickListener(this);
			contentView.addView(v);
		}
		return contentView;
	}

	/**  在指定view上方显示 */
	public void showAbove(View view, int offsetY) {
		if (adapter != null) {
			if (rootView != null) {
				rootView.removeAllViews();
			}
			rootView = new LinearLayout(context);
			rootView.setOrientation(LinearLayout.VERTICAL);
			// Unlike show, the head is added before the content in plain order, and no content
			// background, margin, foot background or key listener is applied.
			if (headView != null) {
				rootView.addView(headView);
			}
			LinearLayout contentView = new LinearLayout(context);
			contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
			contentView.setOrientation(orientation);
			ViewCompat.setBackground(rootView, backgroundDrawable);
			for (int i = 0; i < adapter.getCount(); i++) {
				View v = adapter.getView(i, null, contentView);
				v.setClickable(true);
				v.setTag(i);
				v.setOnClickListener(this);
				contentView.addView(v);
			}
			rootView.addView(contentView);
			if (footView != null) {
				rootView.addView(footView);
			}

			popupWindowHelper = new PopupWindowHelper(context, rootView);
			popupWindowHelper.setDimbackground(dimbackground);
			if (onDismissListener != null) {
				popupWindowHelper.setOnDismissListener(onDismissListener);
			}
			// The popup is placed over the anchor with no horizontal offset and offsetY as the
			// vertical offset.
			popupWindowHelper.showFromViewTop(view, 0, offsetY);
		}
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	/**
	 * Safe to call before any show; until then the helper is null.
	 */
	public void dismiss() {
		if (popupWindowHelper != null) {
			popupWindowHelper.dismiss();
		}
	}
	
	public void setOnKeyListener(ListPopupWindow.OnKeyListener onKeyListener){
		mOnKeyListener = onKeyListener;
	}
	
	/**
	 * Receives key events from the popup root only while it has focus; the return value becomes
	 * the View.OnKeyListener result, so true consumes the event.
	 */
	public interface OnKeyListener {
		
		boolean onKeyDown(int keyCode,@NonNull KeyEvent event);
		
	}
}
