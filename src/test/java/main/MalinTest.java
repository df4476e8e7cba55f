/*
 * Drives the running game end to end by dispatching key events to the window's content pane, then
 * polling the player's behaviour name and position on the Swing event thread until the expected
 * state shows up. One game and one player, taken from Malin's private field by reflection, are
 * shared by all tests. Each test therefore starts where the previous one left the player. key
 * returns the position at the moment of the event, press waits for a state plus movement, and
 * follow tracks an attack until its state ends.
 */
package main;

import static org.junit.Assert.*;

import ea.Figur;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order is required because the tests share state: b ends idle facing left, and c presses D
 * while starting from that spot.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MalinTest {

	private static Malin malin;
	private static Player player;
	private static JFrame window;

	@BeforeClass
	public static void startGame() throws Exception {
		malin = new Malin();
		Field field = Malin.class.getDeclaredField("player");
		field.setAccessible(true);
		player = (Player) field.get(malin);
		// This relies on the game's window being the first Frame the JVM lists.
		window = (JFrame) Frame.getFrames()[0];
	}

	@Test
	public void a_startShowsRoomAndIdlePlayer() {
		assertTrue(window.isShowing());
		assertEquals(Malin.WIDTH, window.getContentPane().getWidth());
		assertEquals(Malin.HEIGHT, window.getContentPane().getHeight());
		Map map = malin.getWorld().getCurrentMap();
		assertTrue(map.getTile(0, 0).isCollidable());
		assertFalse(map.getTile(2, 2).isCollidable());
		assertNull(map.getTile(30, 0));
		assertNull(map.getTile(0, -1));
		assertTrue(player.aktuellesVerhalten().startsWith("idle"));
	}

	@Test
	public void b_walkSlidesToAStopFacingItsSide() throws Exception {
		Point start = onEdt(MalinTest::position);
		press(KeyEvent.VK_D, "walk_right", () -> player.positionX() > start.x);
		Point released = key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
		waitFor(() -> player.aktuellesVerhalten().equals("idle_right"));
		// released.x is the position at the instant of release, so a larger x once the state is
		// idle shows the player moved on after the key came up.
		assertTrue(onEdt(player::positionX) > released.x); //Reibung: gleitet aus
		
		Point p = onEdt(MalinTest::position);
		press(KeyEvent.VK_A, "walk_left", () -> player.positionX() < p.x);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A);
		waitFor(() -> player.aktuellesVerhalten().equals("idle_left"));
		// W and S still give walk_left, so vertical walking keeps the last horizontal facing.
		press(KeyEvent.VK_W, "walk_left", () -> player.positionY() < p.y);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W);
		press(KeyEvent.VK_S, "walk_left", () -> player.positionY() > p.y);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_S);
		waitFor(() -> player.aktuellesVerhalten().equals("idle_left"));
	}
	
	@Test
	public void c_attacksPlayToTheirLastFrame() throws Exception {
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		waitFor(() -> player.aktuellesVerhalten().startsWith("swipe"));
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		int[] swipe = follow("swipe");
		// The last frame seen while the attack state held is the animation length minus one, so
		// the attack reached its final frame before the state changed.
		assertEquals(swipe[1] - 1, swipe[0]);
		
		// D is held through the strike, so the strike must keep the player in place and then hand
		// over to walking right.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D);
		press(KeyEvent.VK_Q, "strike_right", () -> true);
		Point p = key(KeyEvent.KEY_RELEASED, KeyEvent.VK_Q);
		int[] strike = follow("strike");
		assertEquals(strike[1] - 1, strike[0]);
		assertEquals(0, strike[2]); //Kein Schritt waehrend des Schlags
		waitFor(() -> player.aktuellesVerhalten().equals("walk_right") && player.positionX() > p.x);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D);
	}
	
	@Test
	public void d_wallTopTilesStopTheHitBoxOnAllSides() throws Exception {
		//Hit Box des Spielers: (x + 103, y + 35), 50 x 80; rechts und unten bleibt ein Pixel frei
		int size = Tile.getSize();
		// The hit box spans x+103 to x+152, so x+153 is the pixel after its right edge; on the
		// right and bottom it stops one pixel before the next wall column or row begins.
		pushAgainstWall(KeyEvent.VK_A, () -> player.positionX() + 103 == size);
		pushAgainstWall(KeyEvent.VK_D, () -> player.positionX() + 153 == 29 * size - 1);
		pushAgainstWall(KeyEvent.VK_W, () -> player.positionY() + 35 == size); //durch die WALL_BOTTOM-Reihe
		pushAgainstWall(KeyEvent.VK_S, () -> player.positionY() + 115 == 21 * size - 1);
	}
	
	private static void pushAgainstWall(int code, Callable<Boolean> atWall) throws Exception {
		key(KeyEvent.KEY_PRESSED, code);
		waitFor(atWall);
		// 25 checks 20 ms apart hold the key against the wall for about half a second.
		for(int i = 0; i < 25; i++){ //bleibt an der Wand, solange die Taste gehalten wird
			Thread.sleep(20);
			assertTrue(onEdt(atWall));
		}
		key(KeyEvent.KEY_RELEASED, code);
	}
	
	//Folgt dem Angriff bis zu seinem Ende: {Bild seiner Figur beim Ende, Bilder der Animation, Schritte}
	private static int[] follow(String attack) throws Exception {
		Point start = onEdt(MalinTest::position);
		Figur figur = onEdt(player::aktuelleFigur);
		int[] seen = {0, figur.animation().length, 0};
		waitFor(() -> {
			// figur is the attack's figure captured at the start, so its frame is still read on
			// the poll where the state has already switched.
			seen[0] = figur.aktuellesBild();
			if(!player.aktuellesVerhalten().startsWith(attack)){
				return true;
			}
			// This counts polls in which the position differed from the start, not pixels moved.
			seen[2] += start.equals(position()) ? 0 : 1;
			return false;
		});
		return seen;
	}
	
	private static void press(int code, String state, Callable<Boolean> moved) throws Exception {
		key(KeyEvent.KEY_PRESSED, code);
		waitFor(() -> player.aktuellesVerhalten().equals(state) && moved.call());
	}
	
	//Taste am Fenster druecken oder loesen, wie ein Spieler; gibt die Position in dem Moment
	private static Point key(int id, int code) throws Exception {
		Component c = window.getContentPane();
		return onEdt(() -> {
			// The key listener sits on the content pane, so dispatching there directly does not
			// depend on keyboard focus.
			c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
			// Reading the position in the same event-thread turn as the dispatch means no timer
			// tick can run in between.
			return position();
		});
	}
	
	private static Point position(){
		return new Point(player.positionX(), player.positionY());
	}
	
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// 60 seconds is generous; a condition that never comes true fails with "timed out".
		long end = System.currentTimeMillis() + 60000;
		while(!onEdt(condition)){
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}
	
	/**
	 * Runs the call on the event thread, where the game's timers also run, so reads never
	 * interleave with a tick; get blocks the caller until the call has run, so it must not itself
	 * be called from the event thread.
	 */
	private static <T> T onEdt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		SwingUtilities.invokeLater(task);
		return task.get();
	}
}
