/*
 * Exercises validation on two view models. The contact model checks that rule errors are kept per
 * instance and cleared by a setter. The settings model checks the order of the binding
 * notifications a setter fires. Expected messages are built from the same string resources the
 * rules format, so the test follows whichever translation is current.
 */
package rs.torsalix.corelibrary.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;
import viewModel.AppSettingsViewModel;
import viewModel.CallContactViewModel;

/**
 * Validation runs through the view models' own registered rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreViewModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twoInstancesKeepTheirOwnErrorsUntilTheFieldIsFixed() {
        // The required-field message is a format string that takes the field label as its single
        // argument.
        String nameRequired = String.format(context.getString(R.string.msg_field_required_error),
                context.getString(R.string.txt_name_and_lastname));
        CallContactViewModel pickup = new CallContactViewModel(context);
        CallContactViewModel recipient = new CallContactViewModel(context);
        // Both fresh instances are validated with an empty argument, so each one records its own
        // missing-field errors.
        pickup.validateRules("");
        recipient.validateRules("");

        assertEquals(nameRequired, pickup.getError("Name"));
        // getErrors joins the messages with newlines. The Name message must come first, and at
        // least one other field must also be reported.
        String[] errors = pickup.getErrors().split("\n");
        assertEquals(nameRequired, errors[0]);
        assertTrue(errors.length > 1);

        // The setter revalidates the field, so the Name error clears without another validateRules
        // call. The recipient instance keeps its own error.
        pickup.setName("Petar Petrović");

        assertEquals("", pickup.getError("Name"));
        assertFalse(pickup.getErrors().contains(nameRequired));
        assertEquals(nameRequired, recipient.getError("Name"));
    }

    @Test
    public void setterRevalidatesThenNotifiesValueAndErrorIds() {
        // The settings object is shared, so the callback added here only collects notifications
        // fired from this point on.
        AppSettingsViewModel settings = AppSettingsViewModel.getInstance(context);
        List<Integer> ids = new ArrayList<>();
        settings.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ids.add(propertyId);
            }
        });

        settings.setPreCallsAutoDeleteDayNumber(0);

        // Zero lies outside the allowed day range. The value id is notified first, then the error
        // id, and nothing else.
        assertEquals(Arrays.asList(BR.preCallsAutoDeleteDayNumber, BR.errorPrecallsAutoDeleteDayNumber), ids);
        assertFalse(settings.getErrorPrecallsAutoDeleteDayNumber().isEmpty());
        // A value of 30 is valid, which clears both the field error and the combined error text.
        settings.setPreCallsAutoDeleteDayNumber(30);
        assertEquals("", settings.getErrorPrecallsAutoDeleteDayNumber());
        assertEquals("", settings.getErrors());
    }
}
