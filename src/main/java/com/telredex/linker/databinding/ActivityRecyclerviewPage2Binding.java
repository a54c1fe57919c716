/*
 * Binds the activity_recyclerview_page2 layout: a LinearLayout root holding an included title bar,
 * an ImageView, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and calls bind.
 * bind looks up include_title, iv_empty, rv and sr in that order, wrapping the include in an
 * IncludeTitleNewRelativeBinding as soon as it is found. If any of the four is absent, bind throws
 * a NullPointerException naming the first one missing, and no binding is created.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/** A view binding class for the layout {@code activity_recyclerview_page2.xml}. */
public final class ActivityRecyclerviewPage2Binding implements ViewBinding {

    /** The root view of {@code activity_recyclerview_page2.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the view under R.id.include_title, giving typed access to the views
     * inside the include.
     */
    @NonNull
    public final IncludeTitleNewRelativeBinding includeTitle;

    /**
     * ImageView found under R.id.iv_empty. Like the other fields, it is non-null once the binding
     * exists.
     */
    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerView rv;

    /**
     * SmartRefreshLayout from the com.scwang.smart.refresh library, found under R.id.sr. It is
     * checked last in bind, so it is reported only if the other three views exist.
     */
    @NonNull
    public final SmartRefreshLayout sr;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ActivityRecyclerviewPage2Binding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView ivEmpty,
            @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivEmpty = ivEmpty;
        this.rv = rv;
        this.sr = sr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecyclerviewPage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it. With
     * false, the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityRecyclerviewPage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than parent; parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_recyclerview_page2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecyclerviewPage2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Built as soon as the include root is found, before iv_empty, rv and sr are looked
            // up.
            IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sr;
            // The lookup result is cast to SmartRefreshLayout, so a view of another class under
            // R.id.sr throws ClassCastException instead of reaching the null check.
            SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
            if (sr == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a LinearLayout or this
            // cast throws.
            return new ActivityRecyclerviewPage2Binding((LinearLayout) rootView, binding_includeTitle,
                    ivEmpty, rv, sr);
        }
        // id holds whichever of include_title, iv_empty, rv or sr failed first. If both rv and sr
        // are missing, for example, only rv is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
