/*
 * Shows one exchange option read from XML attributes, a diamond amount and a coupon count, and
 * reports both numbers to a listener when the item is clicked. The inflate in init must run before
 * initAttrs, which writes into the views it finds.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class MyZhQuanExchanDiamItemView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Only the XML constructor fills these, so an item built in code keeps both at 0 and never
     * hides its bottom line.
     */
    private int diamondNum,zhaiquanNum;
    private YzTextView exchangeDiamondNum, exchangeZhaiQuanNum;
    private View bottomLine;

    private DownClickListener downClickListener;
    public MyZhQuanExchanDiamItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyZhQuanExchanDiamItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        init();
        initAttrs(attrs);
    }

    private void init(){
        LayoutInflater.from(mContext).inflate(R.layout.view_zhaiquan_exchange_diamond_item, this);
        exchangeDiamondNum = findViewById(R.id.yztv_exchange_diamond_num);
        exchangeZhaiQuanNum = findViewById(R.id.yztv_exchange_zhaiquan_num);
        bottomLine = findViewById(R.id.view_exchange_diamond_line);
        // The item registers itself as its own click listener, routing taps to onClick below.
        setOnClickListener(this);
    }

    private void initAttrs(AttributeSet attrs){
        // Values are read by index in the styleable: 0 diamonds, 1 coupons, 2 a show-line flag
        // defaulting to true.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyZhQuanExchanDiamItemView);
        diamondNum = typedArray.getInt(0, 0);
        zhaiquanNum = typedArray.getInt(1, 0);
        boolean isShowLine = typedArray.getBoolean(2, true);
        if(!isShowLine){
            bottomLine.setVisibility(GONE);
        }
        exchangeDiamondNum.setText(""+diamondNum);
        // The #COUNT# placeholder in count_quan is replaced by the coupon number, so 30 puts 30 in
        // its place.
        String str = ResourceUtils.getString(R.string.count_quan).replace("#COUNT#", ""+zhaiquanNum);
        exchangeZhaiQuanNum.setText(str);
    }

    public void setDownClickListener(DownClickListener downClickListener){
        this.downClickListener = downClickListener;
    }

    @Override
    public void onClick(View v) {
        if(downClickListener != null){
            downClickListener.downClickListener(diamondNum,zhaiquanNum);
        }
    }

    public interface DownClickListener{
        void downClickListener(int diamondNum ,int zhaiquanNum);
    }
}
