/*
 * A chat screen for one user id that is also the data-binding view model for its own layout, since
 * initBinding passes the fragment itself to binding.setViewModel. Loading, sending and the
 * greeting go through the presenter, which answers through the KeFuContract.View callbacks here;
 * every new message then passes through addMessageToAdapter. The list uses a reversed
 * LinearLayoutManager, so adapter index 0 is the newest message and older pages are appended at
 * the end. The expression and picture panels are child fragments cached in fragmentMap and swapped
 * inside R.id.fragment_container. Keyboard and red-packet events come through RxBus subscriptions
 * that are registered in initView and unregistered in onDestroyView.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentKefuChatBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.ui.biz.chat.model.KeFuModel;
import com.ixnetor.community.ui.biz.chat.presenter.KeFuPresenter;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.popupwindow.CommandHongBaoPopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ExpressionUtils;
import com.ixnetor.community.util.YzBusinessUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public observable fields hold the screen state that the layout binds to; the presenter
 * callbacks and the UI handlers below change the screen only by setting them or by touching the
 * binding's views.
 */
public class KeFuFragment extends YzBaseFragment<FragmentKefuChatBinding, KeFuModel, KeFuPresenter> implements KeFuContract.View {
	protected YZTitleBar yzTitleBar;
	public ObservableBoolean obBtnInputEnable = new ObservableBoolean();
	public ObservableField<KefuMessageAdapter> ofAdapter = new ObservableField<>();
	public ObservableField<LinearLayoutManager> ofLayoutManager = new ObservableField<>();
	public CustomObservableField<String> ofEtInputText = new CustomObservableField<>();
	public CustomObservableInt ofScrollPosition = new CustomObservableInt();
	public ObservableField<OnMessageRecycleViewPreDrawListener> ofOnMessageRecycleViewPreDrawListener = new ObservableField<>();
	public CustomObservableInt ofPannelVisible = new CustomObservableInt(View.GONE);

	public CustomObservableBoolean ofHideSoftInput = new CustomObservableBoolean(false);
	public CustomObservableBoolean obCancelSelected = new CustomObservableBoolean(false);
	
	public CustomObservableInt ofSendVisible = new CustomObservableInt(View.VISIBLE);
	public CustomObservableInt ofCaremaBtVisible = new CustomObservableInt(View.VISIBLE);
	public CustomObservableBoolean ofSendEnable = new CustomObservableBoolean(false);

	/**
	 * Panel fragments cached by type key: 0 is the picture panel and 1 is the expression panel.
	 * getFragment creates them lazily and nothing removes them, so each panel instance is reused
	 * for the life of this fragment.
	 */
	private Map<Integer, Fragment> fragmentMap = new HashMap<>();
	private KefuMessageAdapter mAdapter;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Stays "" until initExtra reads the "uid" extra; the friend lookup, the draft lookup and
	 * title-bar action 3 all use it.
	 */
	private String mUserID = "";
	private PromptViewHelper promptViewHelper;
	/**
	 * These two flags mirror the selected state of the face and camera buttons. showPanel and
	 * showCamera each clear the other flag, so at most one of them ends up true.
	 */
	private boolean isSelect_panel = false;
	private boolean isSelect_camera = false;
	private CommandHongBaoPopupWindow commandHongBaoPopupWindow;

	/**
	 * Empty or null nickname, url and talkId are left out of the intent entirely, so the receiving
	 * screen sees those keys as absent rather than empty.
	 */
	public static void start(BaseView baseview, String uid, String nickname, String url, String talkId) {
		FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
		fragmentIntent.putString("uid", uid);
		if (!TextUtils.isEmpty(nickname)) {
			fragmentIntent.putString("nick_name", nickname);
		}
		if (!TextUtils.isEmpty(url)) {
			fragmentIntent.putString("face", url);
		}
		if (!TextUtils.isEmpty(talkId)) {
			fragmentIntent.putString("say_hello_msg", talkId);
		}
		baseview.startFragment(fragmentIntent);
	}

