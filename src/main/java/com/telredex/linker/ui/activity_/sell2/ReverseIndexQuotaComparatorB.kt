/*
 * Passes b before a, so larger total quota sorts first. For example, 1000 comes before 600.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

// Descending by quota
class ReverseIndexQuotaComparatorB : Comparator<FxsOrgBucketsBean> {

    override fun compare(a: FxsOrgBucketsBean, b: FxsOrgBucketsBean): Int {
        return compareValues(b.total_quota.value, a.total_quota.value)
    }
}
