/*
 * Flattens a nested team tree into the shared GlobalVar.allMember map and turns ids into a
 * comma-separated, quoted string. getSelectedIdListStr reads that map, so teamListAnalysis should
 * have filled it first.
 */
package com.telredex.linker.functional.team

import com.telredex.linker.config.AppConst
import com.telredex.linker.config.GlobalVar
import com.telredex.linker.functional.team.bean.TeamBean

object TeamUtils {
    fun teamListAnalysis(teamList: List<TeamBean>?) {
        if (teamList == null) {
            return
        }
        for (teamBean in teamList) {
            // Users are stored by id, replacing any earlier entry with the same id; other entries
            // are groups walked recursively.
            if (teamBean.isUserdata) {
                GlobalVar.allMember[teamBean.id] = teamBean
            } else {
                teamListAnalysis(teamBean.childList)
            }
        }
    }

    fun getSelectedIdListStr(selectedUserIdList: List<String?>): String {
        val str: String
        if (GlobalVar.allMember.isEmpty()) {
            str = "\"" + AppConst.USER.id + "\""
        } else if (selectedUserIdList.size == 0) {
            var str2 = ""
            for (key in GlobalVar.allMember.keys) {
                str2 = str2 + "\"" + key + "\","
            }
            // Drops the trailing comma, e.g. keys a and b give "a","b".
            str = str2.substring(0, str2.length - 1)
        } else {
            var str3 = ""
            for (id in selectedUserIdList) {
                str3 = str3 + "\"" + id + "\","
            }
            str = str3.substring(0, str3.length - 1)
        }
        return str
    }
}
