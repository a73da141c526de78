package com.evlador.parser.model;

/**
 * One action of a player on a street, with the amount in cents that it puts in.
 */
public class PlayerAction {

	private final Player player;
	private final PlayerActionType actionType;
	/**
	 * Cents; negative for money handed back, as with an uncalled part of -2000.
	 */
	private final long amount;
	private final Street street;
	/**
	 * HandSummary keeps the street of a player's first all-in action only.
	 */
	private final boolean allIn;
	private final boolean uncalled;

	public PlayerAction(Player player, PlayerActionType actionType, long amount, Street street, boolean allIn, boolean uncalled) {
		this.player = player;
		this.actionType = actionType;
		this.amount = amount;
		this.street = street;
		this.allIn = allIn;
		this.uncalled = uncalled;
	}

	public Player getPlayer() {
		return player;
	}

	public PlayerActionType getActionType() {
		return actionType;
	}

	public long getAmount() {
		return amount;
	}

	public Street getStreet() {
		return street;
	}

	public boolean isAllIn() {
		return allIn;
	}
}
