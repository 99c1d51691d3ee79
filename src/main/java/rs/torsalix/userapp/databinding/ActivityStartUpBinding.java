/*
 * Finds the eight required child views of the start-up layout and keeps them, along with the root
 * ConstraintLayout, in final fields. inflate builds the view tree and hands it to bind, which
 * looks up each child by ID in a fixed order. The first child not found stops the lookup and
 * raises a NullPointerException naming that ID's resource, so a binding is created only when every
 * view is present.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ActivityStartUpBinding implements ViewBinding {

    /**
     * Private, so bind is the only place instances are created, and only after every lookup has
     * succeeded.
     */
    private ActivityStartUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actStartUpBackground,
            @NonNull ImageView actStartUpImageViewLogo,
            @NonNull ProgressBar actStartUpProgressBarHorizontal,
            @NonNull ProgressBar actStartUpProgressBarSpinner,
            @NonNull TextView actStartUpTextViewProgressPercent,
            @NonNull TextView actStartUpTextviewInfo,
            @NonNull TextView actStartUpTextviewProgressValue,
            @NonNull TextView actStartUpTextviewVersionInfo) {
        this.rootView = rootView;
        this.actStartUpBackground = actStartUpBackground;
        this.actStartUpImageViewLogo = actStartUpImageViewLogo;
        this.actStartUpProgressBarHorizontal = actStartUpProgressBarHorizontal;
        this.actStartUpProgressBarSpinner = actStartUpProgressBarSpinner;
        this.actStartUpTextViewProgressPercent = actStartUpTextViewProgressPercent;
        this.actStartUpTextviewInfo = actStartUpTextviewInfo;
        this.actStartUpTextviewProgressValue = actStartUpTextviewProgressValue;
        this.actStartUpTextviewVersionInfo = actStartUpTextviewVersionInfo;
    }

    /**
     * Returns the layout root itself, not a parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actStartUpBackground;

    @NonNull
    public final ImageView actStartUpImageViewLogo;

    @NonNull
    public final ProgressBar actStartUpProgressBarHorizontal;

    @NonNull
    public final ProgressBar actStartUpProgressBarSpinner;

    @NonNull
    public final TextView actStartUpTextViewProgressPercent;

    @NonNull
    public final TextView actStartUpTextviewInfo;

    @NonNull
    public final TextView actStartUpTextviewProgressValue;

    @NonNull
    public final TextView actStartUpTextviewVersionInfo;

    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attaches to nor lays out against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root stays the layout's own root; attaching is
        // done separately below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_start_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartUpBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and leaves id holding the ID that was
        // not found.
        missingId: {
            id = R.id.act_start_up_background;
            // The search covers only the views under rootView.
            ImageView actStartUpBackground = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpBackground == null) {
                break missingId;
            }

            id = R.id.act_start_up_image_view_logo;
            ImageView actStartUpImageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpImageViewLogo == null) {
                break missingId;
            }

            id = R.id.act_start_up_progress_bar_horizontal;
            ProgressBar actStartUpProgressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpProgressBarHorizontal == null) {
                break missingId;
            }

            id = R.id.act_start_up_progress_bar_spinner;
            ProgressBar actStartUpProgressBarSpinner = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpProgressBarSpinner == null) {
                break missingId;
            }

            id = R.id.act_start_up_text_view_progress_percent;
            TextView actStartUpTextViewProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpTextViewProgressPercent == null) {
                break missingId;
            }

            id = R.id.act_start_up_textview_info;
            TextView actStartUpTextviewInfo = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpTextviewInfo == null) {
                break missingId;
            }

            id = R.id.act_start_up_textview_progress_value;
            TextView actStartUpTextviewProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpTextviewProgressValue == null) {
                break missingId;
            }

            id = R.id.act_start_up_textview_version_info;
            TextView actStartUpTextviewVersionInfo = ViewBindings.findChildViewById(rootView, id);
            if (actStartUpTextviewVersionInfo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type would
            // fail here with a ClassCastException.
            return new ActivityStartUpBinding((ConstraintLayout) rootView, actStartUpBackground,
                    actStartUpImageViewLogo, actStartUpProgressBarHorizontal,
                    actStartUpProgressBarSpinner, actStartUpTextViewProgressPercent,
                    actStartUpTextviewInfo, actStartUpTextviewProgressValue,
                    actStartUpTextviewVersionInfo);
        }
        // Turns the numeric ID into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
