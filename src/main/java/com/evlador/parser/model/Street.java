package com.evlador.parser.model;

/**
 * The betting rounds of a hand, and what follows the river.
 */
public enum Street {
	/**
	 * POSTPLAY tags what comes after the river, such as stakes handed back when a hand is run
	 * twice.
	 */
	PREFLOP, FLOP, TURN, RIVER, POSTPLAY
}
