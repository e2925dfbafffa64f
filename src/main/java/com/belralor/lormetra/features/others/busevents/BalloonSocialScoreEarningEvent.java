package com.belralor.lormetra.features.others.busevents;

import com.belralor.lormetra.core.managers.BalloonManager;

/** Posted when the social score changed, to show the earning balloon from the old to the new value. */
public class BalloonSocialScoreEarningEvent {

    private final int scoreStartValue;
    private final int scoreEndValue;
    private final BalloonManager.BalloonType balloonType;

    public BalloonSocialScoreEarningEvent(int scoreStartValue, int scoreEndValue, BalloonManager.BalloonType balloonType) {
        this.scoreStartValue = scoreStartValue;
        this.scoreEndValue = scoreEndValue;
        this.balloonType = balloonType;
    }

    public int getScoreStartValue() {
        return scoreStartValue;
    }

    public int getScoreEndValue() {
        return scoreEndValue;
    }

    public BalloonManager.BalloonType getBalloonType() {
        return balloonType;
    }
}
