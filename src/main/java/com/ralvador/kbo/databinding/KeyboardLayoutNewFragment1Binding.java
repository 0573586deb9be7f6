/*
 * Binds the keyboard_layout_new_fragment1 resource, a FrameLayout root with 15 required descendant
 * views held in final fields. Callers either inflate the layout through one of the inflate
 * overloads, which pass the new view to bind, or call bind on a tree they already hold. bind
 * searches for each id in a fixed order and passes the found views to the private constructor. The
 * first absent id stops the search and is reported by name in a NullPointerException, so no partly
 * filled binding can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvador.kbo.R;
import com.youth.banner.Banner;

/**
 * Uses id names such as btn_clean, chat_view_pager and rl_send that KeyboardLayoutBinding also
 * uses, but looks them up inside its own tree, so its fields refer only to views in this layout.
 */
public final class KeyboardLayoutNewFragment1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClean;

  /**
   * Plain View type: whatever view class the layout uses for btn_del passes the cast.
   */
  @NonNull
  public final View btnDel;

  @NonNull
  public final TextView btnPaste;

  /**
   * A plain TextView here, whereas KeyboardLayoutBinding types its btnSend as RTextView; code that
   * serves both bindings can rely only on TextView methods.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * If chat_view_pager names a view of another class, the assignment in bind throws
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final Banner chatViewPager;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlPaste;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final TextView tvInput;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, in parameter
   * order.
   */
  private KeyboardLayoutNewFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClean, @NonNull View btnDel, @NonNull TextView btnPaste,
      @NonNull TextView btnSend, @NonNull LinearLayout chatLayout, @NonNull Banner chatViewPager,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPaste, @NonNull LinearLayout llInput,
      @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlDel,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlPaste,
      @NonNull RelativeLayout rlSend, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnDel = btnDel;
    this.btnPaste = btnPaste;
    this.btnSend = btnSend;
    this.chatLayout = chatLayout;
    this.chatViewPager = chatViewPager;
    this.ivDelete = ivDelete;
    this.ivPaste = ivPaste;
    this.llInput = llInput;
    this.rlClean = rlClean;
    this.rlDel = rlDel;
    this.rlInput = rlInput;
    this.rlPaste = rlPaste;
    this.rlSend = rlSend;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutNewFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutNewFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching stays false so the inflater returns the
    // new view for bind instead of the parent.
    View root = inflater.inflate(R.layout.keyboard_layout_new_fragment1, parent, false);
    // When true, parent must be non-null. The child is added before bind runs, so a missing id
    // throws with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutNewFragment1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is written before its search so the break carries it out of the block. The 15 checks
    // run top to bottom; with both rl_input and tv_input absent, the message names rl_input.
    missingId: {
      id = R.id.btn_clean;
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_del;
      View btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      TextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      Banner chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_clean;
      RelativeLayout rlClean = ViewBindings.findChildViewById(rootView, id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rl_del;
      RelativeLayout rlDel = ViewBindings.findChildViewById(rootView, id);
      if (rlDel == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_paste;
      RelativeLayout rlPaste = ViewBindings.findChildViewById(rootView, id);
      if (rlPaste == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed; the FrameLayout cast here is the only check of
      // the root's type.
      return new KeyboardLayoutNewFragment1Binding((FrameLayout) rootView, btnClean, btnDel,
          btnPaste, btnSend, chatLayout, chatViewPager, ivDelete, ivPaste, llInput, rlClean, rlDel,
          rlInput, rlPaste, rlSend, tvInput);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
