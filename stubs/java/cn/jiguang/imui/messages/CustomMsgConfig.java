// Stand-in for Aurora IMUI's custom message type description (cn.jiguang.imui, not served by any
// registry): which layout and holder class MsgListAdapter uses for one custom view type.
package cn.jiguang.imui.messages;

public class CustomMsgConfig {

    private final int viewType;
    private final int layoutRes;
    private final boolean isSender;
    private final Class<? extends BaseMessageViewHolder<?>> holderClass;

    public CustomMsgConfig(int viewType, int layoutRes, boolean isSender,
                           Class<? extends BaseMessageViewHolder<?>> holderClass) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
        this.isSender = isSender;
        this.holderClass = holderClass;
    }

    public int getViewType() {
        return viewType;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isSender() {
        return isSender;
    }

    public Class<? extends BaseMessageViewHolder<?>> getHolderClass() {
        return holderClass;
    }
}
