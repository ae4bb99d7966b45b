/*
 * Gives typed access to the child views of the nid_activity_login layout, so callers do not have
 * to look them up by id themselves. The inflate overloads build the tree from that layout and pass
 * its root to bind. bind resolves each child in the order the fields are declared, stops at the
 * first required child it cannot find, and otherwise hands every reference to the private
 * constructor. Children marked @Nullable are fetched without a check and may be null. All others
 * are non-null once bind returns, and getRoot exposes the NestedScrollView the tree hangs from.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.widget.NidFooterView;
import com.navercorp.nid.login.widget.NidFoundAndJoinView;

/**
 * Every reference is final and set once, so an instance stays tied to the single view tree it was
 * bound to.
 */
public final class NidActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * bind does not check this field for null, so callers must test it before use. The same holds
   * for loginFormContainer, recyclerView and viewSimpleLogin.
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

  @Nullable
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout socialLoginContainer;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final NidFoundAndJoinView viewFoundAndJoin;

  @Nullable
  public final LinearLayout viewSimpleLogin;

  private NidActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull ImageView buttonBack,
      @Nullable LinearLayout container, @NonNull Button loginButton,
      @NonNull NidLoginFormView loginForm, @Nullable LinearLayout loginFormContainer,
      @NonNull ImageView logo, @NonNull PasskeyButton passkeyButton,
      @Nullable RecyclerView recyclerView, @NonNull FrameLayout socialLoginContainer,
      @NonNull TextView textErrorMessage, @NonNull NidFooterView viewFooter,
      @NonNull NidFoundAndJoinView viewFoundAndJoin, @Nullable LinearLayout viewSimpleLogin) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.container = container;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.logo = logo;
    this.passkeyButton = passkeyButton;
    this.recyclerView = recyclerView;
    this.socialLoginContainer = socialLoginContainer;
    this.textErrorMessage = textErrorMessage;
    this.viewFooter = viewFooter;
    this.viewFoundAndJoin = viewFoundAndJoin;
    this.viewSimpleLogin = viewSimpleLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a container.
   */
  @NonNull
  public static NidActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. A non-null parent still supplies the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.nid_activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. If several required views are missing, only the
   * first in lookup order is named in the exception.
   */
  @NonNull
  public static NidActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // There is no null check here, so a missing container is passed on as null and the bind goes
      // on.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.social_login_container;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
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

      id = R.id.view_simple_login;
      LinearLayout viewSimpleLogin = ViewBindings.findChildViewById(rootView, id);

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new NidActivityLoginBinding((NestedScrollView) rootView, buttonBack, container,
          loginButton, loginForm, loginFormContainer, logo, passkeyButton, recyclerView,
          socialLoginContainer, textErrorMessage, viewFooter, viewFoundAndJoin, viewSimpleLogin);
    }
    // This line is reached only through a break, so id still holds the value set just before the
    // failed lookup. getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
