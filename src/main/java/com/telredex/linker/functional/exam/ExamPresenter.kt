/*
 * Wraps the exam HTTP endpoints so that every request reports back through a shared Message
 * object. Each method builds an RxHttp request carrying the bearer token, parses the response into
 * an exam bean and observes it on the main thread. Its lifetime is bound to message.target, which
 * must be a LifecycleOwner or the cast throws. On success it hides loading, stores the bean in obj
 * and sets a positive what code: 1 for bank info, 2 for submit, 5 for both statistics calls and 6
 * for detail. On failure it sets the negated code and leaves obj untouched, then calls
 * HandleMessageToTarget.
 */
package com.telredex.linker.functional.exam

import androidx.lifecycle.LifecycleOwner

import com.rxjava.rxlife.RxLife
import com.telredex.linker.art.mvp.BasePresenter
import com.telredex.linker.art.mvp.Message
import com.telredex.linker.config.AppConst
import com.telredex.linker.functional.exam.bean.ExamDBean
import com.telredex.linker.functional.exam.bean.ExamDetailDBean
import com.telredex.linker.functional.exam.bean.ExamRecordDBean
import com.telredex.linker.functional.exam.bean.ExamResultDBean
import com.telredex.linker.rxhttpCusAbout.error.OnError
import com.telredex.linker.utils.Tip

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class ExamPresenter : BasePresenter() {
    /**
     * Sends a GET with a single id query parameter and parses the body as a list of ExamDBean,
     * reporting it as what 1 or -1.
     */
    fun getExamBankInfo(message: Message, id: String) {
        RxHttp.get(AppConst.BASE_URL + "api/exam/getExamBankInfo")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .add("id", id)
            .asBaseBeanList(ExamDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                with(message) {
                    // Loading is hidden before the target is notified, so the handler sees the
                    // dialog already dismissed.
                    target.hideLoading()
                    what = 1
                    obj = bean
                    HandleMessageToTarget()
                }
            }, OnError { e ->
                with(message) {
                    target.hideLoading()
                    val msg = e.errorMsg
                    // A toast appears only for a non-null, non-empty message that is not literally
                    // "ok". An "ok" error is silenced but still reports -1.
                    if (msg?.isNotEmpty() == true && e.errorMsg != "ok") {
                        Tip.show(msg)
                    }
                    // Only what changes on failure, so obj may still hold whatever an earlier use
                    // of this Message left there.
                    what = -1
                    HandleMessageToTarget()
                }
            })
    }

    /**
     * Posts every map entry as a form field and reports the parsed ExamResultDBean as what 2 or
     * -2.
     */
    fun submitAnswer(message: Message,map: Map<String, Any>) {
        RxHttp.postForm(AppConst.BASE_URL + "api/answer/v2/submitAnswer")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(ExamResultDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                with(message) {
                    target.hideLoading()
                    what = 2
                    obj = bean
                    HandleMessageToTarget()
                }
            }, OnError { e ->
                with(message) {
                    target.hideLoading()
                    val msg = e.errorMsg
                    if (msg?.isNotEmpty() == true && e.errorMsg != "ok") {
                        Tip.show(msg)
                    }
                    what = -2
                    HandleMessageToTarget()
                }
            })
    }

    fun getExamStatistics(message: Message,map: Map<String, Any?>,type:String?) {
        // Only type "1" selects the team round list; null, "2" or any other value falls through to
        // the once list.
        val url =  if(type == "1" ) "api/exam/getTeamRoundExamList" else "api/exam/getOnceExamList"

        RxHttp.postForm(AppConst.BASE_URL + url)
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(ExamRecordDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                with(message) {
                    target.hideLoading()
                    what = 5
                    obj = bean
                    HandleMessageToTarget()
                }
            }, OnError { e ->
                with(message) {
                    target.hideLoading()
                    val msg = e.errorMsg
                    if (msg?.isNotEmpty() == true && e.errorMsg != "ok") {
                        Tip.show(msg)
                    }
                    what = -5
                    HandleMessageToTarget()
                }
            })
    }

    /**
     * Reuses codes 5 and -5 from getExamStatistics, so a target that issues both calls cannot tell
     * them apart by what alone.
     */
    fun getExamPersonStatistics(message: Message,map: Map<String, Any?>) {
        RxHttp.get(AppConst.BASE_URL + "api/exam/getPersonRoundExamList")
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(ExamRecordDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                with(message) {
                    target.hideLoading()
                    what = 5
                    obj = bean
                    HandleMessageToTarget()
                }
            }, OnError { e ->
                with(message) {
                    target.hideLoading()
                    val msg = e.errorMsg
                    if (msg?.isNotEmpty() == true && e.errorMsg != "ok") {
                        Tip.show(msg)
                    }
                    what = -5
                    HandleMessageToTarget()
                }
            })
    }

    fun getExamDetail(message: Message,map: Map<String, Any>) {
        // A non-null userRecordId selects answerInfo, and otherwise getExamAndBankInfo is used. In
        // both cases the whole map, including userRecordId, is still sent as query parameters.
        val url = if(map["userRecordId"] != null) AppConst.BASE_URL + "api/answer/answerInfo" else AppConst.BASE_URL + "api/exam/getExamAndBankInfo"
        RxHttp.get(url)
            .addHeader("Authorization", "Bearer ${AppConst.TOKEN}")
            .addAll(map)
            .asBaseBean(ExamDetailDBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`(message.target as LifecycleOwner))
            .subscribe({ bean ->
                with(message) {
                    target.hideLoading()
                    what = 6
                    obj = bean
                    HandleMessageToTarget()
                }
            }, OnError { e ->
                with(message) {
                    target.hideLoading()
                    val msg = e.errorMsg
                    if (msg?.isNotEmpty() == true && e.errorMsg != "ok") {
                        Tip.show(msg)
                    }
                    what = -6
                    HandleMessageToTarget()
                }
            })
    }


}
