/*
 * Non-cancelable progress dialog for a video upload, with a caption set through newInstance and a
 * circular progress view whose maximum and current values the caller pushes in.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.CircleProgressView;

public class UpLoadVideoDialog extends CustomDialog {

    private YzTextView uploadDes;
    private CircleProgressView circleProgressView;

    /**
     * Static, so the caption from the latest newInstance call is shown by whichever dialog is
     * created next.
     */
    private static String tvContent;

    public UpLoadVideoDialog(int layoutId, Context context) {
        super(layoutId, context, R.style.transparent_dialog);
    }

    public static UpLoadVideoDialog newInstance(Context context,String  upLoadDes) {
        UpLoadVideoDialog dialog = new UpLoadVideoDialog(R.layout.view_upload_video_layout, context);
        dialog.mContext = context;
        tvContent= upLoadDes;
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();

        uploadDes = view.findViewById(R.id.upload_des);
        circleProgressView = view.findViewById(R.id.circle_progressbar);
        uploadDes.setText(tvContent);
    }

    public void  setMaxProgress(long maxProgress){
        // A zero maximum is ignored so the view keeps its previous maximum; long values are cast
        // to int.
        if(maxProgress!=0){
            circleProgressView.setMaxProgress((int) maxProgress);
        }

    }
    public void    setCurrentProgress(long  current){
        circleProgressView.setProgress((int) current);
    }

    public void    setCurrentProgressNotInUiThread(long  current){
        circleProgressView.setProgressNotInUiThread((int) current);
    }
    @Override
    public void onBackPressed() {
        // Because setCancelable(false) is set, the base back handling does not close the dialog,
        // so it is dismissed explicitly here.
        super.onBackPressed();
        dismiss();
    }

}
