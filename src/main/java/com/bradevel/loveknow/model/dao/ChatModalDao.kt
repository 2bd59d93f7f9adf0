package com.bradevel.loveknow.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.utils.UserManager

@Dao
interface ChatModalDao {

    // Defaults to the logged-in account's id, or -1 when no account is known
    @Query("SELECT * FROM chat_modal where userId = :userId ORDER BY id DESC")
    fun getAll(userId:Int=UserManager.getCurrentUser()?.accountBean?.id?:-1):MutableList<ChatModalBean>

    /**
     * The default conflict strategy aborts, so inserting a bean whose id already exists throws
     * instead of replacing the row.
     */
    @Insert
    fun insert(vararg chatModalBean: ChatModalBean)
}
