/*
 * Binds the views of the test layout into typed final fields, so callers reach each child without
 * their own lookups. Both inflate overloads inflate R.layout.test without attaching it, add it to
 * the parent only on request, and hand the root to bind. bind finds each required child by id in a
 * fixed order and passes them all to the private constructor. The root must be a LinearLayout
 * because bind casts it. If any child is absent, no instance is made and a NullPointerException
 * names the first id not found.
 */
package com.ralvador.kbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.youth.banner.Banner;

/**
 * An instance only holds references into one inflated tree, so its fields stay valid as long as
 * that tree is in use.
 */
public final class TestBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final TextView btnClean2;

  /**
   * Typed as plain View, unlike the other btn fields, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View btnDel;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * A Banner from an imported library rather than a platform widget; nothing here configures it.
   */
  @NonNull
  public final Banner chatViewPager;

  @NonNull
  public final LinearLayout hiLayout;

  @NonNull
  public final ImageView hideKeyboard;

  @NonNull
  public final ImageView ivActionSelector;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivHuashu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout leftTab;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LinearLayout rightTab;

  @NonNull
  public final RelativeLayout rl;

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

  /**
   * No adapter is set by this class, so callers must supply one before the list shows items.
   */
  @NonNull
  public final RecyclerView rvStart;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final LinearLayout viewChangeOrder;

  @NonNull
  public final LinearLayout viewLvUp;

  @NonNull
  public final LinearLayout viewOpenApp;

  @NonNull
  public final LinearLayout viewVipCenter;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the order bind passes them.
   */
  private TestBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClean, @NonNull TextView btnClean2, @NonNull View btnDel,
      @NonNull TextView btnPaste, @NonNull TextView btnSend, @NonNull TextView btnSend2,
      @NonNull LinearLayout chatLayout, @NonNull Banner chatViewPager,
      @NonNull LinearLayout hiLayout, @NonNull ImageView hideKeyboard,
      @NonNull ImageView ivActionSelector, @NonNull ImageView ivDelete, @NonNull ImageView ivHi,
      @NonNull ImageView ivHuashu, @NonNull ImageView ivLogo, @NonNull ImageView ivPaste,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout leftTab, @NonNull LinearLayout llInput,
      @NonNull RelativeLayout loadingLayout, @NonNull LinearLayout rightTab,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlDel,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlPaste,
      @NonNull RelativeLayout rlSend, @NonNull RecyclerView rvStart,
      @NonNull LinearLayout settingLayout, @NonNull RelativeLayout topBar,
      @NonNull TextView tvInput, @NonNull LinearLayout viewChangeOrder,
      @NonNull LinearLayout viewLvUp, @NonNull LinearLayout viewOpenApp,
      @NonNull LinearLayout viewVipCenter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClean = btnClean;
    this.btnClean2 = btnClean2;
    this.btnDel = btnDel;
    this.btnPaste = btnPaste;
    this.btnSend = btnSend;
    this.btnSend2 = btnSend2;
    this.chatLayout = chatLayout;
    this.chatViewPager = chatViewPager;
    this.hiLayout = hiLayout;
    this.hideKeyboard = hideKeyboard;
    this.ivActionSelector = ivActionSelector;
    this.ivDelete = ivDelete;
    this.ivHi = ivHi;
    this.ivHuashu = ivHuashu;
    this.ivLogo = ivLogo;
    this.ivPaste = ivPaste;
    this.ivSetting = ivSetting;
    this.layoutTitle = layoutTitle;
    this.leftTab = leftTab;
    this.llInput = llInput;
    this.loadingLayout = loadingLayout;
    this.rightTab = rightTab;
    this.rl = rl;
    this.rlClean = rlClean;
    this.rlDel = rlDel;
    this.rlInput = rlInput;
    this.rlPaste = rlPaste;
    this.rlSend = rlSend;
    this.rvStart = rvStart;
    this.settingLayout = settingLayout;
    this.topBar = topBar;
    this.tvInput = tvInput;
    this.viewChangeOrder = viewChangeOrder;
    this.viewLvUp = viewLvUp;
    this.viewOpenApp = viewOpenApp;
    this.viewVipCenter = viewVipCenter;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as that type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the root tag are not applied and nothing is
   * attached.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root itself rather than the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.test, parent, false);
    // Attaching is done separately, after inflation, so root stays the value bind receives.
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one set as an activity's
   * content, as long as it is a LinearLayout containing all 37 ids below.
   */
  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView; assigning the result to ImageView
      // relies on the layout declaring that type, and a mismatch throws ClassCastException instead
      // of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so at a break it holds exactly the id that failed;
      // if btn_back is found but btn_clean is not, id equals R.id.btn_clean and the later ids are
      // never searched.
      id = R.id.btn_clean;
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_clean2;
      TextView btnClean2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClean2 == null) {
        break missingId;
      }

      id = R.id.btn_del;
      // Because the target type is View, any view class with this id passes the lookup.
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

      id = R.id.btn_send2;
      TextView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      // The Banner class must be the one declared in the layout; any other class with this id
      // fails the implicit cast, not the null check.
      Banner chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.hi_layout;
      LinearLayout hiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiLayout == null) {
        break missingId;
      }

      id = R.id.hide_keyboard;
      ImageView hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_action_selector;
      ImageView ivActionSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSelector == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_huashu;
      ImageView ivHuashu = ViewBindings.findChildViewById(rootView, id);
      if (ivHuashu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.leftTab;
      LinearLayout leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rightTab;
      LinearLayout rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.rv_start;
      // Like the other lookups, a null here aborts the whole binding even though every earlier
      // view was found.
      RecyclerView rvStart = ViewBindings.findChildViewById(rootView, id);
      if (rvStart == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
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

      // Reached only when every lookup succeeded; the cast runs after all the searches, so a root
      // that is not a LinearLayout throws ClassCastException only at this point.
      return new TestBinding((LinearLayout) rootView, btnBack, btnClean, btnClean2, btnDel,
          btnPaste, btnSend, btnSend2, chatLayout, chatViewPager, hiLayout, hideKeyboard,
          ivActionSelector, ivDelete, ivHi, ivHuashu, ivLogo, ivPaste, ivSetting, layoutTitle,
          leftTab, llInput, loadingLayout, rightTab, rl, rlClean, rlDel, rlInput, rlPaste, rlSend,
          rvStart, settingLayout, topBar, tvInput, viewChangeOrder, viewLvUp, viewOpenApp,
          viewVipCenter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it propagates through both inflate overloads without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
