/*
 * Shows one Plan as a MaterialButton. The text is built from name, mediaPerDay and price, and the
 * right-hand drawable is ic_check when plan.current is true and ic_uncheck otherwise. setPlan sets
 * 0x1, a BR.current change on the observed plan sets 0x2, and invalidateAll sets 0x4.
 * executeBindings rebuilds the drawable for any of these (mask 0x7) but the text only for 0x1 or
 * 0x4 (mask 0x5), so a change to current alone never rewrites the text.
 */
package com.norderia.photoselling.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Plan;
import com.google.android.material.button.MaterialButton;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSubscriptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the plan.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            );
        this.btnPlan.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag and falls inside both masks 0x7 and 0x5, so this
                // refreshes both the drawable and the text.
                mDirtyFlags = 0x4L;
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
        // Only the plan variable is accepted; other ids return false.
        if (BR.plan == variableId) {
            // The cast succeeds only for a Plan or null.
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable Plan plan) {
        // Observes the new plan in slot 0 so that its property changes reach onChangePlan.
        updateRegistration(0, plan);
        this.mPlan = plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlan((Plan) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlan(Plan plan, int fieldId) {
        // BR._all is a whole-object change and refreshes everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in both masks, so a whole-object change rebuilds the text and the
                    // drawable.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.current) {
            synchronized(this) {
                    // 0x2 passes mask 0x7 but not mask 0x5, so only the check or uncheck drawable
                    // is refreshed; other property ids, such as a price change, return false and
                    // trigger nothing.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set later wait for the next pass.
            mDirtyFlags = 0;
        }
        boolean planCurrent = false;
        Drawable planCurrentDrawable = null;
        String planName = null;
        String planText = null;
        int planPrice = 0;
        int planMediaPerDay = 0;
        Plan plan = mPlan;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null plan leaves planCurrent false, so it shows ic_uncheck.
                if (plan != null) {
                    // read plan.current
                    planCurrent = plan.getCurrent();
                }
            // 0x8 and 0x10 only record the branch taken, in the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(planCurrent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read AppCompatResources.getDrawable(btnPlan.getContext(), plan.current ? R.drawable.ic_check : R.drawable.ic_uncheck)
                planCurrentDrawable = AppCompatResources.getDrawable(btnPlan.getContext(), planCurrent ? R.drawable.ic_check : R.drawable.ic_uncheck);
            // Skipped for a change to current alone, which leaves planText null; the setText call
            // at 600 is skipped as well, so the existing text stays.
            if((dirtyFlags & 0x5L) != 0) {
                if (plan != null) {
                    // read plan.name
                    planName = plan.getName();
                    // read plan.price
                    planPrice = plan.getPrice();
                    // read plan.mediaPerDay
                    planMediaPerDay = plan.getMediaPerDay();
                }

                // read plan.name + " with " + plan.mediaPerDay + " photo/day at \u20b9" + plan.price
                planText = planName + " with " + planMediaPerDay + " photo/day at \u20b9" + planPrice;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Sets the drawable at the end of the button's text, per
                // TextViewBindingAdapter.setDrawableRight.
                TextViewBindingAdapter.setDrawableRight(this.btnPlan, planCurrentDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.btnPlan, planText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): plan.current
        flag 2 (0x4L): null
        flag 3 (0x8L): plan.current ? R.drawable.ic_check : R.drawable.ic_uncheck == false
        flag 4 (0x10L): plan.current ? R.drawable.ic_check : R.drawable.ic_uncheck == true
    flag mapping end*/
}
