/*
 * Abstract binding for the item_team layout: it exposes the five child views (a CircleImageView
 * and four text views) and holds the User that the subclass renders. The inflate and bind
 * overloads all route through ViewDataBinding with R.layout.item_team, and the ones without a
 * component fall back to DataBindingUtil.getDefaultComponent(). Callers set the user through the
 * abstract setUser and can read it back through getUser.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.ui.CircleImageView;

public abstract class ItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imvUser;

  @NonNull
  public final AppCompatTextView tvCreatedAt;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPlan;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Written only by the subclass's setUser, which fires BR.user; null is allowed and leaves every
   * bound text and the image URL null.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass passes 2 as _localFieldCount: one slot for the user and one for the user's plan.
   */
  protected ItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imvUser, AppCompatTextView tvCreatedAt, AppCompatTextView tvEmail,
      AppCompatTextView tvPlan, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvUser = imvUser;
    this.tvCreatedAt = tvCreatedAt;
    this.tvEmail = tvEmail;
    this.tvPlan = tvPlan;
    this.tvUserName = tvUserName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated row.
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and has no parent layout params.
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, null, false, component);
  }

  public static ItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding to a view that is already inflated rather than creating a new one.
    return (ItemTeamBinding)bind(component, view, R.layout.item_team);
  }
}
