/*
 * Backs a search screen by keeping search history and custom tones in the local database reached
 * through AppDatabaseUtil, loading config, hot keywords, search plans and results from the API
 * into LiveData, and streaming AI answers to a callback. Network calls mostly go through the base
 * class launch helper, which takes either a target LiveData or a result lambda; database work runs
 * on Dispatchers.IO inside coroutines. History and tone lists are edited in place and then posted
 * again, so observers receive the same list object with its new contents.
 */
package com.bradevel.loveknow.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.AppConfigBean
import com.bradevel.loveknow.model.entity.KeywordBean
import com.bradevel.loveknow.model.entity.SearchPlan
import com.bradevel.loveknow.model.entity.SearchResultBean
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.ui.activity.SearchActivity
import com.bradevel.loveknow.utils.AppDatabaseUtil
import com.bradevel.loveknow.utils.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.Closeable

class SearchViewModel(view: IView) : BaseViewModel(view) {


    /**
     * Stays null until getHistory posts a value; addHistory returns early while it is null.
     */
    var historyKeywordList = MutableLiveData<MutableList<KeywordBean>>()
    val appConfig = MutableLiveData<AppConfigBean>()
    val toneListData = MutableLiveData<ArrayList<ToneBean>>()

    // Accessor forms of appConfig and toneListData, for callers that use them.
    @JvmName("appConfigOf")
    fun getAppConfig() = appConfig

    @JvmName("toneListDataOf")
    fun getToneListData() = toneListData

    //热搜词
    val hotKeywordDataList = MutableLiveData<List<String>>()

    //拉取搜索计划
    val searchPlan = MutableLiveData<SearchPlan>()

    //拉取搜索结果
    val searchResult = MutableLiveData<SearchResultBean>()


    /**
     * Reads every stored keyword on IO and posts that list as the new history.
     */
    fun getHistory() {
        viewModelScope.launch {
            val result = async(Dispatchers.IO) {
                AppDatabaseUtil.getInstance().keywordDao().getAllSearchKeyword()
            }.await()
            historyKeywordList.postValue(result)
        }
    }

    fun loadAppConfig() {
        launch({ RetrofitUtil.getApiService().getAppConfig() }, appConfig, isShowLoading = false)
    }

    fun removeAllHistory() {
        viewModelScope.launch {
            async(Dispatchers.IO) {
                AppDatabaseUtil.getInstance().keywordDao().removeAll()
            }.await()
            // Clears the current list in place and posts the same object so observers redraw; if
            // nothing was loaded yet, null is posted.
            historyKeywordList.value?.clear()
            historyKeywordList.postValue(historyKeywordList.value)
        }
    }

