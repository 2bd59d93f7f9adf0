// Stand-in for Aurora IMUI's message list adapter (cn.jiguang.imui, not served by any registry).
// Keeps the messages newest first (position 0 is the newest, shown at the bottom of MessageList)
// and creates the app's view holders by reflection through their (View, boolean isSender)
// constructor, with the layout given in HoldersConfig or CustomMsgConfig.
package cn.jiguang.imui.messages;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Implemented by every holder the app registers; called once after the holder is created. */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    /** Told about each new message given to addToStart. */
    public interface OnMsgAddListener {
        void onMsgAdd(IMessage message);
    }

    /** Holders and layouts for the built-in text message types. */
    public static class HoldersConfig {
        private Class<? extends BaseMessageViewHolder<?>> senderTxtHolder;
        private int senderTxtLayout;
        private Class<? extends BaseMessageViewHolder<?>> receiverTxtHolder;
        private int receiverTxtLayout;

        public HoldersConfig() {
        }

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder<?>> holder, int layout) {
            senderTxtHolder = holder;
            senderTxtLayout = layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder<?>> holder, int layout) {
            receiverTxtHolder = holder;
            receiverTxtLayout = layout;
        }
    }

    private final String senderId;
    private final HoldersConfig holdersConfig;
    private final ImageLoader imageLoader;
    private final SparseArray<CustomMsgConfig> customConfigs = new SparseArray<>();
    private final List<MESSAGE> items = new ArrayList<>();
    private final MessageListStyle style = new MessageListStyle();
    private OnMsgAddListener onMsgAddListener;
    private RecyclerView recyclerView;

    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holdersConfig = holdersConfig;
        this.imageLoader = imageLoader;
    }

    public void addCustomMsgType(int type, CustomMsgConfig config) {
        customConfigs.put(type, config);
    }

    public void setOnMsgAddListener(OnMsgAddListener listener) {
        onMsgAddListener = listener;
    }

    /** The messages, newest first. */
    public List<MESSAGE> getMessageList() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** Adds a new message as the newest one, optionally scrolling to it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (items.size() > 1) {
            // The previous newest row moves to position 1; holders look at their position.
            notifyItemChanged(1);
        }
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (onMsgAddListener != null) {
            onMsgAddListener.onMsgAdd(message);
        }
    }

    /** Appends older messages (given newest first) after the ones already shown. */
    public void addToEnd(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    /** Rebinds the row of a message already in the list (same object or same message id). */
    public void updateMessage(MESSAGE message) {
        int position = indexOf(message);
        if (position >= 0) {
            items.set(position, message);
            notifyItemChanged(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    private int indexOf(MESSAGE message) {
        if (message == null) {
            return -1;
        }
        int position = items.indexOf(message);
        if (position >= 0) {
            return position;
        }
        String id = message.getMsgId();
        for (int i = 0; i < items.size(); i++) {
            if (id != null && id.equals(items.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseMessageViewHolder<?>> holderClass;
        int layout;
        boolean isSender;
        CustomMsgConfig custom = customConfigs.get(viewType);
        if (custom != null) {
            holderClass = custom.getHolderClass();
            layout = custom.getLayoutRes();
            isSender = custom.isSender();
        } else if (viewType == IMessage.MessageType.SEND_TEXT.ordinal()) {
            holderClass = holdersConfig.senderTxtHolder;
            layout = holdersConfig.senderTxtLayout;
            isSender = true;
        } else if (viewType == IMessage.MessageType.RECEIVE_TEXT.ordinal()) {
            holderClass = holdersConfig.receiverTxtHolder;
            layout = holdersConfig.receiverTxtLayout;
            isSender = false;
        } else {
            throw new IllegalStateException("No view holder registered for message type " + viewType);
        }
        if (holderClass == null) {
            throw new IllegalStateException("HoldersConfig has no holder for message type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseMessageViewHolder<?> holder;
        try {
            Constructor<? extends BaseMessageViewHolder<?>> constructor =
                    holderClass.getDeclaredConstructor(View.class, boolean.class);
            constructor.setAccessible(true);
            holder = constructor.newInstance(view, isSender);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(style);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseMessageViewHolder<MESSAGE>) holder).onBind(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
