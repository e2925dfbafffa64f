/*
 * Holds one client's details, including its specialties, locations, owning organization id, role
 * flags and several counts, as a value that can be passed inside a Bundle or Intent.
 */
package models.client

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

@Parcelize
data class ClientDetailResponse(
    val areasOfSpecialties: ArrayList<Speciality>,
    val code: String?,
    val description: String,
    val email: String,
    val id: Int,
    val idenediKey: String?,
    val isDefault: Boolean,
    val location: String?,
    val candidateAppliedCount : Int,
    val isTeamLead : Boolean,
    val locations: ArrayList<VacancyLocation>,
    val name: String,
    val organizationId: Int,
    val projectCount: Int,
    val resumeCount: Int,
    val memberCount: Int,
    val status: String,
    val url: String,
    val userCount: Int,
    val userRoleId: Int,
    val vacancyCount: Int
) : Parcelable
