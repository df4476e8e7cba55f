/*
 * Builds a map tile node whose image is chosen by id and scaled by World.SCALE, with edge getters
 * used for collision. Only WALL_TOP reports as collidable.
 */
package main;

import ea.Bild;
import ea.Knoten;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Tile extends Knoten{
    
	public static final int GRASS = 0;
	public static final int WALL_TOP = 1;
	public static final int WALL_BOTTOM = 2;
	
	private Bild img;
	private int id;
	
	public Tile(int id){
		this.id = id;
		
		try {
			BufferedImage buff = ImageIO.read(Tile.class.getResourceAsStream(getPathFromId(id)));
			
			if(id == GRASS){
				// Grass takes one of eight 16-pixel variants at random from its strip, so grass
				// tiles can differ.
				buff = buff.getSubimage(16 * (int) (Math.random() * 8), 0, 16, 16);
			}
			
			// Nearest-neighbour scaling keeps the pixel art sharp: a 16 by 16 source becomes 48 by
			// 48.
			BufferedImage after = new BufferedImage(buff.getWidth() * World.SCALE, buff.getHeight() * World.SCALE, BufferedImage.TYPE_INT_ARGB);
			
			AffineTransform at = new AffineTransform();
			at.scale(World.SCALE, World.SCALE);
			
			AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);

			after = scaleOp.filter(buff, after);
			
			img = new Bild(0, 0, after);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.add(img);
	}
	
	private String getPathFromId(int id){
		switch(id){
		case GRASS:
			return "/res/images/tiles/grass.png";
		case WALL_TOP:
			return "/res/images/tiles/wall_top.png";
		case WALL_BOTTOM:
			return "/res/images/tiles/wall_bottom.png";
		}
		
		return null;
	}
	
	/**
	 * 16 source pixels times SCALE 3 gives 48, the side used for tile grid cells and edges.
	 */
	public static int getSize(){
		return 16 * World.SCALE;
	}
	
	public boolean isCollidable(){
		if(id == WALL_TOP){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Edges come from the node's position plus the fixed size, not from the image's bounds.
	 */
	public int getTop(){
		return positionY();
	}
	public int getBottom(){
		return positionY() + getSize();
	}
	public int getLeft(){
		return positionX();
	}
	public int getRight(){
		return positionX() + getSize();
	}
}
