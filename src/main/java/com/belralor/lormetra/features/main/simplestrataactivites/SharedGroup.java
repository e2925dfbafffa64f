package com.belralor.lormetra.features.main.simplestrataactivites;

import java.io.Serializable;

/**
 * The "SharedGroup" entry of a followed-activities answer: the group of activities shared with the user. The
 * list only tells whether it is there.
 */
public class SharedGroup implements Serializable {
}
