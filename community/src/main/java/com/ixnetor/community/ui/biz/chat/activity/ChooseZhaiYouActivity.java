/*
 * Lets the user pick friends from a letter-indexed list and hands the picks back to the calling
 * screen as a result. startForResult passes the caller's uid, a maximum pick count, and a receiver
 * name and face, and initView reads them. When the presenter delivers the friend list, setdata
 * sorts it into row maps and builds the side index. initEvent then wires up taps, search
 * filtering, letter jumps and a sticky section header. With a maximum above one, taps toggle rows;
 * with exactly one, a tap opens a confirm dialog whose send button returns the pick, and a layout
 * listener hides the side index while the keyboard is up.
 */
package com.ixnetor.community.ui.biz.chat.activity;

import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.ActivityChooseZhaiyouBinding;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.biz.chat.adapter.ChooseFriendListAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChooseZhaiYouContract;
import com.ixnetor.community.ui.biz.chat.model.ChooseZhaiYouModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChooseZhaiYouPresenter;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.BladeView;
import com.ixnetor.community.ui.widget.ChooseZhaiyouDialog;
import com.ixnetor.community.util.ChangeToPinYinUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

/**
 * 简述
 * 功能:选择宅友（选择好友）
 * 1)获取设置过的好友
 * 2)字母索引查找
 * 3)设置最多可选好友个数
 * 4)选择好友
 * 5)关闭页面
 */

public class ChooseZhaiYouActivity extends BaseActivity<ActivityChooseZhaiyouBinding, ChooseZhaiYouModel, ChooseZhaiYouPresenter> implements ChooseZhaiYouContract.View {
    /**
     * Title text for the bound layout; initView binds this activity as the view model and fills
     * this field from a string resource.
     */
    public ObservableField<String> ofTitle = new ObservableField<>("");
    private ChooseFriendListAdapter mAdapter;
    private String mUid;

    /**
     * The 27 index labels, "#" then A to Z. Its length sizes counts, in the same order as the
     * letter string that setdata searches.
     */
    private String[] sections = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private int[] counts;
    /**
     * One map per listed friend, holding the Friend under "friend" and a Boolean under "isSelect";
     * the scroll header and section lookups index into this list.
     */
    private List<Map<String, Object>> friendList = new ArrayList<Map<String, Object>>();
    /**
     * Friends picked so far; this is the list returned in the result and the one the dialog's
     * cancel button clears.
     */
    private List<Friend> friendList_send = new ArrayList<>();
    /**
     * Distinct first letters in sorted order, shown by the side index.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Last letter appended to list, so setdata adds a letter only when it changes.
     */
    private String right_firstLetter;

    private int maxCount;//最多可选好友个数

    /**
     * Visible height seen at the previous layout pass; it starts at the screen height.
     */
    private int usableHeightPrevious;
    /**
     * True while the keyboard is judged open, so the side index is restored only once when it
     * closes.
     */
    private boolean isInputShowState;

