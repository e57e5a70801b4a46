/*
 * Declares the team report screen's binding type. Its public final fields hold the toolbar, the
 * team RecyclerView, the imvNoData image and the included loader binding, each set once by the
 * constructor. The static inflate overloads build activity_team_report and return its binding, and
 * bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norderia.photoselling.R;

/**
 * Base type for the team report layout: toolbar, member list, empty-state image and loader.
 */
public abstract class ActivityTeamReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvNoData;

  /**
   * This is a nested binding for the included loader layout, not a plain view. It keeps its own
   * flags and rebinds.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come in field-name order. The subclass supplies each view from its mapped
   * bindings array, and the fields never change after this.
   */
  protected ActivityTeamReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvNoData,
      LayoutLoaderBinding loader,
      RecyclerView rvTeam,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNoData = imvNoData;
    this.loader = loader;
    this.rvTeam = rvTeam;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTeamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivityTeamReportBinding>inflateInternal(inflater, R.layout.activity_team_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and detached.
    return ViewDataBinding.<ActivityTeamReportBinding>inflateInternal(inflater, R.layout.activity_team_report, null, false, component);
  }

  public static ActivityTeamReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_team_report.
    return (ActivityTeamReportBinding)bind(component, view, R.layout.activity_team_report);
  }
}
