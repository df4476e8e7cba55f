/*
 * Moves the player by velocity each tick, stops it at blocking map tiles and picks the animation
 * state. Key input adds to the velocity, the position moves, friction damps it, and a hitbox
 * inside the sprite is tested at its leading corners against tiles of the world's current map. A
 * hit pushes the sprite back to the tile edge and zeroes that velocity. The corrected hitbox
 * position is kept for the next tick's direction test. A playing strike freezes the whole tick; a
 * playing swipe only freezes the state choice.
 */
package main;

import ea.ActionFigur;
import ea.Rechteck;
import ea.Ticker;

public class Player extends ActionFigur implements Ticker{
    
	private Malin malin;
	/**
	 * Static, so it is built once when the class loads and the sheet is already split before the
	 * first constructor runs.
	 */
	private static PlayerSheetLoader loader = new PlayerSheetLoader();
	
	//Drehseite
	private boolean side;
	
	//Geschwindigkeit
	private float velX, velY;
	
	/**
	 * Hitbox position from the previous tick; comparing with it tells which way the hitbox moved
	 * and so which corners to test.
	 */
	private int oldPosX, oldPosY;
	
	/**
	 * Each pressed key adds 3 * 0.15 = 0.45 per tick, then friction keeps 80%; held steadily,
	 * speed settles where v = 0.8(v + 0.45), at 1.8.
	 */
	private float accelleration = 0.150F;
	private float friction = 0.2F;
	
	private Rechteck hitBox = new Rechteck(0, 0, 0, 0);
	
	public Player(Malin malin) {
		// Loader index 0 is the starting state, and indices 1 to 8 become the named states below
		// in the loader's order.
		super(loader.getPlayer(0), "idle_left");
		this.malin = malin;
		
		neuerZustand(loader.getPlayer(1), "idle_right");
		neuerZustand(loader.getPlayer(2), "walk_left");
		neuerZustand(loader.getPlayer(3), "walk_right");
		neuerZustand(loader.getPlayer(4), "strike_left");
		neuerZustand(loader.getPlayer(5), "strike_right");
		neuerZustand(loader.getPlayer(6), "swipe_left");
		neuerZustand(loader.getPlayer(7), "swipe_right");
		neuerZustand(loader.getPlayer(8), "die");
		
		// Idle figures get 200 and walk figures 50; the attack and death figures keep their
		// default speed.
		loader.getPlayer(0).animationsGeschwindigkeitSetzen(200);
		loader.getPlayer(1).animationsGeschwindigkeitSetzen(200);
		loader.getPlayer(2).animationsGeschwindigkeitSetzen(50);
		loader.getPlayer(3).animationsGeschwindigkeitSetzen(50);
		
		// Starts two tiles in on each axis, at 96, 96 with a tile size of 48.
		positionSetzen(Tile.getSize() * 2, Tile.getSize() * 2);
	}

	@Override
	public void tick() {
		// Until a strike reaches its last frame, the whole tick is skipped, so input and movement
		// stay frozen.
		if((aktuellesVerhalten() == "strike_left" || aktuellesVerhalten() == "strike_right") && (aktuelleFigur().aktuellesBild() < aktuelleFigur().animation().length - 1)){
			return;
		}
		
		if(malin.tasteGedrueckt(22)){ //hoch
			velY = velY - 3 * accelleration;
		}
		if(malin.tasteGedrueckt(18)){ //runter
			velY = velY + 3 * accelleration;
		}
		if(malin.tasteGedrueckt(0)){ //links
			velX = velX - 3 * accelleration;
			side = false;
		}
		if(malin.tasteGedrueckt(3)){ //rechts
			velX = velX + 3 * accelleration;
			side = true;
		}
		
		//Alle Bewegungen ausrechnen
		setX(getX() + velX);
		setY(getY() + velY);

		// A single tap from rest moves 0.45, then velocity decays 0.36, 0.288, 0.23, 0.18, and the
		// snap below sets it to 0.
		velX = velX * (1 - friction);
		velY = velY * (1 - friction);
		
		if(velX < 0.200F && velX > -0.200F){
			velX = 0;
		}
		if(velY < 0.200F && velY > -0.200F){
			velY = 0;
		}
		
		// The hitbox is a 50 by 80 box placed 103 right and 35 down from the sprite's corner.
		hitBox.positionSetzen(positionX() + 103, positionY() + 35);
		hitBox.breiteSetzen(50);
		hitBox.hoeheSetzen(80);
		
		int xOffset = hitBox.positionX() - positionX();
		int yOffset = hitBox.positionY() - positionY();
		
		//Revert
		if(hitBox.positionX() - oldPosX < 0){ //Linke Seite
				// Moving left tests the tiles under the hitbox's top-left and bottom-left corners;
				// null results are skipped.
				int tileX = hitBox.positionX() / Tile.getSize();
				int tileY = hitBox.positionY() / Tile.getSize();
				Tile t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Oben
						velX = 0;
						// Puts the hitbox's left edge on the tile's right edge: a right edge of
						// 144 with offset 103 puts the sprite at 41.
						int x = t.getRight() - xOffset;
						oldPosX = x;
						positionSetzen(x, positionY());
					}
				}
				
