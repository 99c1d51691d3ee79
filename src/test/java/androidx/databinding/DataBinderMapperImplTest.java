/*
 * Inflates fragment_user_verification through DataBindingUtil, which reaches DataBinderMapperImpl.
 * The test checks that the generated Impl binding comes back, then that a name set on the view
 * model shows up in the name EditText once pending bindings run.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rs.torsalix.userapp.R;
import rs.torsalix.userapp.databinding.FragmentUserVerificationBinding;
import rs.torsalix.userapp.databinding.FragmentUserVerificationBindingImpl;
import viewModel.UserVerificationViewModel;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void inflatedLayoutGetsItsBindingThatFollowsTheViewModel() {
        // Themed context so the layout's theme attributes can be resolved during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentUserVerificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_user_verification, null, false);
        assertTrue(binding instanceof FragmentUserVerificationBindingImpl);

        UserVerificationViewModel viewModel = new UserVerificationViewModel(context);
        binding.setUserVerificationViewModel(viewModel);
        viewModel.setName("Petar Petrović");
        // Bindings are applied later on their own; this runs them now so the EditText can be read
        // at once.
        binding.executePendingBindings();

        assertEquals("Petar Petrović", binding.frgUserVerificationEditTextName.getText().toString());
    }
}
