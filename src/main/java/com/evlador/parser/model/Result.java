package com.evlador.parser.model;

/**
 * What a player collected from the hand; a cash out is money taken outside the pot.
 */
public class Result {

	private final Player player;
	private final long amount;
	/**
	 * The amount is summed as won whether or not this is set; a cash out can be 0.
	 */
	private final boolean cashOut;

	public Result(Player player, long amount, boolean cashOut) {
		this.player = player;
		this.amount = amount;
		this.cashOut = cashOut;
	}

	public Player getPlayer() {
		return player;
	}

	public long getAmount() {
		return amount;
	}

	public boolean isCashOut() {
		return cashOut;
	}
}
