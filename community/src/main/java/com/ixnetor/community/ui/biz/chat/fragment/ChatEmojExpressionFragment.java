/*
 * Shows emoji in a ViewPager at 24 per page and passes a tapped emoji to a registered listener.
 * initView must run first, because it creates the pager adapter and the page list and attaches the
 * adapter. onLoadExpresionsResult then cuts the loaded list into 24-item slices, inflates one grid
 * per slice, gives the pages to the adapter and links the indicator. Each grid's click listener
 * remembers its page index and maps a tap back into the full list kept in dataList.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatExpressionEmojBinding;
import com.ixnetor.community.ui.biz.chat.adapter.ActionPagerAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.EmojExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatEmojExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatEmojExpressionPresenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.widget.ChatFaceGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊界面-输入面板-emoj表情面板
 */

public class ChatEmojExpressionFragment
        extends YzBaseFragment<FragmentChatExpressionEmojBinding, ChatEmojExpressionModel, ChatEmojExpressionPresenter>
        implements ChatEmojExpressionContract.View {

    /**
     * Holds only the most recently inflated page; every page is kept in gridViewList.
     */
    private View faceView;
    //每一页的表情
    private List<View> gridViewList;
    //每一笔表情数据
    private List<EmojiBean> dataList;
    //页数
    private int facePagerCount;

    //管理adapter
    private ActionPagerAdapter actionPagerAdapter;
    //表情点击回调
    private OnSendExpressionListener onSendExpressionListener;

    /**
     * Receives the tapped emoji. Taps are ignored until setOnSendExpressionListener supplies a
     * listener.
     */
    public interface OnSendExpressionListener {
        void sendExpression(EmojiBean expression);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_expression_emoj;
    }

    @Override
    protected void initView(Bundle savedInstance) {

        actionPagerAdapter = new ActionPagerAdapter();
        gridViewList = new ArrayList<>();
        binding.vpFace.setAdapter(actionPagerAdapter);
    }

    public void onLoadExpresionsResult(boolean result, List<EmojiBean> data) {

        // Nothing happens on a failed load, and the pager keeps the pages it already had.
        if (result) {
            this.dataList = data;

            //每页24个表情
            facePagerCount = data.size() / 24 + ((data.size() % 24) == 0 ? 0 : 1);
            // The page count is size/24 rounded up. 50 items give 2 + 1 = 3 pages, 48 give exactly
            // 2, and an empty list gives 0, so nothing is inflated.
            for (int i = 0; i < facePagerCount; i++) {
                faceView = View.inflate(getActivity(), R.layout.layout_chat_action_face_emoji, null);
                final ChatFaceGridView gridView = faceView.findViewById(R.id.gv_face);
                EmojExpressionAdapter adapter = new EmojExpressionAdapter(getContext());

                int start = i * 24;
                int end = (i + 1) * 24;
                // This clamps the last slice. With 50 items, page 2 would span 48 to 72, so it is
                // cut to 48 to 50.
                if (end > data.size()) {
                    end = data.size();
                }
                // subList returns a view over data, not a copy, so each adapter reads from the
                // same list that dataList holds.
                adapter.setData(data.subList(start, end));

                gridView.setAdapter(adapter);
                // The listener is given the page index because the grid only reports a position
                // within its own page.
                gridView.setOnItemClickListener(new OnExpressionItemClickListener(i));

                gridViewList.add(faceView);
            }
            actionPagerAdapter.setGridViewList(gridViewList);
            actionPagerAdapter.notifyDataSetChanged();
            binding.pagerIndicator.setViewPager(binding.vpFace);
        }

    }

    /**
     * 表情点击处理监听
     */
    private class OnExpressionItemClickListener implements AdapterView.OnItemClickListener {

        private int page;

        public OnExpressionItemClickListener(int page) {

            this.page = page;
        }

        public void onItemClick(AdapterView<?> adapterView, View view,
                                int position, long l) {

            if (onSendExpressionListener != null) {

                // This rebuilds the full-list index. A tap at position 5 on page 2 maps to 2 * 24
                // + 5 = 53, which works because every page except the last holds exactly 24 items.
                onSendExpressionListener.sendExpression(
                        dataList.get(page * 24 + position));
            }
        }
    }

    public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
        this.onSendExpressionListener = onSendExpressionListener;
    }

}
