/*
 * Date-range choices for filtering, each paired with the string resource that labels it; the day
 * counts and cutoffs are computed elsewhere.
 */
package com.dradarel.userprofile.domain.model

enum class DateRangeFilter(val labelRes: Int) {
    AllTime(com.dradarel.core.common.R.string.all_time),
    Last7Days(com.dradarel.core.common.R.string.last_7_days),
    Last30Days(com.dradarel.core.common.R.string.last_30_days),
    Last3Months(com.dradarel.core.common.R.string.last_3_months),
    Last6Months(com.dradarel.core.common.R.string.last_6_months),
    Last12Months(com.dradarel.core.common.R.string.last_12_months)
}