    /**
     * Merges server tones with local ones by equality. Example: server [A,B,C], local [D,B]; D is
     * absent from the server list, so it is deleted from the database and from the local list,
     * leaving [B]; the server list drops B to give [A,C], then local is put first, giving [B,A,C].
     * A null or empty server reply is posted as is and local tones are left untouched.
     */
    fun getToneList() {
        launch({ RetrofitUtil.getApiService().getChatToneList() }, {
            viewModelScope.async(Dispatchers.IO) {
                if (it.isNullOrEmpty()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        toneListData.postValue(it)
                    }
                } else {
                    val toneList = AppDatabaseUtil.getInstance().toneDao().getAllTone()
                    // Walks backwards so removing an element does not shift the ones still to be
                    // checked.
                    for (i in toneList.size - 1 downTo 0) {
                        val toneBean = toneList[i]
                        if (!it.contains(toneBean)) {
                            AppDatabaseUtil.getInstance().toneDao().deleteTone(toneBean)
                            toneList.remove(toneBean)
                        }
                    }
                    it.removeAll(toneList.toSet())
                    it.addAll(0, toneList)
                    viewModelScope.launch(Dispatchers.Main) {
                        toneListData.postValue(it)
                    }
                }
            }
        })
    }

    /**
     * Stores the keyword with id 0, then updates the in-memory list, which holds at most 10
     * entries.
     */
    fun addHistory(keywordStr: String) {
        viewModelScope.launch {
            val result = async(Dispatchers.IO) {
                val keyword = KeywordBean(0, keywordStr)
                AppDatabaseUtil.getInstance().keywordDao().insert(keyword)
                keyword
            }.await()
            if (historyKeywordList.value == null) {
                return@launch
            }
            // A keyword already present is moved to the front. Otherwise, at 10 entries, the last
            // one is dropped before the new one is prepended, so the size stays 10.
            if (historyKeywordList.value?.contains(result) == true) {
                historyKeywordList.value?.remove(result)
            } else if (historyKeywordList.value!!.size == 10) {
                historyKeywordList.value?.removeLast()
            }
            historyKeywordList.value?.add(0, result)
            historyKeywordList.postValue(historyKeywordList.value)
        }
    }


    /**
     * onSuccess gets (text, count, code): each text chunk with its read count and code 0; ("", -1,
     * 0) at end of stream; (message, -1, code) for a JSON error body; (fallback text, -2, -2) if
     * that body fails to parse; ("", -1, -2) on any exception.
     */
    fun aiSearch(wd: String, toneId: Int? = null, onSuccess: (String, Int, Int) -> Unit) {
        getView().getLife().async(Dispatchers.IO) {
            var openBody: Closeable? = null
            try {

                val body = RetrofitUtil.getStreamApiService().gptSearch(wd, toneId).body()
                openBody = body

                if (body != null) {
                    var lastTime = 0L
                    var message = ""
                    while (true) {
                        // Spins on the clock so reads are at least 100 ms apart; the first pass
                        // reads at once because lastTime starts at 0.
                        if (System.currentTimeMillis() - lastTime < 100) continue
                        lastTime = System.currentTimeMillis()
                        // Each read fills up to 9999 chars; only the first read count of them are
                        // used.
                        val txt = CharArray(9999)
                        val read = body.charStream().read(txt)
                        if (read == -1) {
                            // stream finished without an error payload
                            getView().getLife().launch {
                                onSuccess("", -1, 0)
                            }
                            return@async body
                        }
                        // Holds only the latest chunk, so the error check and the later parse see
                        // that chunk alone.
                        message = txt.toList().subList(0, read).joinToString("")
                        Log.e("TAG", "stream: $message")
                        // A JSON chunk with a "code" key is taken as an error body and ends the
                        // loop; plain text is passed on with its read count and code 0.
                        if (!(message.trimStart().startsWith("{") && message.contains("\"code\""))) {
                            String(txt, 0, read).apply {
                                getView().getLife().launch {
                                    onSuccess(trim(), read, 0)
                                }
                            }
                        } else {
                            break
                        }
                    }
                    // the JSON chunk with a "code" key is parsed as an error response
                    val m = message
                    getView().getLife().launch {
                        try {
                            val response = Gson().fromJson(m, BaseResponse::class.java)
                            onSuccess(response.message, -1, response.code)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onSuccess("回答失败,请重试", -2, -2)
                        }
                    }
                    body
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getView().getLife().launch {
                    onSuccess("", -1, -2)
                }
            } finally {
                // Runs on normal end, on break and after an exception, so the body is closed in
                // every case.
                openBody?.close()
            }
        }
    }

    fun aiCopy(
        keyword: String,
        content: String,
        tone: String?,
        reportId: Int? = null
    ) {
        // Sends the copy report with no loading indicator and ignores both result and error.
        launch({ RetrofitUtil.getApiService().aiCopy(keyword, content, tone, reportId) }, {}, { _, _, _ -> }, false)
    }


    /**
     * Result goes to a throwaway LiveData; errors are ignored and no loading is shown.
     */
    fun copy(type: Int, id: Int, reportId: Int? = null) {
        launch(
            { RetrofitUtil.getApiService().copy(id, type, reportId) },
            MutableLiveData(),
            { _, _ -> },
            false
        )
    }

    fun insertTone(tone: ToneBean) {
        viewModelScope.launch {
            async(Dispatchers.IO) {
                // Stamps the creation time just before the insert.
                tone.create_time = System.currentTimeMillis()
                AppDatabaseUtil.getInstance().toneDao().insert(tone)
            }
        }
    }

    fun loadSearchPlan() {
        launch({ RetrofitUtil.getApiService().getSearchPlan() }, searchPlan, isShowLoading = false)
    }

    //获取热搜词
    fun getHotKeywords() {
        launch({ RetrofitUtil.getApiService().getHotKeywords() }, hotKeywordDataList)
    }

    //新增关键词
    fun addKeyword(keyword: String) {
        launch({ RetrofitUtil.getApiService().addKeyword(keyword) }, MutableLiveData(), { _, _ -> }, false)
    }

    fun search(
        keyword: String,
        page: Int,
        pageSize: Int,
        source: Int = 1,
        isNew: Int = 1,
        toneId: Int = 0
    ) {
        launch(
            { RetrofitUtil.getApiService().search(keyword, source, isNew, if (SearchActivity.isFirstSearch()) 1 else 0, page, pageSize, toneId) },
            searchResult,
            isShowLoading = false
        )
    }

}
