package com.evlador.parser.model;

/**
 * A player, known by his name.
 */
public class Player {

	/**
	 * The key by which summaries and the equity map find a player; two players with one name
	 * merge.
	 */
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
