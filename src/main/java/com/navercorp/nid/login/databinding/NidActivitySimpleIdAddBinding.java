/*
 * Gives typed access to the child views of the nid_activity_simple_id_add layout. It has the same
 * required and optional children as the login binding, minus recycler_view, social_login_container
 * and view_simple_login. inflate builds the tree and hands the root to bind, which resolves
 * children in field order. bind throws a NullPointerException naming the first required child that
 * is missing, and otherwise constructs the instance. Only container and loginFormContainer may be
 * null afterward.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;

/**
 * Each field is final and assigned once by the constructor, so an instance always reflects the
 * tree passed to bind.
 */
public final class NidActivitySimpleIdAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * container is not checked for null in bind, and neither is loginFormContainer, so both can be
   * null and must be tested before use.
   */
  @Nullable
  public final LinearLayout container;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  @Nullable
  public final LinearLayout loginFormContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasskeyButton passkeyButton;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final NidFoundAndJoinView viewFoundAndJoin;

  private NidActivitySimpleIdAddBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView buttonBack, @Nullable LinearLayout container, @NonNull Button loginButton,
      @NonNull NidLoginFormView loginForm, @Nullable LinearLayout loginFormContainer,
      @NonNull ImageView logo, @NonNull PasskeyButton passkeyButton,
      @NonNull TextView textErrorMessage, @NonNull NidFooterView viewFooter,
      @NonNull NidFoundAndJoinView viewFoundAndJoin) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.container = container;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.logo = logo;
    this.passkeyButton = passkeyButton;
    this.textErrorMessage = textErrorMessage;
    this.viewFooter = viewFooter;
    this.viewFoundAndJoin = viewFoundAndJoin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivitySimpleIdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root. A given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.nid_activity_simple_id_add, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated by other means. Because lookups stop at the first required miss, only
   * one missing view is ever reported per call.
   */
  @NonNull
  public static NidActivitySimpleIdAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // There is no null check here, so an absent container becomes a null field instead of an
      // exception.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginForm;
      NidLoginFormView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      // As with container, a missing loginFormContainer is passed through as null.
      id = R.id.loginFormContainer;
      LinearLayout loginFormContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      id = R.id.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_found_and_join;
      NidFoundAndJoinView viewFoundAndJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewFoundAndJoin == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new NidActivitySimpleIdAddBinding((NestedScrollView) rootView, buttonBack, container,
          loginButton, loginForm, loginFormContainer, logo, passkeyButton, textErrorMessage,
          viewFooter, viewFoundAndJoin);
    }
    // This line is reached only by a break, so id holds the id whose lookup returned null. It is
    // converted to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
