/*
 * Maps five lower-case organization-type keys to Chinese labels by exact match. Any other string,
 * including other casing or empty input, yields 其他.
 */
package com.telredex.linker.utils

object OrgEnglishToChinese {
    fun eToC(orgEnglish:String):String{
        when(orgEnglish){
            "pharmacy"->{
                return "药店"
            }
            "clinic"->{
                return "诊所"
            }
            "market"->{
                return "商超"
            }
            "hospital"->{
                return "医院"
            }
            "distributor"->{
                return "商业"
            }

        }
        return "其他"
    }
}
