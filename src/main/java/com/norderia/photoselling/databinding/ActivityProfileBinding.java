/*
 * Declares the views of the activity_profile layout, a bindable User variable and the static ways
 * to inflate or bind that layout. The constructor assigns all fourteen view and include fields
 * once, and a concrete subclass passes them in after mapping the inflated tree. The User is stored
 * in mUser by the abstract setUser, which a subclass implements, and is read back through getUser.
 * Overloads without a component forward with DataBindingUtil's default component to
 * inflateInternal or the base bind.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.ui.CircleImageView;

/**
 * Base type for the profile layout: cover, profile image, plan button, the four user fields and the loader.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Each public view field is final and non-null, set once by the constructor.
   */
  @NonNull
  public final MaterialButton btnPlan;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final FloatingActionButton fabUpgrade;

  @NonNull
  public final FloatingActionButton fabUploadDp;

  @NonNull
  public final FrameLayout flProfImg;

  @NonNull
  public final AppCompatImageButton imbBack;

  @NonNull
  public final AppCompatImageView imvCover;

  /**
   * Typed as the app's own CircleImageView, so the view in the layout must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final CircleImageView imvProfile;

  /**
   * Binding of the included loader layout rather than a plain view.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  /**
   * Starts null and changes through setUser.
   */
  @Bindable
  protected User mUser;

  /**
   * The parameter order must match the subclass's call, since most parameters share a type and a
   * swap would still compile. _localFieldCount sizes the observer slots.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlan,
      MaterialButton btnSave,
      MaterialButton btnUpgrade,
      AppCompatEditText etEmail,
      AppCompatEditText etMobile,
      AppCompatEditText etName,
      AppCompatEditText etReferralCode,
      FloatingActionButton fabUpgrade,
      FloatingActionButton fabUploadDp,
      FrameLayout flProfImg,
      AppCompatImageButton imbBack,
      AppCompatImageView imvCover,
      CircleImageView imvProfile,
      LayoutLoaderBinding loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlan = btnPlan;
    this.btnSave = btnSave;
    this.btnUpgrade = btnUpgrade;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etReferralCode = etReferralCode;
    this.fabUpgrade = fabUpgrade;
    this.fabUploadDp = fabUploadDp;
    this.flProfImg = flProfImg;
    this.imbBack = imbBack;
    this.imvCover = imvCover;
    this.imvProfile = imvProfile;
    this.loader = loader;
  }

  /**
   * Takes a nullable User; its implementation lives in the concrete subclass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_profile.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller attaches getRoot().
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid when view is the root of an activity_profile tree.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
