package com.bradevel.loveknow.model.entity

import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IUser
import com.bradevel.loveknow.utils.UserManager
import java.text.SimpleDateFormat

/**
 * The userId, msgTime and messageId defaults are taken when each message is built, so userId is
 * null while no user is logged in.
 */
class MyMessage(
    var messageType: IMessage.MessageType = IMessage.MessageType.RECEIVE_TEXT,
    var msgText: String,
    var msgStatus: IMessage.MessageStatus = IMessage.MessageStatus.RECEIVE_SUCCEED,
    var customType: Int? = null,
    var extraData: HashMap<String, String>? = null,
    var userId: Int? = UserManager.currentUser?.accountBean?.id,
    var msgTime: Long = System.currentTimeMillis(),
    var isSystem: Boolean = true,
    // The creation time in ms, raised past the last id so that messages built in the same ms
    // (the sent message and the reply placeholder) don't replace each other in the database.
    val messageId: String = lastId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }.toString()
) : IMessage {

    companion object {
        private val lastId = java.util.concurrent.atomic.AtomicLong()
    }

    /**
     * content is another name callers give msgText.
     */
    constructor(content: String, customType: Int?) : this(msgText = content, customType = customType)

    /**
     * A null messageType or msgStatus takes the default.
     */
    constructor(messageType: IMessage.MessageType?, msgText: String, msgStatus: IMessage.MessageStatus?, customType: Int?) : this(
        messageType ?: IMessage.MessageType.RECEIVE_TEXT, msgText, msgStatus ?: IMessage.MessageStatus.RECEIVE_SUCCEED, customType
    )

    // Other form of isSystem, for callers that use it.
    var system: Boolean
        @JvmName("systemValue") get() = isSystem
        @JvmName("systemValue") set(value) {
            isSystem = value
        }

    override fun getTimeString(): String {
        // Builds a new formatter per call, using the device's default locale and time zone.
        return SimpleDateFormat("yyyy/MM/dd HH:mm").format(msgTime)
    }

    override fun getMsgId(): String {
        return messageId
    }

    override fun getType(): Int {
        // A non-null customType overrides the enum, so reordering MessageType constants changes
        // every type without one.
        return customType ?: messageType.ordinal
    }

    override fun getMessageStatus(): IMessage.MessageStatus {
        return msgStatus
    }

    override fun getText(): String? = msgText

    override fun getExtras(): HashMap<String, String>? = extraData

    override fun getDuration(): Long = 0

    override fun getFromUser(): IUser? = null

    override fun getMediaFilePath(): String? = null

    override fun getProgress(): String? = null
}
