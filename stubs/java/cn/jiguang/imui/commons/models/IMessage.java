// Stand-in for Aurora IMUI's message model (cn.jiguang.imui, not served by any registry).
// Only the members this app implements or reads. The enum order is fixed: MyMessage.getType()
// returns MessageType.ordinal(), and the Room DAO stores both enums by name.
package cn.jiguang.imui.commons.models;

import java.util.HashMap;

public interface IMessage {

    enum MessageType {
        EVENT,
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VOICE,
        RECEIVE_VOICE,
        SEND_VIDEO,
        RECEIVE_VIDEO,
        SEND_LOCATION,
        RECEIVE_LOCATION,
        SEND_FILE,
        RECEIVE_FILE,
        SEND_CUSTOM,
        RECEIVE_CUSTOM
    }

    enum MessageStatus {
        CREATED,
        SEND_GOING,
        SEND_SUCCEED,
        SEND_FAILED,
        SEND_DRAFT,
        RECEIVE_GOING,
        RECEIVE_SUCCEED,
        RECEIVE_FAILED
    }

    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    /** A MessageType ordinal, or a custom type registered with MsgListAdapter.addCustomMsgType. */
    int getType();

    MessageStatus getMessageStatus();

    String getText();

    String getMediaFilePath();

    long getDuration();

    String getProgress();

    HashMap<String, String> getExtras();
}
