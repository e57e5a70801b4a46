/*
 * Declares the wallet screen's binding type. Its public final fields hold the toolbar, balance
 * text, recharge and withdraw buttons, transaction list, and a bottom sheet with its title, close
 * button, amount field and OK and cancel buttons, plus the included loader binding. The
 * constructor sets each field once. The static inflate overloads build activity_wallet and return
 * its binding, and bind wraps a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norderia.photoselling.R;

/**
 * Base type for the wallet layout: balance, recharge/withdraw buttons, transaction list, amount bottom sheet and loader.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  /**
   * Container for the sheet views tvBottomsheetTitle, imbClose, etAmount, btnCancel and btnOK.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnWithdraw;

  /**
   * Only the field is exposed here. No binding expression reads or writes its text.
   */
  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatImageButton imbClose;

  /**
   * This is a nested binding for the included loader layout, not a plain view. It keeps its own
   * flags and rebinds.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBottomsheetTitle;

  /**
   * The twelve view parameters come in field-name order. The subclass supplies each from its
   * mapped bindings array, and the fields never change after this.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet,
      MaterialButton btnCancel,
      MaterialButton btnOK,
      MaterialButton btnRecharge,
      MaterialButton btnWithdraw,
      AppCompatEditText etAmount,
      AppCompatImageButton imbClose,
      LayoutLoaderBinding loader,
      RecyclerView rvTransactions,
      Toolbar toolbar,
      AppCompatTextView tvBalance,
      AppCompatTextView tvBottomsheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.etAmount = etAmount;
    this.imbClose = imbClose;
    this.loader = loader;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and detached.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_wallet.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
