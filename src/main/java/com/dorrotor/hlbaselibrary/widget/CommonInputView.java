/*
 * Compound row inflated from hl_common_input_view into this horizontal layout. The constructor
 * reads hlLabel and android:hint from XML, and the other methods wrap the inner EditText, so
 * callers set its type, length and text and read back a trimmed value without touching the
 * EditText.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;

/**
 * A label (hlLabel) beside an input (android:hint). A clickable one (click listener set) takes the
 * touches itself, so it works as a picker row.
 */
public class CommonInputView extends LinearLayout {
    /**
     * The class's own code, which setInputType maps to TYPE_CLASS_PHONE.
     */
    public static final int INPUT_TYPE_PHONE = 4;

    public TextView tvLabel;
    public EditText etInput;

    public CommonInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as the root attaches the children directly to this view, so the
        // lookups that follow find them.
        LayoutInflater.from(context).inflate(R.layout.hl_common_input_view, this);
        tvLabel = findViewById(R.id.hl_input_label);
        etInput = findViewById(R.id.hl_input_edit);
        // The typed array is recycled once both values are read. An attribute missing from XML
        // gives null, which shows no label or no hint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonInputView);
        tvLabel.setText(a.getString(R.styleable.CommonInputView_hlLabel));
        etInput.setHint(a.getString(R.styleable.CommonInputView_android_hint));
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Setting a click listener makes the row clickable. From then on every touch goes to the
        // row's own click handling, and the EditText never gets focus or opens the keyboard.
        return isClickable() || super.onInterceptTouchEvent(ev);
    }

    /**
     * INPUT_TYPE_PHONE for phone numbers, otherwise an android.text.InputType value.
     */
    public void setInputType(int type) {
        // Every other value is passed through to the EditText unchanged.
        etInput.setInputType(type == INPUT_TYPE_PHONE ? InputType.TYPE_CLASS_PHONE : type);
    }

    public void setMaxLength(int maxLength) {
        // Replaces all existing filters, including any set in the layout.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setText(String text) {
        etInput.setText(text);
    }

    public boolean isEmpty() {
        // Whitespace-only input counts as empty, because getInputValue trims.
        return TextUtils.isEmpty(getInputValue());
    }

    public String getInputValue() {
        return etInput.getText().toString().trim();
    }
}
