/*
 * Starts an activity whose only job is to show a live-call star-rating comment dialog for the
 * given id and to finish once the dialog reports its comment.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.ui.biz.live.widget.SingleLiveStarBarCommentDialog;

public class SingleLiveCommentActivity extends BaseActivity {
    private static final String EXTRA_PRE = "preId";

    private String preId;

    public static void start(Context context, String preId) {
        Intent intent = new Intent(context, SingleLiveCommentActivity.class);
        // Lets callers that hold a non-activity context, such as a service or the application,
        // start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PRE, preId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preId = getIntent().getStringExtra(EXTRA_PRE);
        showDialog();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    private void showDialog() {
        SingleLiveStarBarCommentDialog dialog = new SingleLiveStarBarCommentDialog(getContext());
        // preId must be a decimal long string; a missing extra or any other text makes parseLong
        // throw NumberFormatException.
        dialog.setCallId(Long.parseLong(preId));
        dialog.setCommentListener(() -> finish());
        dialog.showDialog();
    }

}
