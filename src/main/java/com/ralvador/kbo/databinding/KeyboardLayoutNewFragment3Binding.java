/*
 * Binds the keyboard_layout_new_fragment3 layout, whose root must be a FrameLayout, to an object
 * holding one ImageView and five LinearLayout children. Inflation goes through inflate, which
 * passes the new tree to bind. Only bind resolves the children, so a binding built from an
 * existing tree checks the same six ids. Construction succeeds only when every child is found,
 * leaving no field null.
 */
package com.ralvador.kbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvador.kbo.R;

public final class KeyboardLayoutNewFragment3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout viewChangeOrder;

  @NonNull
  public final LinearLayout viewLvUp;

  @NonNull
  public final LinearLayout viewOpenApp;

  @NonNull
  public final LinearLayout viewVipCenter;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private KeyboardLayoutNewFragment3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack2, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout viewChangeOrder, @NonNull LinearLayout viewLvUp,
      @NonNull LinearLayout viewOpenApp, @NonNull LinearLayout viewVipCenter) {
    this.rootView = rootView;
    this.btnBack2 = btnBack2;
    this.settingLayout = settingLayout;
    this.viewChangeOrder = viewChangeOrder;
    this.viewLvUp = viewLvUp;
    this.viewOpenApp = viewOpenApp;
    this.viewVipCenter = viewVipCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutNewFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutNewFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is done
    // separately so the same root reaches bind either way, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_layout_new_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutNewFragment3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one not found.
    int id;
    // The first missing child ends the block and reaches the throw, and later ids are not checked.
    // With view_lv_up and view_vip_center both absent, only view_lv_up is named.
    missingId: {
      id = R.id.btn_back2;
      ImageView btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.view_change_order;
      LinearLayout viewChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeOrder == null) {
        break missingId;
      }

      id = R.id.view_lv_up;
      LinearLayout viewLvUp = ViewBindings.findChildViewById(rootView, id);
      if (viewLvUp == null) {
        break missingId;
      }

      id = R.id.view_open_app;
      LinearLayout viewOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenApp == null) {
        break missingId;
      }

      id = R.id.view_vip_center;
      LinearLayout viewVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewVipCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new KeyboardLayoutNewFragment3Binding((FrameLayout) rootView, btnBack2, settingLayout,
          viewChangeOrder, viewLvUp, viewOpenApp, viewVipCenter);
    }
    // Resolves the id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
