/*
 * Abstract binding for the item_photo layout: it exposes the four views as final fields and holds
 * the Photo that the subclass renders. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_photo. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers hand over data through setPhoto,
 * which the subclass implements, while getPhoto just returns the stored reference.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Photo;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imv;

  @NonNull
  public final AppCompatImageView imvCancel;

  @NonNull
  public final AppCompatImageView imvStatus;

  @NonNull
  public final CardView listItem;

  /**
   * Written only by the subclass's setPhoto, which also fires BR.photo; it may be null, and a null
   * photo hides the status icon.
   */
  @Bindable
  protected Photo mPhoto;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; ItemPhotoBindingImpl
   * passes 1, for the photo.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imv, AppCompatImageView imvCancel, AppCompatImageView imvStatus,
      CardView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imv = imv;
    this.imvCancel = imvCancel;
    this.imvStatus = imvStatus;
    this.listItem = listItem;
  }

  public abstract void setPhoto(@Nullable Photo photo);

  @Nullable
  public Photo getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent and without parent
    // layout params.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists rather than inflating a new one.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
