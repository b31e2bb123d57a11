/*
 * Shows one zoomable image. newInstance stores the url in the fragment's arguments, and init reads
 * it back and has GlideHelper load it into the PhotoView.
 */
package com.ixtalix.module.user.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.util.GlideHelper;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable picture of an image pager, loaded from the url it was made with.
 */
public class ImageFragment extends BaseFragment {
    private static final String IMAGE_URL = "image";

    @BindView(R.id.image)
    PhotoView imageView;

    /**
     * Use this factory rather than the constructor. init reads the url from the arguments, which
     * Android keeps when it recreates the fragment, and it would fail on a fragment made without
     * them.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void init() {
        GlideHelper.showImageNoCenter(mContext, getArguments().getString(IMAGE_URL), imageView);
    }
}
