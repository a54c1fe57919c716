/*
 * Builds search query bodies as JSON strings for sales, visit and task statistics screens. Each
 * public builder copies a fixed template, a bool query of filter clauses plus aggregations, and
 * rewrites exact fragments of it with String.replace, either filling in values or deleting whole
 * clauses. Most removable clauses carry their own leading comma, so the filter array stays valid
 * JSON after a deletion. Several builders read shared selection state from OrgData (selected user
 * and team ids) and the current user from AppConst, so that state must be set before a query is
 * built. Private helpers turn month selections and id lists into quoted, comma-joined array
 * bodies, and jsonText escapes free text before it goes inside a JSON string.
 */
package com.telredex.linker.ui.activity_.sell.utils

import com.telredex.linker.config.AppConst
import com.telredex.linker.ui.activity_.org.utils.OrgData
import com.telredex.linker.ui.activity_.sell.gson.SubDept
import com.telredex.linker.utils.LogUtils
import com.telredex.linker.utils.bean.TeamUser

object JsonHelper {

    /**
     * Bucket size written into several templates below. The templates are string templates
     * evaluated once, when the object is initialized in declaration order, so this must stay
     * declared above them. Assigning a new value later does not change templates already built.
     */
    var disposeSize = 400000
    /**
     * Product list query. size 0 returns no raw hits, only aggregations: a distinct productId
     * count and productName buckets. Each bucket has one sample document giving id, factory and
     * spec, plus summed salesCount, salesAmount and monthQuota. createProductList rewrites the
     * year, userId, officeId, whichMonth and wildcard fragments by exact text, so any change of
     * spacing or quoting here must be mirrored there.
     */
    var createProductListJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"match_phrase\":{\"whichYear\":\"2020\"}},{\"terms\":{\"userId\":[]}},{\"terms\":{\"officeId\":[]}},{\"terms\":{\"whichMonth\":[]}}],\"must\":[{\"wildcard\":{\"productName\":\"**\"}}]}},\"aggs\":{\"product_count\": {\"cardinality\": {\"field\": \"productId\"}},\"product_group\":{\"terms\":{\"field\":\"productName\",\"size\":$disposeSize},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productId\",\"productFactory\",\"productGuige\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_amount\":{\"sum\":{\"field\":\"salesAmount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}}}}"
    /**
     * Terminal list query, shaped like the product list but grouped by orgId. Buckets are ordered
     * by their distinct productId count, largest first, and a sample document gives orgName, orgId
     * and orgArea. createDeviceList rewrites its fragments by exact text.
     */
    var createDeviceListJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"match_phrase\":{\"whichYear\":\"2020\"}},{\"terms\":{\"userId\":[]}},{\"terms\":{\"officeId\":[]}},{\"terms\":{\"whichMonth\":[]}}],\"must\":[{\"wildcard\":{\"orgName\":\"**\"}}]}},\"aggs\":{\"org_count\":{\"cardinality\":{\"field\":\"orgId\"}},\"orgName_group\":{\"terms\":{\"field\":\"orgId\",\"size\":$disposeSize,\"order\":{\"product_count\":\"desc\"}},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\",\"orgArea\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_amount\":{\"sum\":{\"field\":\"salesAmount\"}},\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}}}}"
    /**
     * Query for one orgId. Its product buckets each sum salesCount and monthQuota, and the
     * bucket_script t_difference is quota minus sales: quota 120 with sales 100 gives 20. The
     * empty orgId value is filled by createOrgDetail.
     */
    var orgDetailJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"match_phrase\":{\"whichYear\":\"2020\"}},{\"match_phrase\":{\"orgId\":\"\"}},{\"terms\":{\"userId\":[]}},{\"terms\":{\"officeId\":[]}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"orgName_group\":{\"terms\":{\"field\":\"orgId\",\"size\":1},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\"],\"size\":1}},\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"product_group\":{\"terms\":{\"field\":\"productId\",\"size\":$disposeSize},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productName\",\"productId\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"t_difference\":{\"bucket_script\":{\"buckets_path\":{\"salesAmount\":\"total_sales\",\"monthQuota\":\"total_quota\"},\"script\":\"params.monthQuota - params.salesAmount\"}}}}}}}}"
    /**
     * Totals for a single product. The numeric -100 productId is replaced by the quoted id in
     * createResidue, and t_difference again gives monthQuota minus the salesCount sum.
     */
    var residueJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"match_phrase\":{\"whichYear\":\"2020\"}},{\"match_phrase\":{\"productId\":-100}},{\"terms\":{\"userId\":[]}},{\"terms\":{\"officeId\":[]}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"orgName_group\":{\"terms\":{\"field\":\"productId\",\"size\":1},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"t_difference\":{\"bucket_script\":{\"buckets_path\":{\"salesAmount\":\"total_sales\",\"monthQuota\":\"total_quota\"},\"script\":\"params.monthQuota - params.salesAmount\"}}}}}}"
    /**
     * Call-visit statistics. size 100 is kept, so hits come back together with the aggregations,
     * and the visitValue term keeps only 'dhbf' records, the opposite of XxBfTjJson. Aggregations
     * count distinct phoneRecord ids through a nested aggregation, count distinct cusId and total
     * callsTime. createCallBfTjJson rewrites or deletes each marker clause: time range, userName
     * [value], userId, officeId, productId and orgId.
     */
    var CallBfTjJson = "{\"size\":100,\"query\":{\"bool\":{\"filter\":[{\"range\":{\"startTime\":{\"gte\":\"2019-07-01 00:00:00\",\"lte\":\"2020-07-30 23:59:59\"}}},{\"terms\":{\"productName\":[]}},{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}},{\"terms\":{\"userName\":[value]}},{\"term\":{\"visitValue\":{\"value\":\"dhbf\"}}},{\"terms\":{\"productTypeValue\":[\"1\",\"4\"]}},{\"term\":{\"userId\":动态}},{\"terms\":{\"officeId\":[\"动态\"]}},{\"term\":{\"productId\":\"动态\"}},{\"term\":{\"orgId\":\"动态\"}}]}},\"aggs\":{\"phoneRecord\":{\"nested\":{\"path\":\"phoneRecord\"},\"aggs\":{\"phoneRecord_sum\":{\"cardinality\":{\"field\":\"phoneRecord.id\"}}}},\"cusName_sum\":{\"cardinality\":{\"field\":\"cusId\"}},\"callsTime_sum\":{\"sum\":{\"field\":\"callsTime\"}}}}"
    /**
     * Study-visit statistics. The visitValue 'dhbf' term sits in must_not, so those records are
     * excluded. Aggregations bucket by startTime and by taskId, up to 10000 each, and sum
     * actTimeUse. createXxBfTjJson strips the orgArea clause and the nested flag_group before
     * returning.
     */
    var XxBfTjJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"range\":{\"startTime\":{\"gte\":\"*2019-07-01 00:00:00*\",\"lte\":\"*2020-07-30 23:59:59*\"}}},{\"terms\":{\"productName\":[]}},{\"terms\":{\"orgArea\":[orgAreaValue]}},{\"terms\":{\"userName\":[value]}},{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}},{\"terms\":{\"productTypeValue\":[\"1\",\"4\"]}},{\"term\":{\"userId\":\"*123*\"}},{\"terms\":{\"officeId\":[\"*组及以上传officeId以逗号隔开*\"]}},{\"term\":{\"productId\":\"*动态*\"}},{\"term\":{\"orgId\":\"*终端、产品同时存在才传终端id*\"}}],\"must_not\":[{\"term\":{\"visitValue\":{\"value\":\"dhbf\"}}}]}},\"aggs\":{\"task_day_sum\":{\"terms\":{\"field\":\"startTime\",\"size\":10000}},\"taskId_group\":{\"terms\":{\"field\":\"taskId\",\"size\":10000},\"aggs\":{\"flag_group\":{\"terms\":{\"field\":\"flag\"}}}},\"actTimeUse_sum\":{\"sum\":{\"field\":\"actTimeUse\"}}}}"
    /**
     * Returns one document's productClass for an exact productName term.
     */
    var productClassJson = "{\"size\":1,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"productName\":\"全天麻胶囊\"}}]}},\"_source\":\"productClass\"}"
    /**
     * Sales of products in one class at one orgName, bucketed by productName (up to 1000, highest
     * summed salesCount first) with a sample document. createJpSalesJson always removes the
     * must_not clause and either replaces or drops the whichMonth clause.
     */
    var jpSalesJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"terms\":{\"whichMonth\":[3,4,5]}},{\"term\":{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}},{\"term\":{\"productClass\":\"匹伐他汀\"}}],\"must_not\":[{\"term\":{\"productName\":\"全天麻胶囊\"}}]}},\"aggs\":{\"productName_group\":{\"terms\":{\"field\":\"productName\",\"size\":1000,\"order\":{\"salesCount\":\"desc\"}},\"aggs\":{\"salesCount\":{\"sum\":{\"field\":\"salesCount\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productName\",\"productGuige\",\"productFactory\"],\"size\":1}}}}}}"
    /**
     * Monthly sales for one orgName and productClass: up to 12 whichMonth buckets in ascending
     * month order, each summing salesCount.
     */
    var dpMouthSaleJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"term\":{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}},{\"term\":{\"productClass\":\"匹伐他汀\"}}]}},\"aggs\":{\"whichMonth_group\":{\"terms\":{\"field\":\"whichMonth\",\"size\":12,\"order\":{\"_key\":\"asc\"}},\"aggs\":{\"salesCount\":{\"sum\":{\"field\":\"salesCount\"}}}}}}"
    /**
     * Per-product monthly sales at one orgName. Product buckets are ordered by total salesCount,
     * and each is split into ascending whichMonth buckets. The empty productName array is replaced
     * whole by the caller's bracketed list.
     */
    var EveryMouthSalesJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"term\":{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}},{\"terms\":{\"productName\":[]}}]}},\"aggs\":{\"productName_group\":{\"terms\":{\"field\":\"productName\",\"order\":{\"salesCount\":\"desc\"}},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productName\",\"productFactory\",\"productGuige\"],\"size\":1}},\"salesCount\":{\"sum\":{\"field\":\"salesCount\"}},\"whichMonth_group\":{\"terms\":{\"field\":\"whichMonth\",\"size\":12,\"order\":{\"_key\":\"asc\"}},\"aggs\":{\"salesCount\":{\"sum\":{\"field\":\"salesCount\"}}}}}}}}"
    /**
     * Product detail: one productId bucket with totals and t-difference, plus
     * detailed_indicators_group. The grouping of that group is set by rewriting the
     * "field":"-field" pair, either to a field name or to a script that joins userId and userName.
     */
    var productDetailJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"match_phrase\":{\"whichYear\":\"2020\"}},{\"match_phrase\":{\"productId\":-100}},{\"terms\":{\"userId\":[]}},{\"terms\":{\"officeId\":[]}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"product_group\":{\"terms\":{\"field\":\"productId\"},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productId\",\"productName\",\"productGuige\",\"productFactory\",\"officeName\",\"userName\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"total_amount\":{\"sum\":{\"field\":\"salesAmount\"}},\"t-difference\":{\"bucket_script\":{\"buckets_path\":{\"salesAmount\":\"total_sales\",\"monthQuota\":\"total_quota\"},\"script\":\"params.monthQuota - params.salesAmount\"}},\"detailed_indicators_group\":{\"terms\":{\"field\":\"-field\",\"size\":$disposeSize},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\",\"userId\",\"userName\",\"officeId\",\"officeName\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_amount\":{\"sum\":{\"field\":\"salesAmount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"t-difference\":{\"bucket_script\":{\"buckets_path\":{\"salesAmount\":\"total_sales\",\"monthQuota\":\"total_quota\"},\"script\":\"params.monthQuota - params.salesAmount\"}}}}}}}}"
    /**
     * Distinct userName buckets (up to 10000) with a sample userId. The template has no userId
     * clause, so getUserNames produces user filtering by rewriting the officeId clause instead.
     */
    var getUserNameJson = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"terms\":{\"whichMonth\":[]}},{\"terms\":{\"officeId\":[]}}]}},\"aggs\":{\"userName_group\":{\"terms\":{\"field\":\"userName\",\"size\":10000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"userName\",\"userId\"],\"size\":1}}}}}}"


