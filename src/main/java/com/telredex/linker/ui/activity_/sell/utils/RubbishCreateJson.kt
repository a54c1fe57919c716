/*
 * Builds search-query JSON strings by starting from fixed templates and swapping placeholder
 * tokens with plain String.replace calls. Each createRubbish function fills the year, month and
 * field tokens. It then either fills or deletes whole filter clauses, depending on whether an
 * argument is empty. Two private helpers turn lists into comma-separated quoted values for the
 * "terms" arrays. Because replace matches literal text, each deleted clause must be spelled
 * exactly as in its template, including the leading comma. Editing a template therefore means
 * editing the matching replace strings in the same way.
 */
package com.telredex.linker.ui.activity_.sell.utils

import com.telredex.linker.config.AppConst

import java.util.ArrayList

/**
 * 按模板拼接查询 JSON
 */
object RubbishCreateJson {
    var disposeSize=400000

    /**
     * Filters on the two years, the org and the product, then groups by year and by up to 12
     * months, summing sales, amount and quota. The tokens are slYear, spYear, sorgId and
     * sproductId.
     */
    var rubbish1: String ="{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"terms\":{\"whichYear\":[\"slYear\",\"spYear\"]}},{\"term\":{\"orgId\":\"sorgId\"}},{\"term\":{\"productId\":\"sproductId\"}}]}},\"aggs\":{\"whichYear_group\":{\"terms\":{\"field\":\"whichYear\"},\"aggs\":{\"year_total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"year_total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"whichMonth_group\":{\"terms\":{\"field\":\"whichMonth\",\"size\":12},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_amount\":{\"sum\":{\"field\":\"salesAmount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}}}}}}"

    /**
     * The sUsername token sits unquoted inside the userName array because getUserList supplies the
     * quotes itself. The sfield token picks the field that the cardinality aggregation counts
     * distinct values of.
     */
    var rubbish2: String ="{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"deleted\":\"0\"}},{\"term\":{\"whichYear\":\"slYear\"}},{\"terms\":{\"userName\":[sUsername]}},{\"term\":{\"whichMonth\":\"sMonth\"}},{\"term\":{\"orgId\":\"sorgId\"}},{\"term\":{\"productId\":\"sproductId\"}}]}},\"aggs\":{\"classification_count\":{\"cardinality\":{\"field\":\"sfield\"}},\"date_group\":{\"terms\":{\"field\":\"incomedate\",\"size\":4000,\"order\":{\"_key\":\"desc\"}},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"incomedate\",\"productName\",\"salesCount\",\"salesAmount\",\"productPrice\",\"business\",\"batchnumber\",\"orgArea\",\"orgLevel\",\"orgType\",\"hospitaltype\",\"userName\",\"devBy\",\"userBelong\",\"manager\",\"partnerGroup\",\"partner\",\"orgName\",\"productId\"],\"size\":100}}}}}}"


    /**
     * The productName array starts empty, and userName and orgArea hold bare tokens.
     * createRubbish3 replaces or removes each of these clauses as a whole, so their text here must
     * match its replace strings exactly.
     */
    var rubbish3: String ="{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"slYear\"}},{\"terms\":{\"productName\":[]}},{\"terms\":{\"userName\":[value]}},{\"terms\":{\"orgArea\":[orgAreaValue]}},{\"term\":{\"whichMonth\":\"sMonth\"}},{\"term\":{\"orgId\":\"sorgId\"}},{\"term\":{\"productId\":\"sproductId\"}}]}},\"aggs\":{\"classification_count\":{\"cardinality\":{\"field\":\"sfield\"}},\"date_group\":{\"terms\":{\"field\":\"incomedate\",\"size\":4000,\"order\":{\"_key\":\"desc\"}},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"incomedate\",\"productName\",\"salesCount\",\"salesAmount\",\"productPrice\",\"business\",\"batchnumber\",\"orgArea\",\"orgLevel\",\"orgType\",\"hospitaltype\",\"userName\",\"devBy\",\"userBelong\",\"manager\",\"partnerGroup\",\"partner\",\"orgName\",\"productId\"],\"size\":100}}}}}}"

