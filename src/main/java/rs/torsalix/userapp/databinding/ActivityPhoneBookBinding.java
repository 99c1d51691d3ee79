/*
 * Binds the phone-book layout. inflate builds R.layout.activity_phone_book and passes its root to
 * bind. bind finds the contact list and the toolbar by id and returns a binding that holds them,
 * or throws naming the first id not found. All fields are final, so one binding always refers to
 * one view tree.
 */
package rs.torsalix.userapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rs.torsalix.userapp.R;

/**
 * A view binding that allows you to more easily write code that interacts with views.
 *
 * <p>You can use this binding by calling
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actPhoneBookRecycleViewContacts;

  @NonNull
  public final Toolbar actPhoneBookToolbar;

  private ActivityPhoneBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actPhoneBookRecycleViewContacts,
      @NonNull Toolbar actPhoneBookToolbar) {
    this.rootView = rootView;
    this.actPhoneBookRecycleViewContacts = actPhoneBookRecycleViewContacts;
    this.actPhoneBookToolbar = actPhoneBookToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only lends layout params, and attaching happens below. So attachToParent set
    // to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. The list
    // is checked before the toolbar, so if both are absent the list is the one reported.
    missingId: {
      id = R.id.act_phone_book_recycle_view_contacts;
      RecyclerView actPhoneBookRecycleViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (actPhoneBookRecycleViewContacts == null) {
        break missingId;
      }

      id = R.id.act_phone_book_toolbar;
      Toolbar actPhoneBookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (actPhoneBookToolbar == null) {
        break missingId;
      }

      // Both views were found. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityPhoneBookBinding((ConstraintLayout) rootView,
          actPhoneBookRecycleViewContacts, actPhoneBookToolbar);
    }
    // Gives the exception a readable resource name instead of an integer. For example, if
    // act_phone_book_toolbar is absent, that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
