package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * A person an activity is shared with or who attends it (the indicators module's model).
 */
public class MeetingParticipantModel extends com.lormetra.indicators.data.models.MeetingParticipantModel {
}
