/*
 * Binds the keyboard_layout_new_fragment2 layout, whose root must be a FrameLayout, to an object
 * with direct references to six child views. The inflate methods create the view tree and hand it
 * to bind, and bind can also wrap a tree inflated elsewhere. Every field is resolved once in bind,
 * so none is null after construction, and bind throws on the first required child it cannot find.
 */
package com.ralvador.kbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvador.kbo.R;

public final class KeyboardLayoutNewFragment2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClean2;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final LinearLayout hiLayout;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvStart;

  /**
   * Private so instances come only from bind, which has already checked each argument.
   */
  private KeyboardLayoutNewFragment2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnClean2, @NonNull TextView btnSend2,
      @NonNull LinearLayout hiLayout, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView rvStart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClean2 = btnClean2;
    this.btnSend2 = btnSend2;
    this.hiLayout = hiLayout;
    this.layoutTitle = layoutTitle;
    this.rvStart = rvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutNewFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutNewFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root rather than parent;
    // attaching, when requested, happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_layout_new_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutNewFragment2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one not found.
    int id;
    // Any failed lookup breaks to the throw after the block. Lookups run in written order, so if
    // btn_back and rv_start are both absent only btn_back is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clean2;
      TextView btnClean2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClean2 == null) {
        break missingId;
      }

      id = R.id.btn_send2;
      TextView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.hi_layout;
      LinearLayout hiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_start;
      RecyclerView rvStart = ViewBindings.findChildViewById(rootView, id);
      if (rvStart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new KeyboardLayoutNewFragment2Binding((FrameLayout) rootView, btnBack, btnClean2,
          btnSend2, hiLayout, layoutTitle, rvStart);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
