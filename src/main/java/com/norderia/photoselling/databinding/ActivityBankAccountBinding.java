/*
 * Declares the bank-account screen's binding: the views the activity reads and writes directly,
 * the included loader's binding, and the bindable Account that fills the form. Construction goes
 * through the static factories, which inflate activity_bank_account or bind an existing root and
 * hand back an ActivityBankAccountBindingImpl. That subclass assigns every final field in the
 * constructor and implements setAccount, so callers set the account there and read it back through
 * getAccount.
 */
package com.norderia.photoselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Account;

/**
 * Base type for the bank account form: account type radios, holder and account fields, save button and loader.
 */
public abstract class ActivityBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText etAccountNumber;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etIFSCCode;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etUpiId;

  @NonNull
  public final TextInputLayout ipLAccountNumber;

  @NonNull
  public final TextInputLayout ipLIFSCCode;

  @NonNull
  public final TextInputLayout ipLUpiId;

  /**
   * A nested binding for the included layout_loader, not a plain View. The subclass forwards
   * invalidation, lifecycle owner and execution to it, so it rebinds together with this form.
   */
  @NonNull
  public final LayoutLoaderBinding loader;

  @NonNull
  public final RadioButton rdbBank;

  @NonNull
  public final RadioButton rdbUPI;

  @NonNull
  public final RadioGroup rgAccount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setAccount, and it may be null. The form is filled from
   * whatever value this holds at the next rebind.
   */
  @Bindable
  protected Account mAccount;

  protected ActivityBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave,
      AppCompatEditText etAccountNumber,
      AppCompatEditText etAddress,
      AppCompatEditText etIFSCCode,
      AppCompatEditText etName,
      AppCompatEditText etUpiId,
      TextInputLayout ipLAccountNumber,
      TextInputLayout ipLIFSCCode,
      TextInputLayout ipLUpiId,
      LayoutLoaderBinding loader,
      RadioButton rdbBank,
      RadioButton rdbUPI,
      RadioGroup rgAccount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAccountNumber = etAccountNumber;
    this.etAddress = etAddress;
    this.etIFSCCode = etIFSCCode;
    this.etName = etName;
    this.etUpiId = etUpiId;
    this.ipLAccountNumber = ipLAccountNumber;
    this.ipLIFSCCode = ipLIFSCCode;
    this.ipLUpiId = ipLUpiId;
    this.loader = loader;
    this.rdbBank = rdbBank;
    this.rdbUPI = rdbUPI;
    this.rgAccount = rgAccount;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the account, registers it for change callbacks and
   * schedules a rebind. Passing null clears the text fields on the next pass.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    // Returns the last value passed to setAccount, or null before any call. It does not rebuild an
    // Account from what the user typed into the fields.
    return mAccount;
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bank_account, and the binding for its root comes
    // back typed as this class.
    return ViewDataBinding.<ActivityBankAccountBinding>inflateInternal(inflater, R.layout.activity_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityBankAccountBinding>inflateInternal(inflater, R.layout.activity_bank_account, null, false, component);
  }

  public static ActivityBankAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by layout id through the mapper. It throws unless the view carries the
    // "layout/activity_bank_account_0" tag, so view must be the layout's root.
    return (ActivityBankAccountBinding)bind(component, view, R.layout.activity_bank_account);
  }
}
