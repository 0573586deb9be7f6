// Stand-in for com.github.getActivity:EasyWindow, which no registry here serves: a floating window
// added through WindowManager as an application overlay, with the members the app calls.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.SpringBackDraggable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class EasyWindow<X extends EasyWindow<?>> {
  /** The windows now shown. */
  public static final Set<EasyWindow<?>> sWindowInstanceSet = new HashSet<>();

  public interface OnClickListener {
    void onClick(EasyWindow<?> window, View view);
  }

  private final Context context;
  private final WindowManager windowManager;
  private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
  private View contentView;
  private SpringBackDraggable draggable;

  public EasyWindow(Application application) {
    context = application;
    windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
  }

  public static EasyWindow<?> with(Application application) {
    return new EasyWindow<>(application);
  }

  @SuppressWarnings("unchecked")
  private X self() {
    return (X) this;
  }

  public X setContentView(int layoutId) {
    contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    return self();
  }

  public X setGravity(int gravity) {
    params.gravity = gravity;
    return self();
  }

  public X setYOffset(int y) {
    params.y = y;
    return self();
  }

  /**
   * The draggable is only kept and never attached in this stub, so the window cannot be moved,
   * unlike EasyWindow, where a SpringBackDraggable lets the user drag the window and springs it
   * back to a screen edge.
   */
  public X setDraggable(SpringBackDraggable draggable) {
    this.draggable = draggable;
    return self();
  }

  /** The view with viewId in the content view reports its taps with this window. */
  public X setOnClickListener(int viewId, OnClickListener listener) {
    View view = contentView.findViewById(viewId);
    view.setOnClickListener(v -> listener.onClick(this, v));
    return self();
  }

  public X show() {
    if (!sWindowInstanceSet.contains(this)) {
      windowManager.addView(contentView, params);
      sWindowInstanceSet.add(this);
    }
    return self();
  }

  public void recycle() {
    if (sWindowInstanceSet.remove(this)) {
      windowManager.removeView(contentView);
    }
  }

  public static void recycleAll() {
    for (EasyWindow<?> window : new ArrayList<>(sWindowInstanceSet)) {
      window.recycle();
    }
  }

  public void startActivity(Intent intent) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
