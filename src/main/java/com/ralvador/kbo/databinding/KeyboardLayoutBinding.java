/*
 * Turns the keyboard_layout resource into an object whose final fields hold the root plus 38 of
 * its descendant views, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind. bind can also be called alone on a view tree inflated elsewhere. It
 * searches the tree for every required id in a fixed order and hands the results to the private
 * constructor. A binding is built only when all 38 lookups succeed; otherwise bind throws naming
 * the first id it could not find. Instances hold nothing beyond these references.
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
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code hold any such binding and still
 * reach the top view. The class is final and its constructor private, so bind is the one way to
 * obtain an instance.
 */
public final class KeyboardLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so the root must
   * be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final TextView btnClean2;

  /**
   * Declared as plain View, so only the base View API is reachable without a cast, unlike the
   * button fields typed as TextView or RTextView.
   */
  @NonNull
  public final View btnDel;

  /**
   * Typed as RTextView from the com.ruffian widget library, while btnSend2 is a plain TextView;
   * code that needs RTextView-specific methods must go through this field.
   */
  @NonNull
  public final RTextView btnSend;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * A Banner from the com.youth.banner library. bind checks only that a view with this id exists.
   * The generic lookup result is cast on assignment, so a view of another class under
   * chat_view_pager fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final Banner chatViewPager;

  @NonNull
  public final LinearLayout danLayout;

  @NonNull
  public final LinearLayout echoView;

  @NonNull
  public final TextView echoViewText;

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
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout leftTab;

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
  public final RelativeLayout rlSend;

  /**
   * One of four RecyclerView fields; the binding exposes the views only, so adapters and layout
   * managers have to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvStart;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ImageView talkClean;

  @NonNull
  public final RecyclerView talkLeftRecyclerView;

  @NonNull
  public final RecyclerView talkRightRecyclerView;

  @NonNull
  public final ImageView talkSend;

  @NonNull
  public final RecyclerView talkTopRecyclerView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final LinearLayout viewChangeOrder;

  @NonNull
  public final LinearLayout viewLvUp;

  @NonNull
  public final LinearLayout viewOpenApp;

  @NonNull
  public final LinearLayout viewVipCenter;

  /**
   * Stores each argument unchanged. Being private, its one caller is bind, which passes only views
   * that have passed the null check, in the same order as the parameters.
   */
  private KeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClean,
      @NonNull TextView btnClean2, @NonNull View btnDel, @NonNull RTextView btnSend,
      @NonNull TextView btnSend2, @NonNull LinearLayout chatLayout, @NonNull Banner chatViewPager,
      @NonNull LinearLayout danLayout, @NonNull LinearLayout echoView,
      @NonNull TextView echoViewText, @NonNull LinearLayout hiLayout,
      @NonNull ImageView hideKeyboard, @NonNull ImageView ivActionSelector,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHi, @NonNull ImageView ivHuashu,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSetting, @NonNull LinearLayout leftTab,
      @NonNull RelativeLayout loadingLayout, @NonNull LinearLayout rightTab,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlDel,
      @NonNull RelativeLayout rlSend, @NonNull RecyclerView rvStart,
      @NonNull LinearLayout settingLayout, @NonNull ImageView talkClean,
      @NonNull RecyclerView talkLeftRecyclerView, @NonNull RecyclerView talkRightRecyclerView,
      @NonNull ImageView talkSend, @NonNull RecyclerView talkTopRecyclerView,
      @NonNull RelativeLayout topBar, @NonNull RelativeLayout topBarView,
      @NonNull LinearLayout viewChangeOrder, @NonNull LinearLayout viewLvUp,
      @NonNull LinearLayout viewOpenApp, @NonNull LinearLayout viewVipCenter) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnClean2 = btnClean2;
    this.btnDel = btnDel;
    this.btnSend = btnSend;
    this.btnSend2 = btnSend2;
    this.chatLayout = chatLayout;
    this.chatViewPager = chatViewPager;
    this.danLayout = danLayout;
    this.echoView = echoView;
    this.echoViewText = echoViewText;
    this.hiLayout = hiLayout;
    this.hideKeyboard = hideKeyboard;
    this.ivActionSelector = ivActionSelector;
    this.ivDelete = ivDelete;
    this.ivHi = ivHi;
    this.ivHuashu = ivHuashu;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.leftTab = leftTab;
    this.loadingLayout = loadingLayout;
    this.rightTab = rightTab;
    this.rl = rl;
    this.rlClean = rlClean;
    this.rlDel = rlDel;
    this.rlSend = rlSend;
    this.rvStart = rvStart;
    this.settingLayout = settingLayout;
    this.talkClean = talkClean;
    this.talkLeftRecyclerView = talkLeftRecyclerView;
    this.talkRightRecyclerView = talkRightRecyclerView;
    this.talkSend = talkSend;
    this.talkTopRecyclerView = talkTopRecyclerView;
    this.topBar = topBar;
    this.topBarView = topBarView;
    this.viewChangeOrder = viewChangeOrder;
    this.viewLvUp = viewLvUp;
    this.viewOpenApp = viewOpenApp;
    this.viewVipCenter = viewVipCenter;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params derived from a container and is left
   * detached, for callers that add it somewhere themselves.
   */
  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is called on
   * it directly; with a null parent and true this throws a NullPointerException.
   */
  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params of
    // the parent's type for the root. It also returns the inflated view itself rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      // Adds the view as the parent's last child, keeping the layout params built during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the parent has already
    // gained the new child.
    return bind(root);
  }

  /**
   * Looks up the 38 ids below rootView one at a time. Each id is stored in id before its search,
   * so when a search returns null the break leaves the block with that id still held. The binding
   * is returned from inside the block, so reaching the code after it means some view was missing.
   */
  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for 38 nested ifs: any break jumps past the constructor call
    // straight to the throw. The order of checks decides which id is reported when several are
    // missing; with both btn_clean2 and echo_view absent, the message names btn_clean2.
    missingId: {
      // Must be assigned before the search; if it came after the null check, a failure would
      // report the previously checked id.
      id = R.id.btn_clean;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches; the generic result is cast to
      // the declared type here.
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
      // Kept as View, so any view class under btn_del passes the implicit cast.
      View btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RTextView btnSend = ViewBindings.findChildViewById(rootView, id);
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
      Banner chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      id = R.id.dan_layout;
      LinearLayout danLayout = ViewBindings.findChildViewById(rootView, id);
      if (danLayout == null) {
        break missingId;
      }

      id = R.id.echo_view;
      LinearLayout echoView = ViewBindings.findChildViewById(rootView, id);
      if (echoView == null) {
        break missingId;
      }

      id = R.id.echo_view_text;
      TextView echoViewText = ViewBindings.findChildViewById(rootView, id);
      if (echoViewText == null) {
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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.leftTab;
      LinearLayout leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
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

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rv_start;
      RecyclerView rvStart = ViewBindings.findChildViewById(rootView, id);
      if (rvStart == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.talk_clean;
      ImageView talkClean = ViewBindings.findChildViewById(rootView, id);
      if (talkClean == null) {
        break missingId;
      }

      id = R.id.talk_left_recycler_view;
      RecyclerView talkLeftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftRecyclerView == null) {
        break missingId;
      }

      id = R.id.talk_right_recycler_view;
      RecyclerView talkRightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (talkRightRecyclerView == null) {
        break missingId;
      }

      id = R.id.talk_send;
      ImageView talkSend = ViewBindings.findChildViewById(rootView, id);
      if (talkSend == null) {
        break missingId;
      }

      id = R.id.talk_top_recycler_view;
      RecyclerView talkTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (talkTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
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

      // Reached only when all 38 views were found. The cast of rootView to LinearLayout happens
      // here, after the lookups, so a wrong root type shows up as a ClassCastException only when
      // no id is missing.
      return new KeyboardLayoutBinding((LinearLayout) rootView, btnClean, btnClean2, btnDel,
          btnSend, btnSend2, chatLayout, chatViewPager, danLayout, echoView, echoViewText, hiLayout,
          hideKeyboard, ivActionSelector, ivDelete, ivHi, ivHuashu, ivLogo, ivSetting, leftTab,
          loadingLayout, rightTab, rl, rlClean, rlDel, rlSend, rvStart, settingLayout, talkClean,
          talkLeftRecyclerView, talkRightRecyclerView, talkSend, talkTopRecyclerView, topBar,
          topBarView, viewChangeOrder, viewLvUp, viewOpenApp, viewVipCenter);
    }
    // getResourceName converts the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling a missing view must catch that type; no
    // binding object exists, since the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
