/*
 * Binds the views of the login modal layout to typed fields, so callers reach its parts without
 * repeated lookups. Those parts include the form, the login and passkey buttons, the social login
 * area and the toast area. Either inflate variant inflates R.layout.nid_login_modal_view and
 * passes the root to bind. bind looks up all thirteen child ids in a fixed order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException, so a built instance never holds a null view.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton;
import com.navercorp.nid.login.ui.widget.NidFindIdGuideMessageView;
import com.navercorp.nid.login.ui.widget.NidLoginFormView;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

public final class NidLoginModalViewBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned through getRoot, which satisfies the ViewBinding
   * contract with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * This field holds the ViewStub itself. Once the stub is inflated, Android replaces it in the
   * hierarchy, so this field still refers to the stub and not to the view inflated from it.
   */
  @NonNull
  public final ViewStub customToast;

  @NonNull
  public final NidFindIdGuideMessageView findIdGuideMessage;

  /**
   * This is a custom handle widget. The handle layout reuses the same R.id.handle for a
   * RelativeLayout, so the type here reflects this layout only.
   */
  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final NidModalHeaderView header;

  @NonNull
  public final NidRoundedButtonView loginButton;

  @NonNull
  public final NidLoginFormView loginForm;

  @NonNull
  public final LinearLayout loginFormContainer;

  @NonNull
  public final PasskeyButton passkeyButton;

  @NonNull
  public final FrameLayout socialLoginContainer;

  @NonNull
  public final LinearLayoutCompat socialLoginContainerLayout;

  @NonNull
  public final LinearLayoutCompat toastContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private NidLoginModalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull ConstraintLayout contentView,
      @NonNull ViewStub customToast, @NonNull NidFindIdGuideMessageView findIdGuideMessage,
      @NonNull NidModalHandleView handle, @NonNull NidModalHeaderView header,
      @NonNull NidRoundedButtonView loginButton, @NonNull NidLoginFormView loginForm,
      @NonNull LinearLayout loginFormContainer, @NonNull PasskeyButton passkeyButton,
      @NonNull FrameLayout socialLoginContainer,
      @NonNull LinearLayoutCompat socialLoginContainerLayout,
      @NonNull LinearLayoutCompat toastContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.customToast = customToast;
    this.findIdGuideMessage = findIdGuideMessage;
    this.handle = handle;
    this.header = header;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginFormContainer = loginFormContainer;
    this.passkeyButton = passkeyButton;
    this.socialLoginContainer = socialLoginContainer;
    this.socialLoginContainerLayout = socialLoginContainerLayout;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and gets no layout parameters
   * from any container.
   */
  @NonNull
  public static NidLoginModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters, then
   * adds the root by hand when asked. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static NidLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_login_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLoginModalViewBinding bind(@NonNull View rootView) {
    // The id is set just before each lookup so that, after a break, it still names the view that
    // was not found.
    int id;
    // The labeled block works as an early exit: any failed lookup breaks out to the error path
    // below and skips the constructor.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent, because
      // only the first missing one is named.
      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customToast;
      ViewStub customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.findIdGuideMessage;
      NidFindIdGuideMessageView findIdGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (findIdGuideMessage == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      NidModalHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginButton;
      NidRoundedButtonView loginButton = ViewBindings.findChildViewById(rootView, id);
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
      if (loginFormContainer == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      PasskeyButton passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      id = R.id.socialLoginContainer;
      FrameLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainer == null) {
        break missingId;
      }

      id = R.id.socialLoginContainerLayout;
      LinearLayoutCompat socialLoginContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginContainerLayout == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      LinearLayoutCompat toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // The cast assumes the bound root is this layout's ConstraintLayout. A root of any other
      // type throws a ClassCastException here.
      return new NidLoginModalViewBinding((ConstraintLayout) rootView, buttonContainer,
          contentView, customToast, findIdGuideMessage, handle, header, loginButton, loginForm,
          loginFormContainer, passkeyButton, socialLoginContainer, socialLoginContainerLayout,
          toastContainer);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. For
    // example, a missing toast container gives a message ending in id/toastContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
