/*
 * Binds the activity_recyclerview layout: a LinearLayout root holding an included title bar and a
 * RecyclerView. inflate creates the view tree and calls bind. bind looks up include_title, wraps
 * it with IncludeTitleNewRelativeBinding.bind, then looks up rv. It returns the binding only when
 * both are present, and otherwise throws a NullPointerException with the missing id's name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/** A view binding class for the layout {@code activity_recyclerview.xml}. */
public final class ActivityRecyclerviewBinding implements ViewBinding {

    /** The root view of {@code activity_recyclerview.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the include found under R.id.include_title, so views inside the include
     * are reached through it.
     */
    @NonNull
    public final IncludeTitleNewRelativeBinding includeTitle;

    @NonNull
    public final RecyclerView rv;

    /**
     * Only bind calls this, after confirming both views exist, so neither field is ever null.
     */
    private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. With
     * false, the caller attaches getRoot() later.
     */
    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root, not the parent, and bind receives
        // the right view.
        View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Wraps the include root immediately after it is found; this happens before the rv
            // lookup.
            IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ActivityRecyclerviewBinding((LinearLayout) rootView, binding_includeTitle,
                    rv);
        }
        // On a failed lookup, id names that view, and getResourceName gives its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
