/*
 * Hosts a ZhaiyouFragment inside this tab's container, using the null model and presenter because
 * this fragment loads no data of its own.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.os.Bundle;

import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMyinfoFriendLayoutBinding;
import com.ixnetor.community.ui.biz.friend.fragment.ZhaiyouFragment;

public class FriendFragment extends YzBaseFragment<FragmentMyinfoFriendLayoutBinding, NullModel, NullPresenter> {

    @Override
    protected void initView(Bundle savedInstance) {
        // After the base setup, the child fragment manager adds the list, so its lifecycle follows
        // this fragment.
        super.initView(savedInstance);
        //添加宅友Fragment
        getChildFragmentManager().beginTransaction().add(R.id.friend_fragment_container, new ZhaiyouFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo_friend_layout;
    }
}
