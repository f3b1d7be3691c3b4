/*
 * Hosts a two-page pager for composing a red packet: page 0 holds a CommandHongBaoFragment and
 * page 1 a CommonHongBaoFragment. Both pages are built with the single-chat flag from the
 * arguments, and both report back through sendPackets. The header buttons and page swipes both end
 * in switchRedPacketsMode, so the highlighted tab follows the visible page whichever way it
 * changed. When a page finishes, the bean is stamped with the target uid and returned as this
 * fragment's result before it closes.
 */
package com.ixnetor.community.ui.biz.hongbao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentGivingHongbaoBinding;

import java.io.Serializable;

import rx.functions.Action1;

public class GivingHongBaoFragment extends YzBaseFragment<FragmentGivingHongbaoBinding, NullModel, NullPresenter>
        implements BaseGivingRedPacketsFragment.GivingRedPacketsCallBack {

    /**
     * Both stay at their defaults (false and 0) when no arguments are supplied.
     */
    private boolean isSingleChat;
    private long uid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giving_hongbao;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setViewModel(this); // 自定义标题栏
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getLong("extra_uid");
            isSingleChat = arguments.getBoolean("extra_is_single_chat");
        }
        // In a single chat the second button's label is replaced with the common_hongbao string;
        // otherwise it keeps the layout text.
        if (isSingleChat) {
            binding.btnCommonRedpackets.setText(ResourceUtils.getString(R.string.common_hongbao));
        }
        // The buttons only move the pager; the tab highlight then changes through the page-change
        // listener below.
        RxView.clicks(binding.btnCommandRedpackets).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //指令红包
                binding.viewpager.setCurrentItem(0);
            }
        });
        RxView.clicks(binding.btnCommonRedpackets).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //普通红包
                binding.viewpager.setCurrentItem(1);
            }
        });
        // The pager starts on page 0 and the listener is only added afterwards, so the starting
        // tab is highlighted here.
        switchRedPacketsMode(Mode.COMMAND);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new page, and the factory's result is null-checked, so a null
                // page gets no callback attached.
                BaseGivingRedPacketsFragment fragment;
                if (position == 0) {
                    fragment = BaseGivingRedPacketsFragment.buildGivingRedPacketFragment(new CommandHongBaoFragment(), isSingleChat);
                } else {
                    fragment = BaseGivingRedPacketsFragment.buildGivingRedPacketFragment(new CommonHongBaoFragment(), isSingleChat);
                }
                if (fragment != null) {
                    fragment.setGivingRedPacketsCallBack(GivingHongBaoFragment.this);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Fixed at two pages to match the two header buttons and the two Mode values.
                return 2;
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) { //指令
                    switchRedPacketsMode(Mode.COMMAND);
                } else {
                    switchRedPacketsMode(Mode.RANDOM);
                }
            }
        });
    }

    /**
     * Only index 0 is handled, closing the fragment; any other index does nothing.
     */
    public void onTitlebarClick(int index) {
        switch (index) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void sendPackets(GivingRedPacketsBean givingRedPacketsBean) {  //完成红包 返回到父 fragment
        // The bean's constructor takes no uid, so the uid from the arguments is stamped here
        // before the bean is returned.
        givingRedPacketsBean.uid = uid;
        FragmentIntent fragmentIntent = getIntent();
        fragmentIntent.putSerializable("extra_result", givingRedPacketsBean);
        // -1 equals Android's RESULT_OK, and the caller reads the bean back under the
        // "extra_result" key.
        setResult(-1, fragmentIntent);
        finish();
    }

    /**
     * Gives the selected tab accent-colored text and a 5 px accent underline, and gives the other
     * tab black text and a 1 px line_color rule. For example, RANDOM makes commonLine 5 px and
     * commandLine 1 px.
     */
    private void switchRedPacketsMode(Mode mode) {
        switch (mode) {
            case COMMAND:
                binding.btnCommonRedpackets.setTextColor(getResources().getColor(R.color.black));
                binding.btnCommandRedpackets.setTextColor(getResources().getColor(R.color.firefly_text_color));
                binding.commonLine.getLayoutParams().height = 1;
                binding.commonLine.setBackgroundColor(getResources().getColor(R.color.line_color));
                binding.commandLine.getLayoutParams().height = 5;
                binding.commandLine.setBackgroundColor(getResources().getColor(R.color.firefly_text_color));
                break;
            case RANDOM:
                binding.btnCommandRedpackets.setTextColor(getResources().getColor(R.color.black));
                binding.btnCommonRedpackets.setTextColor(getResources().getColor(R.color.firefly_text_color));
                binding.commonLine.getLayoutParams().height = 5;
                binding.commonLine.setBackgroundColor(getResources().getColor(R.color.firefly_text_color));
                binding.commandLine.getLayoutParams().height = 1;
                binding.commandLine.setBackgroundColor(getResources().getColor(R.color.line_color));
                break;
        }
        // The heights were changed by editing the existing layout params in place, which does not
        // lay the views out again by itself, so these calls are what apply the new heights.
        binding.commandLine.requestLayout();
        binding.commonLine.requestLayout();
    }

    public enum Mode {
        RANDOM,  //随机
        COMMAND  //指令
    }

    /**
     * Serializable so it can travel in the result intent; the page fragments fill type, num, coin,
     * msg and the chat flag, and sendPackets adds uid.
     */
    public static class GivingRedPacketsBean implements Serializable {
        public int type;  //随机 || 指令
        public boolean isSingleChat; //是否是单聊
        public int num;  //人数
        public long uid; //指定用户的 uid
        public int coin; //支付的 火币
        public String msg;  //红包的留言

        public GivingRedPacketsBean(int type, int num, int coin, String msg, boolean isSingleChat) {
            this.type = type;
            this.isSingleChat = isSingleChat;
            this.num = num;
            this.coin = coin;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "GivingRedPacketsBean{" +
                    "type=" + type +
                    ", num=" + num +
                    ", isSingleChat=" + isSingleChat +
                    ", uid=" + uid +
                    ", coin=" + coin +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

}
