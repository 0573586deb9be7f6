/*
 * Binds the talk_left_item_layout layout to an object holding its LinearLayout root and one
 * TextView child. The inflate overloads create the tree and pass it to bind. bind can also wrap a
 * root inflated elsewhere, as long as that root is a LinearLayout containing a child with the
 * textView id.
 */
package com.ralvador.kbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvador.kbo.R;

public final class TalkLeftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private TalkLeftItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    // Fields are final and set once here, so a binding always points at the same views.
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.talk_left_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkLeftItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new TalkLeftItemLayoutBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
