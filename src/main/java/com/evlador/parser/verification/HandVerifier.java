package com.evlador.parser.verification;

import com.evlador.parser.model.Hand;
import com.evlador.parser.model.Result;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.summary.HandPlayerSummary;
import com.evlador.parser.summary.HandSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Verifies what a parsed {@link Hand} itself expresses, independently of any
 * reference file: do the parsed money movements add up.
 *
 * Utility class, no instantiation.
 */
public final class HandVerifier {

	private HandVerifier() {
	}

	/**
	 * Summarizes the hand once, and verifies the summary.
	 */
	public static HandVerification verify(Hand hand) {
		HandSummary summary;
		try {
			// Summarizing may throw anything on a malformed hand; catching Throwable turns that
			// into a result rather than an exception for the caller.
			summary = new HandSummary(hand);
		} catch (Throwable t) {
			//an unsummarizable hand is 'unverifiable'
			return HandVerification.unverifiable(t);
		}
		return verify(hand, summary);
	}

	/**
	 * Verifies an already summarized hand.
	 */
	public static HandVerification verify(Hand hand, HandSummary summary) {
		List<HandVerification.Finding> findings = new ArrayList<HandVerification.Finding>();
		checkChipsAreConserved(hand, summary, findings);
		checkAllInEquityIsInsideThePot(hand, summary, findings);
		return HandVerification.of(findings);
	}

	/**
	 * The takes of all seated players must sum to zero in a tournament and to minus the rake
	 * in a ring game. Hands with a cash out are skipped.
	 */
	private static void checkChipsAreConserved(Hand hand, HandSummary summary, List<HandVerification.Finding> findings) {
		// A cash out moves money outside the pot, so takes cannot be expected to balance.
		if (siteTookPartInTheHand(hand)) {
			return;
		}
		long sumOfTakes = 0;
		for (final SeatPlayer seat : hand.getSeatPlayer()) {
			// Takes are looked up by the seat player's name; a seated player without a summary
			// would throw here.
			sumOfTakes += summary.getPlayerSummary(seat.getPlayer().getName()).getTake();
		}
		//in a ring game the rake leaves the table
		long owed = hand.isTournament() ? 0 : -hand.getRake();
		if (sumOfTakes != owed) {
			findings.add(new HandVerification.Finding(
					HandProblem.CHIPS_NOT_CONSERVED,
					(hand.isTournament() ? "tournament" : "ring game")
							+ ": takes sum to " + sumOfTakes + ", should be " + owed
							+ " (pot " + hand.getTotalPotIncludingRake() + ", rake " + hand.getRake() + ")"));
		}
	}

	/**
	 * For hero's all-in, the equity share must be a probability, and the
	 * luck-adjusted result it defines must stay inside the pot.
	 */
	private static void checkAllInEquityIsInsideThePot(Hand hand, HandSummary summary, List<HandVerification.Finding> findings) {
		// A hero that has no summary, or that never went all-in, leaves nothing to check.
		HandPlayerSummary hero = hand.getHero() == null ? null : summary.getPlayerSummary(hand.getHero());
		if (hero == null || hero.getAllInStreet() == null) {
			return;
		}
		double share = hero.getEquityPercentage();
		long luckAdjustedResult = hero.getTake() + hero.getEquityValueDiffInCents();
		// Example: pot 1000 with rake 50, hero bet 300, gives 650 that others could lose to him.
		long everythingOthersPutIn = hand.getTotalPotIncludingRake() - hand.getRake() - hero.getAmountBet();
		// The worst he can end on is losing all he bet, e.g. -300.
		long everythingHePutIn = -hero.getAmountBet();

		HandProblem problem;
		String why;
		// The share is checked first, because the bounds below assume a valid probability; only
		// the first failing check is reported.
		if (share < 0 || share > 1) {
			problem = HandProblem.EQUITY_SHARE_NOT_A_PROBABILITY;
			why = "equity share " + share + " is not a probability";
		} else if (luckAdjustedResult > everythingOthersPutIn) {
			problem = HandProblem.EQUITY_EXCEEDS_OPPONENTS_MONEY;
			why = "luck-adjusted result " + luckAdjustedResult + " exceeds the " + everythingOthersPutIn + " his opponents put in";
		} else if (luckAdjustedResult < everythingHePutIn) {
			problem = HandProblem.EQUITY_BELOW_OWN_STAKE;
			why = "luck-adjusted result " + luckAdjustedResult + " is below the " + everythingHePutIn + " he could lose";
		} else {
			return;
		}
		findings.add(new HandVerification.Finding(
				problem,
				"all-in on the " + hero.getAllInStreet()
						+ ": " + why
						+ " (pot " + hand.getTotalPotIncludingRake() + ", rake " + hand.getRake()
						+ ", he bet " + hero.getAmountBet() + ", took " + hero.getTake()
						+ ", equity diff " + hero.getEquityValueDiffInCents() + ")"));
	}

	/**
	 * True when any result of the hand is a cash out.
	 */
	static boolean siteTookPartInTheHand(Hand hand) {
		for (final Result result : hand.getResultDeclarations()) {
			if (result.isCashOut()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does hero have an all-in equity share to verify this hand against.
	 */
	public static boolean hasAllInEquity(Hand hand, HandSummary summary) {
		// Uses the same condition that checkAllInEquityIsInsideThePot applies before it checks
		// anything.
		HandPlayerSummary hero = hand.getHero() == null ? null : summary.getPlayerSummary(hand.getHero());
		return hero != null && hero.getAllInStreet() != null;
	}
}
