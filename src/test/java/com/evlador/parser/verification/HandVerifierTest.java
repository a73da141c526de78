/*
 * Checks the verifier on variants of one heads-up hand, varying the tournament flag, hero's all-in
 * flag, the rake, the stated total pot and hero's winnings, and compares the problems reported. It
 * also expects a hand that cannot be summed up to come back as unverifiable, and the all-in equity
 * test to need a hero who went all-in.
 */
package com.evlador.parser.verification;

import com.evlador.parser.model.Hand;
import com.evlador.parser.model.Player;
import com.evlador.parser.model.PlayerAction;
import com.evlador.parser.model.PlayerActionType;
import com.evlador.parser.model.Result;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.model.Street;
import com.evlador.parser.summary.HandSummary;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class HandVerifierTest {

	/**
	 * Heads-up: villain posts 100, hero bets 500, villain calls 400; hero collects heroWon and
	 * is stated an equity share of 0.5.
	 */
	private static Hand hand(boolean tournament, boolean heroAllIn, long rake, long totalPot, long heroWon) {
		// Hero's 500 and villain's 100 + 400 make 1000 put in, so a cash hand with rake r
		// conserves chips when hero collects 1000 - r.
		Player hero = new Player("hero");
		Player villain = new Player("villain");
		Hand hand = new Hand(new SeatPlayer[] {new SeatPlayer(hero, 1000, false), new SeatPlayer(villain, 1000, false)},
				"hero", tournament, rake, totalPot);
		hand.getBlinds().add(new PlayerAction(villain, PlayerActionType.BETS, 100, Street.PREFLOP, false, false));
		hand.getActions().getPreflopActions().add(new PlayerAction(hero, PlayerActionType.BETS, 500, Street.PREFLOP, heroAllIn, false));
		hand.getActions().getPreflopActions().add(new PlayerAction(villain, PlayerActionType.BETS, 400, Street.PREFLOP, false, false));
		hand.getResultDeclarations().add(new Result(hero, heroWon, false));
		hand.getEquityPercentages().put("hero", 0.5);
		return hand;
	}

	private static List<HandProblem> problems(Hand hand) {
		List<HandProblem> problems = new ArrayList<HandProblem>();
		for (final HandVerification.Finding finding : HandVerifier.verify(hand).getFindings()) {
			problems.add(finding.getProblem());
		}
		return problems;
	}

	@Test
	public void chipsMustBeConserved() {
		// 1000 put in less 50 rake leaves exactly the 950 hero collects; 960 is 10 too many.
		assertEquals(Collections.emptyList(), problems(hand(false, true, 50, 1000, 950)));
		assertEquals(Arrays.asList(HandProblem.CHIPS_NOT_CONSERVED), problems(hand(false, true, 50, 1000, 960)));
		//a tournament owes 0 whatever the rake
		assertEquals(Collections.emptyList(), problems(hand(true, true, 50, 1000, 1000)));
		Hand cashedOut = hand(false, true, 50, 1000, 960);
		// A villain cash out of 0 changes no sum, yet the hand is expected to pass, so a cash-out
		// result is expected to lift the conservation check.
		cashedOut.getResultDeclarations().add(new Result(cashedOut.getSeatPlayer()[1].getPlayer(), 0, true));
		assertEquals(Collections.emptyList(), problems(cashedOut));
	}

	@Test
	public void heroAllInEquityMustStayInsideThePot() {
		Hand percentage = hand(false, true, 50, 1000, 950);
		// 45.0 reads as a percent, not a share in [0,1].
		percentage.getEquityPercentages().put("hero", 45.0);
		//the result it defines exceeds the pot too, but only the first failing check is reported
		assertEquals(Arrays.asList(HandProblem.EQUITY_SHARE_NOT_A_PROBABILITY), problems(percentage));
		// Chips are still conserved (1000 in, 50 rake, 950 won), but the stated total pot is cut
		// to 500.
		assertEquals(Arrays.asList(HandProblem.EQUITY_EXCEEDS_OPPONENTS_MONEY), problems(hand(false, true, 50, 500, 950)));
		// A rake of 1200 on the 1000 put in leaves -200 for hero, which keeps chips conserved
		// while the equity check fails.
		assertEquals(Arrays.asList(HandProblem.EQUITY_BELOW_OWN_STAKE), problems(hand(false, true, 1200, 1300, -200)));

		Hand notAllIn = hand(false, false, 50, 1000, 950);
		notAllIn.getEquityPercentages().put("hero", 45.0);
		// With hero not all-in, even the 45.0 share draws no finding.
		assertEquals(Collections.emptyList(), problems(notAllIn));
	}

	@Test
	public void unsummarizableHandIsUnverifiable() {
		Hand hand = hand(false, true, 50, 1000, 950);
		// HandSummary throws IllegalArgumentException for this unseated player, and verify is
		// expected to report that as the cause with no findings.
		hand.getResultDeclarations().add(new Result(new Player("ghost"), 10, false));
		HandVerification verification = HandVerifier.verify(hand);
		assertNotNull(verification.getCause());
		assertTrue(verification.getFindings().isEmpty());
	}

	@Test
	public void hasAllInEquityNeedsAnAllInHero() {
		Hand allIn = hand(false, true, 50, 1000, 950);
		assertTrue(HandVerifier.hasAllInEquity(allIn, new HandSummary(allIn)));
		Hand notAllIn = hand(false, false, 50, 1000, 950);
		assertFalse(HandVerifier.hasAllInEquity(notAllIn, new HandSummary(notAllIn)));
		// With no seats and a null hero, HandSummary sums nothing, and the check must answer false
		// instead of failing.
		Hand noHero = new Hand(new SeatPlayer[0], null, false, 0, 0);
		assertFalse(HandVerifier.hasAllInEquity(noHero, new HandSummary(noHero)));
	}
}
