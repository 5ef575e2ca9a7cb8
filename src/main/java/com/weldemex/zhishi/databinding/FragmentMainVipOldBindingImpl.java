/*
 * Copies the name and description of the view model's VIP data LiveData into two text views of
 * fragment_main_vip_old. The constructor maps the view tree into a 19-slot array, passes the typed
 * views to the base class, and schedules a first full bind. setViewModel and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, re-registers the LiveData observer in slot 0, and
 * writes both texts.
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldemex.zhishi.R;

public class FragmentMainVipOldBindingImpl extends FragmentMainVipOldBinding {

    /**
     * Maps layout view ids to their slot in the bindings array. For example, R.id.tv_price goes to
     * slot 7, which the constructor casts and passes on as tvPrice. Slots 0 to 2 are not listed:
     * they are the root and the two text views that expressions write to, and mapBindings finds
     * them without this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings fills every slot from this tree alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.iv_vip_status, 5);
        sViewsWithIds.put(R.id.fl_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.ll_coupon_price, 8);
        sViewsWithIds.put(R.id.tv_use_coupon_price, 9);
        sViewsWithIds.put(R.id.tv_old_price, 10);
        sViewsWithIds.put(R.id.tv_vip_timeout, 11);
        sViewsWithIds.put(R.id.tv_buy_vip, 12);
        sViewsWithIds.put(R.id.ll_choice_coupon, 13);
        sViewsWithIds.put(R.id.iv_tjyh, 14);
        sViewsWithIds.put(R.id.tv_coupon_price, 15);
        sViewsWithIds.put(R.id.tv_no_coupon, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.tv_appAbout, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at slot 1 that receives the VIP data name. It has no public field, only this
     * private handle.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMainVipOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than 18, the highest slot used in sViewsWithIds, so slots 0 through 18
        // all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMainVipOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots. It matches the single LiveData that
        // executeBindings registers at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the three views that expressions write to (root, slot 1, and
        // tvContent at slot 2) once mapBindings has found them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough here, because 0x4 lies inside the 0x7 mask that
                // executeBindings tests, so the next pass rereads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.weldemex.zhishi.ui.main.viewmodel.MainVipViewModel) variable);
        }
        else {
            // Any other variable id is declined with false, so the caller can tell the value was
            // not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.weldemex.zhishi.ui.main.viewmodel.MainVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel property changed. requestRebind then
        // schedules executeBindings, where bit 0x2 passes the 0x7 test.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, and executeBindings registers the VIP data LiveData there. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipDataLiveData((androidx.lifecycle.MutableLiveData<com.weldemex.module_core.bean.HomeVipData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipDataLiveData(androidx.lifecycle.MutableLiveData<com.weldemex.module_core.bean.HomeVipData> ViewModelVipDataLiveData, int fieldId) {
        // Field id 0 means the LiveData value changed. Setting bit 0x1 and returning true makes
        // the base class request a rebind.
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldemex.zhishi.ui.main.viewmodel.MainVipViewModel viewModel = mViewModel;
        java.lang.String viewModelVipDataLiveDataDescription = null;
        androidx.lifecycle.MutableLiveData<com.weldemex.module_core.bean.HomeVipData> viewModelVipDataLiveData = null;
        com.weldemex.module_core.bean.HomeVipData viewModelVipDataLiveDataGetValue = null;
        java.lang.String viewModelVipDataLiveDataName = null;

        // 0x7 covers all three bits, so any kind of change (LiveData 0x1, model 0x2, invalidate
        // 0x4) recomputes both texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.vipDataLiveData
                    viewModelVipDataLiveData = viewModel.getVipDataLiveData();
                }
                // This runs even when the LiveData is null, so an observer left from an earlier
                // model is moved to the new LiveData or dropped.
                updateLiveDataRegistration(0, viewModelVipDataLiveData);


                if (viewModelVipDataLiveData != null) {
                    // read viewModel.vipDataLiveData.getValue()
                    viewModelVipDataLiveDataGetValue = viewModelVipDataLiveData.getValue();
                }


                // With no model, no LiveData, or no value posted yet, name and description stay
                // null.
                if (viewModelVipDataLiveDataGetValue != null) {
                    // read viewModel.vipDataLiveData.getValue().name
                    viewModelVipDataLiveDataName = viewModelVipDataLiveDataGetValue.getName();
                    // read viewModel.vipDataLiveData.getValue().description
                    viewModelVipDataLiveDataDescription = viewModelVipDataLiveDataGetValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are written together every pass, even when only one of the two strings
            // changed.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelVipDataLiveDataName);
            TextViewBindingAdapter.setText(this.tvContent, viewModelVipDataLiveDataDescription);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipDataLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
