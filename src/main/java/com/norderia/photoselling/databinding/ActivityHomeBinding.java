/*
 * Exposes the home layout's drawer, nested nav-header binding, option list and toolbar as typed
 * fields, and offers the standard ways to inflate R.layout.activity_home or bind an existing view.
 * Component-less overloads fetch DataBindingUtil's default component and forward to the deprecated
 * component overloads, which perform the inflation or binding for this layout id.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norderia.photoselling.R;

/**
 * Base type for the home layout: drawer, toolbar, option grid and the included nav header.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * The drawer is also the root view of the layout, taken from slot 0 of the subclass's bindings
   * array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding rather than a view: the header's own views are reached through it. The
   * concrete subclass forwards invalidation, pending-binding checks, the lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final NavHeaderHomeBinding navHeader;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields arrive in the order drawer, nav header, list, toolbar. The subclass takes each one from
   * a fixed slot of its bindings array, so the arguments must stay in this order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      NavHeaderHomeBinding navHeader,
      RecyclerView rvOptions,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navHeader = navHeader;
    this.rvOptions = rvOptions;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated drawer is added to root. If false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root, for example with
    // setContentView.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_home; the layout id passed to bind is what selects this
    // binding type for the cast.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
