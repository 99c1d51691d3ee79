/*
 * Initialization steps a fragment implements; view setup takes the inflater and container and
 * returns the created View, and there is no permissions step.
 */
package rs.torsalix.corelibrary.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ICoreFragment {
    void initObjects();

    View initViews(LayoutInflater inflater, ViewGroup container);

    void initDataFromDB();

    void initListeners();
}
