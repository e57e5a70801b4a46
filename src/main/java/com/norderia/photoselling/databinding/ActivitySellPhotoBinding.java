package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;

/**
 * Holds final references to the views of the sell photo layout: the upload button, camera button,
 * empty-state image, photo list, toolbar, header and included loader. The static factories either
 * inflate activity_sell_photo or bind a view already built from it. Overloads without a binding
 * component use DataBindingUtil's default and forward to the deprecated ones, which take a
 * component explicitly.
 */
public abstract class ActivitySellPhotoBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnUpload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imbCamera;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvNoData;
    @NonNull
    public final LayoutLoaderBinding loader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPageHeader;

    /**
     * The subclass passes each view here once; _localFieldCount sets how many watched slots the
     * base class keeps.
     */
    protected ActivitySellPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnUpload
            , androidx.appcompat.widget.AppCompatImageButton imbCamera
            , androidx.appcompat.widget.AppCompatImageView imvNoData
            , LayoutLoaderBinding loader
            , androidx.recyclerview.widget.RecyclerView rvPhoto
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView tvPageHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpload = btnUpload;
        this.imbCamera = imbCamera;
        this.imvNoData = imvNoData;
        this.loader = loader;
        this.rvPhoto = rvPhoto;
        this.toolbar = toolbar;
        this.tvPageHeader = tvPageHeader;
    }

    @NonNull
    public static ActivitySellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySellPhotoBinding>inflateInternal(inflater, R.layout.activity_sell_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySellPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySellPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySellPhotoBinding>inflateInternal(inflater, R.layout.activity_sell_photo, null, false, bindingComponent);
    }

    /**
     * Used when the view tree already exists, for example after setContentView with this layout.
     */
    public static ActivitySellPhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySellPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id picks the binding made for the view; the cast expects this layout's
        // binding.
        return (ActivitySellPhotoBinding)bind(bindingComponent, view, R.layout.activity_sell_photo);
    }
}
