/*
 * Event type with no fields, so its instances carry no data.
 */
package eventbus

class JobSeekerEvent { }
