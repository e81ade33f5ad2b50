/*
 * Wraps the card_gallery_pager layout: a LinearLayout holding a zoomable PhotoView thumbnail, a
 * FrameLayout for the media player, and a RelativeLayout of video controls with play and volume
 * buttons. inflate builds the view tree and delegates to bind, which looks up the six children in
 * a fixed order and fails on the first absent one. Every field is final, so an instance keeps the
 * same references for its lifetime.
 */
package app.dalnoVia.GalleryPro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dalnoVia.GalleryPro.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class CardGalleryPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final TextView btnPlayVideo;

    @NonNull
    public final ImageButton btnVolume;

    @NonNull
    public final RelativeLayout layoutControlsVideo;

    @NonNull
    public final FrameLayout mediaPlayer;

    @NonNull
    public final PhotoView thumbnail;

    private CardGalleryPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
            @NonNull TextView btnPlayVideo, @NonNull ImageButton btnVolume,
            @NonNull RelativeLayout layoutControlsVideo, @NonNull FrameLayout mediaPlayer,
            @NonNull PhotoView thumbnail) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnPlayVideo = btnPlayVideo;
        this.btnVolume = btnVolume;
        this.layoutControlsVideo = layoutControlsVideo;
        this.mediaPlayer = mediaPlayer;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardGalleryPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGalleryPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attaching happens just below, so
        // attachToParent true with a null parent throws when addView is called.
        View root = inflater.inflate(R.layout.card_gallery_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGalleryPagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btnPlay, btnPlayVideo, btnVolume, layoutControlsVideo,
        // mediaPlayer, thumbnail, and id is reassigned before each. If both btnVolume and
        // thumbnail were absent, the error would name btnVolume.
        missingId: {
            id = R.id.btnPlay;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnPlayVideo;
            TextView btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayVideo == null) {
                break missingId;
            }

            id = R.id.btnVolume;
            ImageButton btnVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnVolume == null) {
                break missingId;
            }

            id = R.id.layoutControlsVideo;
            RelativeLayout layoutControlsVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutControlsVideo == null) {
                break missingId;
            }

            id = R.id.mediaPlayer;
            FrameLayout mediaPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayer == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            // The lookup's result is assigned to a PhotoView, so the view carrying this id in the
            // layout must be of that class or the assignment throws ClassCastException.
            PhotoView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new CardGalleryPagerBinding((LinearLayout) rootView, btnPlay, btnPlayVideo,
                    btnVolume, layoutControlsVideo, mediaPlayer, thumbnail);
        }
        // getResourceName turns the stored id back into its package:type/entry form for the
        // message, for example ending in id/mediaPlayer when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
