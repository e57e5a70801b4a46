/*
 * Gives typed access to the income plan layout's toolbar, plan text view and nested loader
 * binding, with static helpers to inflate R.layout.activity_income_plan or bind an existing view.
 * Overloads without a component argument use DataBindingUtil's default component and delegate to
 * the deprecated component overloads, which call inflateInternal or bind with this layout id.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;

/**
 * Base type for the income plan layout: toolbar, plan text and loader.
 */
public abstract class ActivityIncomePlanBinding extends ViewDataBinding {
  /**
   * A nested binding for the included loader layout. Its views are reached through it, and the
   * subclass forwards invalidation and execution to it.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The text view is resolved by id only and receives no bound value, so code that uses this
   * binding fills it.
   */
  @NonNull
  public final AppCompatTextView tvIncomePlan;

  /**
   * Arguments come in field order (loader, toolbar, text), which is not the order of the slots;
   * the subclass picks each one from its own slot.
   */
  protected ActivityIncomePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoaderBinding loader,
      Toolbar toolbar,
      AppCompatTextView tvIncomePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.toolbar = toolbar;
    this.tvIncomePlan = tvIncomePlan;
  }

  @NonNull
  public static ActivityIncomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated RelativeLayout is added to root or only takes
    // layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncomePlanBinding>inflateInternal(inflater, R.layout.activity_income_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, false), leaving the caller to install the root view.
    return ViewDataBinding.<ActivityIncomePlanBinding>inflateInternal(inflater, R.layout.activity_income_plan, null, false, component);
  }

  public static ActivityIncomePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncomePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_income_plan, whose layout id
    // selects this binding type.
    return (ActivityIncomePlanBinding)bind(component, view, R.layout.activity_income_plan);
  }
}
