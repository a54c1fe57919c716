/*
 * Bundles six mutable values: a days string, a start and end date, a user-id JSON string, a URL
 * and a single flag. Each value has its own getter and setter.
 */
package com.telredex.linker.ui.activity_.online.eventbus

/**
 * Values are stored exactly as given; no date format or JSON shape is checked here. Every string
 * is non-null, so each argument must be supplied.
 */
class ParamEvent (private var days: String, private var startDate: String, private var endDate: String, private var userIdJson: String, private var url: String, private var single: Boolean){

    fun getDays(): String{
        return days
    }

    fun setDays(days: String){
        this.days = days
    }

    fun getStartDate(): String{
        return startDate
    }

    fun setStartDate(startDate: String){
        this.startDate = startDate
    }

    fun getEndDate(): String{
        return endDate
    }

    fun setEndDate(endDate: String){
        this.endDate = endDate
    }

    fun getUserIdJson(): String{
        return userIdJson
    }

    fun setUserIdJson(userIdJson: String){
        this.userIdJson = userIdJson
    }

    fun getUrl(): String{
        return url
    }

    fun setUrl(url: String){
        this.url = url
    }

    fun getSingle(): Boolean{
        return single
    }

    fun setSingle(single: Boolean){
        this.single = single
    }
}
