/*
 * Cuts the player sprite sheet into nine animations, doubles each frame's size, mirrors the
 * left-facing ones and wraps each animation in a Figur kept in a static array read by index.
 */
package main;

import ea.Figur;
import ea.internal.gra.PixelFeld;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PlayerSheetLoader {

	/**
	 * Shared by all instances; indices 0 to 8 follow the order of the sprites array.
	 */
	private static Figur[] player;
	private static final float SCALE_DIV = 1.5F; 
	
	public PlayerSheetLoader(){
		try {
			BufferedImage sheet = ImageIO.read(Tile.class.getResourceAsStream("/res/images/player_sprite_sheet.png"));
			
			PixelFeld[][] sprites = new PixelFeld[9][];
			sprites[0] = new PixelFeld[5]; //Idle links
			sprites[1] = new PixelFeld[5]; //Idle rechts
			
			sprites[2] = new PixelFeld[8]; //Laufen links
			sprites[3] = new PixelFeld[8]; //Laufen rechts
			
			sprites[4] = new PixelFeld[7]; //Angreifen links
			sprites[5] = new PixelFeld[7]; //Angreifen rechts
			
			sprites[6] = new PixelFeld[6]; //Swipe links
			sprites[7] = new PixelFeld[6]; //Swipe rechts
			
			sprites[8] = new PixelFeld[7]; //Tod
			
			// Left versions are mirrored from the same row as the right ones, so the sheet frames
			// face right; the death row is not mirrored.
			loadSprites(sprites[0], 0, 64, 32, sheet, true);
			loadSprites(sprites[1], 0, 64, 32, sheet, false);
			
			loadSprites(sprites[2], 1, 64, 32, sheet, true);
			loadSprites(sprites[3], 1, 64, 32, sheet, false);
			
			loadSprites(sprites[4], 2, 64, 32, sheet, true);
			loadSprites(sprites[5], 2, 64, 32, sheet, false);
			
			loadSprites(sprites[6], 3, 64, 32, sheet, true);
			loadSprites(sprites[7], 3, 64, 32, sheet, false);
			
			loadSprites(sprites[8], 7, 64, 32, sheet, false);
			
			player = new Figur[9];
			for(int i = 0; i < player.length; i++){
				Figur fig = new Figur();
				fig.animationSetzen(sprites[i]);
				player[i] = fig;
			}
		} catch (IOException e) {
			// If reading fails, the stack trace is printed and the array is not built.
			e.printStackTrace();
		}
	}
	
	public Figur getPlayer(int index){
		return player[index];
	}
	
	/**
	 * Frame s of a row starts at x = s * w, y = row * h, and each source pixel fills a 2 by 2
	 * block. Row 2, frame 3, pixel (5, 7) reads sheet point (197, 71) and fills (10..11, 14..15).
	 */
	private void loadSprites(PixelFeld[] sprites, int row, int w, int h, BufferedImage sheet, boolean reverse){
		for(int s = 0; s < sprites.length; s++){
			//Jeder Pixel wird auf 2x2 Pixel vergroessert
			sprites[s] = new PixelFeld(w * 2, h * 2, 1);
			
			for(int x = 0; x < w; x++){
				for(int y = 0; y < h; y++){
					Color clr = new Color(sheet.getRGB(s * w + x, (row * h) + y), true);
					
					// Fully transparent pixels are left unset.
					if(clr.getAlpha() > 0){
						for(int i = 0; i < 2; i++){
							for(int j = 0; j < 2; j++){
								sprites[s].farbeSetzen(x * 2 + i, y * 2 + j, clr);
							}
						}
					}
				}
			}
			
			if(reverse){
				// Horizontal mirror: column 0 of a 128-wide frame goes to column 127.
				PixelFeld copy = new PixelFeld(sprites[s].breite(), sprites[s].hoehe(), 1);
				
				for(int copX = 0; copX < sprites[s].breite(); copX++){
					for(int copY = 0; copY < sprites[s].hoehe(); copY++){
						copy.farbeSetzen(sprites[s].breite() - copX - 1, copY, sprites[s].getPic()[copX][copY]);
					}
				}
				
				sprites[s] = copy;
			}
		}
	}
}
