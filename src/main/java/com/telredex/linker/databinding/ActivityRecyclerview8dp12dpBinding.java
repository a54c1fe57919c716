/*
 * Binds the activity_recyclerview_8dp_12dp layout, a LinearLayout root holding an included title
 * bar and a RecyclerView. inflate builds the tree and hands it to bind. bind finds the include
 * root and wraps it with IncludeTitleNewRelativeBinding.bind, then finds the RecyclerView. It
 * throws a NullPointerException naming the first id it could not find.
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

/** A view binding class for the layout {@code activity_recyclerview_8dp_12dp.xml}. */
public final class ActivityRecyclerview8dp12dpBinding implements ViewBinding {

    /** The root view of {@code activity_recyclerview_8dp_12dp.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the view under R.id.include_title. It gives typed access to the
     * views inside the include, not just its root.
     */
    @NonNull
    public final IncludeTitleNewRelativeBinding includeTitle;

    @NonNull
    public final RecyclerView rv;

    private ActivityRecyclerview8dp12dpBinding(@NonNull LinearLayout rootView,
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
    public static ActivityRecyclerview8dp12dpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecyclerview8dp12dpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Attaching to parent
        // happens separately through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_recyclerview_8dp_12dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerview8dp12dpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include root is found, so it happens before rv
            // is looked up.
            IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when both the include root and rv were found; the root is cast to
            // LinearLayout here.
            return new ActivityRecyclerview8dp12dpBinding((LinearLayout) rootView,
                    binding_includeTitle, rv);
        }
        // id still holds R.id.include_title or R.id.rv, whichever lookup returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
