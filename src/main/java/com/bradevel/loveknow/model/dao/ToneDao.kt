/*
 * Keeps a tone history list, returned newest first by descending id.
 */
package com.bradevel.loveknow.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.bradevel.loveknow.model.entity.ToneBean

@Dao
interface ToneDao {

    @Query("SELECT * FROM tone_history ORDER BY id DESC")
    fun getAllTone():MutableList< ToneBean>

    @Insert
    fun insert(vararg toneBean: ToneBean)

    /**
     * Room finds the row to delete by the bean's primary key.
     */
    @Delete
    fun deleteTone(toneBean: ToneBean)
}