	public static void startDefault(BaseView baseview) {
		start(baseview, "1000", null, null, null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_kefu_chat;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds ButterKnife against the host activity, not against this fragment's view.
		ButterKnife.bind(getBaseActivity());
	}

	@Override
	protected void initExtra(FragmentIntent fragmentIntent) {
		super.initExtra(fragmentIntent);
		// initView's friend lookup and draft restore both use the value read here.
		mUserID = fragmentIntent.getString("uid");
	}

	@Override
	protected void initView(Bundle savedInstance) {
		// Registration is needed for the two @Subscribe onEvent methods to receive anything;
		// onDestroyView undoes it.
		registerEventBus();
		initBinding();
		bindEvents();
		yzTitleBar = binding.headLayout.getRoot().findViewById(R.id.yzTitleBar);
		
		// Looks up the recent-chat entry with type code 21 for this uid and restores its draft
		// into the input; when there is no entry the input stays empty.
		RecentChat recentChat = RecentChatManager.getInstance().getRecentChat(21, mUserID);
		if(recentChat!=null){
			ofEtInputText.set(recentChat.draft);
		}
	}
	public void setPromptViewHelper(PromptViewHelper promptViewHelper) {
		this.promptViewHelper = promptViewHelper;
	}
	private void initBinding() {
		Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
		mAdapter = new KefuMessageAdapter(this, friend);
		// reverseLayout is true, so position 0 is drawn at the bottom. New messages go in at index
		// 0, and older pages added at the end appear above them.
		mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
		ofAdapter.set(mAdapter);
		ofLayoutManager.set(mLayoutManager);
		binding.setViewModel(this);
	}

	private void bindEvents() {
	}

	/**
	 * Always hides the soft keyboard first. When selected, the face button opens panel 1 and the
	 * camera button opens panel 0; any other view id, or a deselection, hides the panel.
	 */
	public void onInputPannelSelected(View v, boolean isSelected) {
		ofHideSoftInput.set(true);
		if (isSelected) {
			boolean showPannelResult = false;
			switch (v.getId()) {
				case R.id.iv_face_normal:
					showPannelFragment(1);
					showPannelResult = true;
					break;
				case R.id.iv_camera:
					showPannelFragment(0);
					showPannelResult = true;
					break;
				default:
					break;
			}
			if (showPannelResult) {
				ofPannelVisible.set(View.VISIBLE);
				// Installs a pre-draw listener whose onPreDraw sets ofScrollPosition to 0, so the
				// list is pushed back to the newest message while the panel changes the layout.
				ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			} else {
				ofPannelVisible.set(View.GONE);
			}

		} else {

			ofPannelVisible.set(View.GONE);
		}

	}
	
	/**
	 * Toggles the expression button and always clears the camera selection. For example, with the
	 * camera panel open, a tap here sets the camera flag false and the face flag true, and the
	 * expression fragment replaces the picture one.
	 */
	public void showPanel(){
		if (isSelect_panel) {
			isSelect_panel = false;
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
		} else {
			isSelect_panel = true;
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(true);
		}
		isSelect_camera = false;
		binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
		onInputPannelSelected(binding.bottomLayout.layoutInput.ivFaceNormal,isSelect_panel);
	}
	public void showCamera() {
		// The selection changes only after read-storage permission is granted; on refusal a toast
		// is shown and both flags stay as they were.
		PermissionMananger.getInstances().requestReadExternalStorage(isAccepted -> {
			if (isAccepted) {
				if (isSelect_camera) {
					isSelect_camera = false;
					binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
				} else {
					isSelect_camera = true;
					binding.bottomLayout.layoutInput.ivCamera.setSelected(true);
				}
				isSelect_panel = false;
				binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
				onInputPannelSelected(binding.bottomLayout.layoutInput.ivCamera,isSelect_camera);
			}else{
				YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}
		}, getBaseActivity());

	}
	
	/**
	 * Example: deleting the "]" of "hi[x]" gives start=4, lastIndexOf finds "[" at 2 and sub is
	 * "[x]". If that is a known expression the text becomes "hi" with the cursor at 2; if not, the
	 * single-character delete proceeds as usual.
	 */
	public void beforeTextChange(EditText view, CharSequence s, int start, int count, int after) {
		//因为表情跟普通字符混合在一起，如果跟删除功能合在一起，太过繁琐，所以单独处理。判断 如果是删除减少一个字符，并且字符是"]"
		if (s.length() > 0 && count == 1 && s.charAt(start) == ']') {
			String txt1 = s.toString();
			//从start开始，向前搜索左表情范围字符
			int startIndex = txt1.lastIndexOf('[', start);
			//如果搜索到有表情起始位置字符
			if (startIndex >= 0) {
				String sub = txt1.substring(startIndex, start + 1);
				if (ExpressionUtils.findExpression(sub) != null) {
					txt1 = txt1.substring(0, startIndex) + txt1.substring(start + 1, s.length());
					view.setText(txt1);
					view.setSelection(startIndex);
				}
			}
		}
	}

	/**
	 * count > 0 means characters were inserted. A pure deletion turns send off even if text
	 * remains, but afterTextChanged runs afterwards and turns it back on when the text is not
	 * empty.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (count > 0) {
			ofSendVisible.set(View.VISIBLE);
			ofSendEnable.set(true);
		} else {
			ofSendEnable.set(false);
		}
	}

	/**
	 * Text over the R.integer.length_friend_chat limit, as measured by
	 * StringUtils.getStringLength, is cut to that limit and the cursor moves to the end. Empty
	 * text brings back the camera button and disables send.
	 */
	public void afterTextChanged(Editable edt) {
		if (StringUtils.getStringLength(edt.toString()) > ResourceUtils.getInteger(R.integer.length_friend_chat)) {
			String s = StringUtils.getLimitSubString(edt.toString(), ResourceUtils.getInteger(R.integer.length_friend_chat));
			binding.bottomLayout.layoutInput.etInput.setText(s);
			binding.bottomLayout.layoutInput.etInput.setSelection(s.length());
		}
		if (edt.toString().equals("")) {
			ofCaremaBtVisible.set(View.VISIBLE);
			ofSendEnable.set(false);
		} else {
			ofSendEnable.set(true);
		}
	}

	public void sendTextMessage() {
		// The input is not cleared here; it is cleared in onPreSendMessage when the presenter
		// reports a text send.
		presenter.sendTextMessage(ofEtInputText.get());
	}


	/**
	 * Only indexes 0 and 3 do anything. Index 0 behaves like onBackPressed: it first collapses the
	 * keyboard or panel and only finishes when neither is open.
	 */
	public void onTitlebarClick(int index) {
		switch (index) {
			case 0:
				if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
					ofHideSoftInput.set(true);
					ofPannelVisible.set(View.GONE);
					cancelSelected();
				} else {
					finish();
				}
				break;
			case 3:

				//当uid不是客服uid时，跳到个人详情页
				if (YzBusinessUtils.isOfficialUid(mUserID)) {
					GoWebHelper.getInstance().goWebShare(this,  WebUrlHelper.getInstance().getUrl(WebUrl.URL_HELP), true,false);
				} else {
					BusinessHelper.getInstance().goOtherZone(presenter.view, mUserID);
				}
				break;
		}
	}

