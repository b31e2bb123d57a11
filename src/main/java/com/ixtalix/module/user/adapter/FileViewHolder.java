package com.ixtalix.module.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalix.R;

/**
 * A file's thumbnail and name, shared by the archive and change detail grids.
 */
class FileViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_img;
    TextView tv_name;

    FileViewHolder(View v) {
        super(v);
        iv_img = (ImageView) v.findViewById(R.id.iv_img);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
    }
}
