/*
 * Binds the institute-settings screen's views to an InstituteViewModel in both directions. Twelve
 * view-model observables (eleven ObservableFields and one MutableLiveData) are registered as local
 * fields 0 to 11. Each change sets one bit in the shared mDirtyFlags mask, and a later
 * executeBindings pass reads that mask, re-reads only the affected values and writes them into
 * text views, edit texts and click handlers. Edits typed into eight of the views flow back through
 * inverse listeners, which store the new text in the matching view-model field. setViewModel and
 * invalidateAll only mark bits and request a rebind, and every read or write of the mask happens
 * under synchronized(this).
 */
package com.renrezo.bibf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrezo.bibf.R;

public class ActivityInstituteSetBindingImpl extends ActivityInstituteSetBinding  {

    /**
     * Included-layout table handed to mapBindings; it is set to null, so no nested layout bindings
     * are resolved for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to a fixed slot in the bindings array,
     * so the private constructor can cast those views by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 38 are filled from this table. Slot 0 holds the root, and slots 1 to 15 hold
        // views found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 16);
        sViewsWithIds.put(R.id.tv_institute_set_tips, 17);
        sViewsWithIds.put(R.id.tv_institute_title, 18);
        sViewsWithIds.put(R.id.enNameLabel, 19);
        sViewsWithIds.put(R.id.enNameError, 20);
        sViewsWithIds.put(R.id.lineEnName, 21);
        sViewsWithIds.put(R.id.cnNameLabel, 22);
        sViewsWithIds.put(R.id.lineCnName, 23);
        sViewsWithIds.put(R.id.zoneLabel, 24);
        sViewsWithIds.put(R.id.countryNameError, 25);
        sViewsWithIds.put(R.id.lineCountryName, 26);
        sViewsWithIds.put(R.id.telLabel, 27);
        sViewsWithIds.put(R.id.telErrorText, 28);
        sViewsWithIds.put(R.id.lineTel, 29);
        sViewsWithIds.put(R.id.enContactLabel, 30);
        sViewsWithIds.put(R.id.enContactError, 31);
        sViewsWithIds.put(R.id.lineEnContact, 32);
        sViewsWithIds.put(R.id.cnContactLabel, 33);
        sViewsWithIds.put(R.id.lineCnContact, 34);
        sViewsWithIds.put(R.id.emailLabel, 35);
        sViewsWithIds.put(R.id.emailError, 36);
        sViewsWithIds.put(R.id.lineEmail, 37);
        // Slot 38 is the highest index, which is why the public constructor asks mapBindings for
        // 39 slots; adding an id here means raising that count and passing the new view to the
        // superclass.
        sViewsWithIds.put(R.id.view_institute_layer, 38);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextCnContactChanged = new InverseBindingListener() {
        // Called after each text change in editTextCnContact: reads the view's current text and
        // stores it in mContactCn. If the view model or that field is null, the edit is dropped
        // and the text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.mContactCn.get()
            //         is viewModel.mContactCn.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextCnContact);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // Setting the field notifies its observer, which reaches onFieldChange as local field
            // 2 and sets bit 0x4. The next pass then writes the same text back, and
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the round trip does not loop.
            if (viewModelJavaLangObjectNull) {
                // viewModel.mContactCn
                final androidx.databinding.ObservableField<java.lang.String> viewModelMContactCn = viewModel.mContactCn;
                if (viewModelMContactCn != null) {
                    viewModelMContactCn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextCnNameChanged = new InverseBindingListener() {
        // Pushes editTextCnName's text into mNameCn; the resulting change comes back as local
        // field 3, bit 0x8, and is written into the view again on the next pass only if it
        // differs.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNameCn.get()
            //         is viewModel.mNameCn.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextCnName);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mNameCn
                final androidx.databinding.ObservableField<java.lang.String> viewModelMNameCn = viewModel.mNameCn;
                if (viewModelMNameCn != null) {
                    viewModelMNameCn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextEmailChanged = new InverseBindingListener() {
        // Pushes editTextEmail's text into mEmail, which is registered as local field 5 and marks
        // bit 0x20 when set; no validation happens here, so any typed text is stored as is.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEmail.get()
            //         is viewModel.mEmail.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mEmail
                final androidx.databinding.ObservableField<java.lang.String> viewModelMEmail = viewModel.mEmail;
                if (viewModelMEmail != null) {
                    viewModelMEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextEnContactChanged = new InverseBindingListener() {
        // Copies editTextEnContact's text into mContactEn (local field 8, bit 0x100); mViewModel
        // is read at each call, so the listener follows whichever view model is current.
        @Override
        public void onChange() {
            // Inverse of viewModel.mContactEn.get()
            //         is viewModel.mContactEn.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEnContact);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mContactEn
                final androidx.databinding.ObservableField<java.lang.String> viewModelMContactEn = viewModel.mContactEn;
                if (viewModelMContactEn != null) {
                    viewModelMContactEn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextEnNameChanged = new InverseBindingListener() {
        // Copies editTextEnName's text into mNameEn (local field 11, bit 0x800); a null view model
        // or null field simply ignores the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNameEn.get()
            //         is viewModel.mNameEn.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEnName);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mNameEn
                final androidx.databinding.ObservableField<java.lang.String> viewModelMNameEn = viewModel.mNameEn;
                if (viewModelMNameEn != null) {
                    viewModelMNameEn.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextTelChanged = new InverseBindingListener() {
        // Copies editTextTel's text into mTelPhoneText, which is local field 0, so the change sets
        // bit 0x1 (1L << 0).
        @Override
        public void onChange() {
            // Inverse of viewModel.mTelPhoneText.get()
            //         is viewModel.mTelPhoneText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextTel);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mTelPhoneText
                final androidx.databinding.ObservableField<java.lang.String> viewModelMTelPhoneText = viewModel.mTelPhoneText;
                if (viewModelMTelPhoneText != null) {
                    viewModelMTelPhoneText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneZoneChanged = new InverseBindingListener() {
        // Writes phoneZone's text into the MutableLiveData mPhoneZone. setValue must run on the
        // main thread, which is where text-watcher callbacks arrive; the LiveData then reports
        // back as local field 10, bit 0x400.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhoneZone.getValue()
            //         is viewModel.mPhoneZone.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneZone);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mPhoneZone
                final androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPhoneZone = viewModel.mPhoneZone;
                if (viewModelMPhoneZone != null) {
                    viewModelMPhoneZone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvCountryNameChanged = new InverseBindingListener() {
        // Copies tvCountryName's text into mCountryName (local field 6, bit 0x40), so a country
        // name shown in that view is kept in the view model even though it is a text view rather
        // than an edit text.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCountryName.get()
            //         is viewModel.mCountryName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCountryName);
            // localize variables for thread safety
            // viewModel
            final com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
            // viewModel != null
            final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.mCountryName
                final androidx.databinding.ObservableField<java.lang.String> viewModelMCountryName = viewModel.mCountryName;
                if (viewModelMCountryName != null) {
                    viewModelMCountryName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change mask. Bits 0x1 to 0x800 are the twelve observed fields, where local field n
     * maps to 1L << n; 0x1000 marks a new view model and 0x2000 a full invalidation. Starting at
     * -1L sets every bit, so hasPendingBindings reports work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 39-slot array from the
     * view tags and sViewsWithIds, which the private constructor then unpacks by index.
     */
    public ActivityInstituteSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityInstituteSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids this binding can register observers under,
        // matching cases 0 to 11 in onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            );
        // These tags were only needed to locate the bound views during mapping, so they are
        // cleared. This has to follow the super call, because the view fields are assigned there.
        this.btnNext.setTag(null);
        this.btnSkip.setTag(null);
        this.cnContactLength.setTag(null);
        this.cnNameLen.setTag(null);
        this.editTextCnContact.setTag(null);
        this.editTextCnName.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextEnContact.setTag(null);
        this.editTextEnName.setTag(null);
        this.editTextTel.setTag(null);
        this.enContactLength.setTag(null);
        this.enNameLen.setTag(null);
        // Slot 0 holds the root CoordinatorLayout, which this class keeps in its own field.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.phoneZone.setTag(null);
        this.tvCountryName.setTag(null);
        this.tvPageBack.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it, no values, click commands or text watchers
        // would be attached until something else marked a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with just 0x2000 rather than OR-ing into it. Every block in
        // executeBindings tests a mask that includes 0x2000, so this one bit re-reads every field,
        // re-registers every observer and re-attaches the text watchers, which no other bit
        // triggers.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1L, counts as pending work; the check takes the same
        // lock as the writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the viewModel variable. Any other id leaves the binding untouched and returns
        // false, telling the caller the variable does not belong to this layout. A non-null value
        // of another type fails the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.renrezo.bibf.view.setting.institute.InstituteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrezo.bibf.view.setting.institute.InstituteViewModel ViewModel) {
        // A null view model is accepted: the next pass reads every field as null, unregisters all
        // twelve observers, writes null texts and passes null commands to the click adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1000 is added, yet every read block includes it in its mask, so a new
            // view model still refreshes all fields. The text watchers are not re-attached, since
            // they depend on 0x2000 alone.
            mDirtyFlags |= 0x1000L;
        }
        // Tells anyone observing this binding's own property 3 that the view model was replaced,
        // before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case must stay in step with those calls. An id outside 0 to 11
        // returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMNameEnLen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMContactCn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMNameCn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMContactCnLen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMNameCnLen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMContactEn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMContactEnLen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMPhoneZone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMNameEn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports. Any
     * other property id returns false, so no rebind is requested; true causes the caller to
     * schedule one.
     */
    private boolean onChangeViewModelMTelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelMTelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * mNameEnLen is read one way into enNameLen and has no inverse listener; its bit is 1L << 1 =
     * 0x2.
     */
    private boolean onChangeViewModelMNameEnLen(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameEnLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 gives 1L << 2 = 0x4, which executeBindings tests together with 0x3000 as
     * 0x3004 before refreshing editTextCnContact.
     */
    private boolean onChangeViewModelMContactCn(androidx.databinding.ObservableField<java.lang.String> ViewModelMContactCn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (local field 3) drives both the re-read of mNameCn and the write into
     * editTextCnName.
     */
    private boolean onChangeViewModelMNameCn(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameCn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * mContactCnLen feeds only the cnContactLength text view; bit 0x10 is 1L << 4.
     */
    private boolean onChangeViewModelMContactCnLen(androidx.databinding.ObservableField<java.lang.String> ViewModelMContactCnLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (local field 5) refreshes editTextEmail from mEmail.
     */
    private boolean onChangeViewModelMEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelMEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (local field 6) refreshes tvCountryName from mCountryName.
     */
    private boolean onChangeViewModelMCountryName(androidx.databinding.ObservableField<java.lang.String> ViewModelMCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * mNameCnLen is shown in cnNameLen and never written back; bit 0x80 is 1L << 7.
     */
    private boolean onChangeViewModelMNameCnLen(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameCnLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (local field 8) refreshes editTextEnContact from mContactEn.
     */
    private boolean onChangeViewModelMContactEn(androidx.databinding.ObservableField<java.lang.String> ViewModelMContactEn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * mContactEnLen feeds enContactLength one way; bit 0x200 is 1L << 9.
     */
    private boolean onChangeViewModelMContactEnLen(androidx.databinding.ObservableField<java.lang.String> ViewModelMContactEnLen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive through the listener that updateLiveDataRegistration installs, also
     * with field id 0, and set bit 0x400 (1L << 10).
     */
    private boolean onChangeViewModelMPhoneZone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPhoneZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (1L << 11) is the highest field bit; 0x1000 above it is reserved for the view
     * model itself.
     */
    private boolean onChangeViewModelMNameEn(androidx.databinding.ObservableField<java.lang.String> ViewModelMNameEn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change flagged after this point lands in the fresh
        // mask and causes another pass, instead of being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTelPhoneTextGet = null;
        java.lang.String viewModelMNameEnLenGet = null;
        java.lang.String viewModelMContactCnGet = null;
        java.lang.String viewModelMNameCnGet = null;
        java.lang.String viewModelMContactCnLenGet = null;
        java.lang.String viewModelMEmailGet = null;
        java.lang.String viewModelMCountryNameGet = null;
        boolean viewModelJavaLangObjectNull = false;
        // Read once into a local, so every block below uses the same view model even if
        // setViewModel runs during the pass.
        com.renrezo.bibf.view.setting.institute.InstituteViewModel viewModel = mViewModel;
        com.renrezo.core.binding.command.BindingCommand viewModelSubmit = null;
        com.renrezo.core.binding.command.BindingCommand viewModelSkip = null;
        java.lang.String viewModelMNameCnLenGet = null;
        java.lang.String viewModelMContactEnGet = null;
        java.lang.String viewModelMContactEnLenGet = null;
        java.lang.String viewModelMPhoneZoneGetValue = null;
        java.lang.String viewModelMNameEnGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMContactEn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameCn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMContactCnLen = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTelPhoneText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCountryName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMContactEnLen = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPhoneZone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameCnLen = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameEn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNameEnLen = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMContactCn = null;

        // 0x3fff covers every bit from 0x1 to 0x2000, all the bits this class sets. If none is
        // set, nothing is read, and every write below is skipped as well.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each read mask is the field's own bit plus 0x3000. For mTelPhoneText this is 0x1 |
            // 0x1000 | 0x2000 = 0x3001, so a new view model or a full invalidation re-reads it, as
            // does a change to the field itself.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTelPhoneText
                        viewModelMTelPhoneText = viewModel.mTelPhoneText;
                    }
                    // Moves the observer in local slot 0 onto the current field object, dropping
                    // the old one; with null it only unregisters. It runs even when viewModel is
                    // null, so a replaced view model stops triggering this binding.
                    updateRegistration(0, viewModelMTelPhoneText);

                    if (viewModelMTelPhoneText != null) {
                        // read viewModel.mTelPhoneText.get()
                        viewModelMTelPhoneTextGet = viewModelMTelPhoneText.get();
                    }
            }
            // Mask 0x3002: mNameEnLen is refreshed here and shown only in enNameLen.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mNameEnLen
                        viewModelMNameEnLen = viewModel.mNameEnLen;
                    }
                    updateRegistration(1, viewModelMNameEnLen);

                    if (viewModelMNameEnLen != null) {
                        // read viewModel.mNameEnLen.get()
                        viewModelMNameEnLenGet = viewModelMNameEnLen.get();
                    }
            }
            // Mask 0x3004 keeps editTextCnContact in step with mContactCn; the value may come from
            // the user's own edit through the inverse listener.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mContactCn
                        viewModelMContactCn = viewModel.mContactCn;
                    }
                    updateRegistration(2, viewModelMContactCn);

                    if (viewModelMContactCn != null) {
                        // read viewModel.mContactCn.get()
                        viewModelMContactCnGet = viewModelMContactCn.get();
                    }
            }
            // Mask 0x3008 re-reads mNameCn for editTextCnName.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mNameCn
                        viewModelMNameCn = viewModel.mNameCn;
                    }
                    updateRegistration(3, viewModelMNameCn);

                    if (viewModelMNameCn != null) {
                        // read viewModel.mNameCn.get()
                        viewModelMNameCnGet = viewModelMNameCn.get();
                    }
            }
            // Mask 0x3010 re-reads mContactCnLen for the cnContactLength label.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mContactCnLen
                        viewModelMContactCnLen = viewModel.mContactCnLen;
                    }
                    updateRegistration(4, viewModelMContactCnLen);

                    if (viewModelMContactCnLen != null) {
                        // read viewModel.mContactCnLen.get()
                        viewModelMContactCnLenGet = viewModelMContactCnLen.get();
                    }
            }
            // The commands hang on the view model alone: they are plain fields with no
            // registration, so only 0x1000 or 0x2000 re-reads them. Reassigning submit or skip on
            // the same view model reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0) {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model, both commands stay null and are still handed to the click
                // adapters below.
                if (viewModelJavaLangObjectNull) {




                        // read viewModel.submit
                        viewModelSubmit = viewModel.submit;
                        // read viewModel.skip
                        viewModelSkip = viewModel.skip;
                }
            }
            // Mask 0x3020 re-reads mEmail for editTextEmail.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEmail
                        viewModelMEmail = viewModel.mEmail;
                    }
                    updateRegistration(5, viewModelMEmail);

                    if (viewModelMEmail != null) {
                        // read viewModel.mEmail.get()
                        viewModelMEmailGet = viewModelMEmail.get();
                    }
            }
            // Mask 0x3040 re-reads mCountryName for tvCountryName.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCountryName
                        viewModelMCountryName = viewModel.mCountryName;
                    }
                    updateRegistration(6, viewModelMCountryName);

                    if (viewModelMCountryName != null) {
                        // read viewModel.mCountryName.get()
                        viewModelMCountryNameGet = viewModelMCountryName.get();
                    }
            }
            // Mask 0x3080 re-reads mNameCnLen for cnNameLen.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mNameCnLen
                        viewModelMNameCnLen = viewModel.mNameCnLen;
                    }
                    updateRegistration(7, viewModelMNameCnLen);

                    if (viewModelMNameCnLen != null) {
                        // read viewModel.mNameCnLen.get()
                        viewModelMNameCnLenGet = viewModelMNameCnLen.get();
                    }
            }
            // Mask 0x3100 re-reads mContactEn for editTextEnContact.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mContactEn
                        viewModelMContactEn = viewModel.mContactEn;
                    }
                    updateRegistration(8, viewModelMContactEn);

                    if (viewModelMContactEn != null) {
                        // read viewModel.mContactEn.get()
                        viewModelMContactEnGet = viewModelMContactEn.get();
                    }
            }
            // Mask 0x3200 re-reads mContactEnLen for enContactLength.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mContactEnLen
                        viewModelMContactEnLen = viewModel.mContactEnLen;
                    }
                    updateRegistration(9, viewModelMContactEnLen);

                    if (viewModelMContactEnLen != null) {
                        // read viewModel.mContactEnLen.get()
                        viewModelMContactEnLenGet = viewModelMContactEnLen.get();
                    }
            }
            // Mask 0x3400 covers the LiveData field, local field 10.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPhoneZone
                        viewModelMPhoneZone = viewModel.mPhoneZone;
                    }
                    // The LiveData form of registration observes through the binding's lifecycle
                    // owner. Without an owner set, the current value is still read below, but
                    // later changes are not delivered.
                    updateLiveDataRegistration(10, viewModelMPhoneZone);

                    // read viewModel.mPhoneZone.getValue()
                if (viewModelMPhoneZone != null) {
                    // getValue returns null until a value has been set, and phoneZone then
                    // receives null text.
                    viewModelMPhoneZoneGetValue = viewModelMPhoneZone.getValue();
                }
            }
            // Mask 0x3800 is 0x800 | 0x3000, for mNameEn, the last registered field.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mNameEn
                        viewModelMNameEn = viewModel.mNameEn;
                    }
                    updateRegistration(11, viewModelMNameEn);

                    if (viewModelMNameEn != null) {
                        // read viewModel.mNameEn.get()
                        viewModelMNameEnGet = viewModelMNameEn.get();
                    }
            }
        }
        // Writes come after all reads, each gated by the same mask as its read, so a view is
        // touched only when its source was re-read. submit goes to btnNext, while skip is shared
        // by btnSkip and tvPageBack, so both fire the same command.
        if ((dirtyFlags & 0x3000L) != 0) {

            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnNext, viewModelSubmit, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSkip, viewModelSkip, false);
            com.renrezo.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPageBack, viewModelSkip, false);
        }
        // cnContactLength shows mContactCnLen as read in the 0x3010 block.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnContactLength, viewModelMContactCnLenGet);
        }
        // cnNameLen shows mNameCnLen as read in the 0x3080 block.
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnNameLen, viewModelMNameCnLenGet);
        }
        // editTextCnContact's text is only replaced when the new value differs, so an echo from
        // its own inverse listener leaves typing undisturbed.
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCnContact, viewModelMContactCnGet);
        }
        // The watchers depend on 0x2000 alone, so they are attached on the first pass after
        // construction and again only after invalidateAll. They need no re-attaching on
        // setViewModel, because each listener reads mViewModel at the time of the edit.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCnContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCnContactChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCnName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCnNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEnContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEnContactChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEnName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEnNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTelChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneZone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneZoneChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCountryName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountryNameChanged);
        }
        // editTextCnName shows mNameCn, re-read under 0x3008.
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCnName, viewModelMNameCnGet);
        }
        // editTextEmail shows mEmail, re-read under 0x3020.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelMEmailGet);
        }
        // editTextEnContact shows mContactEn, re-read under 0x3100.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEnContact, viewModelMContactEnGet);
        }
        // editTextEnName shows mNameEn, re-read under 0x3800.
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEnName, viewModelMNameEnGet);
        }
        // editTextTel shows mTelPhoneText, re-read under 0x3001.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTel, viewModelMTelPhoneTextGet);
        }
        // enContactLength shows mContactEnLen; no listener writes this label back.
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enContactLength, viewModelMContactEnLenGet);
        }
        // enNameLen shows mNameEnLen, re-read under 0x3002.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enNameLen, viewModelMNameEnLenGet);
        }
        // phoneZone receives the LiveData value; its own watcher writes user edits back through
        // setValue.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneZone, viewModelMPhoneZoneGetValue);
        }
        // tvCountryName shows mCountryName, the last write of the pass; once the pass ends, the
        // mask holds only bits flagged after the snapshot.
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, viewModelMCountryNameGet);
        }
    }
}
