/*
 * Handles question feedback through two independent requests, both showing a loading indicator.
 * loadQuestionList fetches question types into questionListLiveData. submitQuestion builds a JSON
 * body from the caller's description, question type id, image path and contact details, sends it
 * to saveFeedback and routes the result to submitLiveData.
 */
package app.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.UiState
import app.ext.CoroutineRequestHelper
import app.net.Injector
import app.net.parseResult
import com.velrobex.meeting.ui.mine.bean.QuestionListBean
import org.json.JSONArray
import org.json.JSONObject

class QuestionViewModel : BaseViewModel() {
    var submitLiveData = MutableLiveData<UiState<Any>>()
    var questionListLiveData = MutableLiveData<UiState<QuestionListBean>>()

    fun loadQuestionList() {
        val map: MutableMap<String, String> = mutableMapOf()
        // The type filter is fixed at "0", and callers cannot change it.
        map["type"] = "0"

        CoroutineRequestHelper.request(
            this,
            request = { Injector.service.getQuestionTypes(map) },
            data = questionListLiveData,
            isShowLoading = true
        )
    }

    fun submitQuestion(
        note: String,
        questionType: String,
        urls: String,
        contactDetails: String
    ) {
        val imgArray = JSONArray()
        imgArray.put(urls)

        val params = JSONObject()
        params.put("description", note) //问题描述
        params.put("questionTypeId", questionType) //问题类型
        // This constant source value is sent unchanged on every submission.
        params.put("source", "2")
        // imagePath carries urls exactly as passed, as one string value.
        params.put("imagePath", urls) // 路径
        params.put("contactDetails", contactDetails)

        CoroutineRequestHelper.request(
            this,
            request = { Injector.service.saveFeedback(params.parseResult()) },
            data = submitLiveData,
            isShowLoading = true
        )
    }
}
