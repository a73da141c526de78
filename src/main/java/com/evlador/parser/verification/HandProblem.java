package com.evlador.parser.verification;

/**
 * Possible problems with a parsed Hand.
 */
public enum HandProblem {

    /** The takes of all seats do not add up to what the hand owes. */
    CHIPS_NOT_CONSERVED,
    /** The equity share is not a probability, i.e. not in [0,1]. */
    EQUITY_SHARE_NOT_A_PROBABILITY,
    /** The luck-adjusted result exceeds everything the opponents put in. */
    EQUITY_EXCEEDS_OPPONENTS_MONEY,
    /** The luck-adjusted result is below everything the player could lose. */
    EQUITY_BELOW_OWN_STAKE;
}
