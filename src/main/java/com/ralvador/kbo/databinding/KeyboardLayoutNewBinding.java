/*
 * Binds the keyboard_layout_new resource, whose RelativeLayout root must hold a Material TabLayout
 * and a ViewPager2. inflate delegates to bind, which checks both ids in order and either builds
 * the binding or throws naming the first one missing.
 */
package com.ralvador.kbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvador.kbo.R;
import com.google.android.material.tabs.TabLayout;

public final class KeyboardLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout6;

  @NonNull
  public final ViewPager2 viewPager;

  private KeyboardLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout6, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout6 = tabLayout6;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that bind receives
    // the new view and not the parent.
    View root = inflater.inflate(R.layout.keyboard_layout_new, parent, false);
    // True with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout6;
      TabLayout tabLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout6 == null) {
        break missingId;
      }

      // Checked after tab_layout6, so if both views are missing the message names tab_layout6.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after both lookups succeed.
      return new KeyboardLayoutNewBinding((RelativeLayout) rootView, tabLayout6, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
