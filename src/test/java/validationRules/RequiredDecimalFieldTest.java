/*
 * Checks, under Robolectric, that a required decimal field with only a property name and a label
 * resource accepts a non-zero mass set on a view model.
 */
package validationRules;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import rs.torsalix.userapp.R;
import viewModel.PriceCalculationViewModel;

/** A required decimal field built without bounds takes any entered value. */
@RunWith(RobolectricTestRunner.class)
public class RequiredDecimalFieldTest {

    @Test
    public void withoutBoundsAnyValuePasses() {
        // Robolectric's application context lets this Android view model be built in a plain JVM
        // test.
        PriceCalculationViewModel model = new PriceCalculationViewModel(RuntimeEnvironment.getApplication());
        model.setMass(new BigDecimal("2.5"));
        assertTrue(new RequiredDecimalField("Mass", R.string.txt_mass).ValidateRule(model));
    }
}
