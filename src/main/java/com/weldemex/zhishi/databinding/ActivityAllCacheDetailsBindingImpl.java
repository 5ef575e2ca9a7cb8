/*
 * Keeps the bottom bar's visibility in step with the view model's isEdit LiveData on the all-cache
 * details screen. setViewModel, invalidateAll and changes to isEdit each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * re-registers the observer on the current isEdit instance, and shows or hides llBottom from its
 * value. Every read and write of mDirtyFlags is synchronized on the binding, so a bit set during a
 * pass is kept for the next one.
 */
package com.weldemex.zhishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldemex.zhishi.R;

public class ActivityAllCacheDetailsBindingImpl extends ActivityAllCacheDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to its slot in the array that mapBindings fills. Slots 2 to 7 come from
     * this table, while slots 0 and 1, the root and llBottom, are read from the array without an
     * entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_check_all, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllCacheDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 through 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAllCacheDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed LiveData, isEdit, tracked as local
        // field 0. The title slot is wrapped in a binding only if it is present, so viewTitle is
        // null when that slot is empty.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (bindings[2] != null) ? com.weldemex.module_core.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[2]) : null
            );
        // Tags are cleared once the views are captured. invalidateAll then schedules the first
        // full binding pass.
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit only invalidateAll sets, and it replaces the all-ones starting
                // value. Any nonzero value falls inside the 0x7 mask that executeBindings checks,
                // so the next pass re-reads everything.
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
        // Variable id 2 is the only one accepted. Any other id returns false, so the caller can
        // tell the variable was not applied.
        if (2 == variableId) {
            setViewModel((com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. notifyPropertyChanged(2) then tells listeners on
            // this binding that the bindable property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isEdit LiveData registered in executeBindings, and the cast
                // relies on that registration.
                return onChangeViewModelIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEdit
, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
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
            // The flags are copied and zeroed in one locked step. A change flagged after this
            // point triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEdit = null;
        com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel viewModel = mViewModel;
        boolean viewModelIsEditGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEdit()
                    viewModelIsEdit = viewModel.isEdit();
                }
                // This runs even when viewModelIsEdit is null, which drops the observer on any
                // earlier LiveData. Otherwise it starts observing the current one.
                updateLiveDataRegistration(0, viewModelIsEdit);


                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit().getValue()
                    viewModelIsEditGetValue = ViewDataBinding.safeUnbox(viewModelIsEdit.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit (0x1, 0x2 or 0x4) reapplies the visibility. For example, setViewModel
            // with isEdit holding true sets 0x2, and this line then passes true for llBottom.
            com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.llBottom, viewModelIsEditGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
