/*
 * Wraps an edit box, a read-only text view, a direction label and a suffix text with an optional
 * icon into one input row, inflated from cargo_view_input. Every constructor inflates and binds
 * first. The attribute-reading constructor then fills the texts, shows or hides the suffix and
 * icon, and picks edit or read-only display from inputMode. Text and hint setters write both the
 * edit box and the text view, so either display shows the same value, while the readers look only
 * at the edit box. setInputType swaps the keyboard type and number watcher, and setTextWatcher
 * keeps at most one such watcher attached.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrotor.hlbaselibrary.util.NumberTextWatcher;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CargoInputView extends LinearLayout {

    /**
     * Display mode read from the attributes: 1 and 2 give read-only text, and any other value,
     * including the default 3, gives the edit box. It is read only in the attribute constructor,
     * so assigning it later changes nothing on screen.
     */
    public int inputMode;
    /**
     * Watcher last installed through setTextWatcher, kept so the next call can detach it.
     */
    public TextWatcher textWatcher;

    /**
     * Detaches the previous watcher before attaching the new one, so repeated setInputType calls
     * never stack watchers on the edit box.
     */
    private void setTextWatcher(TextWatcher textWatcher) {
        etInput.removeTextChangedListener(this.textWatcher);
        this.textWatcher = textWatcher;
        etInput.addTextChangedListener(this.textWatcher);
    }

    /**
     * Marker annotation with no elements, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputMethod {

    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cargo_view_input, this);
        ButterKnife.bind(this, this);
    }

    @BindView(R2.id.et_input)
    public EditText etInput;

    @BindView(R2.id.tv_input)
    public TextView tvInput;

    @BindView(R2.id.suffix)
    public TextView suffix;

    @BindView(R2.id.ll_suffix)
    public LinearLayout llSuffix;

    @BindView(R2.id.iv_suffix)
    public ImageView ivSuffix;

    @BindView(R2.id.tv_direction)
    public TextView tvDirection;

    /**
     * Checks only the edit box, so in the read-only modes it still reflects the value given
     * through setText or the text attribute.
     */
    public boolean isInputEmpty() {
        return TextUtils.isEmpty(etInput.getText().toString());
    }


    public EditText getInput() {
        return etInput;
    }

    public String getInputString() {
        return etInput.getText().toString();
    }

    public TextView getSuffixText() {
        return suffix;
    }

    public TextView getTvInput() {
        return tvInput;
    }

    /**
     * Sets the hint on both views so the placeholder matches whichever one inputMode left visible.
     */
    public void setHintText(String defaultText) {
        etInput.setHint(defaultText);
        tvInput.setHint(defaultText);
    }

    // 1: integer, 2-6: decimal, 7: phone number
    public void setInputType(int methodType) {
        // Cases 2 to 6 differ only in the watcher's second argument, which equals the case number;
        // for example, 4 gives NumberTextWatcher(9, 4). Case 7 uses the phone keyboard with (11,
        // 0). Any other value leaves the current input type and watcher as they were.
        switch (methodType) {
            case 1:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                setTextWatcher(new NumberTextWatcher(9, 0));
                break;
            case 2:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextWatcher(new NumberTextWatcher(9, 2));
                break;
            case 3:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextWatcher(new NumberTextWatcher(9, 3));
                break;
            case 4:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextWatcher(new NumberTextWatcher(9, 4));
                break;
            case 5:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextWatcher(new NumberTextWatcher(9, 5));
                break;
            case 6:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextWatcher(new NumberTextWatcher(9, 6));
                break;
            case 7:
                etInput.setInputType(InputType.TYPE_CLASS_PHONE);
                setTextWatcher(new NumberTextWatcher(11, 0));
                break;
            default:
                break;
        }

    }

    public void setSuffixText(String text) {

        suffix.setText(text);


    }

    public void setSuffixTextClick(View.OnClickListener onClickListener) {

        llSuffix.setOnClickListener(onClickListener);

    }

    /**
     * Writes both views so the edit and read-only modes stay in step; isInputEmpty and
     * getInputString read the edit box copy.
     */
    public void setText(String text) {

        etInput.setText(text);
        tvInput.setText(text);

    }

    public void setTvDirection(String direction) {

        tvDirection.setText(direction);

    }

    /**
     * Inflates and binds only. No attributes are read, so the texts, suffix and display mode stay
     * as inflated.
     */
    public CargoInputView(Context context) {
        super(context);
        initView(context);
    }

    public CargoInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The text and the hint go to both views.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CargoInputView);
        // Falls back to 3 when the attribute is absent, which reaches the default branch below and
        // shows the edit box.
        inputMode = array.getInt(R.styleable.CargoInputView_civ_8_input_mode, 3);
        tvDirection.setText(array.getString(R.styleable.CargoInputView_civ_6_direction));
        etInput.setText(array.getString(R.styleable.CargoInputView_civ_0_text));
        etInput.setHint(array.getString(R.styleable.CargoInputView_civ_1_hint));
        tvInput.setText(array.getString(R.styleable.CargoInputView_civ_0_text));
        tvInput.setHint(array.getString(R.styleable.CargoInputView_civ_1_hint));

        boolean showSuffixIcon = array.getBoolean(R.styleable.CargoInputView_civ_5_suffix_icon, false);

        String suffixMsg = array.getString(R.styleable.CargoInputView_civ_4_suffix);
        suffix.setText(suffixMsg);

        // A null or empty suffix string hides the suffix text, so an unset suffix attribute takes
        // no space.
        if (TextUtils.isEmpty(suffixMsg)) {
            suffix.setVisibility(GONE);
        } else {
            suffix.setVisibility(VISIBLE);
        }

        // The icon shows only when the attribute is explicitly true.
        if (showSuffixIcon) {
            ivSuffix.setVisibility(VISIBLE);
        } else {
            ivSuffix.setVisibility(GONE);
        }

        // modes 1 and 2 show read-only text instead of the edit box
        switch (inputMode) {

            case 1:
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                tvInput.setVisibility(VISIBLE);
                etInput.setVisibility(GONE);
                break;
            case 2:
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                tvInput.setVisibility(VISIBLE);
                etInput.setVisibility(GONE);
                break;
            default:
                tvInput.setVisibility(GONE);
                etInput.setVisibility(VISIBLE);
                break;
        }
        // Runs after both visibilities are set. With no icon the suffix gets 10dp of right
        // padding, and with the icon only 3dp. dp2px scales by screen density, so 10dp is 30px at
        // density 3.
        if (ivSuffix.getVisibility() == View.GONE) {
            suffix.setPadding(0, 0, SizeUtils.dp2px(10), 0);
        } else {
            suffix.setPadding(0, 0, SizeUtils.dp2px(3), 0);
        }

        // Releases the TypedArray after every attribute has been read, since the array must not be
        // used afterwards.
        array.recycle();
    }

    /**
     * Like the one-argument constructor, this one inflates and binds but reads no attributes.
     */
    public CargoInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
