/*
 * Builds one three-handed cash hand, checks it with the verifier and prints each finding, then
 * applies the run-it-twice adjustment to the same hand and prints its postriver actions and the
 * halved total pot. Verification comes first because the adjustment adds actions to the hand's own
 * lists, so the check sees the hand as recorded.
 */
import com.evlador.parser.model.Hand;
import com.evlador.parser.model.Player;
import com.evlador.parser.model.PlayerAction;
import com.evlador.parser.model.PlayerActionType;
import com.evlador.parser.model.Result;
import com.evlador.parser.model.SeatPlayer;
import com.evlador.parser.model.Street;
import com.evlador.parser.run_it_twice.RunItTwiceAdjuster;
import com.evlador.parser.verification.HandVerification;
import com.evlador.parser.verification.HandVerifier;

import java.util.Arrays;

/**
 * A ring-game hand in which hero goes all-in preflop and is called: verified, then run twice.
 */
public class Example {

	public static void main(String[] args) {
		Player hero = new Player("Hero");
		Player alice = new Player("Alice");
		Player bob = new Player("Bob");
		// The stated total of 16050 is what the actions below put in (50 + 100 + 10000 + 7900 -
		// 2000); less the rake of 100, it leaves the 15950 hero collects.
		Hand hand = new Hand(new SeatPlayer[] {new SeatPlayer(hero, 10000, false), new SeatPlayer(alice, 8000, false),
				new SeatPlayer(bob, 5000, false)}, "Hero", false, 100, 16050);
		hand.getBlinds().add(new PlayerAction(bob, PlayerActionType.BETS, 50, Street.PREFLOP, false, false));
		hand.getBlinds().add(new PlayerAction(alice, PlayerActionType.BETS, 100, Street.PREFLOP, false, false));
		hand.getActions().getPreflopActions().add(new PlayerAction(hero, PlayerActionType.BETS, 10000, Street.PREFLOP, true, false));
		hand.getActions().getPreflopActions().add(new PlayerAction(bob, PlayerActionType.FOLDS, 0, Street.PREFLOP, false, false));
		// Alice's 100 blind plus this 7900 is her whole 8000 stack, so hero's 10000 is called only
		// up to 8000.
		hand.getActions().getPreflopActions().add(new PlayerAction(alice, PlayerActionType.BETS, 7900, Street.PREFLOP, true, false));
		//the uncalled part goes back to hero
		hand.getActions().getPreflopActions().add(new PlayerAction(hero, PlayerActionType.BETS, -2000, Street.PREFLOP, false, true));
		hand.getResultDeclarations().add(new Result(hero, 15950, false));
		hand.getEquityPercentages().put("Hero", 0.8);
		hand.getEquityPercentages().put("Alice", 0.2);

		HandVerification verification = HandVerifier.verify(hand);
		// An unverifiable hand also has no findings, so this prints "No finding" without looking
		// at getCause.
		if (verification.getFindings().isEmpty()) {
			System.out.println("No finding");
		}
		for (final HandVerification.Finding finding : verification.getFindings()) {
			System.out.println(finding.getProblem() + ": " + finding.getDetail());
		}

		// The postriver list is still empty here, so whatever is printed below was put there by
		// this call.
		RunItTwiceAdjuster.makeRunItTwiceReturningBets(hand.getActions(), hand.getSeatPlayer(), hand.getBlinds());
		for (final PlayerAction action : hand.getActions().getPostriverPlayerActions()) {
			System.out.println(action.getStreet() + " " + action.getPlayer().getName() + " " + action.getActionType() + " " + action.getAmount());
		}
		// The test shows halving drops an odd chip; 16050 is even, so nothing is lost here.
		System.out.println("Halved pots: " + RunItTwiceAdjuster.halvePots(Arrays.asList(hand.getTotalPotIncludingRake())));
	}
}
