/*
 * Holds typed references to the views of the activity_notification layout and offers the static
 * ways to obtain them. The constructor stores each view once in a final field, and a concrete
 * subclass supplies those views after it has mapped the inflated tree. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the overloads that take one.
 * As a result, every inflate ends in inflateInternal and every bind ends in the base bind, both
 * with this layout's id.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norderia.photoselling.R;

/**
 * Binding for the notifications screen: toolbar, notification list, empty-state image and the included loader.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvNoData;

  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass keeps. The views
   * arrive already cast from the subclass's bindings array.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvNoData, LayoutLoaderBinding loader, RecyclerView rvNotification, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNoData = imvNoData;
    this.loader = loader;
    this.rvNotification = rvNotification;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the tree detached, so the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_notification tree.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
