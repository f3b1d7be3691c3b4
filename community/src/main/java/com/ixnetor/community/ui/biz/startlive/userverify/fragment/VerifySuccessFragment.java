/*
 * Shows a verification status screen whose image and text depend on the "state" int in the
 * launching FragmentIntent, and closes itself when its button is tapped.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewVerifyNameApproveSuccessBinding;

public class VerifySuccessFragment extends YzBaseFragment<ViewVerifyNameApproveSuccessBinding,NullModel,NullPresenter> {
    private ImageView yzimg_picture;
    private TextView yztv_approve_state;
    private TextView yztv_approve_success;
    private FragmentIntent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.view_verify_name_approve_success;
    }
    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        yzimg_picture = binding.yzimgPicture;
        yztv_approve_state = binding.yztvApproveState;
        yztv_approve_success = binding.yztvApproveSuccess;
        // The button text is set to the confirm string whatever the state.
        yztv_approve_success.setText(R.string.confirm);
        mIntent=getIntent();
        if (mIntent!=null) {
            // State 0 shows the succeed image with the submit-success text and 1 shows the
            // underway image with the verifying text; any other value, or a null intent, leaves
            // the layout's own image and text.
            int state=mIntent.getInt("state");
            switch (state) {
                case 0:
                    yzimg_picture.setImageResource(R.mipmap.icon_real_name_approve_succeed);
                    yztv_approve_state.setText(getContext().getString(R.string.live_approve_submit_info_success));
                    break;
                case 1:
                    yzimg_picture.setImageResource(R.mipmap.icon_real_name_approve_underway);
                    yztv_approve_state.setText(getContext().getString(R.string.is_verifing));
                    break;
                default:
                    break;
            }
        }
        yztv_approve_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button only closes this screen; no state is handed back.
                finish();
            }
        });
    }
}
