/*
 * Declares the views of the activity_otp layout plus one bindable User variable, along with the
 * static ways to inflate or bind that layout. The constructor fills the final view fields once.
 * The variable is written only through the abstract setUser, and getUser simply returns the stored
 * value. Overloads lacking a component forward with DataBindingUtil's default one.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;

/**
 * Base type for the OTP layout: the bound User's email, the OTP field and the loader.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnValidateOtp;

  @NonNull
  public final AppCompatEditText etOTP;

  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Null until setUser runs; getUser returns it as is.
   */
  @Bindable
  protected User mUser;

  /**
   * Arguments arrive already cast from the subclass's mapped bindings array; _localFieldCount
   * sizes the base class's observer slots.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnValidateOtp,
      AppCompatEditText etOTP,
      LayoutLoaderBinding loader,
      AppCompatTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidateOtp = btnValidateOtp;
    this.etOTP = etOTP;
    this.loader = loader;
    this.tvEmail = tvEmail;
  }

  /**
   * Takes a nullable User; the concrete subclass stores it, watches it and requests a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id to activity_otp, so the result always describes that layout.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is not attached anywhere.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_otp tree for this cast to hold.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
