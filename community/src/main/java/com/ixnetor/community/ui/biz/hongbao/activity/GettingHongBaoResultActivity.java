package com.ixnetor.community.ui.biz.hongbao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.net.HttpUtils;

import java.io.Serializable;

/**
 * 抢红包结果: the sender, the wish and what was grabbed, from the {@link GettingHongBaoExtra}
 * passed as "extra_getting_hongbao". When {@code visibleDetail} is set a tap on "detail" loads
 * the packet's detail and opens {@link HongBaoDetailActivity}.
 */
public class GettingHongBaoResultActivity extends Activity {

    public static final String EXTRA_GETTING_HONGBAO = "extra_getting_hongbao";

    /** What the result screen shows. */
    public static class GettingHongBaoExtra implements Serializable {
        /** 红包id */
        public String bId;
        /** 红包类型，1：直播间抢红包 2：非直播间抢红包 */
        public int type;
        /** 红包来源 */
        public int from;
        /** 发红包人id */
        public long uid;
        public int state;
        public String face;
        /** 祝福语 */
        public String msg;
        public String nickName;
        public int sex;
        /** 抢到的个数 */
        public float chengzuanCount;
        /** 单位 */
        public String unit;
        /** 是否显示详情入口 */
        public boolean visibleDetail;
    }

    private GettingHongBaoExtra extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extra = (GettingHongBaoExtra) getIntent().getSerializableExtra(EXTRA_GETTING_HONGBAO);
        if (extra == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(24);
        root.setPadding(padding, padding, padding, padding);
        root.addView(text(extra.nickName, 18));
        root.addView(text(extra.msg, 14));
        if (extra.chengzuanCount > 0) {
            String count = extra.chengzuanCount == (long) extra.chengzuanCount
                    ? String.valueOf((long) extra.chengzuanCount) : String.valueOf(extra.chengzuanCount);
            root.addView(text(count + (extra.unit == null ? "" : " " + extra.unit), 32));
        }
        if (extra.visibleDetail) {
            TextView detail = text(getString(R.string.hongbao_detail), 16);
            detail.setOnClickListener(v -> openDetail());
            root.addView(detail);
        }
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }

    private void openDetail() {
        HttpUtils.requestHongbaoDetail(extra.bId).subscribeHttpRequest(new RxCallbackSubscriber<RespGetHongbaoDetail>() {
            @Override
            public void onSuccess(RespGetHongbaoDetail result) {
                Intent intent = new Intent(GettingHongBaoResultActivity.this, HongBaoDetailActivity.class);
                intent.putExtra(HongBaoDetailActivity.EXTRA_HONGBAO_INFO, result.toRoomRedPacketDetailInfo(false,
                        extra.nickName, String.valueOf(extra.uid), extra.face, extra.type, extra.sex, System.currentTimeMillis()));
                startActivity(intent);
                finish();
            }
        });
    }

    private TextView text(String value, int sp) {
        TextView textView = new TextView(this);
        textView.setText(value == null ? "" : value);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(6), 0, dp(6));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
