package com.evlador.parser.summary;

import com.evlador.parser.model.Street;

/**
 * What one seated player put into a hand and won from it, in cents.
 */
public class HandPlayerSummary {

	private final long amountBet;
	private final long amountWon;
	private final Street allInStreet;
	/**
	 * 0 when the hand states no share for him.
	 */
	private final double equityPercentage;
	/**
	 * E.g. share 0.8, pot 16050, rake 100, won 15950: round(0.8 * 15950) - 15950 = -3190.
	 */
	private final long equityValueDiffInCents;

	public HandPlayerSummary(long amountBet, long amountWon, Street allInStreet, double equityPercentage, long equityValueDiffInCents) {
		this.amountBet = amountBet;
		this.amountWon = amountWon;
		this.allInStreet = allInStreet;
		this.equityPercentage = equityPercentage;
		this.equityValueDiffInCents = equityValueDiffInCents;
	}

	public long getAmountBet() {
		return amountBet;
	}

	/**
	 * What he won less what he bet.
	 */
	public long getTake() {
		// E.g. won 15950, bet 10000 - 2000 = 8000: a take of 7950.
		return amountWon - amountBet;
	}

	/**
	 * The street of his first all-in action, or null if he never went all-in.
	 */
	public Street getAllInStreet() {
		return allInStreet;
	}

	public double getEquityPercentage() {
		return equityPercentage;
	}

	/**
	 * His equity share of the raked pot, less what he won.
	 */
	public long getEquityValueDiffInCents() {
		return equityValueDiffInCents;
	}
}
