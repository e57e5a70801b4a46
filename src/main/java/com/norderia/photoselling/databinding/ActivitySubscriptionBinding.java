/*
 * Declares the subscription screen's binding type. Its public final fields hold the toolbar, the
 * plan RecyclerView and the included loader binding, each set once by the constructor. The static
 * inflate overloads build activity_subscription and return its binding, and bind wraps a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norderia.photoselling.R;

/**
 * Base type for the subscription layout: toolbar, plan list and loader.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included loader layout, not a plain view. It keeps its own
   * flags and rebinds.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each field is final and set only here. The subclass passes in the views it found in its mapped
   * bindings array.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoaderBinding loader,
      RecyclerView rvPlans,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and detached.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_subscription.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