    /**
     * 产品列表查询
     * 选中单人或未选人时按userId过滤，选中多人时按officeId过滤
     */

    fun createProductList(year: Int, product: String = "", month: Int = 1, pageNo: Int = 1, pageSize: Int = 10): String {
        // The month filter is always built from "全年", so the query lists all twelve months.
        var jsonString: String?
        //1年为单位
        jsonString = createProductListJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom("全年")}]")
        jsonString = jsonString.replace("\"from\":3,\"size\":2", "\"from\":${(pageNo - 1) * pageSize},\"size\":${pageSize}")
            .let {
                // Chooses the person filter from OrgData.selectedUserIdList. Each branch fills one
                // of the userId and officeId clauses and deletes the other, so exactly one of them
                // remains.
                when {
                    // Exactly one selected user: filter on that id.
                    OrgData.selectedUserIdList.size == 1 -> {
                        it.replace("\"userId\":[]", "\"userId\":[\"${OrgData.selectedUserIdList[0]}\"]")
                            .replace(",{\"terms\":{\"officeId\":[]}}", "")
                    }
                    // Nothing selected: fall back to the signed-in user's id from AppConst.USER.
                    OrgData.selectedUserIdList.size == 0 -> {
                        it.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                            .replace(",{\"terms\":{\"officeId\":[]}}", "")
                    }
                    else -> {
                        // Several users selected: filter on the selected team ids instead. The
                        // userId clause is removed together with its trailing comma because it
                        // comes just before officeId in the array.
                        it.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                            .replace("{\"terms\":{\"userId\":[]}},", "")
                    }
                }
            }
        // An empty product keeps the "**" wildcard, which matches any productName. Otherwise the
        // escaped text is wrapped in asterisks for a contains-style match, e.g. abc becomes *abc*.
        if (product.isNotEmpty()) {
            jsonString = jsonString.replace("{\"wildcard\":{\"productName\":\"**\"}}", "{\"wildcard\":{\"productName\":\"*${jsonText(product)}*\"}}")
        }
        return jsonString!!
    }


    /**
     * Builds the terminal list query in the same steps as createProductList: year, all twelve
     * months, the person filter from OrgData, then an optional orgName wildcard.
     */
    fun createDeviceList(year: Int, orgName: String = "", month: Int = 1, pageNo: Int = 1, pageSize: Int = 10): String {
        var jsonString: String?
        //1年为单位
        jsonString = createDeviceListJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom("全年")}]")
        jsonString = jsonString.replace("\"from\":3,\"size\":2", "\"from\":${(pageNo - 1) * pageSize},\"size\":${pageSize}")
            .let {
                // Same selection rule as the product list: one selected user, none (current user)
                // or several (team ids).
                when {
                    OrgData.selectedUserIdList.size == 1 -> {
                        it.replace("\"userId\":[]", "\"userId\": [\"${OrgData.selectedUserIdList[0]}\"]")
                            .replace(",{\"terms\":{\"officeId\":[]}}", "")
                    }
                    OrgData.selectedUserIdList.size == 0 -> {
                        it.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                            .replace(",{\"terms\":{\"officeId\":[]}}", "")
                    }
                    else -> {
                        it.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                            .replace(",{\"terms\":{\"userId\":[]}}", "")
                    }
                }
            }
        // An empty orgName keeps "**", which matches every terminal name; other text is escaped
        // and wrapped in asterisks.
        if (orgName.isNotEmpty()) {
            jsonString = jsonString.replace("{\"wildcard\":{\"orgName\":\"**\"}}", "{\"wildcard\":{\"orgName\":\"*${jsonText(orgName)}*\"}}")
        }
        return jsonString!!
    }


    /**
     * 通话拜访统计
     * startTime endTime 时间范围
     * officeId 多个用逗号分隔开，userId为空时才使用
     * userId 不为空且fxsFlag=0时按单人过滤
     * pList 产品名称，有选才传
     * type 2 按manager  4 按partner  22 按userName 过滤upValue
     */
    fun createCallBfTjJson(startTime: String, endTime: String, productId: String = "", officeId: String = "", userId: String = "", orgId: String = "", pList: ArrayList<String>?, type: Int, upValue: String?, fxsFlag: Int): String {
        // startTime and endTime are inserted verbatim into the range, without escaping.
        var jsonString = CallBfTjJson
            .replace("{\"gte\":\"2019-07-01 00:00:00\",\"lte\":\"2020-07-30 23:59:59\"}", "{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}")//时间范围
        // A non-empty productId adds an exact term on productId; otherwise the clause is deleted.
        jsonString = if (productId.isNotEmpty()) {
            jsonString.replace(",{\"term\":{\"productId\":\"动态\"}}", ",{\"term\":{\"productId\":\"${productId}\"}}")//产品
        } else {
            jsonString.replace(",{\"term\":{\"productId\":\"动态\"}}", "")
        }
        // A non-empty userId always removes the officeId clause, and adds the userId term only
        // when fxsFlag is 0, so with fxsFlag set neither person nor office is filtered. With no
        // userId, officeId is pasted inside the brackets as is, so it must already be quoted and
        // comma-joined, e.g. "11","12".
        jsonString = if (userId.isNotEmpty()) {
            //单人
            jsonString
                .replace(",{\"term\":{\"userId\":动态}}", if (userId != "" && fxsFlag == 0) ",{\"term\":{\"userId\":\"${userId}\"}}" else "")//销售
                .replace(",{\"terms\":{\"officeId\":[\"动态\"]}}", "")//部门
        } else {
            //部门
            jsonString.replace(",{\"term\":{\"userId\":动态}}", "")
                .replace(",{\"terms\":{\"officeId\":[\"动态\"]}}", if (officeId != "") ",{\"terms\":{\"officeId\":[${officeId}]}}" else "")//部门
        }

        // orgId becomes an exact term when given; otherwise the clause is removed.
        jsonString = if (orgId.isNotEmpty()) {
            jsonString.replace(",{\"term\":{\"orgId\":\"动态\"}}", if (orgId != "") ",{\"term\":{\"orgId\":\"${orgId}\"}}" else "")//终端
        } else {
            jsonString.replace(",{\"term\":{\"orgId\":\"动态\"}}", "")
        }
        // getJsonArrayByList escapes and quotes the pList names. A null or empty list removes the
        // clause.
        jsonString = jsonString.replace(",{\"terms\":{\"productName\":[]}}", if (pList != null && pList.size > 0) ",{\"terms\":{\"productName\":[${getJsonArrayByList(pList)}]}}" else "")
        // type picks which field upValue filters: 2 manager, 4 partner, 22 userName, each escaped
        // by jsonText. Any other type, or an empty or null upValue, removes the clause.
        when (type) {
            2 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"manager\":[\"${jsonText(upValue)}\"]}}" else "")
            }
            4 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"partner\":[\"${jsonText(upValue)}\"]}}" else "")
            }
            22 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"userName\":[\"${jsonText(upValue)}\"]}}" else "")
            }
            else -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", "")
            }
        }
        return jsonString
    }


    /**
     * 通话拜访detail
     * orgId 只有在productId同时存在时才作为过滤条件
     */
    fun createCallBfDetailJson(type: Int, startTime: String, endTime: String, productId: String = "", officeId: String = "", userId: String = "", orgId: String = ""): String {
        // Day-by-day detail. A date_histogram on startTime (newest day first) leads to orgId
        // buckets, then cusName buckets, each ending in one sample document with the listed
        // fields.
        var jsonString = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"range\":{\"startTime\":{\"gte\":\"2019-07-01 00:00:00\",\"lte\":\"2019-07-31 23:59:59\"}}},{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}},{\"terms\":{\"productTypeValue\":[\"1\",\"4\"]}},{\"term\":{\"userId\":\"单个代表\"}},{\"term\":{\"officeId\":[\"组及以上传officeId以逗号分隔开\"]}},{\"term\":{\"productId\":\"动态\"}},{\"term\":{\"orgId\":\"终端、产品同时存在才传终端id\"}}],\"must_not\":[{\"term\":{\"visitValue\":{\"value\":\"dhbf\"}}}]}},\"aggs\":{\"startTime_group\":{\"date_histogram\":{\"field\":\"startTime\",\"format\":\"yyyy-MM-dd\",\"calendar_interval\":\"day\",\"order\":{\"_key\":\"desc\"}},\"aggs\":{\"org_group\":{\"terms\":{\"field\":\"orgId\",\"size\":1000},\"aggs\":{\"cusName_group\":{\"terms\":{\"field\":\"cusName\",\"size\":1000},\"aggs\":{\"Pro_data\":{\"top_hits\":{\"size\":1,\"_source\":[\"productName\",\"productGuige\",\"orgName\",\"userName\",\"cusName\",\"startTime\",\"officeId\",\"orgId\",\"id\"]}}}}}}}}}}"
        jsonString = jsonString
            .replace("{\"gte\":\"2019-07-01 00:00:00\",\"lte\":\"2019-07-31 23:59:59\"}", "{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}")//时间
        // For type 1 the visitValue 'dhbf' clause stays under must_not, so those records are
        // excluded. Any other type turns must_not into must, so only 'dhbf' records match.
        when (type) {
            1 -> {
                //单个代表
                jsonString.replace("must_not", "must_not")
            }
            else -> {
                //部门
                jsonString = jsonString.replace("must_not", "must")
            }
        }
        // The userId, officeId and productId clauses are filled when non-empty and deleted
        // otherwise. The officeId marker is a term clause but is replaced with a terms clause, so
        // officeId must be a quoted, comma-joined list.
        jsonString = jsonString
            .replace(",{\"term\":{\"userId\":\"单个代表\"}}", if (userId != "") ",{\"term\":{\"userId\":\"${userId}\"}}" else "")//销售
            .replace(",{\"term\":{\"officeId\":[\"组及以上传officeId以逗号分隔开\"]}}", if (officeId != "") ",{\"terms\":{\"officeId\":[${officeId}]}}" else "")//部门
            .replace(",{\"term\":{\"productId\":\"动态\"}}", if (productId != "") ",{\"term\":{\"productId\":\"${productId}\"}}" else "")//产品
        // orgId is applied only when productId is also set; with orgId alone the clause is
        // dropped.
        jsonString = if (orgId != "" && productId != "") {
            jsonString.replace(",{\"term\":{\"orgId\":\"终端、产品同时存在才传终端id\"}}", ",{\"term\":{\"orgId\":\"${orgId}\"}}")//终端
        } else {
            jsonString.replace(",{\"term\":{\"orgId\":\"终端、产品同时存在才传终端id\"}}", "")//终端
        }
        return jsonString
    }


    /**
     * 学习拜访统计
     * startTime endTime 时间范围
     * officeId 多个用逗号分隔开，userId为空时才使用
     * userId 不为空且fxsFlag=0时按单人过滤
     * pList 产品名称，有选才传
     * type 2 按manager  4 按partner  22 按userName 过滤upValue
     */
    fun createXxBfTjJson(startTime: String, endTime: String, productId: String = "", officeId: String = "", userId: String = "", orgId: String = "", aList: ArrayList<String>?, pList: ArrayList<String>?, type: Int, upValue: String?, fxsFlag: Int): String {
        // The time range markers here are wrapped in asterisks, so this search text differs from
        // the call-visit version and must match XxBfTjJson exactly.
        var jsonString = XxBfTjJson
            .replace("{\"gte\":\"*2019-07-01 00:00:00*\",\"lte\":\"*2020-07-30 23:59:59*\"}", "{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}")//时间范围
        //产品
        jsonString = if (productId.isNotEmpty()) {
            jsonString.replace(",{\"term\":{\"productId\":\"*动态*\"}}", ",{\"term\":{\"productId\":\"${productId}\"}}")//产品
        } else {
            jsonString.replace(",{\"term\":{\"productId\":\"*动态*\"}}", "")
        }
        // fx is empty, so every branch that falls back to it deletes its clause.
        val fx = "" //分销
        // Same person rule as createCallBfTjJson: a userId drops the office clause, and filters on
        // the user only when fxsFlag is 0. Otherwise officeId is pasted raw and must be a quoted,
        // comma-joined list.
        jsonString = if (userId.isNotEmpty()) {
            //单人
            jsonString.replace(",{\"term\":{\"userId\":\"*123*\"}}", if (userId != "" && fxsFlag == 0) ",{\"term\":{\"userId\":\"${userId}\"}}" else fx)//销售
                .replace(",{\"terms\":{\"officeId\":[\"*组及以上传officeId以逗号隔开*\"]}}", "")//部门
        } else {
            //部门
            jsonString.replace(",{\"term\":{\"userId\":\"*123*\"}}", "")
                .replace(",{\"terms\":{\"officeId\":[\"*组及以上传officeId以逗号隔开*\"]}}", if (officeId != "") ",{\"terms\":{\"officeId\":[${officeId}]}}" else "")//部门
        }
        jsonString = if (orgId.isNotEmpty()) {
            jsonString.replace(",{\"term\":{\"orgId\":\"*终端、产品同时存在才传终端id*\"}}", if (orgId != "") ",{\"term\":{\"orgId\":\"${orgId}\"}}" else "")//终端
        } else {
            jsonString.replace(",{\"term\":{\"orgId\":\"*终端、产品同时存在才传终端id*\"}}", "")
        }
        //产品列表
        jsonString = jsonString.replace(",{\"terms\":{\"productName\":[]}}", if (pList != null && pList.size > 0) ",{\"terms\":{\"productName\":[${getJsonArrayByList(pList)}]}}" else "")
        // upValue filters manager (type 2), partner (4) or userName (22). An empty or null
        // upValue, or any other type, leaves no such clause.
        when (type) {
            2 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"manager\":[\"${jsonText(upValue)}\"]}}" else fx)
            }
            4 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"partner\":[\"${jsonText(upValue)}\"]}}" else fx)
            }
            22 -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", if (upValue != null && upValue != "") ",{\"terms\":{\"userName\":[\"${jsonText(upValue)}\"]}}" else fx)
            }
            else -> {
                jsonString = jsonString.replace(",{\"terms\":{\"userName\":[value]}}", "")
            }
        }
        // The orgArea clause and the nested flag_group aggregation are removed on every call, so
        // taskId buckets carry no sub-buckets.
        return jsonString.replace(",{\"terms\":{\"orgArea\":[orgAreaValue]}}", "").replace(",\"aggs\":{\"flag_group\":{\"terms\":{\"field\":\"flag\"}}}", "")
    }


    /**
     * 化品下拉求化品
     */
    fun createProductClassJson(product: String): String {
        // The product name is escaped before it is placed in the exact productName term.
        return productClassJson.replace("{\"productName\":\"全天麻胶囊\"}", "{\"productName\":\"${jsonText(product)}\"}")

    }


    /**
     * 化品销售计划
     */
    fun createJpSalesJson(year: Int, productName: String?, whichMonth: String, orgName: String, productClass: String): String {
        // Year, orgName and productClass are substituted, with orgName and productClass escaped,
        // and the productName must_not exclusion is removed.
        var jsonString = jpSalesJson
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")//传年份
            .replace("{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}", "{\"orgName\":\"${jsonText(orgName)}\"}")//传orgName
            .replace("{\"productClass\":\"匹伐他汀\"}", "{\"productClass\":\"${jsonText(productClass)}\"}")//传productClass
            .replace(",\"must_not\":[{\"term\":{\"productName\":\"全天麻胶囊\"}}]", "")
        if (whichMonth.isNotEmpty()) {
            // whichMonth is inserted raw right after the field name, so it must be a complete JSON
            // array with brackets, e.g. [3,4,5]. An empty string drops the month filter, which
            // leaves the whole year.
            jsonString = jsonString.replace(",{\"terms\":{\"whichMonth\":[3,4,5]}}", ",{\"terms\":{\"whichMonth\":$whichMonth}}")//传whichMonth 3,4,5
        } else {
            jsonString = jsonString.replace(",{\"terms\":{\"whichMonth\":[3,4,5]}}", "")
        }
        return jsonString
    }


    /**
     * 单品每月销量
     */
    fun createDpMouthSaleJson(year: Int, orgName: String, productClass: String): String {
        // Fills the year, the escaped orgName and the escaped productClass into the monthly-sales
        // template; no other clause changes.
        return dpMouthSaleJson
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")//传年份
            .replace("{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}", "{\"orgName\":\"${jsonText(orgName)}\"}")//传orgName
            .replace("{\"productClass\":\"匹伐他汀\"}", "{\"productClass\":\"${jsonText(productClass)}\"}")//传productClass
    }


    /**
     * 产品列表 每月销量
     * productNameList 需自带方括号，直接作为productName的数组
     */
    fun createEveryMouthSales(year: Int, productNameList: String, orgName: String): String {
        // productNameList is inserted raw in place of the empty array, so it must include the
        // brackets and the quoted names, e.g. ["A","B"].
        return EveryMouthSalesJson
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")//传年份
            .replace("{\"orgName\":\"北京市朝阳区豆各庄社区卫生服务中心\"}", "{\"orgName\":\"${jsonText(orgName)}\"}")//传orgName
            .replace("{\"productName\":[]}", "{\"productName\":$productNameList}")//传产品名列表

    }

    /**
     * 自由筛选--终端  代表  部门  组
     */
    fun createOrgDetail(year: Int, selectMonth: ArrayList<String>, orgId: String, officeId: String = "", userId: String = ""): String {
        // Months come from getMonthfrom, which lists each selected month, or 1..12 for "全年", or
        // 1..n for a single range such as "1-n". The orgId fills the empty orgId match.
        var jsonString: String?
        //1年为单位
        jsonString = orgDetailJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom(selectMonth)}]")
            .replace("\"orgId\":\"\"", "\"orgId\":\"$orgId\"")
        LogUtils.e(this, officeId + "officidddddddd")
        // Three cases: an officeId without a userId filters on that single office; no userId at
        // all falls back to the OrgData selection; a userId filters on that user.
        jsonString = if (officeId.isNotEmpty() && userId.isEmpty()) {
            jsonString.replace(",{\"terms\":{\"userId\":[]}}", "")
                .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"officeId\":[\"$officeId\"]}}")
                .replace("-field", "userId")
                .replace("\"userName\",\"officeId\"", "\"userName\"")
        } else if (userId.isEmpty()) {
            jsonString = jsonString.replace("-field", getUserIsWhatLevel())
            // One selected user, none (current user) or several (team ids), as in
            // createProductList.
            when {
                OrgData.selectedUserIdList.size == 1 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [\"${OrgData.selectedUserIdList[0]}\"]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                OrgData.selectedUserIdList.size == 0 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                else -> {
                    jsonString.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                        .replace(",{\"terms\":{\"userId\":[]}}", "")
                }
            }
        } else {
            // Explicit userId: filter on it and drop the officeId clause.
            jsonString.replace("\"userId\":[]", "\"userId\": [\"$userId\"]")
                .replace(",{\"terms\":{\"officeId\":[]}}", "").replace("-field", "orgId")
        }

        return jsonString

    }


    /**
     * 自由筛选--产品
     * 传productId
     *
     * 1：传officeId  -【按人排】
     * 2：传userId- 【按终端】
     */
    fun createProductDetail(year: Int, selectMonth: ArrayList<String>, productId: String, officeId: String = "", userId: String = "", userName: String = ""): String {
        // The numeric -100 productId in the template is replaced with the quoted productId; months
        // follow getMonthfrom.
        var jsonString: String?
        //1年为单位
        jsonString = productDetailJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom(selectMonth)}]")
            .replace("-100", "\"" + productId + "\"")
        // Office view: filter on the one officeId, and group the detail buckets by a script that
        // joins userId and userName with '#split#', so each bucket key carries both. officeId is
        // also dropped from the sample document's fields.
        jsonString = if (officeId.isNotEmpty() && userId.isEmpty()) {
            jsonString.replace(",{\"terms\":{\"userId\":[]}}", "")
                .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"officeId\":[\"$officeId\"]}}")
                .replace("\"field\":\"-field\"", "\"script\": \"doc['userId'] +'#split#'+doc['userName']\"")
                .replace("\"userName\",\"officeId\"", "\"userName\"")
        } else if (userId.isEmpty()) {
            // With exactly one team selected, getUserIsWhatLevel already returns a complete
            // "script" key-value pair, so it replaces the whole field pair. Otherwise its field
            // name is wrapped as "field":"...": no team gives "field":"orgId" and two teams give
            // "field":"officeId".
            jsonString = jsonString.replace("\"field\":\"-field\"", if (OrgData.selectedTeamIdList.size == 1) getUserIsWhatLevel() else "\"field\":\"${getUserIsWhatLevel()}\"")
            when {
                OrgData.selectedUserIdList.size == 1 -> {
                    // The single selected user id is placed in the array without quotes.
                    jsonString.replace("\"userId\":[]", "\"userId\": [${OrgData.selectedUserIdList[0]}]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                OrgData.selectedUserIdList.size == 0 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                else -> {
                    jsonString.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                        .replace(",{\"terms\":{\"userId\":[]}}", "")
                }
            }
        } else {
            // With a userId, the filter becomes a terms clause on userName built from the escaped
            // userName argument, and the detail buckets group by orgId.
            jsonString
                .replace("\"userId\":[]", "\"userName\": [\"${jsonText(userName)}\"]")
                .replace(",{\"terms\":{\"officeId\":[]}}", "").replace("-field", "orgId")
        }

        return jsonString
    }


    /**
     * Builds the query that lists user names and ids for the chosen year and months, narrowed by
     * office or by user.
     */
    fun getUserNames(year: Int, selectMonth: ArrayList<String>, officeId: String = "", userId: String = ""): String {
        var jsonString: String?
        //1年为单位
        jsonString = getUserNameJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom(selectMonth)}]")
        // Office given without a user: fill the officeId clause with that single id.
        jsonString = if (officeId.isNotEmpty() && userId.isEmpty()) {
            jsonString.replace(",{\"terms\":{\"userId\":[]}}", "")
                .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"officeId\":[\"$officeId\"]}}")
                .replace("-field", "userId")
                .replace("\"userName\",\"officeId\"", "\"userName\"")
        } else if (userId.isEmpty()) {
            jsonString = jsonString.replace("-field", getUserIsWhatLevel())
            // The template has no userId clause, so in the one-user and no-user branches the
            // officeId clause is rewritten into a userId terms clause. That clause holds the
            // selected user's id or, with nothing selected, AppConst.USER.id. With several users
            // selected, the filter is on the team ids.
            when {
                OrgData.selectedUserIdList.size == 1 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [${OrgData.selectedUserIdList[0]}]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"userId\":[\"${OrgData.selectedUserIdList[0]}\"]}}")
                }
                OrgData.selectedUserIdList.size == 0 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"userId\":[\"${AppConst.USER.id}\"]}}")
                }
                else -> {
                    jsonString.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                        .replace(",{\"terms\":{\"userId\":[]}}", "")
                }
            }
        } else {
            // Explicit userId: the officeId clause becomes a userId terms clause for that id.
            jsonString.replace("\"userId\":[]", "\"userId\": [\"$userId\"]")
                .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"userId\":[\"$userId\"]}}").replace("-field", "orgId")
        }

        return jsonString
    }


    /**
     * 自由筛选--剩余
     */
    fun createResidue(year: Int, selectMonth: ArrayList<String>, productId: String, officeId: String = "", userId: String = ""): String {
        // Uses getMonthfrom_z, so a single month value n selects months 1..n, e.g. ["4"] gives
        // "1","2","3","4".
        var jsonString: String?
        //1年为单位
        jsonString = residueJson.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom_z(selectMonth)}]")
            .replace("-100", "\"" + productId + "\"")
        // Office without a user: filter on that office only.
        jsonString = if (officeId.isNotEmpty() && userId.isEmpty()) {
            jsonString.replace(",{\"terms\":{\"userId\":[]}}", "")
                .replace(",{\"terms\":{\"officeId\":[]}}", ",{\"terms\":{\"officeId\":[\"$officeId\"]}}")
        } else if (userId.isEmpty()) {
            // No userId: the person filter comes from the OrgData selection, as in the other
            // builders.
            when {
                OrgData.selectedUserIdList.size == 1 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [${OrgData.selectedUserIdList[0]}]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                OrgData.selectedUserIdList.size == 0 -> {
                    jsonString.replace("\"userId\":[]", "\"userId\": [\"${AppConst.USER.id}\"]")
                        .replace(",{\"terms\":{\"officeId\":[]}}", "")
                }
                else -> {
                    jsonString.replace("\"officeId\":[]", "\"officeId\": [${getIdsJsonArray(OrgData.selectedTeamIdList)}]")
                        .replace(",{\"terms\":{\"userId\":[]}}", "")
                }
            }
        } else {
            jsonString.replace("\"userId\":[]", "\"userId\": [\"$userId\"]")
                .replace(",{\"terms\":{\"officeId\":[]}}", "")
        }
        return jsonString
    }


    /**
     * 经销管理普通列表
     * type 2 终端列表  3 分销商列表  其他 化品列表
     * productNames 筛选传进来的产品名称
     * userName 分销商
     * search 搜索关键字 按type分别匹配化品名字、终端名字、分销商名字
     *
     */
    fun searchJxsList(type: Int, year: Int, productNames: ArrayList<String>, userName: String?, search: String?): String {
        // size 1000 returns documents as well as aggregations. The year is filled first; then type
        // decides which name the wildcard matches and which field the list is grouped and counted
        // by.
        var jsonString = "{\"size\":1000,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"term\": {\"userName\": 某个分销商名字}},{\"terms\":{\"orgArea\":[]}},{\"terms\":{\"productName\":[]}},{\"wildcard\":{\"productName\":\"**\"}}]}},\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"productId\"}},\"list_group\":{\"terms\":{\"field\":\"productId\",\"size\":40000},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productId\",\"productName\",\"productGuige\",\"productFactory\",\"userName\",\"orgName\",\"orgId\",\"orgArea\",\"belongId\"],\"size\":1}}}}}}"
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
        jsonString = when (type) {
            // Terminal list: the wildcard moves to orgName, and list_count and list_group switch
            // from productId to orgId. The replace anchors on the closing ]}} because the wildcard
            // is the last filter clause. An empty search keeps "**", which matches every name.
            2 -> {
                jsonString.replace(",{\"wildcard\":{\"productName\":\"**\"}}]}}", if (search == "") ",{\"wildcard\":{\"orgName\":\"**\"}}]}}" else ",{\"wildcard\":{\"orgName\":\"*${jsonText(search)}*\"}}]}}")
                    .replace(",\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"productId\"}},\"list_group\":{\"terms\":{\"field\":\"productId\",\"size\":40000}", ",\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"orgId\"}},\"list_group\":{\"terms\":{\"field\":\"orgId\",\"size\":40000}")
            }
            // Distributor list: both the wildcard and the grouping use userName.
            3 -> {
                jsonString.replace(",{\"wildcard\":{\"productName\":\"**\"}}]}}", if (search == "") ",{\"wildcard\":{\"userName\":\"**\"}}]}}" else ",{\"wildcard\":{\"userName\":\"*${jsonText(search)}*\"}}]}}")
                    .replace(",\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"productId\"}},\"list_group\":{\"terms\":{\"field\":\"productId\",\"size\":40000}", ",\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"userName\"}},\"list_group\":{\"terms\":{\"field\":\"userName\",\"size\":40000}")
            }
            else -> {
                // Any other type keeps productId grouping and matches the search against
                // productName.
                jsonString.replace(",{\"wildcard\":{\"productName\":\"**\"}}]}}", if (search == "") ",{\"wildcard\":{\"productName\":\"**\"}}]}}" else ",{\"wildcard\":{\"productName\":\"*${jsonText(search)}*\"}}]}}")
            }
        }
        // The orgArea clause is always removed. Non-empty productNames add a terms clause of
        // escaped names, and a non-empty userName becomes an exact, escaped userName term.
        jsonString = jsonString.replace(",{\"terms\":{\"productName\":[]}}", if (productNames.size > 0) ",{\"terms\":{\"productName\":[${getJsonArrayByList(productNames)}]}}" else "")
            .replace(",{\"terms\":{\"orgArea\":[]}}", "")
            .replace(",{\"term\": {\"userName\": 某个分销商名字}}", if (userName != null && userName != "") ",{\"term\": {\"userName\": \"${jsonText(userName)}\"}}" else "")
        return jsonString
    }


    /**
     * 单品列表-点详情
     * orgAreas 区域
     * productId 化品ID
     * fxs 分销商名字
     * fxjl 分销经理名字
     */
    fun searchJxsProductDetail(year: Int, orgAreas: ArrayList<String>, productId: String?, selectMonth: ArrayList<String>, fxs: String?, fxjl: String?): String {
        // Product detail for distribution: overall salesCount and monthQuota totals plus four
        // sibling bucket sets (orgArea, userName, orgId, partner). Each set holds up to 1000
        // buckets, ordered by summed monthQuota, largest first. The orgArea, fxs (userName) and
        // fxjl (partner) clauses are deleted when empty; productId is always filled, and months
        // come from getMonthfrom.
        return "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"terms\":{\"orgArea\":[]}},{\"term\":{\"userName\":某个分销商名字}},{\"term\":{\"partner\":某个分销经理名字}},{\"term\":{\"productId\":\"29618\"}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"orgArea_group\":{\"terms\":{\"field\":\"orgArea\",\"size\":1000,\"order\":{\"total_quota\":\"desc\"}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}},\"userName_group\":{\"terms\":{\"field\":\"userName\",\"size\":1000,\"order\":{\"total_quota\":\"desc\"}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"userName\",\"belongId\"],\"size\":1}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}},\"orgId_group\":{\"terms\":{\"field\":\"orgId\",\"size\":1000,\"order\":{\"total_quota\":\"desc\"}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\",\"userName\",\"orgArea\"],\"size\":1}}}},\"partner_group\":{\"terms\":{\"field\":\"partner\",\"size\":1000,\"order\":{\"total_quota\":\"desc\"}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\",\"userName\",\"orgArea\",\"partner\"],\"size\":1}}}}}}"
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace(",{\"terms\":{\"orgArea\":[]}}", if (orgAreas.size > 0) ",{\"terms\":{\"orgArea\":[${getJsonArrayByList(orgAreas)}]}}" else "")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom(selectMonth)}]")
            .replace(",{\"term\":{\"productId\":\"29618\"}}", ",{\"term\":{\"productId\":\"$productId\"}}")
            .replace(",{\"term\":{\"userName\":某个分销商名字}}", if (fxs != null && fxs != "") ",{\"term\":{\"userName\":\"${jsonText(fxs)}\"}}" else "")
            .replace(",{\"term\":{\"partner\":某个分销经理名字}}", if (fxjl != null && fxjl != "") ",{\"term\":{\"partner\":\"${jsonText(fxjl)}\"}}" else "")
    }

    /**
     * 单品列表-detail-cell点详情 终端搜索用
     */
    fun searchJxsOrgDetail(year: Int, productNames: ArrayList<String>, orgAreas: ArrayList<String>, orgId: String?, selectMonth: ArrayList<String>): String {
        // Product buckets for one orgId, optionally narrowed by productName and orgArea lists,
        // each clause removed when its list is empty. Also returns a distinct product count and
        // per-product sales and quota totals.
        return "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"terms\":{\"orgArea\":[]}},{\"terms\":{\"productName\":[]}},{\"term\":{\"orgId\":\"42855\"}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"product_group\":{\"terms\":{\"field\":\"productId\",\"size\":40000},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}},\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productId\",\"productName\",\"userName\",\"orgArea\",\"orgId\"],\"size\":1}}}}}}"
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace(",{\"terms\":{\"productName\":[]}}", if (productNames.size > 0) ",{\"terms\":{\"productName\":[${getJsonArrayByList(productNames)}]}}" else "")
            .replace(",{\"terms\":{\"orgArea\":[]}}", if (orgAreas.size > 0) ",{\"terms\":{\"orgArea\":[${getJsonArrayByList(orgAreas)}]}}" else "")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom(selectMonth)}]")
            .replace(",{\"term\":{\"orgId\":\"42855\"}}", ",{\"term\":{\"orgId\":\"${orgId}\"}}")
    }


    /**
     * 经销管理伸宇：销量与指标汇总
     * fxs 分销商名字
     * fxjl 分销经理名字
     */
    fun searchJxsShenYu(year: Int, orgAreas: ArrayList<String>, selectMonth: ArrayList<String>, productId: String, fxs: String?, fxjl: String?): String {
        // Returns only the overall salesCount and monthQuota totals. Months come from
        // getMonthfrom_z, so a single month n means months 1..n.
        return "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"terms\":{\"orgArea\":[]}},{\"term\":{\"userName\":某个分销商名字}},{\"term\":{\"partner\":某个分销经理名字}},{\"term\":{\"productId\":\"0\"}},{\"terms\":{\"whichMonth\":[]}}]}},\"aggs\":{\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}}"
            .replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace(",{\"terms\":{\"orgArea\":[]}}", if (orgAreas.size > 0) ",{\"terms\":{\"orgArea\":[${getJsonArrayByList(orgAreas)}]}}" else "")
            .replace("\"whichMonth\":[]", "\"whichMonth\":[${getMonthfrom_z(selectMonth)}]")
            .replace(",{\"term\":{\"productId\":\"0\"}}", ",{\"term\":{\"productId\":\"$productId\"}}")
            .replace(",{\"term\":{\"userName\":某个分销商名字}}", if (fxs != null && fxs != "") ",{\"term\":{\"userName\":\"${jsonText(fxs)}\"}}" else "")
            .replace(",{\"term\":{\"partner\":某个分销经理名字}}", if (fxjl != null && fxjl != "") ",{\"term\":{\"partner\":\"${jsonText(fxjl)}\"}}" else "")
    }


    /**
     * 经销管理分销层级搜索终端列表
     */
    fun searchJxsOrgList(year: Int, orgAreas: ArrayList<String>, productId: String?, orgSearch: String?, jxsSearch: String?, fxs: String?): String {
        // Terminal list in the distribution hierarchy, grouped by orgId, with a sample document
        // and sales and quota totals per bucket.
        var jsonString = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[{\"term\":{\"whichYear\":\"2020\"}},{\"term\":{\"userName\":某个分销名字}},{\"terms\":{\"orgArea\":[]}},{\"term\":{\"productId\":\"491\"}},{\"wildcard\":{\"orgName\":\"**\"}}]}},\"aggs\":{\"list_count\":{\"cardinality\":{\"field\":\"orgId\"}},\"list_group\":{\"terms\":{\"field\":\"orgId\",\"size\":40000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgId\",\"orgName\",\"orgArea\",\"userName\",\"belongId\"],\"size\":1}},\"total_sales\":{\"sum\":{\"field\":\"salesCount\"}},\"total_quota\":{\"sum\":{\"field\":\"monthQuota\"}}}}}}"
        // A non-empty jxsSearch switches every "field":"orgId" occurrence, in both list_count and
        // list_group, to userName, and matches jxsSearch against userName. Otherwise orgSearch is
        // matched against orgName. An exact userName term from fxs is added only when fxs is
        // non-empty.
        jsonString = jsonString.replace("{\"whichYear\":\"2020\"}", "{\"whichYear\":\"$year\"}")
            .replace(",{\"terms\":{\"orgArea\":[]}}", if (orgAreas.size > 0) ",{\"terms\":{\"orgArea\":[${getJsonArrayByList(orgAreas)}]}}" else "")
            .replace(",{\"term\":{\"productId\":\"491\"}}", ",{\"term\":{\"productId\":\"$productId\"}}")
            .replace("\"field\":\"orgId\"", if (jxsSearch != null && jxsSearch != "") "\"field\":\"userName\"" else "\"field\":\"orgId\"")
            .replace(",{\"wildcard\":{\"orgName\":\"**\"}}", if (jxsSearch != null && jxsSearch != "") ",{\"wildcard\":{\"userName\":\"*${jsonText(jxsSearch)}*\"}}" else ",{\"wildcard\":{\"orgName\":\"*${jsonText(orgSearch)}*\"}}")
            .replace(",{\"term\":{\"userName\":某个分销名字}}", if (fxs != null && fxs != "") ",{\"term\":{\"userName\":\"${jsonText(fxs)}\"}}" else "")
        return jsonString
    }

    /**
     * 学习拜访统计产品代表筛选
     * 分享团队需要传userIdListStr
     */
    fun searchXxTaskLiuShui(cusId: String, startTime: String, endTime: String, userIdListStr: String?, isSearchDuration: Boolean, isSearchActivityList: Boolean, isSearchProductList: Boolean, productId: String?): String {
        // The should pair with minimum_should_match 1 keeps records whose customers.id list or
        // cusId matches cusId. The separate cusId filter is removed first, then cusId and the time
        // range are filled.
        val jsonString = "{\"size\":0,\"query\":{\"bool\":{\"should\":[{\"terms\":{\"customers.id\":[{\"id\":\"cusId\"}]}},{\"term\":{\"cusId\":\"cusId\"}}],\"filter\":[{\"range\":{\"startTime\":{\"gte\":\"动态\",\"lte\":\"动态\"}}},{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}},{\"terms\":{\"productTypeValue\":[\"1\",\"4\"]}},{\"term\":{\"cusId\":\"动态\"}},{\"terms\":{\"userId\":[\"动态\"]}},{\"term\":{\"productId\":\"动态\"}}],\"minimum_should_match\":1,\"must_not\":[{\"term\":{\"visitValue\":{\"value\":\"dhbf\"}}}]}},\"aggs\":{\"id_count\":{\"cardinality\":{\"field\":\"id\"}},\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"actTimeUse_sum\":{\"sum\":{\"field\":\"actTimeUse\"}}}}"
            .replace(",{\"term\":{\"cusId\":\"动态\"}}", "")
            .replace("{\"terms\":{\"customers.id\":[{\"id\":\"cusId\"}]}},{\"term\":{\"cusId\":\"cusId\"}}", "{\"terms\":{\"customers.id\":[{\"id\":\"$cusId\"}]}},{\"term\":{\"cusId\":\"$cusId\"}}")
            .replace("{\"gte\":\"动态\",\"lte\":\"动态\"}", "{\"gte\":\"$startTime\",\"lte\":\"$endTime\"}")
        // Picks the aggregation set. The activity list groups by startTime (newest first), then
        // userName, then id, with one full sample record per id. The product list groups by
        // productId. Otherwise the query counts distinct ids and distinct products and totals
        // actTimeUse. If both flags are true, the activity list wins.
        var replaceAll = when {
            isSearchActivityList -> jsonString.replace(",\"aggs\":{\"id_count\":{\"cardinality\":{\"field\":\"id\"}},\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"actTimeUse_sum\":{\"sum\":{\"field\":\"actTimeUse\"}}}", ",\"aggs\":{\"one_group\":{\"terms\":{\"field\":\"startTime\",\"size\":1000,\"order\":{\"_key\":\"desc\"}},\"aggs\":{\"userName_group\":{\"terms\":{\"field\":\"userName\",\"size\":1000,\"order\":{\"_key\":\"asc\"}},\"aggs\":{\"id_group\":{\"terms\":{\"field\":\"id\",\"size\":1000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"taskId\",\"orgId\",\"orgName\",\"userName\",\"signInDate\",\"signOutDate\",\"cusId\",\"cusName\",\"actTimeUse\",\"visitValue\",\"visitType\",\"officeId\",\"productId\",\"productFactory\",\"productGuige\",\"productName\",\"startTime\",\"endTime\",\"finishFlag\",\"taskType\"],\"size\":1}}}}}}}}}")
            isSearchProductList -> jsonString.replace(",\"aggs\":{\"id_count\":{\"cardinality\":{\"field\":\"id\"}},\"product_count\":{\"cardinality\":{\"field\":\"productId\"}},\"actTimeUse_sum\":{\"sum\":{\"field\":\"actTimeUse\"}}}", ",\"aggs\":{\"one_group\":{\"terms\":{\"field\":\"productId\",\"size\":1000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"productId\",\"productFactory\",\"productGuige\",\"productName\"],\"size\":1}}}}}")
            else -> jsonString
        }
        // userIdListStr is inserted raw and must be a full JSON array. finishFlag > 10 is kept
        // only when isSearchDuration is true, and a given productId becomes an exact term.
        replaceAll = replaceAll.replace(",{\"terms\":{\"userId\":[\"动态\"]}}", if (userIdListStr.isNullOrEmpty()) "" else ",{\"terms\":{\"userId\":$userIdListStr}}")
            .replace(",{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}}", if (isSearchDuration.not()) "" else ",{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}}")
            .replace(",{\"term\":{\"productId\":\"动态\"}}", if (productId.isNullOrEmpty()) "" else ",{\"term\":{\"productId\":\"${productId}\"}}")
        return replaceAll
    }


    /**
     * 头部 大区|省区|地区汇总
     * area、city、province 依次取第一个非空值作为地区过滤
     * type 决定finishFlag条件、聚合方式以及是否保留size:0
     * gte lte 排除的任务类型范围
     */
    fun searchTaskSum(type: Int, startTime: String, endTime: String, area: String, city: String, province: String, officeIds: String, gte: Int = 900, lte: Int = 1000): String {
        // When AppConst.ISTEAM is true, the user clause takes officeIds raw as a userId terms
        // array; otherwise it uses the signed-in user's id. Records whose taskType lies in
        // gte..lte (default 900..1000) are excluded.
        var jsonString = "{\"query\":{\"bool\":{\"filter\":[],\"must\":[{\"range\":{\"startTime\":{\"gte\":\"动态\",\"lte\":\"动态\"}}},{\"wildcard\":{\"visitValue\":\"dhbf\"}},{\"term\":{\"areaId\":{\"value\":\"2\"}}},{\"terms\":{\"officeId\":[\"动态\"]}},{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}}],\"should\":[{\"term\":{\"finishFlag\":{\"value\":\"1\"}}}],\"must_not\":[{\"range\":{\"taskType\":{\"gte\":${gte},\"lte\":${lte}}}},{\"term\":{\"signState\":{\"value\":\"0\"}}}]}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}},\"size\":0}"
            .replace("{\"gte\":\"动态\",\"lte\":\"动态\"}", "{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}")
            .replace("{\"areaId\":{\"value\":\"2\"}}", "{\"areaId\":{\"value\":\"2\"}}")
            .replace(",{\"terms\":{\"officeId\":[\"动态\"]}}", if (AppConst.ISTEAM) ",{\"terms\":{\"userId\":${officeIds}}}" else ",{\"term\":{\"userId\":\"${AppConst.USER.id}\"}}")
        // Region filter: area wins over city, and city over province. With area empty and city
        // "5", the result is a cityId term of 5; if all three are empty the clause is removed.
        jsonString = jsonString.replace(",{\"term\":{\"areaId\":{\"value\":\"2\"}}}", if (area.isNotEmpty()) ",{\"term\":{\"areaId\":{\"value\":\"${area}\"}}}" else if (city.isNotEmpty()) ",{\"term\":{\"cityId\":{\"value\":\"${city}\"}}}" else if (province.isNotEmpty()) ",{\"term\":{\"provinceId\":{\"value\":\"${province}\"}}}" else "")
        // type sets the finishFlag condition: 2, 7, 8, 9 and 11 require finishFlag > 10; 10 and 12
        // require 0..10; every other type has none.
        jsonString = jsonString.replace(",{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}}", when (type) {
            //-------------------------------条件---------------------------
            2, 7, 8, 9, 11 -> ",{\"range\":{\"finishFlag\":{\"gt\":\"10\"}}}"
            10, 12 -> ",{\"range\":{\"finishFlag\":{\"gte\":\"0\",\"lte\":\"10\"}}}"
            else -> ""
        })
        // The should clause is removed on every call.
        jsonString = jsonString.replace(",\"should\":[{\"term\":{\"finishFlag\":{\"value\":\"1\"}}}]", "")
        // type chooses the aggregations: 6 counts distinct userId; 5, 8, 11 and 12 count distinct
        // cusId and customers.id; 4, 7, 9 and 10 count distinct orgId; 13 and 14 split by taskType
        // range. Other types get no aggregations.
        jsonString = jsonString.replace(",\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}", when (type) {
            //-------------------------------多个agg---------------------------
            6 -> ",\"aggs\":{\"userIdCount\":{\"cardinality\":{\"field\":\"userId\"}}}"
            //医生 任务量
            5, 8, 11, 12 -> ",\"aggs\":{\"cusCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}"
            4, 7, 9, 10 -> ",\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}"
            // Type 14: six filter buckets by taskType range. Each counts distinct cusId (under the
            // name orgIdCount) and distinct customers.id.
            14 -> ",\"aggs\":{\"hospital\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":0,\"lte\":3}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}},\"pharmacy\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":500,\"lte\":600}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}},\"distributor\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":601,\"lte\":699}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}},\"business\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":701,\"lte\":799}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}},\"market\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":1000,\"lte\":1100}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}},\"clinic\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":800,\"lte\":900}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"cusId\"}},\"customersCount\":{\"cardinality\": {\"field\": \"customers.id\"}}}}}"
            // Type 13: the same six taskType ranges, each counting distinct orgId.
            13 -> ",\"aggs\":{\"hospital\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":0,\"lte\":3}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}},\"pharmacy\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":500,\"lte\":600}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}},\"distributor\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":601,\"lte\":699}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}},\"business\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":701,\"lte\":799}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}},\"market\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":1000,\"lte\":1100}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}},\"clinic\":{\"filter\":{\"range\":{\"taskType\":{\"gte\":800,\"lte\":900}}},\"aggs\":{\"orgIdCount\":{\"cardinality\":{\"field\":\"orgId\"}}}}}"
            else -> ""
        })
        // visitValue 'dhbf' must match only for type 3, and signState 0 is excluded only for type
        // 6.
        jsonString = jsonString.replace(",{\"wildcard\":{\"visitValue\":\"dhbf\"}}", if (type == 3) ",{\"wildcard\":{\"visitValue\":\"dhbf\"}}" else "")
            .replace(",{\"term\":{\"signState\":{\"value\":\"0\"}}}", if (type == 6) ",{\"term\":{\"signState\":{\"value\":\"0\"}}}" else "")
        // These types keep size 0 and return only aggregations; other types drop it, so document
        // hits come back too.
        when (type) {
            4, 5, 6, 9, 10, 11, 12, 13, 14 -> {
                //只需要结果，保留size:0
            }
            else -> {
                jsonString = jsonString.replace(",\"size\":0", "")
            }
        }
        return jsonString
    }

    /**
     * 首页 -- 地图任务数
     */
    fun searchMapTaskNum(startTime: String, endTime: String, area: String, city: String, province: String, officeIds: String): String {
        // Map counts: nested groups by cityId, areaId and orgId, each level with a sample document
        // and a distinct id count. taskType 601..699 and 900..1000 are excluded.
        var jsonString = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[],\"must\":[{\"terms\":{\"userId\":[\"动态\"]}},{\"term\":{\"esValue\":{\"value\":\"2\"}}},{\"range\":{\"startTime\":{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}}}],\"must_not\":[{\"range\":{\"taskType\":{\"gte\":601,\"lte\":699}}},{\"range\":{\"taskType\":{\"gte\":900,\"lte\":1000}}}]}},\"aggs\":{\"esCount\":{\"cardinality\":{\"field\":\"id\"}},\"es_group\":{\"terms\":{\"field\":\"cityId\",\"size\":1000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"city\",\"cityId\"],\"size\":1}},\"esCount\":{\"cardinality\":{\"field\":\"id\"}},\"es_group\":{\"terms\":{\"field\":\"areaId\",\"size\":100},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"area\",\"areaId\"],\"size\":1}},\"esCount\":{\"cardinality\":{\"field\":\"id\"}},\"es_group\":{\"terms\":{\"field\":\"orgId\",\"size\":3000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgAddress\",\"orgId\",\"lon\",\"lat\"],\"size\":1}},\"esCount\":{\"cardinality\":{\"field\":\"id\"}}}}}}}}}}"
        // The person clause follows searchTaskSum, using officeIds raw when AppConst.ISTEAM is
        // true. The esValue clause becomes the region term, trying area first, then city, then
        // province, and is removed if all are empty.
        jsonString = jsonString.replace("{\"terms\":{\"userId\":[\"动态\"]}}", if (AppConst.ISTEAM) "{\"terms\":{\"userId\":${officeIds}}}" else "{\"term\":{\"userId\":\"${AppConst.USER.id}\"}}")
            .replace(",{\"term\":{\"esValue\":{\"value\":\"2\"}}}", if (area.isNotEmpty()) ",{\"term\":{\"areaId\":{\"value\":\"${area}\"}}}" else if (city.isNotEmpty()) ",{\"term\":{\"cityId\":{\"value\":\"${city}\"}}}" else if (province.isNotEmpty()) ",{\"term\":{\"provinceId\":{\"value\":\"${province}\"}}}" else "")
        return jsonString
    }

    /**
     * 首页 - 非过程性任务列表
     * finishStatus 0:全部 1:完成 2:未完成
     */
    fun searchMapTaskList(startTime: String, endTime: String, area: String?, userIds: String, finishStatus: Int = 0, orgId: String?): String {
        // One bucket per task id (up to 100000), each with a sample document. taskType 601..699
        // and 900..1000 are excluded.
        var jsonString = "{\"size\":0,\"query\":{\"bool\":{\"filter\":[],\"must\":[{\"terms\":{\"userId\":[\"动态\"]}},{\"term\":{\"esValue\":{\"value\":\"2\"}}},{\"range\":{\"startTime\":{\"gte\":\"${startTime}\",\"lte\":\"${endTime}\"}}},{\"range\":{\"finishFlag\":{\"gt\":10}}}],\"must_not\":[{\"range\":{\"taskType\":{\"gte\":601,\"lte\":699}}},{\"range\":{\"taskType\":{\"gte\":900,\"lte\":1000}}}]}},\"aggs\":{\"esCount\":{\"cardinality\":{\"field\":\"id\"}},\"es_group\":{\"terms\":{\"field\":\"id\",\"size\":100000},\"aggs\":{\"top_team_hits\":{\"top_hits\":{\"_source\":[\"orgName\",\"orgId\",\"userName\",\"userId\",\"cusName\",\"cusId\",\"finishFlag\",\"signInDate\",\"signOutDate\",\"startTime\", \"cusName\",\"actTimeUse\",\"orgAddress\",\"productName\",\"taskType\",\"visitType\",\"visitValue\",\"callsTime\"],\"size\":1}}}}}}"
        jsonString = jsonString.replace("{\"terms\":{\"userId\":[\"动态\"]}}", if (AppConst.ISTEAM) "{\"terms\":{\"userId\":${userIds}}}" else "{\"term\":{\"userId\":\"${AppConst.USER.id}\"}}")
        // orgId takes precedence over area for the location term; if both are empty the term is
        // removed.
        var tempStr = when {
            !orgId.isNullOrEmpty() -> {
                ",{\"term\":{\"orgId\":{\"value\":\"" + orgId + "\"}}}"
            }
            !area.isNullOrEmpty() -> {
                ",{\"term\":{\"areaId\":{\"value\":\"${area}\"}}}"
            }
            else -> {
                ""
            }
        }
        // The location must be written before the finishFlag step, since tempStr is reused for it.
        jsonString = jsonString.replace(",{\"term\":{\"esValue\":{\"value\":\"2\"}}}", tempStr)
        // finishStatus 1 keeps finishFlag > 10, 2 replaces it with 1..10, and any other value
        // removes it.
        when (finishStatus) {
            1 -> {
                tempStr = ",{\"range\":{\"finishFlag\":{\"gt\":10}}}"
            }
            2 -> {
                tempStr = ",{\"range\":{\"finishFlag\":{\"gte\":1,\"lte\":10}}}"
            }
            else -> {
                tempStr = ""
            }
        }
        jsonString = jsonString.replace(",{\"range\":{\"finishFlag\":{\"gt\":10}}}", tempStr)
        return jsonString
    }


    /**
     * Chooses the grouping for detail buckets from the number of selected teams: none gives orgId,
     * one gives a script key-value pair joining userId and userName, more gives officeId. The
     * one-team result is a whole "script" pair, not a field name, and callers must place it
     * accordingly.
     */
    private fun getUserIsWhatLevel(): String {
        return when (OrgData.selectedTeamIdList.size) {
            0 -> "orgId"
            1 -> "\"script\": \"doc['userId'] +'#split#'+doc['userName']\""
            else -> "officeId"
        }
    }

    /**
     * Turns a month selection into a quoted, comma-joined list without brackets. "全年" gives "1"
     * through "12", a range such as "1-3" gives "1","2","3", and anything else is quoted as a
     * single value.
     */
    private fun getMonthfrom(selectMonth: String): String {
        val buffer = StringBuffer()
        if (selectMonth == "全年") {
            for (i in 1..12) {
                if (i == 1) {
                    buffer.append("\"").append(i).append("\"")
                }
                else buffer.append(",\"").append(i).append("\"")
            }
        }
        else if (selectMonth.contains("-")) {
            // Only the text after the first two characters is parsed, so the range always starts
            // at 1 and assumes a one-character start such as "1-". A non-numeric end throws
            // NumberFormatException.
            val substring = selectMonth.substring(2)
            val endMonth = substring.toInt()
            for (i in 1..endMonth) {
                if (i == 1) {
                    buffer.append("\"").append(i).append("\"")
                }
                else buffer.append(",\"").append(i).append("\"")
            }
        }
        else {
            buffer.append("\"").append(selectMonth).append("\"")
        }
        return buffer.toString()
    }

    /**
     * List version used by the detail builders. A single element follows the string rules; two or
     * more elements, or none, are each quoted in order. An empty list yields an empty string,
     * which leaves the whichMonth array empty.
     */
    private fun getMonthfrom(selectList: ArrayList<String>): String {
        val buffer = StringBuffer()
        if (selectList.size == 1) {
            val s = selectList[0]
            if (s == "全年") {
                for (i in 1..12) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else if (s.contains("-")) {
                val substring = s.substring(2)
                val endMonth = substring.toInt()
                for (i in 1..endMonth) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else {
                buffer.append("\"").append(s).append("\"")
            }
        }
        else {
            // Each selected entry is quoted as is, e.g. ["3","5"] gives "3","5".
            selectList.indices.forEach {
                if (it == 0) {
                    buffer.append("\"").append(selectList[it]).append("\"")
                }
                else buffer.append(",\"").append(selectList[it]).append("\"")
            }
        }
        return buffer.toString()
    }

    private fun getMonthfrom_(selectMonth: String): String {
        val buffer = StringBuffer()
        if (selectMonth == "全年") {
            for (i in 1..12) {
                if (i == 1) {
                    buffer.append("\"").append(i).append("\"")
                }
                else buffer.append(",\"").append(i).append("\"")
            }
        }
        else if (selectMonth.contains("-")) {
                val substring = selectMonth.substring(2)
                val endMonth = substring.toInt()
                for (i in 1..endMonth) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else {
            val endMonth = selectMonth.toInt()
            for (i in 1..endMonth) {
                if (i == 0) {
                    buffer.append("\"").append(i).append("\"")
                }
                else buffer.append(",\"").append(i).append("\"")
            }
        }
        return buffer.toString()
    }

    private fun getMonthfrom_(selectList: ArrayList<String>): String {
        val buffer = StringBuffer()
        if (selectList.size == 1) {
            val s = selectList[0]
            if (s == "全年") {
                for (i in 1..12) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else if (s.contains("-")) {
                val substring = s.substring(2)
                val endMonth = substring.toInt()
                for (i in 1..endMonth) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else {
                buffer.append("\"").append(s).append("\"")
            }
        }
        else {
            selectList.indices.forEach {
                if (it == 0) {
                    buffer.append("\"").append(selectList[it]).append("\"")
                }
                else buffer.append(",\"").append(selectList[it]).append("\"")
            }
        }
        return buffer.toString()
    }

    /**
     * Like getMonthfrom(list), except that a single plain month n expands to 1..n, a cumulative
     * selection, e.g. ["3"] gives "1","2","3".
     */
    private fun getMonthfrom_z(selectList: ArrayList<String>): String {
        val buffer = StringBuffer()
        if (selectList.size == 1) {
            val s = selectList[0]
            if (s == "全年") {
                for (i in 1..12) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else if (s.contains("-")) {
                val substring = s.substring(2)
                val endMonth = substring.toInt()
                for (i in 1..endMonth) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
            else {
                // toInt throws NumberFormatException if the single element is not a number, and a
                // value of 0 or less gives an empty list.
                val endMonth = selectList[0].toInt()
                for (i in 1..endMonth) {
                    if (i == 1) {
                        buffer.append("\"").append(i).append("\"")
                    }
                    else buffer.append(",\"").append(i).append("\"")
                }
            }
        }
        else {
            selectList.indices.forEach {
                if (it == 0) {
                    buffer.append("\"").append(selectList[it]).append("\"")
                }
                else buffer.append(",\"").append(selectList[it]).append("\"")
            }
        }
        return buffer.toString()
    }

    private fun getJsonArray(userIds: ArrayList<TeamUser>): String {
        val buffer = StringBuffer()
        userIds.indices.forEach {
            if (it == 0) {
                buffer.append("\"").append(userIds[it].id).append("\"")
            }
            else buffer.append(",\"").append(userIds[it].id).append("\"")
        }
        return buffer.toString()
    }

    /**
     * Quotes and comma-joins each SubDept id without brackets, so callers wrap the result in [].
     * An empty list gives an empty string.
     */
    fun getOfficeJsonArray(userIds: ArrayList<SubDept>): String {
        val buffer = StringBuffer()
        userIds.indices.forEach {
            if (it == 0) {
                buffer.append("\"").append(userIds[it].id).append("\"")
            }
            else buffer.append(",\"").append(userIds[it].id).append("\"")
        }
        return buffer.toString()
    }

    /**
     * Quotes and comma-joins ids, without escaping and without brackets, e.g. ["7","9"] gives
     * "7","9". Used to fill officeId arrays from OrgData.selectedTeamIdList.
     */
    fun getIdsJsonArray(ids: List<String>): String {
        val buffer = StringBuffer()
        ids.indices.forEach {
            if (it == 0) {
                buffer.append("\"").append(ids[it]).append("\"")
            }
            else buffer.append(",\"").append(ids[it]).append("\"")
        }
        return buffer.toString()
    }

    /**
     * Same joining as getIdsJsonArray, but each item is first escaped with jsonText, so names
     * containing quotes stay valid inside the array.
     */
    private fun getJsonArrayByList(list: ArrayList<String>): String {
        val buffer = StringBuffer()
        list.indices.forEach {
            if (it == 0) {
                buffer.append("\"").append(jsonText(list[it])).append("\"")
            }
            else buffer.append(",\"").append(jsonText(list[it])).append("\"")
        }
        return buffer.toString()
    }

    private fun jsonText(value: String?): String {
        // A null value becomes the four-letter text null.
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\t' -> builder.append("\\t")
                else -> if (c < ' ') builder.append(String.format("\\u%04x", c.toInt())) else builder.append(c)
            }
        }
        return builder.toString()
    }
}
