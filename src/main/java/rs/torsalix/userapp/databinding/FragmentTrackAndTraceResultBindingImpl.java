/*
 * Binds a shipment-status view model to a track-and-trace result screen by copying ten string
 * properties into ten text views. setModel registers the model as the only observed object.
 * Property-change callbacks from the model come in through onFieldChange, which ORs one dirty bit
 * per property into mDirtyFlags. On a rebind, executeBindings takes and clears those bits under
 * the lock, calls only the getters whose bits are set, and writes those values into their text
 * views. invalidateAll sets bit 11, which every mask contains, so it refreshes all ten views at
 * once.
 */
package rs.torsalix.userapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import rs.torsalix.userapp.R;

/**
 * The superclass constructor receives the looked-up views as typed references. This class adds
 * only the model wiring and the dirty-bit bookkeeping.
 */
public class FragmentTrackAndTraceResultBindingImpl extends FragmentTrackAndTraceResultBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no model value to their slot in the bindings array.
     * This table fills slots 11 to 50.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must stay below the 51 passed to mapBindings and must not reuse slots 0
        // to 10, which mapBindings fills without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frg_track_and_trace_result_scrollview, 11);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_scroll, 12);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_status, 13);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_centre_name, 14);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_centre_number, 15);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_recipient, 16);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_address, 17);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_town, 18);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_packages_count, 19);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_status, 20);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_status_time, 21);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_title_location, 22);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_status_history, 23);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_image_view_h1, 24);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_status_history_image_view_arrow, 25);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_h3, 26);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_h2, 27);
        sViewsWithIds.put(R.id.frg_track_and_trace_list_view_history_list, 28);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_dispenser, 29);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_image_view_d1, 30);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_d2, 31);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_d3, 32);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_address, 33);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_image_view_a1, 34);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_a2, 35);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_a3, 36);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_reject, 37);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_reject_image_view_arrow, 38);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_image_view_c1, 39);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_c2, 40);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_c3, 41);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_layout_reject_confirm, 42);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_reject_button_confirm, 43);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_radio_group, 44);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_radio_button_reject, 45);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_radio_button_too_late, 46);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_radio_button_incorrect_address, 47);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_radio_button_not_at_address, 48);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_reject_1, 49);
        sViewsWithIds.put(R.id.frg_track_and_trace_result_text_view_reject_2, 50);
    }

    /**
     * mapBindings walks the view tree once and fills a 51-slot array (slots 0 to 50). The private
     * constructor then casts those slots into the superclass fields.
     */
    public FragmentTrackAndTraceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentTrackAndTraceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding can track, and it matches the
        // single registration slot 0 used by setModel and onFieldChange. Each cast must match the
        // view type found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioGroup) bindings[44]
            , (rs.torsalix.corelibrary.controls.SafeButton) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[17]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[14]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[15]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[22]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[19]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[16]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[20]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[21]
            , (rs.torsalix.corelibrary.controls.DexLabelTextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the root layout and on the ten text views that later receive model
        // values, so none of them keeps the tag it had after inflation.
        this.frgTrackAndTraceResultLayoutMain.setTag(null);
        this.frgTrackAndTraceResultTextViewAddress.setTag(null);
        this.frgTrackAndTraceResultTextViewCentreName.setTag(null);
        this.frgTrackAndTraceResultTextViewCentreNumber.setTag(null);
        this.frgTrackAndTraceResultTextViewLocation.setTag(null);
        this.frgTrackAndTraceResultTextViewManualNote.setTag(null);
        this.frgTrackAndTraceResultTextViewPackagesCount.setTag(null);
        this.frgTrackAndTraceResultTextViewRecipient.setTag(null);
        this.frgTrackAndTraceResultTextViewStatus.setTag(null);
        this.frgTrackAndTraceResultTextViewStatusTime.setTag(null);
        this.frgTrackAndTraceResultTextViewTown.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so each text view gets its first
        // value once a rebind runs.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing because 0x800 (bit 11) is part of every mask in executeBindings
     * (0x803, 0x805 and the rest). Any partial bits already set would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until executeBindings zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 53, which tells the caller the variable does not belong
     * to this layout. For example, setVariable(53, vm) casts vm and calls setModel, and a vm of
     * another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setModel((viewModel.ShipmentStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the observed model: updateRegistration on slot 0 moves the change listener from the
     * old model to the new one, so the old model's changes stop reaching onFieldChange. Passing
     * null leaves nothing observed, and the next bind skips every getter, so all ten views get
     * null.
     */
    @Override
    public void setModel(@Nullable viewModel.ShipmentStatusViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        // Bit 0 means the whole model changed. Every property mask includes it, so all ten getters
        // are read again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, then schedules a
        // rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot, and only slot 0 is ever registered. Returning true
     * tells the base class the change needs a rebind, and false tells it to ignore the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((viewModel.ShipmentStatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets exactly one dirty bit, so the next bind reads only that
     * property. For example, id 72 sets 0x2, and only the 0x803 mask tests bit 1, so only
     * getShipmentCode runs and only the manual-note view is written. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeModel(viewModel.ShipmentStatusViewModel Model, int fieldId) {
        // Id 0 sets the same bit as setModel, so it refreshes all ten views just as replacing the
        // model would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind. Copying and zeroing the flags inside the lock means a change that arrives
     * mid-bind sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start null, so a null model leaves every value null. Views are written only
        // under the same masks used to read them, so a view whose bit is clear is never
        // overwritten with null.
        java.lang.String modelShipmentCode = null;
        java.lang.String modelShipmentLocation = null;
        java.lang.String modelShipmentTown = null;
        java.lang.String modelShipmentAddress = null;
        java.lang.String modelShipmentNumberOfPackages = null;
        java.lang.String modelCentrePhone = null;
        java.lang.String modelShipmentRecipient = null;
        java.lang.String modelShipmentStatusText = null;
        java.lang.String modelShipmentStatusTime = null;
        viewModel.ShipmentStatusViewModel model = mModel;
        java.lang.String modelCentreName = null;

        // 0xfff covers bits 0 to 11, which are all the bits this binding uses. If none are set,
        // every getter is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read mask combines bit 0 (model replaced), bit 11 (invalidateAll) and the
            // property's own bit. Here 0x803 adds bit 1 for shipmentCode, and likewise 0xc01 uses
            // bit 10 for shipmentLocation.
            if ((dirtyFlags & 0x803L) != 0) {

                    // With no model, the getter is skipped and the value stays null.
                    if (model != null) {
                        // read model.shipmentCode
                        modelShipmentCode = model.getShipmentCode();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.shipmentLocation
                        modelShipmentLocation = model.getShipmentLocation();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (model != null) {
                        // read model.shipmentTown
                        modelShipmentTown = model.getShipmentTown();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (model != null) {
                        // read model.shipmentAddress
                        modelShipmentAddress = model.getShipmentAddress();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (model != null) {
                        // read model.shipmentNumberOfPackages
                        modelShipmentNumberOfPackages = model.getShipmentNumberOfPackages();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (model != null) {
                        // read model.centrePhone
                        modelCentrePhone = model.getCentrePhone();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (model != null) {
                        // read model.shipmentRecipient
                        modelShipmentRecipient = model.getShipmentRecipient();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (model != null) {
                        // read model.shipmentStatusText
                        modelShipmentStatusText = model.getShipmentStatusText();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (model != null) {
                        // read model.shipmentStatusTime
                        modelShipmentStatusTime = model.getShipmentStatusTime();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (model != null) {
                        // read model.centreName
                        modelCentreName = model.getCentreName();
                    }
            }
        }
        // The write masks repeat the read masks exactly, so a view is written only when its value
        // was just read. For example, after field id 75 sets 0x10, only the 0x811 test passes and
        // only the recipient view changes.
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewAddress, modelShipmentAddress);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewCentreName, modelCentreName);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewCentreNumber, modelCentrePhone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewLocation, modelShipmentLocation);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // The manual-note view shows the value read from getShipmentCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewManualNote, modelShipmentCode);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewPackagesCount, modelShipmentNumberOfPackages);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewRecipient, modelShipmentRecipient);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewStatus, modelShipmentStatusText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewStatusTime, modelShipmentStatusTime);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frgTrackAndTraceResultTextViewTown, modelShipmentTown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.shipmentCode
        flag 2 (0x4L): model.centreName
        flag 3 (0x8L): model.centrePhone
        flag 4 (0x10L): model.shipmentRecipient
        flag 5 (0x20L): model.shipmentAddress
        flag 6 (0x40L): model.shipmentTown
        flag 7 (0x80L): model.shipmentNumberOfPackages
        flag 8 (0x100L): model.shipmentStatusText
        flag 9 (0x200L): model.shipmentStatusTime
        flag 10 (0x400L): model.shipmentLocation
        flag 11 (0x800L): null
    flag mapping end*/
}
