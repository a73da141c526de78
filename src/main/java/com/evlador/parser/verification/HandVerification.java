package com.evlador.parser.verification;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of verifying a hand: its findings, or the cause that made it unverifiable.
 */
public final class HandVerification {

	private final List<Finding> findings;
	private final Throwable cause;

	/**
	 * Private: only the two factories build one, so a non-null cause always comes with an empty
	 * list.
	 */
	private HandVerification(List<Finding> findings, Throwable cause) {
		this.findings = findings;
		this.cause = cause;
	}

	/**
	 * The list is kept as given, not copied.
	 */
	public static HandVerification of(List<Finding> findings) {
		return new HandVerification(findings, null);
	}

	public static HandVerification unverifiable(Throwable cause) {
		// A fresh empty list, so callers can loop over the findings without a null check.
		return new HandVerification(new ArrayList<Finding>(), cause);
	}

	/**
	 * The problems found; empty for a sound or an unverifiable hand.
	 */
	public List<Finding> getFindings() {
		return findings;
	}

	/**
	 * Why the hand could not be verified, or null when it was.
	 */
	public Throwable getCause() {
		return cause;
	}

	/**
	 * One problem found in a hand, with the figures that show it.
	 */
	public static final class Finding {

		private final HandProblem problem;
		private final String detail;

		public Finding(HandProblem problem, String detail) {
			this.problem = problem;
			this.detail = detail;
		}

		public HandProblem getProblem() {
			return problem;
		}

		public String getDetail() {
			return detail;
		}
	}
}
