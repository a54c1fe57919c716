/*
 * Binds the activity_test_java layout, a RelativeLayout root holding an included title layout and
 * an ImageView. bind checks the included view, wraps it in its own IncludeTitleNewRelativeBinding,
 * then checks the image, and throws naming the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityTestJavaBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * A nested binding rather than a raw View, so callers reach the title's children through
     * includeTitle's fields.
     */
    public final IncludeTitleNewRelativeBinding includeTitle;

    public final ImageView ivSplash;

    private ActivityTestJavaBinding(RelativeLayout rootView, IncludeTitleNewRelativeBinding includeTitle,
            ImageView ivSplash) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.ivSplash = ivSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestJavaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestJavaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test_java, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestJavaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The included view is bound before iv_splash is looked up; at this point id still
            // holds R.id.include_title.
            IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

            id = R.id.iv_splash;
            ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
            if (ivSplash == null) {
                break missingId;
            }

            return new ActivityTestJavaBinding((RelativeLayout) rootView, binding_includeTitle,
                    ivSplash);
        }
        // Converts the id left by the break, include_title or iv_splash, into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
