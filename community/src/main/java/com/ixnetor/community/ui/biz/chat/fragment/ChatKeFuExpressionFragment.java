/*
 * Shows expressions in a ViewPager at 21 per page, using its own layout, and passes a tapped one
 * to a listener set from outside. initView must run first, because it creates the
 * ActionPagerAdapter and the page list and attaches the adapter to the pager.
 * onLoadExpresionsResult cuts the loaded list into 21-item slices, inflates one grid per slice,
 * and binds the pages and the indicator. Unlike ChatExpressionFragment, it never changes the
 * indicator's visibility, even when there is only one page.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBinding;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.adapter.ActionPagerAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatExpressionPresenter;
import com.ixnetor.community.ui.widget.ChatFaceGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊界面-输入面板-表情面板
 */

public class ChatKeFuExpressionFragment extends YzBaseFragment<FragmentChatKefuExpressionBinding, ChatExpressionModel, ChatExpressionPresenter>
        implements ChatExpressionContract.View {

    /**
     * Overwritten on each loop pass, so it ends up holding only the last page built; gridViewList
     * keeps every page.
     */
    private View faceView;
    //每一页的表情
    private List<View> gridViewList;
    //每一笔表情数据
    private List<ExpressionEntity> dataList;
    //页数
    private int facePagerCount;

    //管理adapter
    private ActionPagerAdapter actionPagerAdapter;
    //表情点击回调
    private OnSendExpressionListener onSendExpressionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_kefu_expression;
    }

    @Override
    protected void initView(Bundle savedInstance) {

        actionPagerAdapter = new ActionPagerAdapter();
        gridViewList = new ArrayList<>();
        binding.vpFace.setAdapter(actionPagerAdapter);
    }

    public void onLoadExpresionsResult(boolean result, List<ExpressionEntity> data) {

        // On a failed load the method returns without touching the pager or dataList.
        if (result) {
            this.dataList = data;

            //每页21个表情
            facePagerCount = data.size() / 21 + ((data.size() % 21) == 0 ? 0 : 1);
            // The page count is size/21 rounded up. 22 items give 1 + 1 = 2 pages, 21 give 1, and
            // an empty list gives 0, so the loop does not run.
            for (int i = 0; i < facePagerCount; i++) {
                faceView = View.inflate(getActivity(), R.layout.layout_chat_action_face, null);
                final ChatFaceGridView gridView = faceView.findViewById(R.id.gv_face);
                ExpressionAdapter adapter = new ExpressionAdapter(getContext());

                int start = i * 21;
                int end = (i + 1) * 21;
                // The last slice stops at the list's end. With 22 items, page 1 runs 21 to 42, so
                // it is clamped to 21 to 22.
                if (end > data.size()) {
                    end = data.size();
                }
                // subList is backed by data and is not a copy, so the adapters read from the same
                // list stored in dataList.
                adapter.setData(data.subList(start, end));

                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new OnExpressionItemClickListener(i));

                gridViewList.add(faceView);
            }

            actionPagerAdapter.setGridViewList(gridViewList);
            actionPagerAdapter.notifyDataSetChanged();
            // Bound after the adapter has been notified, so the indicator is linked to the pager
            // once the new pages are in place.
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

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            if (onSendExpressionListener != null) {

                // This turns a grid position into a full-list index. Position 0 on page 1 is 1 *
                // 21 + 0 = 21, the first item after page 0's 21 items.
                onSendExpressionListener.sendExpression(
                        dataList.get(page * 21 + position));
            }
        }
    }

    public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
        this.onSendExpressionListener = onSendExpressionListener;
    }

    /**
     * Receives the tapped ExpressionEntity. It has the same shape as the listener in
     * ChatExpressionFragment but is a separate type, so a listener written for one does not fit
     * the other.
     */
    public interface OnSendExpressionListener {
        void sendExpression(ExpressionEntity expressionEntity);
    }

}
