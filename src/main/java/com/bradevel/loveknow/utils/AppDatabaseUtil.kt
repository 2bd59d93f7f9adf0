/*
 * Holds one Room database named app_db, built by init on first call; getInstance throws if init
 * has not run.
 */
package com.bradevel.loveknow.utils

import android.content.Context
import androidx.room.Room
import com.bradevel.loveknow.model.AppDatabase

object AppDatabaseUtil {
    private var database: AppDatabase? = null

    /**
     * Synchronized so concurrent callers build the database only once.
     */
    @Synchronized
    fun init(context: Context) {
        if (database == null) {
            database = Room.databaseBuilder(
                context, AppDatabase::class.java, "app_db"
            ).fallbackToDestructiveMigration().build()
        }
    }

    fun getInstance(): AppDatabase {
        return database!!
    }
}