	@Override
	public boolean onBackPressed() {
		if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
			ofHideSoftInput.set(true);
			ofPannelVisible.set(View.GONE);
			cancelSelected();
			return true;
		} else {
			finish();
			return true;
		}
	}

	/**
	 * Returns false so the touch still reaches normal handling. Only ACTION_DOWN with the keyboard
	 * or panel open collapses them, and unlike back it also clears both button selections.
	 */
	public boolean onHookTouch(MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (KeyboardUtil.isKeybordShowing() || ofPannelVisible.get() == View.VISIBLE) {
				LogUtils.debug("on mainlayout action down");
				ofHideSoftInput.set(true);
				ofPannelVisible.set(View.GONE);
				cancelSelected();
				resetPanelSelect();
			}
		}
		return false;
	}
	@Override
	public void finish() {
		super.finish();
	}
	public void onMessageRecylerViewScroll(int dx, int dy) {

	}

	/**
	 * Pages in older messages once scrolling stops near the far end of the list. For example, with
	 * 20 items and the last visible position at 15 (15 >= 20 - 5), it calls loadMessages(20),
	 * using the current count as the offset.
	 */
	public void onMessageRecyclerViewScrollStateChanged(int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {

			//获取最后一个可见view的位置
			RecyclerView.LayoutManager layoutManager = binding.mainLayout.lvMessageRecord.getLayoutManager();
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
				int lastItemPosition = linearManager.findLastVisibleItemPosition();
				int firstItemPosition = linearManager.findFirstVisibleItemPosition();
				if (lastItemPosition >= mAdapter.getItemCount() - 5) {
					presenter.loadMessages(mAdapter.getItemCount());
				}
				LogUtils.i("onMessageRecyclerViewScrollStateChanged:" + lastItemPosition + "   " + firstItemPosition);
			}
		}
	}

	protected void cancelSelected() {
		// This class only ever sets obCancelSelected to true; it never sets it back to false.
		obCancelSelected.set(true);
	}

	@Override
	public void onLoadMessagesResult(boolean isSuccess, List<BaseSingleMessage> listMessages) {
		// A successful page is appended and the whole list refreshed. Whether or not loading
		// succeeded, an adapter that is still empty asks the presenter for the greeting message.
		if (isSuccess) {
			mAdapter.getItemCount();
			mAdapter.addMessages(listMessages);
			mAdapter.notifyDataSetChanged();
		} else {
			LogUtils.debug("加载消息失败");
		}
		if (mAdapter != null && mAdapter.getItemCount() == 0) {
			presenter.customerSayHello();
		}
	}

	@Override
	public void onCustomerServiceSayHello(BaseSingleMessage msg) {
		// The greeting is added through the same path as any new message, so it gets the same
		// scroll and refresh handling.
		addMessageToAdapter(msg);
	}

	@Override
	public void onLoadNotice(BaseSingleMessage messages) {
		mAdapter.addMessage(messages);
		// addMessage inserts at index 0, the newest slot, as in addMessageToAdapter.
		mAdapter.notifyItemInserted(0);
	}

	@Override
	public void onSendMessageResult(boolean isSuccess, BaseSingleMessage message, String errMsg) {
		if (isSuccess) {
			addMessageToAdapter(message);
		} else {
			YzToastUtils.show(errMsg);
			LogUtils.debug(errMsg);
		}
	}

	@Override
	public void onReceiveMessage(BaseSingleMessage message) {
		// For a red-packet message grabbed by me or by another user, the stored hongbao message with the same b_id is
		// updated. The incoming message is still added as a new item afterwards.
		if (message.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
			SingleHongBaoMessage hongBaoMessage = (SingleHongBaoMessage) message;
			if (hongBaoMessage.state == SingleHongBaoMessage.STATE_GRABBED_BY_OTHER || hongBaoMessage.state == SingleHongBaoMessage.STATE_GRABBED_BY_ME) {
				mAdapter.updateHongBaoMessageState(hongBaoMessage.b_id, hongBaoMessage.state);
			}
		}

		addMessageToAdapter(message);
	}

	/**
	 * isForce is true only from the keyboard-showing event. Otherwise, for example, a first
	 * visible position of 2 scrolls to the newest message, while 5 leaves a user who is reading
	 * older messages where they are.
	 */
	private void focusNewMeesage(boolean isForce) {
		// With the reversed layout this checks whether the view sits near the newest end. Position
		// 0 is the newest message, so scrolling there brings the new message into view.
		if (isForce || mLayoutManager.findFirstVisibleItemPosition() < 3) {
			scrollMessageToPosition(0);
		}
	}
	@Override
	public void onPreSendMessage(int msgType) {
		switch (msgType) {
			case BaseSingleMessage.MSG_TYPE_TEXT:
				// A text send clears the input box. A picture send closes the panel and clears the
				// camera selection.
				ofEtInputText.set("");
				break;
			case BaseSingleMessage.MSG_TYPE_PICTURE:
				ofPannelVisible.set(View.GONE);
				cancelSelected();
				isSelect_camera = false;
				binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
				break;
		}
	}

	@Override
	public void onUserInfoLoad(String nickname) {
		if (!TextUtils.isEmpty(nickname)) {
			TextView title = (TextView) binding.headLayout.yzTitleBar.getTitleView();
			title.setText(nickname);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registerEventBus call in initView, so bus events stop once the view is gone.
		unregisterEventBus();
	}


	/**
	 * Uses one transaction to hide every other cached panel and then show the target, or add it if
	 * it is not yet attached. An unknown type makes getFragment return null, and nothing changes.
	 */
	private void showPannelFragment(int fragmentType) {
		Fragment targetFragment = getFragment(fragmentType);
		if (targetFragment != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			hideFragmentExcept(ft, targetFragment);
			if (targetFragment.isAdded()) {
				ft.show(targetFragment);
			} else {
				ft.add(R.id.fragment_container, targetFragment);
			}
			ft.commit();

		}

	}


	/**
	 * The expression panel's listener appends the chosen expression's name to the bound input
	 * text; a null input is treated as empty through getNotNullString.
	 */
	private Fragment getFragment(int fragmentType) {
		Fragment f = fragmentMap.get(fragmentType);
		if (f == null) {
			switch (fragmentType) {
				case 0:
					f = new ChatSendPicFragment();
					break;
				case 1:
					f = new ChatKeFuExpressionFragment();
					((ChatKeFuExpressionFragment) f).setOnSendExpressionListener(new ChatKeFuExpressionFragment.OnSendExpressionListener() {
						@Override
						public void sendExpression(ExpressionEntity expressionEntity) {
							ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + expressionEntity.name);
						}
					});
					break;
			}
			if (f != null) {
				fragmentMap.put(fragmentType, f);
			}
		}
		return f;
	}

	private void hideFragmentExcept(FragmentTransaction ft, Fragment targetFragment) {
		Collection<Fragment> fragments = fragmentMap.values();
		for (Fragment f : fragments
				) {
			if (f != targetFragment) {
				ft.hide(f);
			}
		}
	}


	/**
	 * The scroll check runs before the insert. A list already at its scroll end gets a full
	 * refresh, otherwise only index 0 is reported as inserted.
	 */
	private void addMessageToAdapter(BaseSingleMessage message) {
		focusNewMeesage(false);
		mAdapter.addMessage(message);
		if (isSlideToBottom(binding.mainLayout.lvMessageRecord)) {
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter.notifyItemInserted(0);
		}
	}

	/**
	 * A null view returns false. Otherwise it is true when extent plus offset reaches the range;
	 * for example, 800 + 200 >= 1000 means the list is at the end of its scroll range.
	 */
	public static boolean isSlideToBottom(RecyclerView recyclerView) {
		if (recyclerView == null) return false;
		if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
			return true;

		return false;
	}

	/**
	 * Inner class, so onPreDraw can set the fragment's ofScrollPosition to 0. It returns true so
	 * the pending draw goes ahead.
	 */
	public class OnMessageRecycleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

		@Override
		public boolean onPreDraw() {
			ofScrollPosition.set(0);
			return true;
		}
	}

	private void scrollMessageToPosition(int position) {
		binding.mainLayout.lvMessageRecord.scrollToPosition(position);
	}


	public void resetPanelSelect(){
		isSelect_camera = false;
		isSelect_panel = false;
		binding.bottomLayout.layoutInput.ivCamera.setSelected(false);
		binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
	}

	/**
	 * Any open popup is dismissed and a new one is built and anchored at the input field. Clicking
	 * it copies the message into the input and closes it. onEvent(KeyboardEvent) calls this again
	 * to rebuild an open popup after a keyboard change.
	 */
	void showCommandPopupWindow(final String message) {
		if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
			commandHongBaoPopupWindow.dismiss();
		}
		commandHongBaoPopupWindow = new CommandHongBaoPopupWindow(activity);
		commandHongBaoPopupWindow.setMsgText(message);
		commandHongBaoPopupWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ofEtInputText.set(message);
				commandHongBaoPopupWindow.dismiss();
			}
		});
		commandHongBaoPopupWindow.show(binding.bottomLayout.layoutInput.etInput);
	}

	@Subscribe
	public void onEvent(KeyboardEvent event) {
		if (event.keyboardShowing) {
			focusNewMeesage(true);
			cancelSelected();
			resetPanelSelect();
		}
		if (commandHongBaoPopupWindow != null && commandHongBaoPopupWindow.isShowing()) {
			showCommandPopupWindow(commandHongBaoPopupWindow.getMsgText().toString());
		}
	}

	@Subscribe
	public void onEvent(Event event) {
		if (event.data instanceof SingleHongBaoMessage) {
			SingleHongBaoMessage message = (SingleHongBaoMessage) event.data;
			showCommandPopupWindow(message.command);
		}
	}

}
