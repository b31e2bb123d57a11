/*
 * Keeps an in-memory list of the conversation's messages, oldest to newest, taken from the
 * conversation in pages of PAGE_MESSAGE_COUNT counted back from the newest. mStart counts how many
 * of the newest messages are already loaded. New messages added by addMsgToList raise it directly,
 * and older pages fetched by dropDownToRefresh raise it only through refreshStartPosition, which
 * the caller must call after each refresh. Rows come in two view types, sent and received, each
 * with its own layout, and each row shows its text, picture or card area according to the content
 * class.
 */
package com.ixtalix.module.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.ixtalix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a group conversation, oldest at the top: the newest page at first, older pages put above
 * by dropDownToRefresh. Sent rows show their state, received rows their sender; a row holds text, a
 * picture or a news-item card (cover, text, staff name).
 */
public class MsgListAdapter extends BaseAdapter {
    /**
     * Page size for both the first load and each older page.
     */
    private static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * View type values; they must stay between 0 and getViewTypeCount() - 1.
     */
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    private final Activity mContext;
    private final Conversation mConv;
    private final View.OnLongClickListener mLongClickListener;
    private final LayoutInflater mInflater;
    private final List<Message> mMsgList = new ArrayList<>();
    /**
     * How many of the newest messages the list holds; the next older page starts there.
     */
    private int mStart;
    /**
     * Rows the last dropDownToRefresh put above.
     */
    private int mOffset;
    private boolean mHasLastPage = false;
    /**
     * Redraws the rows when a sent message's state changes.
     */
    private final BasicCallback mSendComplete = new BasicCallback() {
        @Override
        public void gotResult(int code, String desc) {
            // The result code is not checked, because getView reads each message's status again,
            // so both success and failure show up on the redraw.
            notifyDataSetChanged();
        }
    };

    public MsgListAdapter(Activity context, Conversation conv, View.OnLongClickListener longClickListener) {
        mContext = context;
        mConv = conv;
        mLongClickListener = longClickListener;
        mInflater = LayoutInflater.from(context);
        // First page: a conversation of 30 messages gives 18 of them and sets mStart to 18, while
        // one of 10 gives all 10.
        mMsgList.addAll(mConv.getMessagesFromNewest(0, PAGE_MESSAGE_COUNT));
        mStart = mMsgList.size();
    }

    public void addMsgToList(Message msg) {
        if (msg.getDirect() == MessageDirect.send) {
            // Only messages added here get the callback, so history rows loaded by the constructor
            // or dropDownToRefresh redraw only when something else notifies.
            msg.setOnSendCompleteCallback(mSendComplete);
        }
        mMsgList.add(msg);
        // A new message moves every older one up one place counted from the newest, so mStart must
        // grow with it or the next older page would repeat a message.
        mStart++;
        notifyDataSetChanged();
    }

