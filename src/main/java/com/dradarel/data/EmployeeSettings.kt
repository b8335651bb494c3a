/*
 * Holds a list of EmployeeSetting entries together with one userId.
 */
package com.dradarel.data

data class EmployeeSettings(
        var employeeSetting: List<EmployeeSetting>,
        var userId: String
)
