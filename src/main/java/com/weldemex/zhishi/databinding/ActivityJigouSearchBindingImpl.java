/*
 * Keeps the search screen's views in step with a JigouSearchViewModel in both directions. The
 * searchText LiveData fills the EditText and drives the clear icon, and haveHis drives the
 * searchHis view. Typing writes back into searchText through an inverse listener. setViewModel,
 * the LiveData callbacks and invalidateAll record changes as bits in mDirtyFlags. requestRebind
 * later runs executeBindings, which takes and clears those bits and refreshes only the views whose
 * inputs changed. The constructor must map the views and call invalidateAll before any binding
 * pass so that the text watcher gets installed.
 */
package com.weldemex.zhishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldemex.module_core.databinding.LayoutTitleBarBinding;
import com.weldemex.zhishi.R;

public class ActivityJigouSearchBindingImpl extends ActivityJigouSearchBinding {

    /**
     * No included layouts are registered here for mapBindings; the title bar include is bound
     * directly from its mapped view in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 4 to 7 of the 8-slot
        // bindings array. Slots 0 to 3 hold the root, etSearch, ivClose and searchHis.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 4);
        sViewsWithIds.put(R.id.cl_search, 5);
        sViewsWithIds.put(R.id.view_bgd, 6);
        sViewsWithIds.put(R.id.iv_find, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Runs when the user edits etSearch and stores the current text into viewModel.searchText. If
     * the view model or its LiveData is null, the edit stays only in the view. Together with the
     * setText call in executeBindings this forms the two-way text binding.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel viewModel = mViewModel;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits are 0x1 for a searchText change, 0x2 for a haveHis change, 0x4 for a replaced view
     * model and 0x8 for a full rebind. The starting value of -1 (all bits set) is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityJigouSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array; a view it cannot find leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityJigouSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: searchText in slot 0 and haveHis in slot
        // 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[6]
            , bindings[4] != null ? LayoutTitleBarBinding.bind((android.view.View) bindings[4]) : null
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.etSearch.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHis.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
                // executeBindings includes 0x8, so all views are refreshed and the text watcher is
                // installed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (2 == variableId) {
            setViewModel((com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new view model and
            // move the observers onto them. The text watcher is not reinstalled, since 0x8 stays
            // clear.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that the @Bindable view model property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Returning true
        // marks the binding dirty so that a rebind follows; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHaveHis((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText, int fieldId) {
        // Only fieldId 0 is treated as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for searchText, but it sets bit 0x2 so that only the haveHis path is refreshed.
     */
    private boolean onChangeViewModelHaveHis(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHaveHis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveHisGet = false;
        java.lang.String viewModelSearchTextGet = null;
        java.lang.Boolean viewModelHaveHisGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHaveHis = null;
        com.weldemex.zhishi.ui.jigou.viewmodel.JigouSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is searchText, view model and full rebind. For example, if only haveHis changed
            // (0x2), then 0x2 & 0xd is 0 and the search text is not re-read, while 0x2 & 0xe is 2
            // and the history view is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // Runs even when viewModelSearchText is null, so slot 0 follows the current
                    // view model's LiveData or nothing at all.
                    updateLiveDataRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGet = viewModelSearchText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveHis
                        viewModelHaveHis = viewModel.getHaveHis();
                    }
                    // Slot 1 is registered the same way for haveHis, so a new view model's
                    // LiveData replaces the old one under that slot.
                    updateLiveDataRegistration(1, viewModelHaveHis);


                    if (viewModelHaveHis != null) {
                        // read viewModel.haveHis.getValue()
                        viewModelHaveHisGet = viewModelHaveHis.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.haveHis.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHaveHisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHaveHisGet);
            }
        }
        // Uses the same mask as the read above. When there is no view model or value, null text is
        // written to etSearch and passed on for the clear icon.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchTextGet);
            // The clear icon's visibility is decided by the common ViewAdapter from the current
            // search text.
            com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.ivClose, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind (0x8), so after the constructor's invalidateAll the
            // watcher is set once and later passes only update the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // searchHis visibility gets the unboxed haveHis flag, which is false when the value is
            // missing.
            com.weldemex.module_common.binding.ViewAdapter.setVisibility(this.searchHis, androidxDatabindingViewDataBindingSafeUnboxViewModelHaveHisGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.haveHis
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
