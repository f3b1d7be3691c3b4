/*
 * Row of share-platform icons that reports clicks to a ShareOnClickListener and manages which
 * icons look selected. Each icon carries an Integer tag for its platform, which the listener and
 * setCurrentSelect use to tell the icons apart.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class ShareIconRadioView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private ImageView ib_to_facebook;
    private ImageView ib_to_wechat;
    private ImageView ib_to_wechat_moments;
    private ImageView ib_to_twitter;
    private LinearLayout linearGroup;
    private ShareOnClickListener listener;

    public ShareIconRadioView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public ShareIconRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        LayoutInflater.from(context).inflate(
                R.layout.view_share_icon_radio_view, this, true);
        ib_to_facebook = findViewById(R.id.ib_to_facebook);
        ib_to_wechat = findViewById(R.id.ib_to_wechat);
        ib_to_wechat_moments=findViewById(R.id.ib_to_wechat_moments);
        ib_to_twitter = findViewById(R.id.ib_to_twitter);
        // Tags: 1 facebook, 2 twitter, 3 wechat, 4 wechat moments. setCurrentSelect matches
        // against these values.
        ib_to_facebook.setTag(Integer.valueOf(1));
        ib_to_wechat.setTag(Integer.valueOf(3));
        ib_to_wechat_moments.setTag(Integer.valueOf(4));
        ib_to_twitter.setTag(Integer.valueOf(2));
        linearGroup=findViewById(R.id.linear_group);
        setViewOnClickListener();
    }

    public void setViewOnClickListener(){
        ib_to_facebook.setOnClickListener(this);
        ib_to_wechat.setOnClickListener(this);
        ib_to_wechat_moments.setOnClickListener(this);
        ib_to_twitter.setOnClickListener(this);
    }

    /**
     * Toggles the child whose tag equals type and deselects every other child of linear_group;
     * e.g. calling it with 3 twice selects and then deselects the child tagged 3. The comparison
     * is by reference, and it matches because the tags come from Integer.valueOf and small boxed
     * Integers share cached instances.
     */
    public void setCurrentSelect(Integer type){
        linearGroup.getChildCount();
        for(int i=0;i<linearGroup.getChildCount();i++){
            View v=linearGroup.getChildAt(i);
            if(type==v.getTag()){
                v.setSelected(!v.isSelected());
            }else{
                v.setSelected(false);
            }
        }
    }

    private boolean isDirectShare=false;
    @Override
    public void onClick(View v) {
        // Both branches forward the clicked view, so the listener gets the same call whatever
        // isDirectShare holds. With no listener set, the click is dropped.
        if(!isDirectShare){
            if(listener!=null){
                listener.shareOnClickListener(v);
            }
        }else{
            if(listener!=null){
                listener.shareOnClickListener(v);
            }
        }

    }

    public void setShareOnClickListener(ShareOnClickListener listener){
        this.listener=listener;
    }

    /**
     * Selects every child of linear_group and sets isDirectShare.
     */
    public void setButtonAllSelectState(){
        int count=linearGroup.getChildCount();
        isDirectShare=true;
        for(int i=0;i<count;i++){
            View v=linearGroup.getChildAt(i);
            v.setSelected(true);
        }
    }

    public interface ShareOnClickListener{
        void shareOnClickListener(View v);
    }
}
