package com.evlador.parser.model;

/**
 * What a player does. A BETS amount is what the player puts in, calls and raises included; a
 * negative one is money handed back.
 */
public enum PlayerActionType {
	/**
	 * Summing adds every amount whatever its type; a fold carries 0.
	 */
	FOLDS, BETS
}
