/*
 * Groups the current map and the player under one node that the game adds to its root.
 */
package main;

import ea.Knoten;

public class World extends Knoten{
    
	public static final int SCALE = 3;
	
	private Map currentMap = new Map();
	
	public World(Player player) {
		this.add(currentMap);
		this.add(player);
	}
	
	public Map getCurrentMap(){
		return currentMap;
	}
}