    /**
     * The channelSize argument becomes the maximum pick count read in initView.
     */
    public static void startForResult(Fragment fragment, int requestId, String uid, int channelSize, String nickName, String face) {
        Intent intent = new Intent(fragment.getContext(), ChooseZhaiYouActivity.class);
        intent.putExtra("mUid", uid);
        intent.putExtra("extra_max_count", channelSize);
        intent.putExtra("extra_nickname", nickName);
        intent.putExtra("extra_face", face);
        fragment.startActivityForResult(intent, requestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_zhaiyou;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        Intent intent = getIntent();
        mUid = intent.getStringExtra("mUid");

        face = intent.getStringExtra("extra_face");
        nickName = intent.getStringExtra("extra_nickname");

        // Defaults to 0, and then item taps select nothing, since onItemClick acts only on counts
        // of 1 or more.
        maxCount = intent.getIntExtra("extra_max_count", 0);

        isInputShowState = false;
        binding.setViewModel(this);
        ofTitle.set(ResourceUtils.getString(R.string.choose_zhaiyou));
        usableHeightPrevious = ScreenUtils.getScreenHeight(this);
        binding.mListView.setDividerHeight(0);
    }

    public void selectFriend(View view, Friend friend, int position) {
        ChooseFriendListAdapter.ViewHolder holder = (ChooseFriendListAdapter.ViewHolder) view.getTag();
        // The row view's selected state, not friendList_send, decides whether this tap deselects
        // or selects.
        if (holder.friend_to_select.isSelected()) {// 已经选中状态
            friendList_send.remove(friend);

            updateListView(position, holder.friend_to_select);

            YzToastUtils.show(friendList_send.size() + ResourceUtils.getString(R.string.unit_ge));
        } else {
            // Limit reached: with maxCount 3 and three friends picked, a fourth tap only shows the
            // maximum toast.
            if (friendList_send.size() >= maxCount) {
                // 已达到最多可选个数
                YzToastUtils.show(ResourceUtils.getString(R.string.most_choose) + maxCount + ResourceUtils.getString(R.string.unit_ge));
                return;
            } else {// 设置选中状态
                friendList_send.add(friend);

                updateListView(position, holder.friend_to_select);

                YzToastUtils.show(friendList_send.size() + ResourceUtils.getString(R.string.unit_ge));
            }
        }
    }

    public void updateListView(int position, View view) {// 刷新listview
        ((Map<String, Object>) mAdapter.getItem(position)).put("isSelect", !view.isSelected());
        mAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        // Fires on every layout pass of the list container, which is how showing and hiding the
        // keyboard is detected.
        binding.frList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

        // ListView的点击事件
        binding.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against taps on positions past the adapter's items.
                if (position < mAdapter.getCount()) {
                    Friend friend = (Friend) ((Map) mAdapter.getItem(position)).get("friend");
                    if (maxCount > 1) {
                        selectFriend(view, friend, position);
                    } else if (maxCount == 1) {
                        if (mUid != null && !mUid.equals(friend.uid)) {
                            // The pick is added before the dialog opens; the dialog's cancel
                            // button clears it again.
                            friendList_send.add(friend);
                            buildDialog(friendList_send, mUid);
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.choose_zhaiyou_tips));
                        }
                    }
                }

            }
        });

        // 根据输入框输入值的改变来过滤搜索
        binding.etInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While searching, the sticky header and side index are hidden; showSideBar
                // restores them once the text is empty and the keyboard closes.
                binding.titleLayout.setVisibility(View.GONE);
                binding.rlRight.setVisibility(View.GONE);
                filterData(s.toString());
            }
        });

        binding.mListViewRight
                .setOnTouchingLetterChangedListener(new BladeView.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        int position = mAdapter
                                .getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            binding.mListView.setSelection(position);
                        }
                    }
                });
        binding.mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Section ids are character codes of the uppercased first sort-key character, so
                // 'B' is 66. Past the end of friendList the id is -1, and getPositionForSection
                // also returns -1 for that.
                int section = getSectionForPosition(firstVisibleItem);

                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                int nextSecPosition = getPositionForSection(nextSection);
                // Only when the top row changes is the header reset to margin 0 and relabelled
                // from the first row of its section, or hidden if no such row is found.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    binding.titleLayout.setLayoutParams(params);
                    int i = getPositionForSection(section);
                    if (i != -1) {
                        binding.titleLayout.setVisibility(View.VISIBLE);
                        binding.titleLayoutCatalog.setText(((Friend) friendList.get(i).get("friend")).getSortKey());
                    } else {
                        binding.titleLayout.setVisibility(View.GONE);
                    }
                }
                // When the next row starts a new section, the header is pushed up by the overlap:
                // with titleHeight 40 and the top child's bottom at 25, topMargin becomes -15.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = binding.titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            binding.titleLayout.setLayoutParams(params);
                        } else {
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                binding.titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Starts at -1, so the first scroll callback always sets the header.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    private void prepareToSendingFriendCard(List<Friend> friends) {
        // The launching intent is reused as the result intent. The list is cast to Serializable so
        // it can go in as an extra; friendList_send is an ArrayList.
        Intent intent = getIntent();
        intent.putExtra("extra_result", (Serializable) friends);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Puts "#" keys after all letter keys. Otherwise it orders by the nickname's pinyin, ignoring
     * case, which also decides between two "#" entries.
     */
    public class friendComparator implements Comparator<Friend> {
        public int compare(Friend c1, Friend c2) {
            if (c1.getSortKey().equals("#") && !c2.getSortKey().equals("#")) {
                return 1;
            } else if (!c1.getSortKey().equals("#") && c2.getSortKey().equals("#")) {
                return -1;
            } else {
                String pinyin1 = ChangeToPinYinUtils.getPinYin(c1.nickname);
                String pinyin2 = ChangeToPinYinUtils.getPinYin(c2.nickname);
                return pinyin1
                        .compareToIgnoreCase(pinyin2);
            }
        }

    }

    /**
     * Same ordering as friendComparator, applied to the "friend" entry of each row map.
     */
    public class MyComparator implements Comparator<Map<String, Object>> {
        public int compare(Map<String, Object> c1, Map<String, Object> c2) {
            if (((Friend) c1.get("friend")).getSortKey().equals("#")
                    && !((Friend) c2.get("friend")).getSortKey().equals("#")) {
                return 1;
            } else if (!((Friend) c1.get("friend")).getSortKey()
                    .equals("#")
                    && ((Friend) c2.get("friend")).getSortKey()
                    .equals("#")) {
                return -1;
            } else {
                String pinyin1 = ChangeToPinYinUtils
                        .getPinYin(((Friend) c1.get("friend"))
                                .nickname);
                String pinyin2 = ChangeToPinYinUtils
                        .getPinYin(((Friend) c2.get("friend"))
                                .nickname);
                return pinyin1.compareToIgnoreCase(pinyin2);
            }
        }

    }

    public void onTitlebarClick(int position) {
        // Only position 0 does anything: it hides the keyboard, then closes without setting a
        // result.
        switch (position) {
            case 0:
                UiTool.hideKeyboard(binding.etInput);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UiTool.hideKeyboard(binding.etInput);
        super.onBackPressed();
    }

    @Override
    public void onLoadAllSetFriendsResult(boolean refresh, List<Friend> datas) {
        // setdata runs before initEvent, so the listeners are attached after the rows exist; the
        // refresh flag is not read.
        setdata(datas);
        initEvent();
    }

    private String face = "";
    private String nickName = "";

    /**
     * Needs a non-empty list, since the friend name is read from index 0.
     */
    public void buildDialog(List<Friend> pics, String mUid) {
        final List<Friend> friends = pics;
        new ChooseZhaiyouDialog(this, mUid)
                .builder()
                .setTitle(ResourceUtils.getString(R.string.send_to))
                .setRecevierName(nickName)
                .setFriendname(pics.get(0).nickname)
                .setImageIcon(face) //设置接收者头像
                .setPositiveButton(ResourceUtils.getString(R.string.send),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                prepareToSendingFriendCard(friends);
                            }
                        })
                .setNegativeButton(ResourceUtils.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // friends is the same list as friendList_send, so clearing it lets
                                // the next tap start with the newly tapped friend at index 0.
                                friends.clear();
                            }
                        }).show();

    }

    public void setdata(List<Friend> pFriends) {

        // A null list is ignored, and the screen stays empty.
        if (pFriends != null) {
            Collections.sort(pFriends, new friendComparator());
            for (int i = 0; i < pFriends.size(); i++) {
                // The caller's own uid is kept out of the rows, but it is still counted in counts
                // and list below.
                if (!pFriends.get(i).uid.equals(mUid)) {
                    Map<String, Object> map_friend_info = new HashedMap();
                    map_friend_info.put("friend", pFriends.get(i));
                    map_friend_info.put("isSelect", false);
                    friendList.add(map_friend_info);
                }
            }
            counts = new int[sections.length];
            for (Friend friend : pFriends) {
                String firstCharacter = friend.getSortKey();
                // Each sort key must be "#" or one uppercase letter; any other key gives -1 here,
                // and the array access throws.
                int index = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(firstCharacter);
                counts[index] = counts[index] + 1;
                // Because pFriends is sorted, the keys A, A, B, # give list A, B, #.
                if (list.size() == 0) {
                    list.add(firstCharacter);
                    right_firstLetter = firstCharacter;
                } else if (right_firstLetter.equals(firstCharacter)) {

                } else {
                    list.add(firstCharacter);
                    right_firstLetter = firstCharacter;
                }

            }


            binding.mListViewRight.setDataList(list);
            binding.mListViewRight.setTextView(binding.dialog);


            // Creating or refreshing the adapter is posted to the shared application handler
            // instead of running inside this call.
            YzApplication.commonHandler.post(makeFriendRunnable);
        }
    }

    /**
     * 为ListView填充数据
     */

    private Runnable makeFriendRunnable = new Runnable() {

        @Override
        public void run() {
            // The first run creates the adapter over friendList with the pick limit; later runs
            // only redraw.
            if (mAdapter == null) {
                mAdapter = new ChooseFriendListAdapter(getApplicationContext(),
                        friendList, maxCount);
                binding.mListView.setAdapter(mAdapter);
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<Map<String, Object>> filterDateList = new ArrayList<Map<String, Object>>();

        // With empty input, friendList itself is used, so the sort below reorders it in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = friendList;
        } else {
            filterDateList.clear();
            for (Map<String, Object> sortModel : friendList) {
                String name = ((Friend) sortModel.get("friend")).nickname;
                // A row matches if the nickname contains the input, or if its pinyin in all upper
                // or all lower case starts with it: for pinyin "zhangsan", "zh" and "ZH" match but
                // "Zh" does not.
                if (name.indexOf(filterStr.toString()) != -1
                        || ChangeToPinYinUtils.getPinYin(name).toUpperCase()
                        .startsWith(filterStr.toString())
                        || ChangeToPinYinUtils.getPinYin(name).toLowerCase()
                        .startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
                String uid = ((Friend) sortModel.get("friend")).uid;
                // A row whose uid equals the input is added as well.
                if (uid.equals(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, new MyComparator());
        // Hands the filtered and sorted rows to the adapter.
        mAdapter.updateListView(filterDateList);
    }

    /**
     * 根据键盘的高度来做侧边索引的隐藏和显示。
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {

            // 当前内容根部视图的渲染高度
            int usableHeightSansKeyboard = binding.frList.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard is taken as open when the visible area is more than a quarter shorter
            // than the root view: a root of 1920 and a visible height of 1100 give 820, which is
            // above 480.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {

                // 键盘打开
                binding.rlRight.setVisibility(View.GONE);
                isInputShowState = true;
            } else {

                // 键盘收起
                if (isInputShowState) {
                    showSideBar();
                    isInputShowState = false;
                }
            }
            binding.frList.requestLayout();
            // Stored so the check runs only when the visible height changes.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        binding.frList.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible frame, which shrinks while the soft keyboard covers part
        // of it.
        return (r.bottom - r.top);
    }

    /**
     * 输入被清空时显示右边的索引栏
     */
    private void showSideBar() {
        if (StringUtils.isEmpty(binding.etInput.getText().toString())) {
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.rlRight.setVisibility(View.VISIBLE);
        }
    }

    private int lastFirstVisibleItem = -1;

    public int getSectionForPosition(int position) {
        return position < friendList.size() ? (int) ((Friend) friendList.get(position).get("friend")).getSortKey().toUpperCase().charAt(0) : -1;
    }

    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose uppercased first sort-key character equals
        // section, or -1 if there is none. Each sort key must be non-empty, since charAt(0) is
        // read.
        for (int i = 0; i < friendList.size(); i++) {
            String sortStr = ((Friend) friendList.get(i).get("friend")).getSortKey();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

}
