/*
 * Abstract binding for an option tile that has no variables and no expressions. It only hands out
 * its three views (an image, a text and a LinearLayout container) for code elsewhere to fill and
 * handle. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.item_option, using the default binding component when none is passed.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;

/**
 * Base type for one home option tile; OptionAdapter fills it, no variables.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they always refer to the views
   * of this inflated instance.
   */
  @NonNull
  public final AppCompatImageView imvOption;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final AppCompatTextView tvOption;

  /**
   * The views are passed in the same order as the fields: image, container, text.
   */
  protected ItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvOption,
      LinearLayout listItem,
      AppCompatTextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvOption = imvOption;
    this.listItem = listItem;
    this.tvOption = tvOption;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tile is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemOptionBinding>inflateInternal(inflater, R.layout.item_option, null, false, component);
  }

  public static ItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOptionBinding)bind(component, view, R.layout.item_option);
  }
}
