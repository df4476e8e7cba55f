package main;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.lang.reflect.Field;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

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
}
