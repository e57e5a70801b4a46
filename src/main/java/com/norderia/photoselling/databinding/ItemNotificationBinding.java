/*
 * Abstract binding for a notification row. It exposes the three text views that show a
 * Notification and holds the bound Notification, while the subclass decides how setting it updates
 * those views. The static inflate and bind overloads all resolve to R.layout.item_notification,
 * use the default binding component when the caller gives none, and return the binding cast to
 * this type.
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
import com.norderia.photoselling.model.Notification;

/**
 * Base type for the notification row: title, message and local creation date of one Notification.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCreatedAt;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected Notification mNotification;

  /**
   * The three views arrive already found and cast by the subclass, in the order createdAt,
   * message, title.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCreatedAt, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreatedAt = tvCreatedAt;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation also marks itself dirty and requests a rebind, so the row shows the new
   * object on the next pass.
   */
  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent, so its root gets no layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
