/*
 * Builds one detail page from its arguments: title and caption text, caption visibility, and the
 * photo from ImageCache. The photo view is tagged with its asset path before the cache is asked. A
 * cache hit is set at once, and a later decode lands only while the tag still matches.
 * setCaptionVisible records the state in the arguments as well as on the view, so it also holds
 * for pages not yet created.
 */
package com.mivorio.dev724027.app790496;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the detail pager: the photo, its title and its caption. A long press on the photo
 * opens the activity's context menu.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String ARG_ASSET_PATH = "asset_path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTIONS_SHOWN = "captions_shown";

    private ImageCache imageCache;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionsShown, ImageCache imageCache) {
        Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_SHOWN, captionsShown);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        // The cache is not part of the arguments, so a fragment the system recreates has it null
        // until onCreateView fetches the shared cache.
        fragment.imageCache = imageCache;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.photo_page, container, false);
        ((TextView) page.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        captionView = page.findViewById(R.id.photo_caption);
        captionView.setText(args.getString(ARG_CAPTION));
        // No animation on first display; only later toggles fade in.
        setCaptionVisible(args.getBoolean(ARG_CAPTIONS_SHOWN), false);

        ImageView photo = page.findViewById(R.id.photo);
        getActivity().registerForContextMenu(photo);
        if (imageCache == null) {
            // Restored by the fragment manager after a recreation.
            imageCache = ImageCache.getInstance(getActivity());
        }
        String assetPath = args.getString(ARG_ASSET_PATH);
        // The tag must be set before getDrawable, because the queued request compares against it
        // when the decode lands.
        photo.setTag(assetPath);
        BitmapDrawable drawable = imageCache.getDrawable(assetPath, new ImageRequest(photo, assetPath));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            // A cache hit gets no later callback, so the tag is cleared here, as the request would
            // have done.
            photo.setTag(null);
        }
        return page;
    }

    public void setCaptionVisible(boolean shown, boolean animate) {
        // Kept in the arguments, so a page the fragment manager restores shows the latest state.
        getArguments().putBoolean(ARG_CAPTIONS_SHOWN, shown);
        // Before onCreateView there is no view yet; only the argument changes, and onCreateView
        // applies it later.
        if (captionView != null) {
            captionView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (animate && shown) {
                captionView.post(new ViewAnimationStarter(captionView, AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in)));
            }
        }
    }
}
