/*
 * Declares an empty class named test with no members or behavior.
 */
package utils

class test {


}
