package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;

/**
 * Holds final references to the sign-in layout's get-OTP button, email field, info container and
 * included loader. Its static factories inflate activity_sign_in or bind an existing view of it.
 * Overloads without a binding component pass DataBindingUtil's default component to the deprecated
 * overloads, which take one explicitly.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnGetOtp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final LayoutLoaderBinding loader;

    /**
     * Each view is assigned once here; _localFieldCount is the number of watched slots the base
     * class reserves.
     */
    protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatButton btnGetOtp
            , androidx.appcompat.widget.AppCompatEditText etEmail
            , android.widget.LinearLayout llInfo
            , LayoutLoaderBinding loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetOtp = btnGetOtp;
        this.etEmail = etEmail;
        this.llInfo = llInfo;
        this.loader = loader;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from activity_sign_in.
     */
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id chooses the binding for the view; the cast expects it to be a sign-in
        // binding.
        return (ActivitySignInBinding)bind(bindingComponent, view, R.layout.activity_sign_in);
    }
}