				tileX = hitBox.positionX() / Tile.getSize();
				tileY = (int)(hitBox.positionY() + hitBox.getHoehe()) / Tile.getSize();
				t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Unten
						velX = 0;
						int x = t.getRight() - xOffset;
						oldPosX = x;
						positionSetzen(x, positionY());
					}
				}

		}
		// Moving right leaves the hitbox's right edge one pixel before the tile: tile left 192
		// gives 192 - 103 - 50 - 1 = 38.
		if(hitBox.positionX() - oldPosX > 0){ //Rechte Seite
				int tileX = (int)(hitBox.positionX() + hitBox.getBreite()) / Tile.getSize();
				int tileY = hitBox.positionY() / Tile.getSize();
				Tile t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Oben
						velX = 0;
						int x = t.getLeft() - xOffset - (int)hitBox.getBreite() - 1;
						oldPosX = x;
						positionSetzen(x, positionY());
					}
				}
				
				tileX = (int)(hitBox.positionX() + hitBox.getBreite()) / Tile.getSize();
				tileY = (int)(hitBox.positionY() + hitBox.getHoehe()) / Tile.getSize();
				t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Unten
						velX = 0;
						int x = t.getLeft() - xOffset - (int)hitBox.getBreite() - 1;
						oldPosX = x;
						positionSetzen(x, positionY());
					}
				}

		}
		
		if(hitBox.positionY() - oldPosY < 0){ //Obere Seite
				int tileX = hitBox.positionX() / Tile.getSize();
				int tileY = hitBox.positionY() / Tile.getSize();
				Tile t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Links
						velY = 0;
						int y = t.getBottom() - yOffset;
						oldPosY = y;
						positionSetzen(positionX(), y);
					}
				}
				
				tileX = (int)(hitBox.positionX() + hitBox.getBreite()) / Tile.getSize();
				tileY = hitBox.positionY()/ Tile.getSize();
				t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Rechts
						velY = 0;
						int y = t.getBottom() - yOffset;
						oldPosY = y;
						positionSetzen(positionX(), y);
					}
				}

		}
		// Moving down leaves the hitbox's bottom one pixel above the tile, at top - 80 - 35 - 1.
		if(hitBox.positionY() - oldPosY > 0){ //Untere Seite
				int tileX = hitBox.positionX() / Tile.getSize();
				int tileY = (int)(hitBox.positionY() + hitBox.getHoehe()) / Tile.getSize();
				Tile t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Links
						velY = 0;
						int y = t.getTop() - (int)hitBox.getHoehe() - yOffset - 1;
						oldPosY = y;
						positionSetzen(positionX(), y);
					}
				}
				
				tileX = (int)(hitBox.positionX() + hitBox.getBreite()) / Tile.getSize();
				tileY = (int)(hitBox.positionY() + hitBox.getHoehe()) / Tile.getSize();
				t = malin.getWorld().getCurrentMap().getTile(tileX, tileY);
				
				if(t != null){
					if(t.isCollidable()){ //Rechts
						velY = 0;
						int y = t.getTop() - (int)hitBox.getHoehe() - yOffset - 1;
						oldPosY = y;
						positionSetzen(positionX(), y);
					}
				}
		}
		
		//Position fuer den naechsten Tick merken
		oldPosX = positionX() + xOffset;
		// Stored after any correction, so the next tick compares with where the hitbox really
		// ended up.
		oldPosY = positionY() + yOffset;
		
		// A swipe in progress still lets the player move, but keeps its animation until the last
		// frame.
		if((aktuellesVerhalten() == "swipe_left" || aktuellesVerhalten() == "swipe_right") && (aktuelleFigur().aktuellesBild() < aktuelleFigur().animation().length - 1)){
			return;
		}
		
		if(velX == 0 && velY == 0){
			if(side){
				zustandSetzen("idle_right");
			}else{
				zustandSetzen("idle_left");
			}
		}else{
			if(side){
				zustandSetzen("walk_right");
			}else{
				zustandSetzen("walk_left");
			}
		}
		
		// Attack keys are read last and override idle or walk; if both are pressed, the strike
		// wins because it is set after the swipe.
		if(malin.tasteGedrueckt(30)){ //Swipe
			if(side){
				zustandSetzen("swipe_right");
			}else{
				zustandSetzen("swipe_left");
			}
		}
		if(malin.tasteGedrueckt(16)){ //Strike
			if(side){
				zustandSetzen("strike_right");
			}else{
				zustandSetzen("strike_left");
			}
		}
	}
}
