/*
 * Base class for fragments that adds the ICoreFragment contract to Fragment without changing
 * onCreate.
 */
package rs.torsalix.userapp.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import rs.torsalix.corelibrary.base.ICoreFragment;

public abstract class BaseFragment extends Fragment implements ICoreFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
