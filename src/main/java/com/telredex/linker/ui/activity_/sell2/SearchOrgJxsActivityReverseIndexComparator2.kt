/*
 * Orders buckets by total_quota descending; passing b before a to compareValues reverses the
 * ascending result.
 */
package com.telredex.linker.ui.activity_.sell2

import com.telredex.linker.ui.activity_.sell2.bean.FxsOrgBucketsBean

class SearchOrgJxsActivityReverseIndexComparator2<T> : Comparator<T> {
    /**
     * Equal quotas compare as 0, so stable sorts keep those buckets in their input order.
     */
    override fun compare(a: T, b: T) = compareValues((b as FxsOrgBucketsBean).total_quota.value,
            (a as FxsOrgBucketsBean).total_quota.value)
}
