/*
 * Reads, appends and clears chat messages, scoped to one user id.
 */
package com.bradevel.loveknow.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bradevel.loveknow.model.entity.MyMessage

@Dao
interface MessageDao {
    /**
     * Sorts ascending by timeStamp with limit 50, so it returns that user's 50 earliest messages.
     */
    @Query("SELECT * FROM message where user_id = :userId ORDER BY timeStamp limit 50")
    fun getAll(userId:Int): MutableList<MyMessage>

    @Insert
    fun insert(vararg msg: MyMessage)
    @Query("DELETE FROM message  where user_id = :userId" )
    fun removeAll(userId:Int)
}
