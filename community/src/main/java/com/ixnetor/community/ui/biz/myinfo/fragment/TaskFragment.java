/*
 * Shows the user's task list. The presenter loads a TaskListBean, and getDataSuc rebuilds the
 * container from scratch with one card per task group. A type 1 group gets a header, either a
 * progress view when it has a parent or a plain title, followed by one row per subtask; a type 2
 * group gets one invite row per subtask, and other types are skipped. Data is requested in
 * initView, again whenever the fragment is shown after being hidden, and through refreshData, the
 * RefreshTaskDataListener callback that this fragment hands to each task view.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentTaskBinding;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;
import com.ixnetor.community.ui.biz.myinfo.model.TaskModel;
import com.ixnetor.community.ui.biz.myinfo.presenter.TaskPresenter;
import com.ixnetor.community.ui.biz.myinfo.view.TaskNumView;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.ViewInviteTaskItem;
import com.ixnetor.community.ui.widget.ViewTaskItem;
import com.ixnetor.community.ui.widget.dialog.TaskSucDialog;

public class TaskFragment extends YzBaseFragment<FragmentTaskBinding, TaskModel, TaskPresenter> implements TaskContract.View, TaskSucDialog.RefreshTaskDataListener {

    /**
     * Created once and then reused, so repeated empty results do not build new views.
     */
    CommonEmptyView commonEmptyView;

    /**
     * Opens this screen on the given view's fragment stack.
     */
    public static void launch(BaseView view) {
        FragmentIntent intent = new FragmentIntent(TaskFragment.class);
        view.startFragment(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        presenter.requestTaskData();
    }

    @Override
    public void getDataSuc(TaskListBean bean) {
        // Cleared first so each result replaces the previous cards rather than adding to them.
        binding.llTaskContainer.removeAllViews();
        if (null != bean && bean.tasks != null) {
            for (int i = 0; i < bean.tasks.size(); i++) {
                if (bean.tasks.get(i).type == 1) {
                    showRookiesItem(bean.tasks.get(i));
                } else if (bean.tasks.get(i).type == 2) {
                    showInviteTaskItem(bean.tasks.get(i));
                }
            }
        } else {
            // Shown only when the bean or its task list is null; an empty but non-null list shows
            // neither cards nor the empty view.
            if (commonEmptyView == null) {
                commonEmptyView = new CommonEmptyView(getContext());
                commonEmptyView.setEmptyTip(ResourceUtils.getString(R.string.task_is_null));
                commonEmptyView.setEmptyImage(R.mipmap.icon_empty_task_bg);
            }
            binding.llTaskContainer.addView(commonEmptyView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each card is a full-width vertical LinearLayout with a 10dp bottom margin that separates it
     * from the next card.
     */
    private LinearLayout createTaskContainer() {
        LinearLayout taskLayout = new LinearLayout(getContext());
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 10));
        taskLayout.setLayoutParams(params);
        taskLayout.setBackgroundResource(R.drawable.shape_task_bg);
        return taskLayout;
    }

    private void showRookiesItem(TasDataBean tasDataBean) {
        LinearLayout rookiesLayout = createTaskContainer();
        // A group with a parent gets a count view given succnum and num, e.g. 2 and 5, as they
        // are; otherwise its name goes into an inflated title layout.
        if (tasDataBean.parent != null) {
            TaskNumView taskNumView = new TaskNumView(getContext(), this);
            taskNumView.setTaskData(tasDataBean);
            taskNumView.setTaskNum(tasDataBean.succnum, tasDataBean.num);
            rookiesLayout.addView(taskNumView);
        } else {

            View view = View.inflate(getContext(), R.layout.view_chat_gift_category_item, null);
            YzTextView title = view.findViewById(R.id.task_title);
            title.setText(tasDataBean.name);
            rookiesLayout.addView(view);

        }
        // Requires tasklist to be non-null; each subtask becomes its own row under the header.
        if (tasDataBean.tasklist.size() > 0) {
            for (int i = 0; i < tasDataBean.tasklist.size(); i++) {
                ViewTaskItem viewTaskItem = new ViewTaskItem(getContext(), this);
                viewTaskItem.setData(tasDataBean.tasklist.get(i));
                rookiesLayout.addView(viewTaskItem);
            }
        }
        binding.llTaskContainer.addView(rookiesLayout);
    }

    private void showInviteTaskItem(TasDataBean tasDataBean) {

        LinearLayout inviteLayout = createTaskContainer();
        if (tasDataBean.tasklist.size() > 0) {
            // Each invite row repeats the group's name, success count, remarks and url, and only
            // the subtask passed to setData differs from row to row.
            for (int i = 0; i < tasDataBean.tasklist.size(); i++) {
                ViewInviteTaskItem viewInviteTaskItem = new ViewInviteTaskItem(getContext(), this);
                viewInviteTaskItem.setTaskTitle(tasDataBean.name);
                viewInviteTaskItem.setInviteNum("" + tasDataBean.succnum);
                viewInviteTaskItem.setTaskTips(tasDataBean.remarks);
                viewInviteTaskItem.setData(tasDataBean.tasklist.get(i), tasDataBean.url);
                inviteLayout.addView(viewInviteTaskItem);
            }
        }
        binding.llTaskContainer.addView(inviteLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Open dialogs are closed on every visibility change, and the list is reloaded only when
        // the fragment becomes visible.
        cancelAllDialogs();
        if (!hidden) {
            presenter.requestTaskData();
        }
    }

    @Override
    public void refreshData() {
        // Uses the same request as initView, so getDataSuc rebuilds every card.
        presenter.requestTaskData();

    }
}
