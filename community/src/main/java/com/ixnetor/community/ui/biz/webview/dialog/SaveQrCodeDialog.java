/*
 * Shows a full-screen dialog that displays a local image file and leaves the save and close
 * buttons to listeners supplied by the caller. The constructor only stores the layout, path and
 * listeners. onCreate then sizes the window to the screen, loads the image and wires both buttons.
 */
package com.ixnetor.community.ui.biz.webview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;

public class SaveQrCodeDialog extends CustomDialog {

    public String imageUrl;
    private View.OnClickListener saveClick, closeClick;

    public SaveQrCodeDialog(Context context, String imageUrl, View.OnClickListener saveClick, View.OnClickListener closeClick) {
        super(R.layout.fragment_save_qrcode, context);
        this.imageUrl = imageUrl;
        this.saveClick = saveClick;
        this.closeClick = closeClick;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.height = ScreenUtils.getScreenHeight(getContext());
        YzImageView yzImageView = findViewById(R.id.yziv_qrcode);
        // With the drawing cache on, the view keeps a bitmap of what it has drawn, which code
        // holding the view can read back later.
        yzImageView.setDrawingCacheEnabled(true);
        ImageLoaderHelper.getInstance().showLocalFile(imageUrl, yzImageView, 22);
        // The listeners are attached as given, so a null saveClick or closeClick leaves that
        // button without a click action.
        findViewById(R.id.save_btn).setOnClickListener(saveClick);
        findViewById(R.id.iv_close).setOnClickListener(closeClick);
    }
}
