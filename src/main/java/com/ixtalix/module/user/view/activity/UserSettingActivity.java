/*
 * Shows the avatar and nickname passed in the starting intent, and opens UpdateUserInfoActivity to
 * edit the nickname. When the editor returns, the shown name is updated from its result. The
 * username field is kept in step with the label, so a second edit starts from the latest name.
 */
package com.ixtalix.module.user.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.GlideHelper;

/**
 * 个人信息：头像与昵称（昵称在 UpdateUserInfoActivity 中修改并保存）
 */
public class UserSettingActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the nickname editor's result.
     */
    private static final int REQUEST_NAME = 1;

    private TextView tv_username;
    private String username;
    private String avatar;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void init() {
        setTitleName(R.string.titlebar_user_info);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // UserFragment sends the avatar as "avator"
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avator");
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_username.setText(username);
        GlideHelper.showAvatar(this, avatar, (ImageView) findViewById(R.id.iv_avatar));
        findViewById(R.id.ll_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UpdateUserInfoActivity.class);
                intent.putExtra("username", username);
                // The avatar is passed on under the key "avatar", not the "avator" key read from
                // the incoming intent.
                intent.putExtra("avatar", avatar);
                startActivityForResult(intent, REQUEST_NAME);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries an intent changes the name. A cancel or a missing
        // intent leaves the current name on screen.
        if (requestCode == REQUEST_NAME && resultCode == RESULT_OK && data != null) {
            // Storing the new name in username means the next edit opens with it.
            username = data.getStringExtra("newName");
            tv_username.setText(username);
        }
    }
}
