/*
 * A text view that always reports itself focused, so TextView marquee ellipsizing, which scrolls
 * only while the view is focused or selected, keeps scrolling without real focus.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {
  public MarqueeText(Context context) {
    super(context);
  }

  public MarqueeText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean isFocused() {
    return true;
  }

}
