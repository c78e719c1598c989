/*
 * Compound view that shows a left label and a right value side by side. Every constructor inflates
 * the same layout into this LinearLayout and binds both TextViews. Only the two-argument
 * constructor, the one used when inflating from XML, also applies the InfoTextView attributes.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;

public class CargoDoubleTextView extends LinearLayout {

    @BindView(R2.id.left_text)
    public TextView leftText;
    @BindView(R2.id.text)
    public TextView rightText;

    /**
     * Final, so a subclass cannot override it while it runs from the constructors; the view is
     * both the binding target and the root searched for ids.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.inflate_double_text_view, this);
        ButterKnife.bind(this, this);
    }

    public CargoDoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Missing text attributes leave the TextViews empty. Colours default to darkGray and
        // black, and sizes to 12 and 14, which setTextSize takes as scaled pixels.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.InfoTextView);
        leftText.setText(a.getString(R.styleable.InfoTextView_leftText));
        rightText.setText(a.getString(R.styleable.InfoTextView_rightText));
        int colorLeft = a.getColor(R.styleable.InfoTextView_leftTextColor, ContextCompat.getColor(context, R.color.darkGray));
        int colorRight = a.getColor(R.styleable.InfoTextView_rightTextColor, ContextCompat.getColor(context, R.color.black));
        leftText.setTextColor(colorLeft);
        rightText.setTextColor(colorRight);
        int textSizeLeft = a.getColor(R.styleable.InfoTextView_leftTextSize, 12);
        int textSizeRight = a.getColor(R.styleable.InfoTextView_rightTextSize, 14);
        leftText.setTextSize(textSizeLeft);
        rightText.setTextSize(textSizeRight);
        // The TypedArray is recycled after the last read and must not be read afterwards.
        a.recycle();
    }

    public CargoDoubleTextView(Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * This constructor and the one-argument one skip the attributes, so the layout's own text,
     * colour and size stay.
     */
    public CargoDoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * setLeftText changes the label; setText changes the value on the right.
     */
    public void setLeftText(String text){
        leftText.setText(text);
    }

    public void setText(String text){
        rightText.setText(text);
    }
}
