// Stand-in for RWidgetHelper's RTextView, which no registry here serves: a plain TextView, as the
// layouts only use it as one.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
  public RTextView(Context context) {
    super(context);
  }

  public RTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
