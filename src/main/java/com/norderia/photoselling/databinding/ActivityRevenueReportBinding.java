/*
 * Holds final references to the views of the revenue report layout and its included loader. Its
 * static factories either inflate activity_revenue_report or attach to a view already inflated
 * from it. The overloads without a binding component pass DataBindingUtil's default component to
 * the deprecated overloads, which take one explicitly and do the actual work.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.R;

public abstract class ActivityRevenueReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvNoData;
    @NonNull
    public final LayoutLoaderBinding loader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTransactions;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPageHeader;

    /**
     * Each field is set once here; _localFieldCount tells the base class how many watched slots to
     * reserve.
     */
    protected ActivityRevenueReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imvNoData
            , LayoutLoaderBinding loader
            , androidx.recyclerview.widget.RecyclerView rvTransactions
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.appcompat.widget.AppCompatTextView tvPageHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvNoData = imvNoData;
        this.loader = loader;
        this.rvTransactions = rvTransactions;
        this.toolbar = toolbar;
        this.tvPageHeader = tvPageHeader;
    }

    @NonNull
    public static ActivityRevenueReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRevenueReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityRevenueReportBinding>inflateInternal(inflater, R.layout.activity_revenue_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRevenueReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRevenueReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityRevenueReportBinding>inflateInternal(inflater, R.layout.activity_revenue_report, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_revenue_report rather than inflating a new one.
     */
    public static ActivityRevenueReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRevenueReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding is created for the view; the cast expects it to be
        // this layout's binding.
        return (ActivityRevenueReportBinding)bind(bindingComponent, view, R.layout.activity_revenue_report);
    }
}
