/*
 * Binds the contact autocomplete list item's views into final fields, inflating
 * list_call_contact_autocomplete first when the inflate methods are used. The root LinearLayout is
 * stored twice, as rootView and as listCallContactAutocompleteLinearLayout. bind searches only for
 * the two text views and throws a NullPointerException naming the first one missing.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

public final class ListCallContactAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listCallContactAutocompleteLinearLayout;

  @NonNull
  public final TextView listCallContactAutocompleteTextView2;

  @NonNull
  public final TextView listCallContactAutocompleteTextViewStatusValue;

  private ListCallContactAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listCallContactAutocompleteLinearLayout,
      @NonNull TextView listCallContactAutocompleteTextView2,
      @NonNull TextView listCallContactAutocompleteTextViewStatusValue) {
    this.rootView = rootView;
    this.listCallContactAutocompleteLinearLayout = listCallContactAutocompleteLinearLayout;
    this.listCallContactAutocompleteTextView2 = listCallContactAutocompleteTextView2;
    this.listCallContactAutocompleteTextViewStatusValue = listCallContactAutocompleteTextViewStatusValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCallContactAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCallContactAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, and bind then runs on the inflated
    // root.
    View root = inflater.inflate(R.layout.list_call_contact_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCallContactAutocompleteBinding bind(@NonNull View rootView) {
    // The root itself serves as this field, so it needs no lookup and cannot be reported missing.
    // The cast requires the root to be a LinearLayout.
    LinearLayout listCallContactAutocompleteLinearLayout = (LinearLayout) rootView;

    int id;
    // A lookup that returns null leaves this block with id set to that view's ID. The text view
    // with suffix 2 is checked before the status value view.
    missingId: {
      id = R.id.list_call_contact_autocomplete_text_view_2;
      TextView listCallContactAutocompleteTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listCallContactAutocompleteTextView2 == null) {
        break missingId;
      }

      id = R.id.list_call_contact_autocomplete_text_view_status_value;
      TextView listCallContactAutocompleteTextViewStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (listCallContactAutocompleteTextViewStatusValue == null) {
        break missingId;
      }

      // The root appears twice here, once as rootView and once as the linear layout field.
      return new ListCallContactAutocompleteBinding((LinearLayout) rootView,
          listCallContactAutocompleteLinearLayout, listCallContactAutocompleteTextView2,
          listCallContactAutocompleteTextViewStatusValue);
    }
    // The full resource name of the first missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
