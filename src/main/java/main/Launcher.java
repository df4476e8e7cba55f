/*
 * Program entry point; constructing the game object starts everything.
 */
package main;

public class Launcher {

	public static void main(String[] args) {
		new Malin();
	}
}
