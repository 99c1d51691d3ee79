/*
 * Contract for a call screen that reports validation errors and saves a CallViewModel.
 */
package rs.torsalix.userapp.activity;

import viewModel.CallViewModel;

public interface ICallActivity {

    String getErrors();

    void saveToCall(CallViewModel callViewModel);
}
