/*
 * Holds one job application's salary amount with its currency id, name, code and symbol.
 */
package models.ResumeDetails

data class Salary(
    val jobApplicationId: Int,
    val currencyId: Int,
    val currencyName: String,
    val currencyCode: String,
    val salary: Double,
    val salaryUnit: Int,
    val symbol: String
)
