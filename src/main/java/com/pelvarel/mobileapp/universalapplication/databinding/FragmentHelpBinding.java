/*
 * Binds the help screen layout, a ConstraintLayout root containing one RecyclerView. inflate
 * produces the tree and bind resolves the list, returning a binding or throwing
 * NullPointerException if rv_help is absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class FragmentHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind fills this with the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout frameLayoutHelpContact;

    @NonNull
    public final RecyclerView rvHelp;

    private FragmentHelpBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout frameLayoutHelpContact,
        @NonNull RecyclerView rvHelp
    ) {
        this.rootView = rootView;
        this.frameLayoutHelpContact = frameLayoutHelpContact;
        this.rvHelp = rvHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here; adding to parent happens only afterwards, when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because the root is cast rather than looked up, rv_help is the only ID that can be
            // reported missing.
            ConstraintLayout frameLayoutHelpContact = (ConstraintLayout) rootView;

            id = R.id.rv_help;
            RecyclerView rvHelp = rootView.findViewById(id);
            if (rvHelp == null) {
                break missingId;
            }

            return new FragmentHelpBinding((ConstraintLayout) rootView, frameLayoutHelpContact, rvHelp);
        }
        // getResourceName turns the integer ID back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
