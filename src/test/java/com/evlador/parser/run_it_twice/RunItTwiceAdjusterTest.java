/*
 * Pins down the run-it-twice adjuster on a five-handed hand and on pot halving. It checks the
 * returns that must follow the existing postriver actions, each on the POSTPLAY street, and the
 * rounding of odd pots.
 */
package com.evlador.parser.run_it_twice;

import com.evlador.parser.model.Actions;
import com.evlador.parser.model.Player;
import com.evlador.parser.model.PlayerAction;
import com.evlador.parser.model.PlayerActionType;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.model.Street;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class RunItTwiceAdjusterTest {

	/**
	 * Builds every test action as a preflop one with neither all-in nor uncalled set, whatever
	 * list it is later added to.
	 */
	private static PlayerAction act(Player player, PlayerActionType type, long amount) {
		return new PlayerAction(player, type, amount, Street.PREFLOP, false, false);
	}

	@Test
	public void returningBetsHandHalfOfEachStakeBack() {
		Player a = new Player("a"), b = new Player("b"), c = new Player("c"), d = new Player("d"), e = new Player("e");
		SeatPlayer[] seats = {new SeatPlayer(a, 1000, false), new SeatPlayer(b, 600, false), new SeatPlayer(c, 800, false),
				new SeatPlayer(d, 500, false), new SeatPlayer(e, 500, false)};
		List<PlayerAction> blinds = Arrays.asList(act(c, PlayerActionType.BETS, 1), act(b, PlayerActionType.BETS, 2));
		Actions actions = new Actions();
		actions.getPreflopActions().addAll(Arrays.asList(act(e, PlayerActionType.FOLDS, 0), act(a, PlayerActionType.BETS, 100),
				act(d, PlayerActionType.BETS, 100), act(c, PlayerActionType.FOLDS, 0), act(b, PlayerActionType.BETS, 98)));
		actions.getPreturnPlayerActions().add(act(d, PlayerActionType.FOLDS, 0));
		// a puts in 100 + 500 = 600 and b puts in 2 + 98 + 500 = 600, which is all of b's stack,
		// so 600 is the smaller stack of the two at showdown.
		List<PlayerAction> river = Arrays.asList(act(a, PlayerActionType.BETS, 500), act(b, PlayerActionType.BETS, 500));
		actions.getPostriverPlayerActions().addAll(river);

		RunItTwiceAdjuster.makeRunItTwiceReturningBets(actions, seats, blinds);

		List<PlayerAction> postriver = actions.getPostriverPlayerActions();
		// The river actions must stay first and unchanged; only the entries after them are
		// returns.
		assertEquals(river, postriver.subList(0, 2));
		Map<String, Long> returned = new HashMap<String, Long>();
		for (final PlayerAction action : postriver.subList(2, postriver.size())) {
			assertEquals(Street.POSTPLAY, action.getStreet());
			returned.put(action.getPlayer().getName(), action.getAmount());
		}
		//half the smaller stack of the two at showdown, half of what d put in, c's 1 whole, nothing for e
		assertEquals(Map.of("a", -300L, "b", -300L, "c", -1L, "d", -50L), returned);
		// Two river actions plus four returns; e, who put nothing in, gets no entry.
		assertEquals(6, postriver.size());
	}

	@Test
	public void halvePotsDropsAnOddChip() {
		// 7 halves to 3 with the odd chip lost, and 100 halves to 50.
		assertEquals(Arrays.asList(3L, 50L), RunItTwiceAdjuster.halvePots(Arrays.asList(7L, 100L)));
	}
}
