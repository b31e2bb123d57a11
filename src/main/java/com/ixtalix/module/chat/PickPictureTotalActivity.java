/*
 * Collects picture files by walking the external storage directory once in init, sorts them by
 * modification time with the newest first, and shows them in a grid. Tapping a cell adds its file
 * to the picked list or removes it. The grid adapter reads both lists, so every tap ends in
 * notifyDataSetChanged to redraw the ticks. The send button turns the picked files, in the order
 * they were tapped, into outgoing image messages of the group conversation and hands back their
 * ids as the result.
 */
package com.ixtalix.module.chat;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;

import com.bumptech.glide.Glide;
import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择图片：lists every picture on the storage card, newest first. Sending makes an image message
 * of each ticked one in the group's conversation and answers result code 8 with their ids in
 * "msgIDs"; ChatActivity sends them.
 */
public class PickPictureTotalActivity extends BaseActivity {
    /**
     * Filled by findPictures before the adapter exists and not changed afterwards, so a grid
     * position always names the same file.
     */
    private final List<File> pictures = new ArrayList<>();
    /**
     * Holds the files in the order they were tapped; sendPicked builds msgIDs in this same order.
     */
    private final List<File> picked = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_pick_picture;
    }

    @Override
    protected void init() {
        setTitleName(R.string.chat_pick_title);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightOnClickListener(getString(R.string.chat_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPicked();
            }
        });
        findPictures(Environment.getExternalStorageDirectory());
        // Compares b to a, which sorts descending: a file modified at 2000 ms comes before one
        // modified at 1000 ms.
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView gv_pictures = (GridView) findViewById(R.id.gv_pictures);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public File getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_pick_picture, parent, false);
                }
                // Both the image and the tick are set on every call because a recycled cell still
                // shows the picture and state of its previous position.
                Glide.with(mContext).load(pictures.get(position)).placeholder(R.mipmap.icon_default_small)
                        .into((ImageView) convertView.findViewById(R.id.iv_picture));
                ((CheckBox) convertView.findViewById(R.id.cb_picked)).setChecked(picked.contains(pictures.get(position)));
                return convertView;
            }
        };
        gv_pictures.setAdapter(adapter);
        gv_pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picture = pictures.get(position);
                // remove returns false when the file was not yet picked, so the same tap either
                // unticks or ticks it, and a second tap on a cell undoes the first.
                if (!picked.remove(picture)) {
                    picked.add(picture);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void findPictures(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a directory it cannot read; such a directory is skipped and the
        // walk goes on with its siblings.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-casing lets the extension test match names such as IMG.JPG; any name starting
            // with a dot, file or folder, is skipped along with everything under it.
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findPictures(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                pictures.add(file);
            }
        }
    }

    private void sendPicked() {
        // With nothing picked the page closes without setting a result.
        if (picked.isEmpty()) {
            finish();
            return;
        }
        Conversation conv = Conversation.createGroupConversation(getIntent().getLongExtra("groupId", 0));
        int[] msgIDs = new int[picked.size()];
        for (int i = 0; i < msgIDs.length; i++) {
            // createSendMessage only creates the message in the conversation; sending is left to
            // whoever receives the ids.
            msgIDs[i] = conv.createSendMessage(new ImageContent(picked.get(i))).getId();
        }
        setResult(8, new Intent().putExtra("msgIDs", msgIDs));
        finish();
    }
}
