/*
 * Inflates the department layer layout and, at the top level only, places one nested
 * DepartmentFragment into R.id.fl_slide through the child fragment manager.
 */
package com.telredex.linker.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telredex.linker.R;

/**
 * Inflates fragment_depart_layer and, unless it is itself nested in a DepartmentFragment,
 * puts a DepartmentFragment into the container R.id.fl_slide through the child fragment manager.
 */
public class DepartmentFragment extends Fragment {

    private FrameLayout fl_childfragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depart_layer, container, false);
        fl_childfragment = view.findViewById(R.id.fl_childfragment);
        // This check stops recursion: the nested instance sees a DepartmentFragment parent and
        // adds nothing, so nesting is exactly one level deep.
        if (!(getParentFragment() instanceof DepartmentFragment)) {
            DepartmentFragment df = new DepartmentFragment();
            FragmentManager fragComMg = getChildFragmentManager();
            FragmentTransaction trtrans = fragComMg.beginTransaction();
            trtrans.replace(R.id.fl_slide, df);
            // commit schedules the transaction, so the child is attached after onCreateView
            // returns.
            trtrans.commit();
        }
        return view;
    }

}
