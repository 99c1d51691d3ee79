package rs.torsalix.userapp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import rs.torsalix.corelibrary.controls.SafeButton;
import rs.torsalix.corelibrary.utils.IDialogResult;
import rs.torsalix.userapp.R;

/**
 * Korisnik unosi za ili preko koga želi da pošalje paket
 */
public class SendPackageDialogFragment extends DialogFragment {

    public static String TAG = "SendPackageDialogFragment";

    private AlertDialog alertDialog;
    private final IDialogResult iDialogResult;

    /**
     * The callback arrives only through this constructor and is kept in a field.
     */
    public SendPackageDialogFragment(IDialogResult iDialogResult) {
        this.iDialogResult = iDialogResult;
        setCancelable(true);
    }

    /**
     * Used by the system to rebuild a shown dialog when it recreates the screen, for example after
     * a process restore. The callback is not rebuilt, so such a dialog closes in onCreate.
     */
    public SendPackageDialogFragment() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (iDialogResult == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_send_package, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.drawable.ic_mbn_send_package);

        builder.setView(dialogView);

        // Listeners are wired before create. Their lambdas read alertDialog only on click, after
        // it has been assigned.
        initListeners(dialogView, context);

        alertDialog = builder.create();
        return alertDialog;
    }

    private void initListeners(View dialogView, Context context) {

        SafeButton buttonCourier = dialogView.findViewById(R.id.dialog_send_package_button_send_to_courier);
        // A button missing from the layout is skipped.
        if (buttonCourier != null) {
            buttonCourier.setOnSafeClickListener(v -> {
                // The dialog is closed before the result is delivered.
                alertDialog.cancel();
                iDialogResult.onDialogResult(context, 2); //pozvaćemo kurira
            });
        }

        SafeButton buttonShop = dialogView.findViewById(R.id.dialog_send_package_button_send_to_shop);
        if (buttonShop != null) {
            buttonShop.setOnSafeClickListener(v -> {
                alertDialog.cancel();
                iDialogResult.onDialogResult(context, 3); //paket se nosi u šalter
            });
        }
    }

}
