package com.evlador.parser.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of a hand, street by street; the posted blinds are kept in {@link Hand}.
 */
public class Actions {

	/**
	 * Blinds are kept apart in Hand; HandSummary reads them before these four lists, in street
	 * order.
	 */
	private final List<PlayerAction> preflopActions = new ArrayList<PlayerAction>();
	//the flop
	private final List<PlayerAction> preturnPlayerActions = new ArrayList<PlayerAction>();
	//the turn
	private final List<PlayerAction> preriverPlayerActions = new ArrayList<PlayerAction>();
	//the river
	private List<PlayerAction> postriverPlayerActions = new ArrayList<PlayerAction>();

	public List<PlayerAction> getPreflopActions() {
		return preflopActions;
	}

	public List<PlayerAction> getPreturnPlayerActions() {
		return preturnPlayerActions;
	}

	public List<PlayerAction> getPreriverPlayerActions() {
		return preriverPlayerActions;
	}

	public List<PlayerAction> getPostriverPlayerActions() {
		return postriverPlayerActions;
	}

	public void setPostriverPlayerActions(List<PlayerAction> postriverPlayerActions) {
		this.postriverPlayerActions = postriverPlayerActions;
	}
}
