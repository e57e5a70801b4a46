/*
 * Gives typed access to the toolbar of the help and support layout and offers static ways to get
 * this binding, either by inflating R.layout.activity_help_support or by binding a view already
 * inflated from it. Overloads without a component argument look up DataBindingUtil's default
 * component and delegate to the deprecated component overloads, which do the work through
 * inflateInternal or bind.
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

import com.norderia.photoselling.R;

/**
 * Binding for the help and support screen: a toolbar; tvEmail is wired to onClick in the layout.
 */
public abstract class ActivityHelpSupportBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass finds by id. It is final and
   * declared non-null, so callers may use it without a null check.
   */
  @NonNull
  public final Toolbar toolbar;

  protected ActivityHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // detached; with true, it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides where the root view goes,
    // for example with setContentView.
    return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, null, false, component);
  }

  public static ActivityHelpSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_help_support; the layout id passed to
    // bind selects the binding type.
    return (ActivityHelpSupportBinding)bind(component, view, R.layout.activity_help_support);
  }
}
