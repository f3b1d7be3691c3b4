/*
 * Hosts a single-button dialog that shows a title and content taken from the launching intent.
 * Confirming logs the user out through YzUtils.exitLogin and finishes the activity. A new intent
 * delivered to a running instance shows the dialog again, replacing the one on screen.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.community.R;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzUtils;

public class ServiceDialogActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    protected String title;
    protected String content;

    private Dialog dialog;

    public static void start(Context context, String title, String content) {
        Intent i = new Intent(context, ServiceDialogActivity.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_CONTENT, content);
        // Required when start is given a context that is not an activity, since such a context
        // cannot start an activity outside a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);

        showDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the title and content from the first intent, because this path does not read the
        // new intent's extras.
        showDialog();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    private void showDialog() {
        if (isFinishing())
            return;
        // Dismisses any dialog already showing, so at most one is open at a time.
        if (dialog != null)
            dialog.dismiss();

        dialog = CustomDialogUtils.showTextSingleButtonDialog(this, title, content, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishing())
                    return;
                dialog.dismiss();
                YzUtils.exitLogin(ServiceDialogActivity.this, false);
                finish();
            }
        });
        dialog.show();
    }
}
