/*
 * Wraps the recommended-event layout: a ConstraintLayout root holding a plain View with id
 * empty_view, a RecommendRecyclerView and another plain View with id top_line. Both inflate
 * overloads end in bind, which fetches the three children by id in that order. It fails with a
 * NullPointerException naming the first id not found; otherwise it casts the root and builds the
 * binding. The fields are final and set once in the private constructor.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendRecyclerView;

public final class FragmentRecommendEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecommendRecyclerView recyclerView;

  @NonNull
  public final View topLine;

  private FragmentRecommendEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull RecommendRecyclerView recyclerView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so the returned binding's
    // root is the inflated view itself even when attached, never the parent.
    View root = inflater.inflate(R.layout.fragment_recommend_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // id but another class fails at this assignment with ClassCastException instead of yielding
      // null.
      RecommendRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new FragmentRecommendEventBinding((ConstraintLayout) rootView, emptyView, recyclerView,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
