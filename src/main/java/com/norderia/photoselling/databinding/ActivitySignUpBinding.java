/*
 * Declares the views of the activity_sign_up layout, a bindable User variable and the static ways
 * to inflate or bind the layout. The constructor stores each view once in a final field, and a
 * concrete subclass passes them in after mapping the inflated tree. mUser changes through the
 * abstract setUser and is read back by getUser. Overloads missing a component argument forward
 * with DataBindingUtil's default component.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.ui.stv.SliceTextView;

/**
 * Base type for the sign-up layout: the form fields show the bound User; terms line and loader.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetOtp;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final LayoutLoaderBinding loader;

  /**
   * Uses the app's own SliceTextView type, so the layout must hold that class for the subclass's
   * cast to succeed.
   */
  @NonNull
  public final SliceTextView tvTCnPP;

  /**
   * Null until setUser stores a value.
   */
  @Bindable
  protected User mUser;

  /**
   * Four AppCompatEditText parameters sit next to each other, so swapping two in the subclass's
   * call would compile yet wire the wrong fields.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGetOtp,
      AppCompatEditText etEmail,
      AppCompatEditText etMobile,
      AppCompatEditText etName,
      AppCompatEditText etReferralCode,
      LayoutLoaderBinding loader,
      SliceTextView tvTCnPP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetOtp = btnGetOtp;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etReferralCode = etReferralCode;
    this.loader = loader;
    this.tvTCnPP = tvTCnPP;
  }

  /**
   * Accepts null and is implemented by the concrete subclass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_sign_up, so the result always describes that layout.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a view tree.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_sign_up tree.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
