package com.evlador.parser.summary;

import com.evlador.parser.model.Actions;
import com.evlador.parser.model.Hand;
import com.evlador.parser.model.Player;
import com.evlador.parser.model.PlayerAction;
import com.evlador.parser.model.Result;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.model.Street;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sums up a {@link Hand} per seated player, sitting-out players included.
 */
public class HandSummary {

	private final Map<String, HandPlayerSummary> playerSummaries = new HashMap<String, HandPlayerSummary>();

	/**
	 * @throws IllegalArgumentException when an action or a result belongs to a player who is not seated
	 */
	public HandSummary(Hand hand) {
		// Every seat starts at 0, so a null sum marks a player who is not seated.
		Map<String, Long> amountsBet = new HashMap<String, Long>();
		Map<String, Long> amountsWon = new HashMap<String, Long>();
		Map<String, Street> allInStreets = new HashMap<String, Street>();
		for (final SeatPlayer seat : hand.getSeatPlayer()) {
			amountsBet.put(seat.getPlayer().getName(), 0L);
			amountsWon.put(seat.getPlayer().getName(), 0L);
		}

		Actions actions = hand.getActions();
		// Blinds first, then street by street: the first all-in found decides a player's all-in
		// street.
		List<PlayerAction> allActions = new ArrayList<PlayerAction>(hand.getBlinds());
		allActions.addAll(actions.getPreflopActions());
		allActions.addAll(actions.getPreturnPlayerActions());
		allActions.addAll(actions.getPreriverPlayerActions());
		allActions.addAll(actions.getPostriverPlayerActions());
		// Summed from the amounts, negatives included, rather than taken from the stated pot.
		long pot = 0;
		for (final PlayerAction action : allActions) {
			String name = addToSeated(amountsBet, action.getPlayer(), action.getAmount());
			pot += action.getAmount();
			if (action.isAllIn() && !allInStreets.containsKey(name)) {
				allInStreets.put(name, action.getStreet());
			}
		}
		for (final Result result : hand.getResultDeclarations()) {
			// Cash-out results count as won too.
			addToSeated(amountsWon, result.getPlayer(), result.getAmount());
		}

		// Only seated names, so a name in the equity map that is not seated is ignored.
		for (final String name : amountsBet.keySet()) {
			// Never null: every seated name was seeded with 0.
			long amountWon = amountsWon.get(name);
			Double share = hand.getEquityPercentages().get(name);
			// No stated share gives a diff of 0. E.g. share 0.5, pot 1000, rake 50, won 950:
			// round(475) - 950 = -475.
			long equityValueDiff = share == null ? 0 : Math.round(share * (pot - hand.getRake())) - amountWon;
			playerSummaries.put(name, new HandPlayerSummary(amountsBet.get(name), amountWon, allInStreets.get(name),
					share == null ? 0 : share, equityValueDiff));
		}
	}

	/**
	 * Adds the amount to the player's sum, and returns his name; only seated players have one.
	 */
	private static String addToSeated(Map<String, Long> sumsBySeatedName, Player player, long amount) {
		// On a throw the constructor fails as a whole, so no partly summed summary is ever seen.
		Long sum = sumsBySeatedName.get(player.getName());
		if (sum == null) {
			throw new IllegalArgumentException(player.getName() + " is not seated");
		}
		sumsBySeatedName.put(player.getName(), sum + amount);
		return player.getName();
	}

	/**
	 * The summary of a seated player, or null for a name that is not seated.
	 */
	public HandPlayerSummary getPlayerSummary(String name) {
		return playerSummaries.get(name);
	}
}
