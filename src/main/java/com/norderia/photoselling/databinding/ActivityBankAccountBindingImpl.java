/*
 * Fills the bank account form from the bound Account and keeps the included loader binding in step
 * with this one. setAccount and change callbacks set bits in mDirtyFlags under a lock.
 * executeBindings snapshots and clears those bits, copies the Account's text fields into the edit
 * texts, checks the radio button that matches the account type, and then always runs the loader's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the loader
 * as well, so the nested binding never falls behind its parent.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Account;

/**
 * Fills the bank account form from an Account (text fields and the checked type radio), with the
 * included loader as a nested binding.
 */
public class ActivityBankAccountBindingImpl extends ActivityBankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slots: root 0, bound views 1..6, loader 7, id-only views 8..14
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"layout_loader"},
                new int[]{7},
                new int[]{R.layout.layout_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.rdbBank, 9);
        sViewsWithIds.put(R.id.rdbUPI, 10);
        sViewsWithIds.put(R.id.ipLAccountNumber, 11);
        sViewsWithIds.put(R.id.ipLIFSCCode, 12);
        sViewsWithIds.put(R.id.ipLUpiId, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBankAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses sIncludes to build the nested loader binding into slot 7, and
        // sViewsWithIds to find the id-only views. The result is a 15-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityBankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // two watched fields: slot 0 the account, slot 1 the loader binding
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[14]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[5]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[13]
                , (LayoutLoaderBinding) bindings[7]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioGroup) bindings[6]
                , (Toolbar) bindings[8]
        );
        // Clears the layout tags on the bound views now that they are captured. The id-only views
        // and the loader were never tagged for binding, so they are skipped here.
        this.etAccountNumber.setTag(null);
        this.etAddress.setTag(null);
        this.etIFSCCode.setTag(null);
        this.etName.setTag(null);
        this.etUpiId.setTag(null);
        this.rgAccount.setTag(null);
        // Registers the loader as a child binding. Its changes then arrive through onFieldChange
        // in slot 1.
        setContainedBinding(this.loader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "everything" bit, and it is part of the 0x5 mask in executeBindings. A
            // full invalidate therefore refills the form even when no account was set.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child first, so the next pass also rebinds the loader's own views.
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included loader counts as pending for this binding too, even
        // when this binding's own flags are all clear.
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((Account) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable Account account) {
        // Moves observer slot 0 to the new account, or clears it for null, so later change
        // callbacks from this object reach onChangeAccount. This must happen before the field is
        // replaced.
        updateRegistration(0, account);
        this.mAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its account property changed. requestRebind
        // then schedules the pass that actually writes the fields.
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loader observes with the same lifecycle owner as this binding.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers follow the order used in updateRegistration and
                // setContainedBinding: 0 is the account and 1 is the loader.
                return onChangeAccount((Account) object, fieldId);
            case 1:
                return onChangeLoader((LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccount(Account account, int fieldId) {
        // Only a whole-object change (BR._all) marks the form dirty. A notification for one
        // specific property id returns false, so nothing is rebound for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoader(LayoutLoaderBinding loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use. A flag set while this
        // pass runs is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = mAccount;
        String accountType = null;
        String accountName = null;
        String accountAddress = null;
        String accountAccountNo = null;
        String accountIfsc = null;
        String accountVpa = null;
        boolean accountTypeBank = false;
        boolean accountTypeUpi = false;

        // The 0x5 mask is account (0x1) or full invalidate (0x4). For example, a loader-only
        // change sets 0x2, so 0x2 & 0x5 is 0, the form is left untouched, and only the loader
        // rebinds.
        if ((dirtyFlags & 0x5L) != 0) {
            if (account != null) {
                accountType = account.getType();
                accountName = account.getName();
                accountAddress = account.getAddress();
                accountAccountNo = account.getAccountNo();
                accountIfsc = account.getIfsc();
                accountVpa = account.getVpa();
            }
            // read "BANK".equals(account.type), "UPI".equals(account.type)
            accountTypeBank = "BANK".equals(accountType);
            // With a null account, or a type that is neither string, both booleans stay false.
            // Every text field is then given null.
            accountTypeUpi = "UPI".equals(accountType);
        }
        // Re-testing the same mask keeps the view writes separate from the value reads. Both
        // blocks run or are skipped together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etName, accountName);
            TextViewBindingAdapter.setText(this.etAddress, accountAddress);
            TextViewBindingAdapter.setText(this.etAccountNumber, accountAccountNo);
            TextViewBindingAdapter.setText(this.etIFSCCode, accountIfsc);
            TextViewBindingAdapter.setText(this.etUpiId, accountVpa);
            // an unset or unknown type leaves the radio group as it is
            if (accountTypeBank) {
                RadioGroupBindingAdapter.setCheckedButton(this.rgAccount, R.id.rdbBank);
            } else if (accountTypeUpi) {
                RadioGroupBindingAdapter.setCheckedButton(this.rgAccount, R.id.rdbUPI);
            }
        }
        // Runs outside the flag checks, so the included loader gets its pending bindings executed
        // on every pass of this binding.
        executeBindingsOn(loader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): loader
        flag 2 (0x4L): null
    flag mapping end*/
}
