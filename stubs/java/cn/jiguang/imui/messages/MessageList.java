// Stand-in for Aurora IMUI's message list view (cn.jiguang.imui, not served by any registry).
// A RecyclerView laid out bottom-up: MsgListAdapter keeps the newest message at position 0, and
// the app scrolls to position 0 to show the latest message at the bottom.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageList extends RecyclerView {

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        }
    }
}
