/*
 * Fetches daily-question data over HTTP and hands each result back to a view through the Message
 * it is given. Every method sends the bearer token from AppConst and converts the response. It
 * then moves to the main thread and binds the subscription to message.target's lifecycle, so the
 * target must be a LifecycleOwner or the cast throws. Both callbacks hide loading, set
 * message.what and call HandleMessageToTarget. Each request has its own code, 1 to 5, and the
 * negative of that code signals failure; obj is set only on success.
 */
package com.telredex.linker.functional.dailyQuestion

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionBean
import com.telredex.linker.functional.dailyQuestion.bean.DailyQuestionUserBean
import com.telredex.linker.functional.dailyQuestion.bean.QuestionDetailBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp

class DailyQuestionPresenter: BasePresenter() {
    fun isUserDayAnswer(message: Message){
        RxHttp.get(AppConst.BASE_URL+"api/answer/isUserDayAnswer")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asBaseBean<Any>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    // Code 1 carries the parsed base bean; on error, -1 is sent with obj left as
                    // it was.
                    message.what = 1
                    message.obj = it
                    message.HandleMessageToTarget()
                },
                {
                    message.target.hideLoading()
                    message.what = -1
                    message.HandleMessageToTarget()
                }
            )
    }


    /**
     * from defaults to "", so only the exact string "statistics" selects the statistics endpoint;
     * anything else, null included, goes to listAnswer. The map entries are added as query
     * parameters of the GET.
     */
    fun listAnswer(message:Message,map: Map<String, Any>,from: String? = ""){
        RxHttp.get(if(from == "statistics") AppConst.BASE_URL+"api/statistics/dailyQuestionList" else AppConst.BASE_URL+"api/answer/listAnswer")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBeanPageList<DailyQuestionBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    // Both endpoints report with 2/-2, so the target cannot tell from the code
                    // which list was loaded.
                    message.what = 2
                    message.obj = it
                    message.HandleMessageToTarget()
                },
                {
                    message.target.hideLoading()
                    message.what = -2
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * Hits the same statistics path as listAnswer with from = "statistics", but as a POST whose
     * map entries form a JSON body. It reuses codes 2/-2.
     */
    fun listAnswer2(message:Message,map: Map<String, Any>){
        RxHttp.postJson(AppConst.BASE_URL+"api/statistics/dailyQuestionList")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBeanPageList<DailyQuestionBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    message.what = 2
                    message.obj = it
                    message.HandleMessageToTarget()
                },
                {
                    message.target.hideLoading()
                    message.what = -2
                    message.HandleMessageToTarget()
                }
            )
    }

    fun getAnswerDetail(message: Message,map: Map<String, Any>){
        RxHttp.get(AppConst.BASE_URL+"api/answer/getAnswerDetail")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBean<QuestionDetailBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    message.what = 3
                    message.obj = it
                    message.HandleMessageToTarget()
                },
                OnError{
                    message.target.hideLoading()
                    Tip.show(it.errorMsg)
                    message.what = -3
                    message.HandleMessageToTarget()
                }
            )
    }

    fun getTodayQuestion(message: Message){
        RxHttp.get(AppConst.BASE_URL+"api/answer/getDailyBankInfo")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    // The raw string is parsed here with Gson into the DailyQuestionBean from the
                    // ui.activity_.main.gson package, not the bean package's class. If fromJson
                    // throws, RxJava sends the exception to the error callback below, which
                    // reports -4.
                    val gson = Gson().fromJson(it, com.telredex.linker.ui.activity_.main.gson.DailyQuestionBean::class.java)
                    if(gson.meta.isSuccess){
                        val data = gson.data
                        // what becomes 4 only when meta reports success and data is non-null.
                        // Otherwise what and obj keep whatever values the message already held.
                        if( data!=null ){
                            message.what = 4
                            message.obj = data
                        }
                    }
                    // Dispatch happens in every success callback, whichever branch was taken
                    // above.
                    message.HandleMessageToTarget()
                },
                {
                    message.target.hideLoading()
                    message.what = -4
                    message.HandleMessageToTarget()
                }
            )
    }

    /**
     * POSTs the map as JSON and expects a page list of DailyQuestionUserBean, reported with 5 on
     * success or -5 on failure.
     */
    fun dailyQuestionUser(message: Message,map: Map<String, Any>){
        RxHttp.postJson(AppConst.BASE_URL+"api/statistics/dailyQuestionUser")
            .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
            .addAll(map)
            .asBaseBeanPageList<DailyQuestionUserBean>()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe(
                {
                    message.target.hideLoading()
                    message.what = 5
                    message.obj = it
                    message.HandleMessageToTarget()
                },
                {
                    message.target.hideLoading()
                    message.what = -5
                    message.HandleMessageToTarget()
                }
            )
    }

}
