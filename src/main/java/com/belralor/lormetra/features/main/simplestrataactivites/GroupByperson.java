package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * One entry of the "GroupByPeople" list of a followed-activities answer: the activities of one person. The list
 * only counts the entries.
 */
public class GroupByperson implements Serializable {
}
