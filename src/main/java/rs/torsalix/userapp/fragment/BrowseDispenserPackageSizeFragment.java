/*
 * Lets the user pick one of three package sizes by tapping cards, shows a marker on the chosen
 * card, and reports the choice or a cancel to the host through IPackageSizeCallBack. onAttach
 * takes the host context as the callback. onCreateView inflates and binds the views, wires the
 * click handlers, then resets the selection to 0. Each card tap stores its size code and moves the
 * marker. Confirm passes the stored code to the host, or shows an error dialog while it is still
 * 0.
 */
package rs.torsalix.userapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseFragment;

public class BrowseDispenserPackageSizeFragment extends BaseFragment {
    private CardView mCardView_s, mCardView_m, mCardView_l;
    private ImageView mRadioButton_s, mRadioButton_m, mRadioButton_l;
    private SafeButton mSafeButtonConfirm, mSafeButtonCancel;
    private IPackageSizeCallBack listener;
    /**
     * Size code shared between the card handlers and Confirm: 0 means nothing chosen yet, and 1, 2
     * or 3 is set by a card tap.
     */
    private int mEnumDispenserPackageSize;

    /**
     * The arguments Bundle is empty, so the fragment carries no start-up data.
     */
    public static BrowseDispenserPackageSizeFragment newInstance() {
        BrowseDispenserPackageSizeFragment fragment = new BrowseDispenserPackageSizeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host context implements
        // IPackageSizeCallBack, so any host must implement it.
        listener = (IPackageSizeCallBack) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LanguageHelper.loadLocalization(getActivity());

        View view = initViews(inflater, container);
        // initObjects runs on every onCreateView, so a recreated view starts with no size chosen,
        // matching the markers hidden in initViews.
        initListeners();
        initObjects();
        initDataFromDB();

        return view;
    }

    @Override
    public View initViews(LayoutInflater inflater, ViewGroup container){
        View view = inflater.inflate(R.layout.fragment_browse_dispenser_package_size, container, false);

        mSafeButtonConfirm = view.findViewById(R.id.frg_browse_dispenser_package_size_button_confirm);
        mSafeButtonCancel = view.findViewById(R.id.frg_browse_dispenser_package_size_button_cancel);

        mRadioButton_s = view.findViewById(R.id.frg_browse_dispenser_package_size_radio_button_s);
        mRadioButton_m = view.findViewById(R.id.frg_browse_dispenser_package_size_radio_button_m);
        mRadioButton_l = view.findViewById(R.id.frg_browse_dispenser_package_size_radio_button_l);

        mCardView_s = view.findViewById(R.id.frg_browse_dispenser_package_size_card_view_s);
        mCardView_m = view.findViewById(R.id.frg_browse_dispenser_package_size_card_view_m);
        mCardView_l = view.findViewById(R.id.frg_browse_dispenser_package_size_card_view_l);


        // All markers start hidden to match the initial selection code 0.
        mRadioButton_s.setVisibility(View.INVISIBLE);
        mRadioButton_m.setVisibility(View.INVISIBLE);
        mRadioButton_l.setVisibility(View.INVISIBLE);


        return view;
    }
    @Override
    public void initListeners() {
        mCardView_s.setOnClickListener(v -> {
            colorCardView(1);
        });

        mCardView_m.setOnClickListener(v -> {
            colorCardView(2);
        });

        mCardView_l.setOnClickListener(v -> {
            colorCardView(3);
        });

        mSafeButtonConfirm.setOnSafeClickListener(v -> {
            // Without a listener, Confirm does nothing, not even the empty-selection dialog.
            if (listener != null) {
                // Code 0 means no card was tapped since the view was created. For example, tapping
                // the M card sets 2, and Confirm then calls onPackageSizeSelected(2).
                if( mEnumDispenserPackageSize == 0) {
                    DialogBoxHelper.showDialog(requireContext(), "", getString(R.string.txt_choose_package_size) + "!", DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                }
                else {
                    listener.onPackageSizeSelected(mEnumDispenserPackageSize);
                }
            }
        });


        mSafeButtonCancel.setOnSafeClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

    }
    // Sizes: 1 = S, 2 = M, 3 = L; only the selected size's marker is shown
    private void colorCardView(int enumSize){
        // The code is stored before the markers change, and any value is kept even if it matches
        // no card.
        mEnumDispenserPackageSize = enumSize;

        // Hiding all three first keeps at most one marker visible; a value other than 1–3 leaves
        // every marker hidden.
        mRadioButton_s.setVisibility(View.INVISIBLE);
        mRadioButton_m.setVisibility(View.INVISIBLE);
        mRadioButton_l.setVisibility(View.INVISIBLE);

        if (enumSize == 1){
            mRadioButton_s.setVisibility(View.VISIBLE);
        }
        else if (enumSize == 2){
            mRadioButton_m.setVisibility(View.VISIBLE);
        }
        else if (enumSize == 3){
            mRadioButton_l.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void initDataFromDB() {}

    @Override
    public void initObjects() {
        // Resets to the "nothing chosen" code, which Confirm rejects with an error dialog.
        mEnumDispenserPackageSize = 0;
    }

    /**
     * The host implements this; onPackageSizeSelected receives only 1, 2 or 3, and onCancel comes
     * from the Cancel button.
     */
    public interface IPackageSizeCallBack {
        void onPackageSizeSelected(int size);

        void onCancel();
    }

}
