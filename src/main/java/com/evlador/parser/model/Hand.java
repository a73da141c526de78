package com.evlador.parser.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed hand. Amounts are in cents; the lists and the equity map start empty and are filled
 * through their getters.
 */
public class Hand {

	/**
	 * Kept and returned as given, so changes made through the getter show here.
	 */
	private final SeatPlayer[] seatPlayer;
	/**
	 * A name, not a Player; null when the hand has no hero.
	 */
	private final String hero;
	private final boolean tournament;
	private final long rake;
	/**
	 * Stated, not derived: HandSummary sums its own pot from the actions.
	 */
	private final long totalPotIncludingRake;
	private final List<PlayerAction> blinds = new ArrayList<PlayerAction>();
	private final Actions actions = new Actions();
	private final List<Result> resultDeclarations = new ArrayList<Result>();
	/**
	 * Keyed by name, which must match Player.getName exactly to be found.
	 */
	private final Map<String, Double> equityPercentages = new HashMap<String, Double>();

	public Hand(SeatPlayer[] seatPlayer, String hero, boolean tournament, long rake, long totalPotIncludingRake) {
		this.seatPlayer = seatPlayer;
		this.hero = hero;
		this.tournament = tournament;
		this.rake = rake;
		this.totalPotIncludingRake = totalPotIncludingRake;
	}

	public SeatPlayer[] getSeatPlayer() {
		return seatPlayer;
	}

	/**
	 * Hero's name, or null when the hand has no hero.
	 */
	public String getHero() {
		return hero;
	}

	public boolean isTournament() {
		return tournament;
	}

	public long getRake() {
		return rake;
	}

	public long getTotalPotIncludingRake() {
		return totalPotIncludingRake;
	}

	public List<PlayerAction> getBlinds() {
		return blinds;
	}

	public Actions getActions() {
		return actions;
	}

	public List<Result> getResultDeclarations() {
		return resultDeclarations;
	}

	/**
	 * The all-in equity share, in [0,1], that the hand history states, by player name.
	 */
	public Map<String, Double> getEquityPercentages() {
		return equityPercentages;
	}
}
