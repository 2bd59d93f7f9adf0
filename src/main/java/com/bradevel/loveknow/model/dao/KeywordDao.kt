/*
 * Stores search keyword history, returns it newest first by descending id, and clears it all at
 * once.
 */
package com.bradevel.loveknow.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bradevel.loveknow.model.entity.KeywordBean

@Dao
interface KeywordDao {

    @Query("SELECT * FROM keyword_history ORDER BY id DESC")
    fun getAllSearchKeyword():MutableList< KeywordBean>

    @Insert
    fun insert(vararg keywordBean: KeywordBean)

    /**
     * Empties the whole table, with no per-user filter.
     */
    @Query("DELETE FROM keyword_history")
    fun removeAll()
}
