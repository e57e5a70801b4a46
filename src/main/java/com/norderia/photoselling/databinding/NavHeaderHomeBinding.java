/*
 * Abstract data-binding type for the nav_header_home layout. It holds the image view, the email
 * text and the name text as final fields, plus the bound User. A concrete subclass supplies the
 * views through the protected constructor and implements setUser, and getUser returns whatever
 * setUser stored. All the static inflate and bind factories go through ViewDataBinding with
 * R.layout.nav_header_home, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;

/**
 * Base type for the home drawer header: picture, name and email of the bound User.
 */
public abstract class NavHeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvUser;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Set by the subclass's setUser and returned by getUser. It stays null until a user is set.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass tracks. The
   * subclass passes 1, for the User.
   */
  protected NavHeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvUser,
      AppCompatTextView tvUserEmail,
      AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvUser = imvUser;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true, then returns the
    // binding typed as this class.
    return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view has no parent and takes no layout params from one.
    return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, null, false, component);
  }

  public static NavHeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a nav_header_home layout.
    return (NavHeaderHomeBinding)bind(component, view, R.layout.nav_header_home);
  }
}
