/*
 * Wraps the inflated search layout in a holder of direct references to its five views, each found
 * once by id. inflate builds the view tree and then calls bind. bind looks up each view in turn
 * and stops at the first one missing, throwing an exception that names that view's resource; the
 * constructor only stores what bind found.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.corelibrary.controls.DexRecycleView;
import rs.torsalix.userapp.R;

/**
 * Every view field is final and set only after bind has found all five views, so callers can use
 * them without further lookups.
 */
public final class FragmentTrackAndTraceSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText frgSearchTrackTraceEditTextSearch;

    @NonNull
    public final DexRecycleView frgSearchTrackTraceListView;

    @NonNull
    public final TextView frgSearchTrackTraceTextViewHistory;

    @NonNull
    public final View listTrackTraceBottomLine;

    @NonNull
    public final View simpleRowLine;

    private FragmentTrackAndTraceSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText frgSearchTrackTraceEditTextSearch,
            @NonNull DexRecycleView frgSearchTrackTraceListView,
            @NonNull TextView frgSearchTrackTraceTextViewHistory,
            @NonNull View listTrackTraceBottomLine, @NonNull View simpleRowLine) {
        this.rootView = rootView;
        this.frgSearchTrackTraceEditTextSearch = frgSearchTrackTraceEditTextSearch;
        this.frgSearchTrackTraceListView = frgSearchTrackTraceListView;
        this.frgSearchTrackTraceTextViewHistory = frgSearchTrackTraceTextViewHistory;
        this.listTrackTraceBottomLine = listTrackTraceBottomLine;
        this.simpleRowLine = simpleRowLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentTrackAndTraceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackAndTraceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the root itself, so the returned
        // binding wraps the layout's own root rather than the parent. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_track_and_trace_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackAndTraceSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works like a goto: a failed lookup breaks out with id still holding
        // the id being sought. Only a complete set of five views reaches the return.
        missingId: {
            // Setting id before each lookup is what lets the error name the right view. For
            // example, if only simple_row_line is absent, the first four lookups pass and the
            // message names that resource.
            id = R.id.frg_search_track_trace_edit_text_search;
            EditText frgSearchTrackTraceEditTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (frgSearchTrackTraceEditTextSearch == null) {
                break missingId;
            }

            id = R.id.frg_search_track_trace_list_view;
            DexRecycleView frgSearchTrackTraceListView = ViewBindings.findChildViewById(rootView, id);
            if (frgSearchTrackTraceListView == null) {
                break missingId;
            }

            id = R.id.frg_search_track_trace_text_view_history;
            TextView frgSearchTrackTraceTextViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (frgSearchTrackTraceTextViewHistory == null) {
                break missingId;
            }

            id = R.id.list_track_trace_bottom_line;
            View listTrackTraceBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (listTrackTraceBottomLine == null) {
                break missingId;
            }

            id = R.id.simple_row_line;
            View simpleRowLine = ViewBindings.findChildViewById(rootView, id);
            if (simpleRowLine == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here even when all five children exist.
            return new FragmentTrackAndTraceSearchBinding((ConstraintLayout) rootView,
                    frgSearchTrackTraceEditTextSearch, frgSearchTrackTraceListView,
                    frgSearchTrackTraceTextViewHistory, listTrackTraceBottomLine, simpleRowLine);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if those resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
