/*
 * Concrete transaction-row binding that writes description, type, status, a formatted amount and a
 * local date from the bound Transaction into five text views. setTransaction registers the object
 * in observer slot 0, sets dirty bit 0x1 and requests a rebind. A whole-object change from the
 * registered Transaction sets the same bit, and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock, computes every text when either bit is set, then writes all
 * five views in one block.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.model.Transaction;
import com.norderia.photoselling.util.AppUtilKt;

/**
 * Fills the transaction row from a Transaction; watches it so a whole-object change rebinds.
 */
public class ItemTransactionBindingImpl extends ItemTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;

    public ItemTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, tvDescription 1, tvAmount 2, tvType 3, tvStatus 4, tvCreatedAt 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not the slot order, so each
        // index must match the view it names; swapping two would show one field in the other's
        // view.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCreatedAt.setTag(null);
        this.tvDescription.setTag(null);
        this.tvStatus.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // The row starts dirty with the invalidate bit, so the first pass fills the views even
        // before a Transaction is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.transaction == variableId) {
            setTransaction((Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable Transaction transaction) {
        // Registering before assigning moves the observer from the old Transaction to the new one;
        // passing null only drops the old registration.
        updateRegistration(0, transaction);
        this.mTransaction = transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to observers of this binding, which is itself observable.
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransaction((Transaction) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransaction(Transaction transaction, int fieldId) {
        // Only a change reported as BR._all sets the flag. A change tagged with a single property
        // id returns false and does not refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a set arriving during the pass
            // raises fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Transaction transaction = mTransaction;
        String transactionDescription = null;
        Double transactionAmount = null;
        String amountText = null;
        String transactionType = null;
        String transactionStatus = null;
        String transactionCreatedAt = null;
        String utcToLocalTransactionCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null transaction every value stays null, so the text views are emptied
                // and the amount text becomes an empty string.
                if (transaction != null) {
                    // read transaction.description
                    transactionDescription = transaction.getDescription();
                    // read transaction.amount
                    transactionAmount = transaction.getAmount();
                    // read transaction.type
                    transactionType = transaction.getType();
                    // read transaction.status
                    transactionStatus = transaction.getStatus();
                    // read transaction.createdAt
                    transactionCreatedAt = transaction.getCreatedAt();
                }

                // read rupee sign + String.valueOf(transaction.amount); empty when there is no amount
                amountText = transactionAmount != null ? "\u20b9 " + String.valueOf(transactionAmount) : "";
                // read AppUtilKt.utcToLocal(transaction.createdAt)
                utcToLocalTransactionCreatedAt = AppUtilKt.utcToLocal(transactionCreatedAt);
        }
        // TextViewBindingAdapter.setText skips a view whose text already matches, so rebinding the
        // same Transaction rewrites nothing visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an amount of 250.0 gives the rupee sign, a space and 250.0, while ten
            // million prints as String.valueOf renders it, 1.0E7.
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
            TextViewBindingAdapter.setText(this.tvCreatedAt, utcToLocalTransactionCreatedAt);
            TextViewBindingAdapter.setText(this.tvDescription, transactionDescription);
            TextViewBindingAdapter.setText(this.tvStatus, transactionStatus);
            TextViewBindingAdapter.setText(this.tvType, transactionType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
