/*
 * Declares the Room database with four entity tables and exposes one DAO per table, and Room
 * generates the implementation of each abstract accessor.
 */
package com.bradevel.loveknow.model

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bradevel.loveknow.model.dao.ChatModalDao
import com.bradevel.loveknow.model.dao.KeywordDao
import com.bradevel.loveknow.model.dao.MessageDao
import com.bradevel.loveknow.model.dao.ToneDao
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.KeywordBean
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.model.entity.ToneBean

/**
 * Room checks this version against the one stored on the device, so any entity schema change needs
 * a higher number and a matching migration.
 */
@Database(
    entities = [MyMessage::class, ToneBean::class, KeywordBean::class,ChatModalBean::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatModalDao(): ChatModalDao

    abstract fun keywordDao(): KeywordDao

    abstract fun messageDao(): MessageDao

    abstract fun toneDao(): ToneDao
}
