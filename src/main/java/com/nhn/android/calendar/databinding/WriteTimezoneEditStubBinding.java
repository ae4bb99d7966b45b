/*
 * Binds the write_timezone_edit_stub layout, whose LinearLayout root holds a header LinearLayout,
 * back and confirm ImageButtons, a title TextView, an EditText, a ListView and a further
 * ImageButton. inflate builds the tree and passes it to bind, which resolves each child in order
 * and builds the binding only once all seven are found; otherwise it throws, naming the first one
 * missing.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteTimezoneEditStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton confirm;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText timezoneEdit;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListView timezoneList;

  @NonNull
  public final ImageButton timezoneRemove;

  /**
   * Parameter order follows field order, with rootLayout between timezoneEdit and timezoneList;
   * bind must pass arguments in exactly this order, since several share a type and a swap would
   * still compile.
   */
  private WriteTimezoneEditStubBinding(@NonNull LinearLayout root, @NonNull ImageButton back,
      @NonNull ImageButton confirm, @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull EditText timezoneEdit, @NonNull LinearLayout rootLayout,
      @NonNull ListView timezoneList, @NonNull ImageButton timezoneRemove) {
    this.root = root;
    this.back = back;
    this.confirm = confirm;
    this.header = header;
    this.headerTitle = headerTitle;
    this.timezoneEdit = timezoneEdit;
    this.rootLayout = rootLayout;
    this.timezoneList = timezoneList;
    this.timezoneRemove = timezoneRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WriteTimezoneEditStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteTimezoneEditStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent for layout parameters but returns
    // the layout's own root.
    View root = inflater.inflate(R.layout.write_timezone_edit_stub, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteTimezoneEditStubBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the error after the labeled block names whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.write_back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.write_confirm;
      ImageButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.write_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.write_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.write_timezone_edit;
      EditText timezoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (timezoneEdit == null) {
        break missingId;
      }

      // The root cast sits between lookups: a wrong root type fails here with ClassCastException
      // only if back through timezoneEdit were all found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.write_timezone_list;
      ListView timezoneList = ViewBindings.findChildViewById(rootView, id);
      if (timezoneList == null) {
        break missingId;
      }

      // Checked last; if both the list and this button are missing, the list is the one reported.
      id = R.id.write_timezone_remove;
      ImageButton timezoneRemove = ViewBindings.findChildViewById(rootView, id);
      if (timezoneRemove == null) {
        break missingId;
      }

      return new WriteTimezoneEditStubBinding((LinearLayout) rootView, back, confirm, header,
          headerTitle, timezoneEdit, rootLayout, timezoneList, timezoneRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
