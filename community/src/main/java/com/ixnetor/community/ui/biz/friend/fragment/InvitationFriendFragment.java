/*
 * Offers share buttons and a contacts entry for inviting friends. The layout reaches shareClick
 * through the binding. The iv_facebook and iv_twitter views map to share types 1 and 2 and pass
 * one lazily built webpage share to YzShareManager. The contacts entry first asks for the contacts
 * permission and opens ContactFragment only when it is granted.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentFriendInvitationBinding;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 类描述：添加朋友对应界面
 */
public class InvitationFriendFragment extends YzBaseFragment<FragmentFriendInvitationBinding, NullModel, NullPresenter> {

    private ShareContentWebpage mShareContent;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Gives the layout binding a reference to this fragment, so its click handlers can call
        // shareClick.
        binding.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_invitation;
    }

    public void shareClick(View v) {
        // -1 means no share. The contacts case and unknown ids leave it at -1, so the share block
        // below is skipped.
        int shareType = -1;

        switch (v.getId()) {
            case R.id.iv_facebook:
                shareType = 1;
                break;
            case R.id.iv_twitter:
                shareType = 2;
                break;
            case R.id.tv_contacts:
                // The result arrives in the callback. A denial shows a toast instead of opening
                // the contact list.
                PermissionMananger.getInstances().requestContactsPermission(b -> {
                    if(b){
                        startFragment(ContactFragment.class);
                    }else{
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                },getBaseActivity());
                break;
            default:
                break;
        }
        if (shareType != -1) {
            // Built on the first share and reused by every later share from this fragment.
            if (mShareContent == null) {
                String title = ResourceUtils.getString(R.string.share_title);
                String content =ResourceUtils.getString(R.string.share_content);
                String url = "http://www.invite.example";
                mShareContent = new ShareContentWebpage(title, content, url);
            }
            YzShareManager.getInstance().share(this, mShareContent, shareType, null, 6);
        }
    }


}