    public Message getLastMsg() {
        // Returns null when the list is empty.
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    /**
     * Lists and sends the messages made elsewhere (the picture picker) under these ids.
     */
    public void setSendMsgs(int[] msgIDs) {
        for (int id : msgIDs) {
            Message msg = mConv.getMessage(id);
            if (msg != null) {
                // The message is added before it is sent so the send-complete callback is in place
                // when sending starts; an id with no message behind it is skipped.
                addMsgToList(msg);
                JMessageClient.sendMessage(msg);
            }
        }
    }

    /**
     * Puts the next older page above the rows; getOffset is how many, isHasLastPage whether any.
     */
    public void dropDownToRefresh() {
        // Reads from mStart without moving it. Example: mStart 18 with 25 older messages left
        // gives 18 rows and mOffset 18; refreshStartPosition then makes mStart 36, and the next
        // call gets the last 7. Calling this twice without refreshStartPosition fetches the same
        // page again.
        List<Message> older = mConv.getMessagesFromNewest(mStart, PAGE_MESSAGE_COUNT);
        mOffset = older.size();
        mHasLastPage = mOffset > 0;
        // Inserting at index 0 keeps the list oldest first; the rows already shown move down by
        // mOffset positions, which getOffset reports.
        mMsgList.addAll(0, older);
        notifyDataSetChanged();
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    public void refreshStartPosition() {
        mStart += mOffset;
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Message getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The message id stays the same when rows are inserted above it, unlike the position.
        return mMsgList.get(position).getId();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type chooses the layout in getView, and the list only hands back a recycled row for
        // the same type, so a holder always matches its layout.
        return mMsgList.get(position).getDirect() == MessageDirect.send ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message msg = mMsgList.get(position);
        boolean send = getItemViewType(position) == TYPE_SEND;
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(send ? R.layout.item_chat_send : R.layout.item_chat_receive, parent, false);
            holder = new ViewHolder(convertView);
            // The bubble colour depends only on the type, so it is set once, when the row is
            // inflated.
            holder.bubble.setBackgroundResource(send ? R.color.chat_bubble_send : R.color.chat_bubble_receive);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (send) {
            MessageStatus status = msg.getStatus();
            // Any status other than success or failure shows as sending.
            holder.status.setText(status == MessageStatus.send_success ? R.string.chat_status_sent
                    : status == MessageStatus.send_fail ? R.string.chat_status_failed : R.string.chat_status_sending);
        } else {
            // A message without a sender user shows an empty name.
            holder.sender.setText(msg.getFromUser() == null ? "" : msg.getFromUser().getUserName());
        }
        MessageContent content = msg.getContent();
        // All three visibilities are reset on every bind because a recycled row keeps the ones
        // from the message it showed before; content of any other class leaves all three hidden.
        holder.text.setVisibility(content instanceof TextContent ? View.VISIBLE : View.GONE);
        holder.picture.setVisibility(content instanceof ImageContent ? View.VISIBLE : View.GONE);
        holder.card.setVisibility(content instanceof CustomContent ? View.VISIBLE : View.GONE);
        if (content instanceof TextContent) {
            holder.text.setText(((TextContent) content).getText());
        } else if (content instanceof ImageContent) {
            Glide.with(mContext).load(new File(((ImageContent) content).getLocalPath()))
                    .placeholder(R.mipmap.icon_default_small).into(holder.picture);
        } else if (content instanceof CustomContent) {
            CustomContent card = (CustomContent) content;
            // Card values are read by the keys cover, text and employee_name, and the cover string
            // is passed to Glide as it is.
            Glide.with(mContext).load(card.getStringValue("cover"))
                    .placeholder(R.mipmap.icon_default_small).into(holder.cover);
            holder.cardText.setText(card.getStringValue("text"));
            holder.cardName.setText(card.getStringValue("employee_name"));
        }
        if (mLongClickListener != null) {
            // The same listener goes on every bubble; with a null listener, rows are left without
            // one.
            holder.bubble.setOnLongClickListener(mLongClickListener);
        }
        return convertView;
    }

    /**
     * Caches the row's child views once at inflate time so getView does not search for them on
     * every bind.
     */
    private static class ViewHolder {
        final View bubble;
        final TextView status, sender, text, cardText, cardName;
        final ImageView picture, cover;
        final LinearLayout card;

        ViewHolder(View row) {
            bubble = row.findViewById(R.id.fl_bubble);
            status = (TextView) row.findViewById(R.id.tv_status);
            sender = (TextView) row.findViewById(R.id.tv_sender);
            text = (TextView) row.findViewById(R.id.tv_text);
            picture = (ImageView) row.findViewById(R.id.iv_picture);
            card = (LinearLayout) row.findViewById(R.id.ll_card);
            cover = (ImageView) row.findViewById(R.id.iv_cover);
            cardText = (TextView) row.findViewById(R.id.tv_card_text);
            cardName = (TextView) row.findViewById(R.id.tv_card_name);
        }
    }
}