    /**
     * 年份列表
     * [productId][orgId]
     */
    fun createRubbish1(year: Int,productId:String,orgId:String) :String{
        // Unlike the other builders, no clause is removed here, so an empty productId or orgId
        // becomes a term on an empty string. For example, year 2023 yields whichYear terms
        // ["2023","2022"].
        return rubbish1.replace("slYear",year.toString())
            .replace("spYear",(year-1).toString())
            .replace("sorgId",orgId)
            .replace("sproductId",productId)

    }
    /**
     * [productId][orgId] 为空时去掉对应的过滤条件
     */
    fun createRubbish2(year:Int,month:Int,productId:String,orgId:String,userList :ArrayList<String>,sfield:String) :String{
        // The month is written unpadded, so month 3 becomes "3".
        return rubbish2.replace("slYear",year.toString())
            .replace("sMonth",month.toString())
            .replace("sfield",sfield)
            .run {
                // The clause is removed together with its leading comma, which keeps the filter
                // array valid JSON. Neither the productId clause nor the orgId clause is first in
                // the array, so the comma is always there.
                if (productId.isEmpty())
                    this.replace(",{\"term\":{\"productId\":\"sproductId\"}}","")
                else
                    this.replace("sproductId",productId)
            }
            .run {
                if (orgId.isEmpty())
                    this.replace(",{\"term\":{\"orgId\":\"sorgId\"}}","")
                else
                    this.replace("sorgId",orgId)
            }
            .replace("sUsername",getUserList(userList))

    }
    /**
     * [productId][orgId] 为空时去掉对应的过滤条件
     * [type] 决定 [upValue] 按 userName(22)、partner(4)、manager(2) 过滤，其余不过滤
     */
    fun createRubbish3(type:Int,upValue:String,year:Int,month:Int,productId:String,orgId:String,pList:ArrayList<String>,orgArea :ArrayList<String>,sfield:String) :String{
        // The steps match createRubbish2, with extra product-name, user-type and area clauses that
        // are filled or removed.
        return rubbish3.replace("slYear",year.toString())
            .replace("sMonth",month.toString())
            .replace("sfield",sfield)
            .run {
                if (productId.isEmpty())
                    this.replace(",{\"term\":{\"productId\":\"sproductId\"}}","")
                else
                    this.replace("sproductId",productId)
            }
            .run {
                if (orgId.isEmpty())
                    this.replace(",{\"term\":{\"orgId\":\"sorgId\"}}","")
                else
                    this.replace("sorgId",orgId)
            }
            .run {
                // A non-empty pList such as ["A","B"] becomes productName ["A","B"]. An empty
                // pList removes the clause.
                this.replace(",{\"terms\":{\"productName\":[]}}",if (pList.size>0) ",{\"terms\":{\"productName\":[${getAreaList( pList)}]}}" else "")
            }
            .run {
                // The type picks which field upValue filters on. For example, type 4 with upValue
                // "X" gives {"terms":{"partner":["X"]}}, and any type other than 22, 4 or 2 drops
                // the clause.
                when(type){
                    22-> this.replace(",{\"terms\":{\"userName\":[value]}}",",{\"terms\":{\"userName\":[\"$upValue\"]}}")
                    4-> this.replace(",{\"terms\":{\"userName\":[value]}}",",{\"terms\":{\"partner\":[\"$upValue\"]}}")
                    2-> this.replace(",{\"terms\":{\"userName\":[value]}}",",{\"terms\":{\"manager\":[\"$upValue\"]}}")
                    else->this.replace(",{\"terms\":{\"userName\":[value]}}","")
                }
            }
            .replace(",{\"terms\":{\"orgArea\":[orgAreaValue]}}",if (orgArea.size>0) ",{\"terms\":{\"orgArea\":[${getAreaList(orgArea)}]}}" else "")

    }

    /**
     * 团队时拼接所有用户名，否则只用当前用户名
     */
    private fun getUserList(userList :ArrayList<String>):String{
        val builder= StringBuilder()
        // In team mode the whole userList is joined. Otherwise userList is ignored and only the
        // current user's name is used.
        if (AppConst.ISTEAM){
            for (index in userList.indices) {
                // Only the first element is written without a leading comma, so ["a","b"] becomes
                // "a","b".
                if (index==0) {
                    builder.append("\"").append(userList[index]).append("\"")
                }else builder.append(",\"").append(userList[index]).append("\"")
            }
        }else{
            builder.append("\"").append(AppConst.USER.name).append("\"")
        }

        return builder.toString()
    }

    /**
     * 拼接为逗号分隔的带引号列表
     */
    private fun getAreaList(userList :ArrayList<String>):String{
        // Uses the same join as getUserList but has no team check. An empty list gives an empty
        // string.
        val builder= StringBuilder()
            for (index in userList.indices) {
                if (index==0) {
                    builder.append("\"").append(userList[index]).append("\"")
                }else builder.append(",\"").append(userList[index]).append("\"")
            }
        return builder.toString()
    }
}
