/*
 * Shows a dialog that edits the note of one entity in a list and cannot be cancelled from outside
 * its buttons. The note is read and written through the ICustomNote object given to the
 * constructor and saved with DalCore.updateData. When the dialog's view is destroyed, the
 * RecyclerView row held by the given view holder is told to redraw. OK saves and closes the
 * dialog; if saving fails, it shows the error message and stays open.
 */
package rs.torsalix.userapp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import entities.ICustomNote;

import helper.DialogBoxHelper;

import rs.torsalix.corelibrary.dal.DalCore;
import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.userapp.R;

public class CreateNoteDialogFragment <T extends IEntity> extends DialogFragment
{
	public static String TAG = "CustomNoteDialogFragment";

	/**
	 * Holds the note and entity being edited; it is null only after the empty constructor.
	 */
	private final ICustomNote<T> iCustomNote;

	private final RecyclerView.ViewHolder recyclerViewHolder;

	/**
	 * Writes the changed entity back when OK is pressed.
	 */
	private final DalCore<T> dalBase;

	/**
	 * Kept so the button listeners can close the dialog they belong to.
	 */
	private AlertDialog alertDialog;

	/**
	 * Constructor
	 *
	 * @param iCustomNote         interfejs za objekat kome dodajemo napomenu.
	 * @param recyclerViewHolder
	 */
	public CreateNoteDialogFragment(ICustomNote<T> iCustomNote, RecyclerView.ViewHolder recyclerViewHolder, DalCore<T> dalBase)
	{
		this.iCustomNote = iCustomNote;
		this.recyclerViewHolder = recyclerViewHolder;
		this.dalBase = dalBase;
		// Back presses and outside taps do not close the dialog; only the two buttons do.
		setCancelable(false);
	}

	/**
	 * Used by the system to rebuild a shown dialog when it recreates the screen, for example after
	 * a process restore. The note and its row are not rebuilt, so such a dialog closes in onCreate.
	 */
	public CreateNoteDialogFragment()
	{
		this(null, null, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (iCustomNote == null)
			dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Context CONTEXT = requireContext();
		// Inflated with no parent, because the AlertDialog places the view itself.
		View view = getLayoutInflater().inflate(R.layout.dialog_create_note, null);

		AlertDialog.Builder builderAlertDialog = new AlertDialog.Builder(CONTEXT);
		builderAlertDialog.setIcon(R.drawable.ic_check_green);
		builderAlertDialog.setView(view);

		initListeners(view, CONTEXT);

		alertDialog = builderAlertDialog.create();

		return alertDialog;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		// Notifikuj item iz Adapter-a
		int position = recyclerViewHolder.getBindingAdapterPosition();
		RecyclerView.Adapter<?> recyclerViewAdapter = recyclerViewHolder.getBindingAdapter();
		if (recyclerViewAdapter != null)
		{
			// Rebinding the single row updates it without redrawing the rest of the list.
			recyclerViewAdapter.notifyItemChanged(position);
		}
	}

	private void initListeners(View view, Context context)
	{
		EditText editTextNote = view.findViewById(R.id.dialog_create_note_edit_text_note);
		if (editTextNote != null)
		{
			// The field starts with the stored note trimmed of outer spaces, while the text saved
			// back is taken as typed.
			editTextNote.setText(iCustomNote.getCustomNote().trim());
		}

		Button button = view.findViewById(R.id.dialog_create_note_button_ok);
		if (button != null)
		{
			button.setOnClickListener(v ->
			{
				if (editTextNote != null)
				{
					try
					{
						String note = editTextNote.getText().toString();

						iCustomNote.setCustomNote(note);

						// The note is set on the object before saving, so when updateData throws,
						// the object already holds the new text and the dialog stays open with the
						// error toast.
						dalBase.updateData(iCustomNote.getEntity(), null);
						alertDialog.dismiss();
					}
					catch (Exception e)
					{
						DialogBoxHelper.showToastLong(context, e.getMessage());
					}
				}
			});
		}

		button = view.findViewById(R.id.dialog_create_note_button_cancel);
		if (button != null)
		{
			// Closes the dialog without saving.
			button.setOnClickListener(v -> alertDialog.cancel());
		}
	}
}
