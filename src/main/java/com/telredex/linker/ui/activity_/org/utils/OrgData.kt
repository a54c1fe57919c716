/*
 * Holds process-wide selection state for the org screens: the chosen team, selected and full user
 * lists, department lists, office fields and selected id/name lists. The adapters write selectList
 * and selectSub directly, and nothing here resets them, so values persist until a caller clears
 * them.
 */
package com.telredex.linker.ui.activity_.org.utils

import com.telredex.linker.functional.team.bean.TeamBean
import com.telredex.linker.ui.activity_.sell.gson.SubDept
import com.telredex.linker.utils.bean.TeamUser

object OrgData {
    var selectTeamBean: TeamBean? = null
    var selectList = ArrayList<TeamUser>()
    var allList = ArrayList<TeamUser>()


    var allSub = ArrayList<SubDept>()
    var selectSub = ArrayList<SubDept>()

    var company = ""
    var office_id = ""
    var office_name = ""

    val selectedTeamIdList: MutableList<String> = ArrayList()

    val selectedTeamNameList: MutableList<String> = ArrayList()


    val selectedUserIdList: MutableList<String> = ArrayList()

    val selectedUserNameList: MutableList<String> = ArrayList()

}
