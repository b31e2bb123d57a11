/*
 * Shows a group chat for the group id stored in preferences: the user types text or picks
 * pictures, and sent and received messages are appended to a MsgListAdapter shown in a
 * DropDownListView. init must run first. It sets the title, registers this activity for JMessage
 * events and builds the conversation. It then wires the input watcher and adapter, and may send a
 * custom message taken from the launching intent. Events for this group reach onEventMainThread.
 * Pulling the list down posts a delayed REFRESH_LAST_PAGE to UIHandler, which loads an earlier
 * page and keeps the scroll position. Notification mode is set to 0 while the chat is in front and
 * 1 on pause or stop.
 */
package com.ixtalix.module.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.chat.adapter.MsgListAdapter;
import com.ixtalix.module.chat.util.FileHelper;
import com.ixtalix.module.chat.view.DropDownListView;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天详情页面
 */
public class ChatActivity extends BaseActivity {
    private Thread thread;
    private Conversation mConv;
    /**
     * Read from the "groupId" preference in init (0 when unset); used for group info, the
     * conversation, event filtering and the picture picker intent.
     */
    private long group_id;
    private boolean isLogined = false;
    private MsgListAdapter mMsgListAdapter;
    private String group_name;
    private List<UserInfo> groupMembers = new ArrayList<>();
    private boolean isCustomMsg=false;
    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a finished
     * activity reachable; onDestroy also drops any pending messages.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    /**
     * The what-code UIHandler handles to load the previous page after a pull-down.
     */
    private static final int REFRESH_LAST_PAGE = 0x1023;
    /**
     * This and the next three view fields are assigned by ChatActivity_ViewBinding and must not be
     * used before binding.
     */
    @BindView(R.id.chat_list)
    DropDownListView chat_list;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.ib_img)
    ImageButton ib_img;
    @BindView(R.id.et_msg)
    EditText et_msg;
    /**
     * 处理混合消息的数据集
     */


    private void handleSendMsg(Intent intent) {
        // The picture picker returns the ids of messages it already created; the adapter looks
        // them up and the list then scrolls to its new last row.
        int[] msgIDs = intent.getIntArrayExtra("msgIDs");
        mMsgListAdapter.setSendMsgs(msgIDs);
        chat_list.post(new Runnable() {
            @Override
            public void run() {
                chat_list.setSelection(chat_list.getAdapter().getCount() - 1);
            }
        });
    }

    @OnClick(R.id.ib_img)
    public void clickImg() {
        Intent intent = new Intent();
        // The picker needs the group id to build messages in the same conversation.
        intent.putExtra("groupId", group_id);
        if (!FileHelper.isSdCardExist()) {
            ToastUtils.showToast(mContext, "SD卡不存在");
        } else {
            intent.setClass(ChatActivity.this, PickPictureTotalActivity.class);
            // Request code 6 is not checked later; onActivityResult routes only on resultCode.
            startActivityForResult(intent, 6);
        }
    }

    // 发送文字信息
    @OnClick(R.id.btn_send)
    public void clickSend() {
        // The send button is only visible while the trimmed text is non-empty, so msg is normally
        // non-empty here.
        String msg = et_msg.getText().toString().trim();
        // Clearing the field also fires afterTextChanged, which shows the image button again; the
        // next two lines set the same state directly.
        et_msg.setText("");
        ib_img.setVisibility(View.VISIBLE);
        btn_send.setVisibility(View.GONE);
        chat_list.post(new Runnable() {
            @Override
            public void run() {
                chat_list.setSelection(chat_list.getAdapter().getCount() - 1);
            }
        });
        Log.e("消息", et_msg.getText().toString());
        // Added to the adapter before sending so the row appears at once; receiving it back is
        // handled by onEventMainThread's last-message check.
        Message message = mConv.createSendMessage(new TextContent(msg));
        mMsgListAdapter.addMsgToList(message);
        JMessageClient.sendMessage(message);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }


    @Override
    public void init() {
        // Falls back to a fixed title until a group title has been cached; the cache is written by
        // the group info callback below, so later visits start with the last known name and member
        // count.
        if (spUtils.getValue("group_title", "").equals("")) {
            setTitleName("在线服务");
        } else {
            setTitleName(spUtils.getValue("group_title", ""));
        }
        group_id = spUtils.getValue("groupId", 0);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Needed for onEventMainThread to be called; paired with unRegisterEventReceiver in
        // onDestroy.
        JMessageClient.registerEventReceiver(this);
        JMessageClient.setNotificationMode(0);
        // Asynchronous; when no GroupInfo comes back the title stays as set above. With name
        // "Support" and 5 members the title becomes "Support(5)".
        JMessageClient.getGroupInfo(group_id, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int status, String desc, GroupInfo groupInfo) {
                if (groupInfo == null) {
                    return;
                }
                group_name = groupInfo.getGroupName();
                groupMembers = groupInfo.getGroupMembers();
                setTitleName(group_name + "(" + groupMembers.size() + ")");
                spUtils.setValue("group_title", group_name + "(" + groupMembers.size() + ")");
            }
        });
        // mConv is not assigned before this point, so a new group conversation is created here.
        if (mConv == null) {
            Logger.e("群组信息为空");
            mConv = Conversation.createGroupConversation(group_id);
        } else {
            mConv =JMessageClient.getGroupConversation(group_id);
            Logger.e("群组信息："+mConv.getLatestMessage().toString());
        }

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_msg.getText().toString().trim().length() > 0) {
                    ib_img.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    ib_img.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                }
            }
        });

        // Must come after mConv is set, since the adapter reads messages from that conversation.
        mMsgListAdapter = new MsgListAdapter(this, mConv, null);
        chat_list.setAdapter(mMsgListAdapter);
        chat_list.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                // Waits 1000 ms before UIHandler loads the older page and ends the drop-down
                // state.
                mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
            }
        });
        chat_list.clearFocus();
        // Posted so the selection runs after the list has laid out the adapter's rows, leaving the
        // newest message visible.
        chat_list.post(new Runnable() {
            @Override
            public void run() {
                chat_list.setSelection(chat_list.getAdapter().getCount() - 1);
            }
        });


        // 自定义消息判断
        isCustomMsg=mContext.getIntent().getBooleanExtra("isCustomMsg",false);
        // When the launcher asks for it, one custom message is built from the intent's cover, text
        // and employee_name extras, with the name prefixed by "@  ". It is then shown and sent
        // each time init runs.
        if (isCustomMsg){
            Map<String, String> customObj = new HashMap<String, String>();
            customObj.put("cover",mContext.getIntent().getStringExtra("cover"));
            customObj.put("text", mContext.getIntent().getStringExtra("text"));
            customObj.put("employee_name", "@  "+mContext.getIntent().getStringExtra("employee_name"));
            Message message=mConv.createSendCustomMessage(customObj);
            mMsgListAdapter.addMsgToList(message);
            JMessageClient.sendMessage(message);
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * 图片发送相关
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result carries nothing to send; only resultCode 8 (picture messages) is
        // handled below.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (resultCode) {
            case 8:
                handleSendMsg(data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and drops pending refresh messages so neither touches views after
        // destruction.
        JMessageClient.unRegisterEventReceiver(this);
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 消息接收
     *
     * @param event
     */
    public void onEventMainThread(MessageEvent event) {
        final Message msg = event.getMessage();
        // Messages of another group or of a private chat are not this conversation's.
        if (msg.getTargetType() != ConversationType.group || !String.valueOf(group_id).equals(msg.getTargetID())) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("接收消息", "收到消息：msg = " + msg.toString());
                // A message whose id equals the adapter's last message is already listed, so the
                // list is only redrawn instead of getting a duplicate row.
                Message lastMsg = mMsgListAdapter.getLastMsg();
                if (null != lastMsg && msg.getId() == lastMsg.getId()) {
                    mMsgListAdapter.notifyDataSetChanged();
                } else {
                    mMsgListAdapter.addMsgToList(msg);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        JMessageClient.setNotificationMode(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause set mode 1: no notifications again while the chat is back in front.
        JMessageClient.setNotificationMode(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the conversation's messages as read when the chat leaves the screen.
        if (null != mConv) {
            mConv.resetUnreadCount();
        }
        JMessageClient.setNotificationMode(1);
    }

    /**
     * Runs the delayed page refresh on the thread that created it and skips the work if the
     * activity has already been collected.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<ChatActivity> mActivity;

        public UIHandler(ChatActivity activity) {
            mActivity = new WeakReference<ChatActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH_LAST_PAGE:
                        // Loads the earlier page into the adapter, then closes the list's
                        // pull-down header.
                        activity.mMsgListAdapter.dropDownToRefresh();
                        activity.chat_list.onDropDownComplete();
                        // With more history, the list keeps the user at the first previously shown
                        // message, whose position equals the adapter's offset. On Lollipop and
                        // later it sits just below the header. Without more history the list jumps
                        // to the top.
                        if (activity.mMsgListAdapter.isHasLastPage()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                activity.chat_list.setSelectionFromTop(activity.mMsgListAdapter.getOffset(), activity.chat_list.getHeaderHeight());
                            } else {
                                activity.chat_list.setSelection(activity.mMsgListAdapter.getOffset());
                            }
                            activity.mMsgListAdapter.refreshStartPosition();
                        } else {
                            activity.chat_list.setSelection(0);
                        }
                        // Tells the list how many rows were added so its own pull-down handling
                        // stays in step with the adapter.
                        activity.chat_list.setOffset(activity.mMsgListAdapter.getOffset());
                        break;
                }
            }
        }
    }

}
