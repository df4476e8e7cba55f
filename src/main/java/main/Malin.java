/*
 * Opens a 1440 by 1056 game, adds a world holding map and player to the root node, and registers
 * the player with a manager so its tick runs.
 */
package main;

import ea.Game;
import ea.Manager;

public class Malin extends Game{
    
	private World world;
	private Player player;
	
	public static final int WIDTH = 1440;
	public static final int HEIGHT = 1056;
	
	public Malin(){
		super(WIDTH, HEIGHT);
		
		player = new Player(this);
		
		world = new World(player);
		wurzel.add(world);
		
		Manager manager = new Manager();
		manager.anmelden(player, 20);
	}
    
	public void tasteReagieren(int code){
    	
    }
	
	public World getWorld(){
		return world;
	}
}
