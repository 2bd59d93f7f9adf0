/*
 * Backs a chat screen by keeping messages and chat modals in a local database per account,
 * fetching modal lists from the server into LiveData, and streaming a chat answer chunk by chunk
 * to a callback. Database work runs on Dispatchers.IO, in the view.life scope or, for
 * insertMessage, in MainScope. Results come back through a launch in view.life or through
 * postValue. The stream callback's last two arguments carry state: a length with 0 for text, -1/-1
 * for end, -1 with the server code for error JSON, and -1/-2 or -2/-3 for failures.
 */
package com.bradevel.loveknow.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.ChatGuideFinishBean
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.MyMessage
import com.bradevel.loveknow.utils.AppDatabaseUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatViewModel(view: IView) :
    BaseViewModel(view){


    /**
     * Filled by getModalList when type is not 1.
     */
    val recommendModalListData = MutableLiveData<ArrayList<ChatModalBean>>()

    /**
     * Filled by getModalList when type is 1.
     */
    val allModalListData = MutableLiveData<ArrayList<ChatModalBean>>()


    /**
     * Filled by getAllModal, which also runs after each insertModal.
     */
    val historyModalData = MutableLiveData<MutableList<ChatModalBean>>()


    /**
     * MainScope is not tied to the view, so the insert is not cancelled when the screen goes away.
     */
    fun insertMessage(msg: MyMessage) {
        MainScope().async(Dispatchers.IO) {
            AppDatabaseUtil.getInstance().messageDao().insert(msg)
        }
    }

    fun getHistoryMsg(callback: (List<MyMessage>) -> Unit) {
        view.life.async(Dispatchers.IO) {
            val dao = AppDatabaseUtil.getInstance().messageDao()
            // With no current user or account, !! throws here and callback is never invoked.
            val list = dao.getAll(UserManager.getCurrentUser()?.accountBean?.id!!)
            view.life.launch {
                callback(list)
            }
        }
    }

    fun getModalList(type:Int) {
        launch({
            RetrofitUtil.getApiService().getChatModalList(UserManager.getGender(),type)
        }, if (type == 1) allModalListData else recommendModalListData, emptyEvent = false)
    }

    /**
     * The server result is ignored by the empty success handler.
     */
    fun chatCopy(modalId:Int){
        launch({
            RetrofitUtil.getApiService().chatCopy(modalId)
        }, {

        }, emptyEvent = false)
    }

    fun stream(msg:String,model:Int,modalId: Int,onSuccess: (String,Int,Int) -> Unit){
        view.life.async(Dispatchers.IO) {
            try {
                // The model index is sent shifted by one. If body() is null, the loop is skipped
                // and onSuccess is never called.
                val response = RetrofitUtil.getStreamApiService().chatStream(msg,model+1,modalId).body()
                var lastReadTime = 0L
                if (response!=null) {
                    // Spins until 100 ms have passed since the last read, then does one blocking
                    // read.
                    while (true){
                        // read at most once every 100 ms
                        if (System.currentTimeMillis() - lastReadTime < 100) {
                            continue
                        } else {
                            lastReadTime = System.currentTimeMillis()
                        }

                        // One read yields at most 9999 chars, and len is how many arrived.
                        val charArray =CharArray(9999)
                        val len = response.charStream().read(charArray)
                        if (len==-1) {
                            view.life.launch {
                                onSuccess("",-1,-1)
                            }
                            break
                        }
                        // Only the first len chars are used, e.g. len 42 gives a 42-char chunk.
                        val chunk=charArray.toList().subList(0,len).joinToString(separator = "")
                        Log.e("TAG", "stream: $chunk", )
                        // a JSON chunk with a "code" key is an error response instead of answer text
                        if (chunk.trimStart().startsWith("{") && chunk.contains("\"code\"")) {
                            view.life.launch {
                                try {
                                    // If the JSON cannot be parsed, the caller gets a fixed error
                                    // text with -2/-3.
                                    val errorResponse =
                                        Gson().fromJson(chunk, BaseResponse::class.java)
                                    onSuccess(errorResponse.message,-1,errorResponse.code)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                    onSuccess("回答失败,请重试",-2,-3)
                                }

                            }
                            // Reading stops after an error body.
                            break
                        }
                        view.life.launch {
                            // The text is trimmed but len is the untrimmed count, e.g. " hi\n"
                            // gives "hi" with len 4.
                            onSuccess(chunk.trim(),len,0)
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()

                // Any exception from the request or the reads ends in "", -1, -2.
                view.life.launch {
                    onSuccess("", -1,-2)
                }



            }
        }

    }

    fun insertModal(modal: ChatModalBean){
        view.life.async(Dispatchers.IO) {
            // Without a current user, the modal is stored with user_id -1.
            modal.user_id = UserManager.getCurrentUser()?.accountBean?.id ?: -1
            modal.create_time = System.currentTimeMillis()
            AppDatabaseUtil.getInstance().chatModalDao().insert(modal)
            getAllModal()
        }
    }

    fun getAllModal() {
        view.life.async(Dispatchers.IO) {
            val list = AppDatabaseUtil.getInstance().chatModalDao().getAll()
            // This child of the IO coroutine runs off the main thread, which postValue allows.
            launch {
                historyModalData.postValue(list)
            }
        }
    }

    fun guideFinish(onSuccess: (ChatGuideFinishBean) -> Unit){
        launch({
            RetrofitUtil.getApiService().chatGuideFinish()
        }, onSuccess)
    }

    fun clearChatHistory(){
        view.life.async(Dispatchers.IO){
            val messageDao = AppDatabaseUtil.getInstance().messageDao()
            // Like getHistoryMsg, this throws on the !! when no account is logged in.
            messageDao.removeAll(UserManager.getCurrentUser()?.accountBean?.id!!)
        }
    }

}
