/*
 * A RelativeLayout that shows a number between two text fragments taken from a format string split
 * at its first '#'. It also has two decorator image views. The two-argument constructor applies
 * one text colour attribute to all three texts, and setTextColor can replace it later. Example:
 * format "Top #%" with number "12" shows "Top ", "12" and "%".
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class CommonDecoratorView extends RelativeLayout {
    public CommonDecoratorView(Context context) {
        super(context);
        init(context);
    }

    public CommonDecoratorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);

        TypedArray typedArray =  context.obtainStyledAttributes(attrs,R.styleable.CommonDecoratorView);
        // The default comes from the left text's colour in the layout, so leaving the attribute
        // unset keeps that colour on all three texts.
        int defaultTextColor = tvTextLeft.getTextColors().getDefaultColor();
        int textColor = typedArray.getColor(0,defaultTextColor);
        tvTextLeft.setTextColor(textColor);
        tvTextCenter.setTextColor(textColor);
        tvTextRight.setTextColor(textColor);

        Drawable leftDecoratorDrawable = typedArray.getDrawable(1);

        Drawable rightDecoratorDrawable = typedArray.getDrawable(2);

        typedArray.recycle();
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_common_number_decorator,this);
       tvTextLeft= findViewById(R.id.text_left);
       tvTextCenter= findViewById(R.id.text_center);
       tvTextRight= findViewById(R.id.text_right);
        ivDecoratorLeft= findViewById(R.id.iv_decorator_left);
        ivDecoratorRight= findViewById(R.id.iv_decorator_right);
    }

    private TextView tvTextLeft,tvTextCenter,tvTextRight;
    private ImageView ivDecoratorLeft,ivDecoratorRight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setText(String format,String number){
        // Splits at the first '#' only; any later '#' stays in the right text. The format must
        // contain a '#': with none, index is -1 and substring(0, -1) throws. Example: "Level #"
        // has index 6, which equals length - 1, so the right text is "" and the left text is
        // "Level ".
        int index = format.indexOf("#");
        if (index==0){
            tvTextLeft.setText("");
        }else{
            tvTextLeft.setText(format.substring(0,format.indexOf("#")));
        }
        if (format.length()-1==index){
            tvTextRight.setText("");
        }else{
            tvTextRight.setText(format.substring(format.indexOf("#")+1,format.length()));
        }
        tvTextCenter.setText(number);
    }

    /**
     * Overrides the colour set from the constructor attribute for all three texts at once.
     */
    public void setTextColor(int color){
        tvTextLeft.setTextColor(color);
        tvTextRight.setTextColor(color);
        tvTextCenter.setTextColor(color);
    }

}
