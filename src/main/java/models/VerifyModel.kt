/*
 * Pairs a message string with a success flag.
 */
package models

data class VerifyModel( val message:String,
                               val isSuccess:Boolean)
