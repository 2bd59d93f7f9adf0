/*
 * Wraps the account, feedback, report, version-check and image-upload API calls for screens. Each
 * method hands a request lambda to the inherited launch, together with a success callback or a
 * LiveData target. User info and update results land in the two LiveData fields for observers.
 * Other calls report back through caller callbacks, and the upload methods first turn response
 * JSON into paths or URLs.
 */
package com.bradevel.loveknow.viewmodel

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.bradevel.loveknow.MyApplication
import com.bradevel.loveknow.base.BaseViewModel
import com.bradevel.loveknow.base.IView
import com.bradevel.loveknow.model.entity.AccountBean
import com.bradevel.loveknow.model.entity.UpdateBean
import com.bradevel.loveknow.utils.FileUtils
import com.bradevel.loveknow.utils.RetrofitUtil
import com.bradevel.loveknow.utils.UserManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoViewModel(view: IView) : BaseViewModel(view) {
    /**
     * Passed as the response target by getUserInfo, so observers get each fetched account here.
     */
    val userInfoData = MutableLiveData<AccountBean>()
    /**
     * Filled only by update, which shows no HUD, so the version check stays silent.
     */
    val updateData = MutableLiveData<UpdateBean>()

    /**
     * 发送反馈
     */

    fun feedbacks(
        phone: String, content: String, images: List<String>?, type: Int, onSuccess: () -> Unit
    ) {
        // List entries become indexed form keys, so images ["a","b"] adds images[0]=a and
        // images[1]=b. A null list adds no image keys.
        launch(request = {
            val map = emptyMap<String, String>().toMutableMap()
            map["phone"] = phone
            map["content"] = content
            map["type"] = type.toString()
            images?.forEachIndexed { index, s -> map["images[$index]"] = s }
            RetrofitUtil.apiService.feedbacks(map)
        }, onSuccess = {
            onSuccess()
        })
    }

    /**
     * 举报
     */

    fun report(
        content: String,
        images: List<String>?,
        types: ArrayList<String>,
        onSuccess: () -> Unit
    ) {
        // Both types and images get indexed keys the same way, so types ["1","3"] sends types[0]=1
        // and types[1]=3.
        launch(request = {
            val map = emptyMap<String, String>().toMutableMap()
            map["content"] = content
            types.forEachIndexed { index, s -> map["types[$index]"] = s }
            images?.forEachIndexed { index, s -> map["images[$index]"] = s }
            RetrofitUtil.apiService.report(map)
        }, onSuccess = {
            onSuccess()
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(isFirst: Boolean) {
        // The HUD is shown only when isFirst is true.
        launch(request = { RetrofitUtil.apiService.getUserInfo() }, response = userInfoData, isShowHud = isFirst)
    }

    /**
     * 用户注销
     */
    fun cancelAccount(onSuccess: () -> Unit) {
        // The phone number is read from UserManager's current account when the request runs, not
        // when this method is called.
        launch(request = {
            RetrofitUtil.apiService.cancelAccount(
                UserManager.currentUser!!.accountBean!!.phone!!
            )
        }, onSuccess = {
            onSuccess()
        })
    }

    /**
     * 检测版本更新
     */
    fun update(version: String) {
        launch(request = {
            RetrofitUtil.apiService.update(
                version = version
            )
        }, response = updateData, isShowHud = false)
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(
        nickname: String? = null,
        avatar: String? = null,
        gander: Int? = null,
        emotionalState: Int? = null,
        option: Int? = null,
        birthday: String? = null,
        chatModalId: Int? = null,
        intimacy: Int?=null,
        chatName:String?=null,
        objName:String?=null,
        // Other names callers give gander, emotionalState, chatModalId and onSuccess.
        gender: Int? = null,
        emotion: Int? = null,
        modal: Int? = null,
        chatModel: Int? = null,
        success: (() -> Unit)? = null,
        done: (() -> Unit)? = null,
        callback: (() -> Unit)? = null,
        onSuccess: () -> Unit = {}
    ) {
        // Each first-named parameter wins over its other name. For example, gander=null with
        // gender=1 sends 1, and chatModalId beats chatModel, which beats modal. On success, all
        // four callbacks run in the order shown.
        launch(request = {
            RetrofitUtil.apiService.updateUserInfo(nickname, avatar, gander ?: gender,
                emotionalState ?: emotion, option, birthday,
                chatModalId ?: chatModel ?: modal, intimacy, chatName,
                objName
                )
        }, onSuccess = {
            onSuccess()
            success?.invoke()
            done?.invoke()
            callback?.invoke()
        })
    }

    fun uploadImg(file: Uri , onSuccess: (path:String,url:String) -> Unit){
        // androidx toFile accepts only file-scheme Uris. The part is sent under field "image" with
        // the fixed filename name.jpg.
        launch(request = {
            val body = RequestBody.create("multipart/form-data".toMediaType(), file.toFile())
            val part = MultipartBody.Part.createFormData("image","name.jpg",body)
           RetrofitUtil.apiService.uploadImg(
               part
            )
        }, onSuccess = {
            val path= it?.get("path")?.asString
            val url = it?.get("url")?.asString
            if (url.isNullOrEmpty()||path.isNullOrEmpty()){
                // A response missing either field, or with either one empty, stops here, so the
                // caller's callback only ever gets two non-empty strings.
                throw Exception()
            }else{
                onSuccess(path,url)
            }

        })
    }


    fun uploadImgs(files: List<Uri?>, onSuccess: (List<String>) -> Unit){
        launch(request = {
            val requestBuilder=MultipartBody.Builder().setType(MultipartBody.FORM)
            files.forEach {
                // Null Uris are skipped, so three inputs with one null produce two parts.
                if (it!=null){
                    val path = FileUtils.getFileAbsolutePath(MyApplication.application,it)!!
                    val file = File(path)
                    val body = RequestBody.create("*/*".toMediaTypeOrNull(), file)
                    // Every part shares the key images[] and keeps its own file name.
                    requestBuilder.addFormDataPart("images[]",file.name,body)
                }
            }
            val requestBody = requestBuilder.build()
            RetrofitUtil.apiService.uploadImgs(requestBody)
        }, onSuccess = {
            val result= arrayListOf<String>()
            it?.forEach {
                // Each element is read as an object, and its path is collected in response order.
                result.add((it as JsonObject).get("path").asString)
            }
            onSuccess(result)
        })
    }

}
