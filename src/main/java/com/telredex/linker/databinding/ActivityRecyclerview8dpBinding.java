/*
 * Binds the activity_recyclerview_8dp layout, a LinearLayout root with an included title bar and a
 * RecyclerView. Either inflate overload inflates the layout and calls bind. bind checks the
 * include first, wraps it in an IncludeTitleNewRelativeBinding, then checks rv. It returns a
 * binding only if both exist; otherwise it throws a NullPointerException naming the missing id.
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

/** A view binding class for the layout {@code activity_recyclerview_8dp.xml}. */
public final class ActivityRecyclerview8dpBinding implements ViewBinding {

    /** The root view of {@code activity_recyclerview_8dp.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed nested binding for the view under R.id.include_title, created inside bind rather than
     * passed in by callers.
     */
    @NonNull
    public final IncludeTitleNewRelativeBinding includeTitle;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private, so every instance comes from bind with both references already checked.
     */
    private ActivityRecyclerview8dpBinding(@NonNull LinearLayout rootView,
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
    public static ActivityRecyclerview8dpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it. The
     * inflated root is returned either way.
     */
    @NonNull
    public static ActivityRecyclerview8dpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root bind expects; parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_recyclerview_8dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerview8dpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Built right after the include root passes its null check and before rv is looked up.
            IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityRecyclerview8dpBinding((LinearLayout) rootView, binding_includeTitle,
                    rv);
        }
        // id is whichever id was assigned last before the break, so the message names the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
