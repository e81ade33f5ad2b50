/*
 * Binds the dialog_text layout: a RelativeLayout root with an add-text MaterialButton, a
 * RecyclerView and a TextInputEditText. inflate builds the tree and calls bind. bind resolves
 * btnAddText, recyclerView and txtPhoto in that order and throws naming the first id not found.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnAddText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputEditText txtPhoto;

    private DialogTextBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnAddText,
            @NonNull RecyclerView recyclerView, @NonNull TextInputEditText txtPhoto) {
        this.rootView = rootView;
        this.btnAddText = btnAddText;
        this.recyclerView = recyclerView;
        this.txtPhoto = txtPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The view is attached afterwards, so
        // attachToParent true requires a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first records its id, so the break leaves id on the failing view. If
        // btnAddText is found and recyclerView is not, the message names recyclerView and txtPhoto
        // is never looked up.
        missingId: {
            id = R.id.btnAddText;
            MaterialButton btnAddText = ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtPhoto;
            TextInputEditText txtPhoto = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoto == null) {
                break missingId;
            }

            // The root cast runs only after all three children are found, so a wrong root type
            // shows as ClassCastException, not a missing-id message.
            return new DialogTextBinding((RelativeLayout) rootView, btnAddText, recyclerView,
                    txtPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
