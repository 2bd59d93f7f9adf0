/*
 * Runs the Room DAOs against an in-memory AppDatabase. Each test inserts rows and checks how the
 * queries order, limit, filter and delete them. The database allows main-thread queries, so every
 * DAO call completes before the next line runs, and it is closed after each test.
 */
package com.bradevel.loveknow.utils

import android.app.Application
import androidx.room.Room
import cn.jiguang.imui.commons.models.IMessage
import com.bradevel.loveknow.model.AppDatabase
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.KeywordBean
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.model.entity.ToneBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The committed DAO implementations run on the hand-written AppDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own empty in-memory
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun keywordsNewestFirstAtMostTen() {
        val dao = db.keywordDao()
        // Twelve keywords with create times 1 to 12 go in. Only ten come back, and the newest,
        // k12, comes first.
        for (i in 1..12) dao.insert(KeywordBean(keyword = "k$i", createTime = i.toLong()))
        val all = dao.getAllSearchKeyword()
        assertEquals(10, all.size)
        assertEquals("k12", all.first().keyword)
        dao.removeAll()
        assertEquals(0, dao.getAllSearchKeyword().size)
    }

    @Test
    fun messagesPerUserNewestFirst() {
        val dao = db.messageDao()
        // Inserts three messages in one call, two for user 1 and one for user 2.
        dao.insert(
            MyMessage(msgText = "old", userId = 1, msgTime = 1, messageId = "a"),
            MyMessage(msgText = "new", userId = 1, msgTime = 2, messageId = "b",
                msgStatus = IMessage.MessageStatus.SEND_SUCCEED, extraData = hashMapOf("x" to "y")),
            MyMessage(msgText = "other", userId = 2, msgTime = 3, messageId = "c")
        )
        val mine = dao.getAll(1)
        // Only user 1's messages come back, with the higher msgTime first.
        assertEquals(listOf("new", "old"), mine.map { it.msgText })
        // The status enum and the extraData map must survive the round trip through storage.
        assertEquals(IMessage.MessageStatus.SEND_SUCCEED, mine[0].msgStatus)
        assertEquals("y", mine[0].extraData?.get("x"))
        // Removing user 1's messages must leave user 2's single message in place.
        dao.removeAll(1)
        assertEquals(0, dao.getAll(1).size)
        assertEquals(1, dao.getAll(2).size)
    }

    @Test
    fun tonesAndModals() {
        val tones = db.toneDao()
        tones.insert(ToneBean(1, "a", 0, "", 1), ToneBean(2, "b", 1, "", 2))
        // The row given to delete shares only id 1 with the stored tone, yet tone 1 goes and only
        // tone 2 remains.
        tones.deleteTone(ToneBean(1, "", 0, "", 0))
        assertEquals(listOf(2), tones.getAllTone().map { it.id })

        val modals = db.chatModalDao()
        // Eight modals for user 7 go in. getAll returns six of them, newest id 8 first.
        for (i in 1..8) modals.insert(ChatModalBean(id = i, create_time = i.toLong(), user_id = 7))
        val recent = modals.getAll(7)
        assertEquals(6, recent.size)
        assertEquals(8, recent.first().id)
    }
}
