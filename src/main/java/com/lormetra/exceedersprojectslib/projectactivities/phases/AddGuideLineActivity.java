package com.lormetra.exceedersprojectslib.projectactivities.phases;

/**
 * The guideline answer editor as the guidelines list opens it: the same screen as
 * AddGuidelineTitleActivity, which takes the project, phase, section, guideline and the answer to
 * edit from the same extras and sends EditGuideLineAnswer.
 */
public class AddGuideLineActivity extends AddGuidelineTitleActivity {
}
