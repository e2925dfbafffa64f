/*
 * Holds two boolean flags, linkedInUsed and phoneUsed, both defaulting to false.
 */
package models.Profiles

class CheckLinkedInPhoneResponse {
    var linkedInUsed: Boolean=false
    var phoneUsed: Boolean=false
}
