package com.evlador.parser.run_it_twice;

import com.evlador.parser.model.Actions;
import com.evlador.parser.model.Player;
import com.evlador.parser.model.PlayerAction;
import com.evlador.parser.model.PlayerActionType;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.model.Street;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adjusts the actions of a run-it-twice hand by adding compensation bets after the river.
 */
public class RunItTwiceAdjuster {

	/**
	 * Builds the post-river actions as the river actions plus negative BETS that hand half of each
	 * stake back. Players still holding cards all get the same refund, half the smallest starting
	 * stack among them; each other player with chips in gets back half of what he put in.
	 */
	public static void makeRunItTwiceReturningBets(Actions actions, SeatPlayer[] seatDeclarations, List<PlayerAction> blinds) {
		// Starts with every seated player; folding on any street removes him, so it ends up
		// holding the players who saw the showdown.
		Map<Player, Boolean> allInMapPlayers = new HashMap<Player, Boolean>();
		Map<Player, Long> allInMapPlayerAmounts = new HashMap<Player, Long>();
		Map<Player, Long> allPlayerAmounts = new HashMap<Player, Long>();

		for (final SeatPlayer seatDeclaration : seatDeclarations) {
			if (!seatDeclaration.isSittingOut()) {
				allInMapPlayerAmounts.put(seatDeclaration.getPlayer(), seatDeclaration.getStackSize());
				allInMapPlayers.put(seatDeclaration.getPlayer(), true);
				// Sitting-out players get no entry, but a blind posted by one still creates one in
				// storePlayerAmounts.
				allPlayerAmounts.put(seatDeclaration.getPlayer(), 0L);
			}
		}

		for (final PlayerAction action : blinds) {
			storePlayerAmounts(allPlayerAmounts, action);
		}

		for (final PlayerAction action : actions.getPreflopActions()) {
			if (action.getActionType() == PlayerActionType.FOLDS) {
				allInMapPlayers.remove(action.getPlayer());
			}
			storePlayerAmounts(allPlayerAmounts, action);
		}
		for (final PlayerAction action : actions.getPreturnPlayerActions()) {
			if (action.getActionType() == PlayerActionType.FOLDS) {
				allInMapPlayers.remove(action.getPlayer());
			}
			storePlayerAmounts(allPlayerAmounts, action);
		}
		for (final PlayerAction action : actions.getPreriverPlayerActions()) {
			if (action.getActionType() == PlayerActionType.FOLDS) {
				allInMapPlayers.remove(action.getPlayer());
			}
			storePlayerAmounts(allPlayerAmounts, action);
		}
		for (final PlayerAction action : actions.getPostriverPlayerActions()) {
			if (action.getActionType() == PlayerActionType.FOLDS) {
				allInMapPlayers.remove(action.getPlayer());
			}
			storePlayerAmounts(allPlayerAmounts, action);
		}

		//now go through all players and find the bet value we need for the all-in players
		//add compensation bets accordingly
		final List<PlayerAction> runItTwiceCompensationBets = new ArrayList<PlayerAction>(actions.getPostriverPlayerActions());
		// -1 means no stack seen yet; if nobody is left in the map it stays -1 and halving gives
		// 0.
		long uncalledBet = -1;
		for (final Player player : allInMapPlayers.keySet()) {
			//determine the minimum stack size to get the uncalled bet
			if (uncalledBet == -1) {
				uncalledBet = allInMapPlayerAmounts.get(player);
			} else if (allInMapPlayerAmounts.get(player) < uncalledBet) {
				uncalledBet = allInMapPlayerAmounts.get(player);
			}
		}
		//half an uncalled bet, into negative
		uncalledBet = -(uncalledBet / 2);
		//all-in should get uncalled bet
		for (final Player player : allInMapPlayers.keySet()) {
			final PlayerAction extra = new PlayerAction(player, PlayerActionType.BETS, uncalledBet, Street.POSTPLAY, false, false);
			runItTwiceCompensationBets.add(extra);
			// Removed so that players already refunded by the showdown bet are not refunded again
			// below.
			allPlayerAmounts.remove(player);
		}
		//go through the rest of players and add the return bets (take half)
		if (!allPlayerAmounts.isEmpty()) {
			long amount = 0;
			for (final Player player : allPlayerAmounts.keySet()) {
				amount = allPlayerAmounts.get(player);
				if (amount == 0) {
					continue;
				}
				// An amount of 1 is returned whole rather than halved to 0.
				if (amount > 1) {
					amount = amount / 2;
				}
				amount = -amount;
				final PlayerAction extra = new PlayerAction(player, PlayerActionType.BETS, amount, Street.POSTPLAY, false, false);
				runItTwiceCompensationBets.add(extra);
			}
		}

		//lastly, set the river actions plus the compensation bets as the post river actions
		actions.setPostriverPlayerActions(runItTwiceCompensationBets);
	}

	/**
	 * Halves the pots.
	 */
	public static List<Long> halvePots(List<Long> pots) {
		final List<Long> halvedPots = new ArrayList<Long>(pots.size());
		for (final Long pot : pots) {
			// Integer division drops an odd chip: a pot of 7 becomes 3.
			halvedPots.add(pot / 2);
		}
		return halvedPots;
	}

	/**
	 * If PlayerAction was any bet, we will store it to player amounts.
	 */
	private static void storePlayerAmounts(Map<Player, Long> playerAmounts, PlayerAction action) {
		// Only positive amounts count, so zero-amount actions such as checks or folds add nothing.
		if (action.getAmount() > 0) {
			final Player player = action.getPlayer();
			if (playerAmounts.containsKey(player)) {
				playerAmounts.put(player, playerAmounts.get(player) + action.getAmount());
			} else {
				playerAmounts.put(player, action.getAmount());
			}
		}
	}
}
