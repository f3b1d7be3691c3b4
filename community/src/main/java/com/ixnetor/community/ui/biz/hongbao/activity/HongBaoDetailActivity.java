package com.ixnetor.community.ui.biz.hongbao.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ActivityHongBaoDetailBinding;
import com.ixnetor.community.entity.im.room.HongbaoDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情: who sent the red packet (header) and who grabbed how much and when (list). The packet
 * comes in the extra "extra_hongbao_info" as a {@link HongbaoDetail.HongbaoInfo}.
 */
public class HongBaoDetailActivity extends BaseActivity<ActivityHongBaoDetailBinding, NullModel, NullPresenter> {

    public static final String EXTRA_HONGBAO_INFO = "extra_hongbao_info";

    private HongbaoDetail.HongbaoInfo hongbaoInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_detail;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        binding.setViewModel(this);
        hongbaoInfo = getIntent().getParcelableExtra(EXTRA_HONGBAO_INFO);
        if (hongbaoInfo == null) {
            finish();
            return;
        }
        TextView header = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setGravity(Gravity.CENTER);
        StringBuilder title = new StringBuilder();
        if (hongbaoInfo.nickname != null) {
            title.append(hongbaoInfo.nickname);
        }
        if (hongbaoInfo.msg != null && hongbaoInfo.msg.length() > 0) {
            title.append('\n').append(hongbaoInfo.msg);
        }
        title.append('\n').append(hongbaoInfo.grabnum).append('/').append(hongbaoInfo.num);
        header.setText(title);
        binding.listview.addHeaderView(header, null, false);

        List<String> rows = new ArrayList<>();
        if (hongbaoInfo.list != null) {
            for (HongbaoDetail.HongbaoInfo.MemberEntity member : hongbaoInfo.list) {
                rows.add(member.nickname + "  " + formatNum(member.num) + "\n" + (member.grabtime == null ? "" : member.grabtime));
            }
        }
        binding.listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private static String formatNum(float num) {
        return num == (long) num ? String.valueOf((long) num) : String.valueOf(num);
    }

    /** Title bar: 0 is the back button. */
    public void onTitlebarClick(int type) {
        if (type == 0) {
            finish();
        }
    }
}
