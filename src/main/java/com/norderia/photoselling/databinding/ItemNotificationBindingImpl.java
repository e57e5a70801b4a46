/*
 * Concrete notification-row binding that copies title, message and createdAt of the bound
 * Notification into three text views, passing the date through AppUtilKt.utcToLocal first.
 * setNotification registers the object in observer slot 0, sets dirty bit 0x1 and asks for a
 * rebind. A whole-object change reported by that object sets the same bit through onFieldChange,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * lock and rewrites all three views when either bit is set.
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
import com.norderia.photoselling.model.Notification;
import com.norderia.photoselling.util.AppUtilKt;

/**
 * Fills the notification row from a Notification; watches it so a whole-object change rebinds.
 */
public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, tvTitle 1, tvMessage 2, tvCreatedAt 3; all tagged, so no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvCreatedAt.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Flags are set before any Notification is given, so the first pass writes the views even
        // when there is no data.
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
        // Returns false for any other id, so a caller that sets variables generically can tell the
        // row ignored it.
        if (BR.notification == variableId) {
            setNotification((Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable Notification notification) {
        // Moves the observer in slot 0 from the previous Notification to this one, so changes on
        // the old object no longer reach this row.
        updateRegistration(0, notification);
        this.mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotification((Notification) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotification(Notification notification, int fieldId) {
        // Only BR._all counts. A change reported for a single property returns false and leaves
        // the row as it is until the next set or invalidate.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification notification = mNotification;
        String notificationTitle = null;
        String notificationMessage = null;
        String notificationCreatedAt = null;
        String utcToLocalNotificationCreatedAt = null;

        // The 0x3 mask covers both the setter bit and the invalidate bit. For example, after
        // invalidateAll the flags are 0x2 and after setNotification they include 0x1, and both
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null notification leaves all three strings null, so the views are emptied and
                // utcToLocal is called with null.
                if (notification != null) {
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.createdAt
                    notificationCreatedAt = notification.getCreatedAt();
                }

                // read AppUtilKt.utcToLocal(notification.createdAt)
                utcToLocalNotificationCreatedAt = AppUtilKt.utcToLocal(notificationCreatedAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreatedAt, utcToLocalNotificationCreatedAt);
            TextViewBindingAdapter.setText(this.tvMessage, notificationMessage);
            TextViewBindingAdapter.setText(this.tvTitle, notificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
