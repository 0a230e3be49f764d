/*
 * Gives the almost-done step of the forgot-password flow typed access to its layout: a submit
 * button, a result title and a description text view, plus the root ConstraintLayout. inflate
 * builds the tree from the layout resource and hands it to bind, and bind can also take a tree
 * inflated elsewhere. bind looks up each required child. It either returns a binding holding all
 * of them or throws NullPointerException naming the first one it could not find.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class FragmentForgotPasswordAlmostDoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintLayoutForgotPasswordAlmostDone;

    @NonNull
    public final AppCompatTextView textViewDescription;

    @NonNull
    public final AppCompatTextView textViewResultTitle;

    private FragmentForgotPasswordAlmostDoneBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnSubmit,
        @NonNull ConstraintLayout constraintLayoutForgotPasswordAlmostDone,
        @NonNull AppCompatTextView textViewDescription,
        @NonNull AppCompatTextView textViewResultTitle
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.constraintLayoutForgotPasswordAlmostDone = constraintLayoutForgotPasswordAlmostDone;
        this.textViewDescription = textViewDescription;
        this.textViewResultTitle = textViewResultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordAlmostDoneBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordAlmostDoneBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater always gets false, so the returned view is the layout's own root rather
        // than the parent. The parent only lends layout params, and attaching happens explicitly
        // afterwards.
        View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_forgot_password_almost_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordAlmostDoneBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a null check breaks out of this block, id
        // still holds the ID that failed and the code after the block reports it.
        missingId: {
            id = R.id.btn_submit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root is itself the ConstraintLayout field, so it needs no lookup; a root of any
            // other type throws ClassCastException instead of the missing-view error.
            ConstraintLayout constraintLayoutForgotPasswordAlmostDone = (ConstraintLayout) rootView;

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_description;
            AppCompatTextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = com.pelvarel.mobileapp.universalapplication.R.id.text_view_result_title;
            AppCompatTextView textViewResultTitle = rootView.findViewById(id);
            if (textViewResultTitle == null) {
                break missingId;
            }

            return new FragmentForgotPasswordAlmostDoneBinding((ConstraintLayout) rootView, btnSubmit,
                    constraintLayoutForgotPasswordAlmostDone, textViewDescription, textViewResultTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing description gives a
        // message ending in id/text_view_description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
