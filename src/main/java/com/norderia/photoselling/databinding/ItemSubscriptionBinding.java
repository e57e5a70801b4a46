/*
 * Abstract binding for the item_subscription layout: it exposes the single MaterialButton btnPlan
 * and holds the Plan that the subclass renders. All inflate and bind overloads resolve through
 * ViewDataBinding with R.layout.item_subscription, and the ones without a component use
 * DataBindingUtil.getDefaultComponent(). Data comes in through the abstract setPlan, and getPlan
 * returns what was last stored.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Plan;
import com.google.android.material.button.MaterialButton;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPlan;

  /**
   * Set only by the subclass's setPlan, which also fires BR.plan; null is accepted.
   */
  @Bindable
  protected Plan mPlan;

  /**
   * The subclass passes 1 as _localFieldCount, for the plan slot.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlan = btnPlan;
  }

  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_subscription under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result has no parent layout params until a caller adds it.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
