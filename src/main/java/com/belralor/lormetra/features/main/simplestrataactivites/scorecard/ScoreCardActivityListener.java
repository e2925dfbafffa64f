package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import android.content.Intent;

/**
 * What a score board card asks of the screen that lists it: open the board's activities, or open the edit screen.
 */
public interface ScoreCardActivityListener {

    void launchActivityModule(int boardId, int myBoardType, boolean isMyBoardChecked);

    void updateCard(Intent intent);
}
