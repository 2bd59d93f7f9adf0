/*
 * Drives the chat screen end to end under Robolectric, using AppTest's helpers (launch, waitUntil,
 * loginAs, texts, followStarted). One test signs in a returning user and picks a persona. It sends
 * messages, then follows them into the Room database, into the history of a reopened screen, and
 * finally to the purchase screen once the free messages run out. The other test walks a first-time
 * user through the profiling sheets and reads the account back from the API. The database reset
 * runs before each test, and every DAO call goes through io.
 */
package com.bradevel.loveknow.jobs

import android.view.View
import android.view.ViewGroup
import cn.jiguang.imui.commons.models.IMessage
import androidx.recyclerview.widget.RecyclerView
import com.bradevel.loveknow.AppTest
import com.bradevel.loveknow.model.entity.CustomType
import com.bradevel.loveknow.ui.activity.ChatActivity
import com.bradevel.loveknow.ui.activity.PurchasingActivity
import com.bradevel.loveknow.utils.AppDatabaseUtil
import com.bradevel.loveknow.utils.MMKVUtil
import com.bradevel.loveknow.utils.UserManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.widget.RadioGroup
import android.widget.TextView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.utils.RetrofitUtil
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The AI chat coach. */
class ChatJobsTest : AppTest() {

    /** AppDatabaseUtil keeps the first test's database in a static; this test's app gets its own. */
    @Before
    fun freshDatabase() {
        // The field is private, so reflection is needed to null it. It must be cleared before init
        // runs, or init would leave the earlier application's database in place.
        AppDatabaseUtil::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        AppDatabaseUtil.init(app)
    }

    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The first test opens with mode 0 and later reopens with mode 1, after which it expects the
     * saved history to be listed.
     */
    private fun open(mode: Int): ChatActivity =
        launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("mode", mode))

    /** Types [text], sends it and waits until the streamed reply has ended. */
    private fun send(chat: ChatActivity, text: String) {
        // The enabled state of this field is the only signal the tests use for "no reply is
        // streaming".
        val input = chat.binding.chatInput.inputView
        waitUntil("the input to be free") { input.isEnabled }
        // idleFor moves Robolectric's main looper clock forward 300 ms, running delayed tasks
        // posted in that window before the text is typed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        input.setText(text)
        chat.binding.chatInput.getmInputSendBtn().performClick()
        // The newest message is at index 0 of messageList. The wait ends only when the field is
        // enabled again and that head message is a received text with RECEIVE_SUCCEED, so a
        // half-streamed reply does not count.
        waitUntil("the reply to end") {
            input.isEnabled && chat.msgAdapter.messageList.firstOrNull()?.let {
                it.messageType == IMessage.MessageType.RECEIVE_TEXT && it.messageStatus == IMessage.MessageStatus.RECEIVE_SUCCEED
            } == true
        }
    }

    @Test
    fun chatWithPersonaStreamsSavesHistoryAndRunsOutOfQuota() {
        agreePrivacy()
        val user = loginAs("13800001301")
        // A returning user with a profile: no first-use profiling.
        MMKVUtil.setFirstChat(false)
        // Written on the cached account of the signed-in user before the screen is created, so the
        // screen sees it from the start.
        UserManager.currentUser!!.accountBean!!.chatModel = 1

        val chat = open(0)
        val panel = chat.binding.rlvModalAll
        // The persona list loads asynchronously; the wait passes once the adapter reports at least
        // one row.
        waitUntil("the persona list") { (panel.adapter?.itemCount ?: 0) > 0 }
        // The persona chip of the input bar opens the panel; the user picks the first persona.
        ((chat.binding.chatInput.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        waitUntil("the persona panel") { chat.binding.modalLayout.visibility == View.VISIBLE }
        // Rows are laid out only after the panel becomes visible, so the holder at position 0 is
        // awaited separately before tapping it.
        waitUntil("the persona rows") { panel.findViewHolderForAdapterPosition(0) != null }
        panel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the persona to be chosen") { chat.currentModal != null }
        val persona = chat.currentModal!!
        // The chosen persona must reach chatModalDao; each poll queries the table again on the IO
        // dispatcher.
        waitUntil("the persona in recent history") {
            io { AppDatabaseUtil.getInstance().chatModalDao().getAll() }.any { it.id == persona.id }
        }

        // send returns only after the full reply has arrived, so the head of the list is the
        // finished reply.
        send(chat, "她说今天好累")
        val reply = chat.msgAdapter.messageList.first().msgText
        assertTrue(reply.isNotBlank())
        // Only the reply's first six characters are searched among the screen's texts; take(6)
        // keeps the whole string when the reply is shorter.
        waitUntil("the reply on screen") { texts(chat).any { it.contains(reply.take(6)) } }
        // A lambda, so each poll below runs a fresh query for this user's id.
        val saved = { io { AppDatabaseUtil.getInstance().messageDao().getAll(user.accountBean!!.id!!) }.map { it.msgText } }
        // Both the user's message and the reply are saved, built in the same ms as they are.
        waitUntil("the message and the reply saved") { saved().containsAll(listOf("她说今天好累", reply)) }

        // Reopening shows the history.
        chat.finish()
        val again = open(1)
        waitUntil("the history") { again.msgAdapter.messageList.map { it.msgText }.containsAll(listOf("她说今天好累", reply)) }

        // Two more free messages, then the quota is used up and the purchase screen opens.
        send(again, "第二句")
        send(again, "第三句")
        // Drops intents queued earlier, so followStarted sees only what the fourth send starts.
        shadowOf(app).clearNextStartedActivities()
        val input = again.binding.chatInput.inputView
        // The steps of send are repeated inline because send would wait for a reply that never
        // comes once the quota is used up.
        waitUntil("the input to be free") { input.isEnabled }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        input.setText("第四句")
        again.binding.chatInput.getmInputSendBtn().performClick()
        val next = followStarted()
        assertEquals(PurchasingActivity::class.java, next.javaClass)
        // 0 is the fallback when the extra is missing, so this also proves "payfor" was set to 14.
        assertEquals(14, next.intent.getIntExtra("payfor", 0))
        // Instead of a reply, a SystemTip message is put at the head of the list.
        assertEquals(CustomType.SystemTip, again.msgAdapter.messageList.first().customType)
    }

    /** First use: the coach asks gender, stage and persona, saves them and finishes the guide. */
    @Test
    fun firstChatProfilesTheUserAndFinishesTheGuide() {
        agreePrivacy()
        loginAs("13800001302")
        val chat = open(0)
        // Views are looked up only in the latest dialog that is still showing, so a dismissed
        // sheet never satisfies a wait.
        fun <T : View> sheet(id: Int): T? =
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id)
        // Checking a radio button is what moves the guide to the next question; each question is
        // awaited in turn.
        waitUntil("the gender question") { sheet<RadioGroup>(R.id.sexRg) != null }
        sheet<RadioGroup>(R.id.sexRg)!!.check(R.id.girlRb)
        waitUntil("the stage question") { sheet<RadioGroup>(R.id.stateRg) != null }
        sheet<RadioGroup>(R.id.stateRg)!!.check(R.id.loveRb)
        waitUntil("the persona question") { sheet<View>(R.id.btn_no) != null }
        // Exactly one persona row is offered at this step.
        assertEquals(1, sheet<RecyclerView>(R.id.rlv_list)!!.adapter!!.itemCount)
        sheet<View>(R.id.btn_no)!!.performClick()
        // The end of the guide is seen through the first-chat flag in MMKV turning false.
        waitUntil("the guide to finish") { !MMKVUtil.isFirstChat() }
        waitUntil("the gift notice") { sheet<TextView>(R.id.tv_title)?.text == "获得2次免费使用次数" }
        // Read back through the API to prove the answers were sent, not only kept on the device.
        val account = runBlocking { RetrofitUtil.getApiService().getUserInfo() }.data!!
        // girlRb is expected to arrive as gander 0, and loveRb as emotionalState 2.
        assertEquals(0, account.gander)
        assertEquals(2, account.emotionalState)
        // The chatModel saved on the account must match the one cached locally, and must not be
        // null.
        assertEquals(UserManager.currentUser!!.accountBean!!.chatModel, account.chatModel)
        assertTrue(account.chatModel != null)
        // Taking the gift, the coach invites the first message a second later.
        sheet<View>(R.id.btn_confirm)!!.performClick()
        waitUntil("the invitation") { chat.msgAdapter.messageList.firstOrNull()?.msgText == "现在请输入或者粘贴TA说的话吧" }
        assertTrue(chat.binding.modeBtn.isEnabled)
    }
}
