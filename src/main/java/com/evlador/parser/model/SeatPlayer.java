package com.evlador.parser.model;

/**
 * A player in his seat, with the stack he starts the hand with.
 */
public class SeatPlayer {

	private final Player player;
	/**
	 * In cents, before any blind is posted.
	 */
	private final long stackSize;
	/**
	 * A sitting-out player is still seated and still gets a summary.
	 */
	private final boolean sittingOut;

	public SeatPlayer(Player player, long stackSize, boolean sittingOut) {
		this.player = player;
		this.stackSize = stackSize;
		this.sittingOut = sittingOut;
	}

	public Player getPlayer() {
		return player;
	}

	public long getStackSize() {
		return stackSize;
	}

	public boolean isSittingOut() {
		return sittingOut;
	}
}
