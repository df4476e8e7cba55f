/*
 * Loads a tile grid from the text resource at /res/maps/map.txt and places each tile at its column
 * and row times the tile size as a child of this node. getTile reads that grid by column and row,
 * and coordinates outside it give null.
 */
package main;

import ea.Knoten;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class Map extends Knoten{
    
	private Tile[][] tiles;
	
	public Map(){
		//Eine Zeile pro Reihe, eine Ziffer (die Tile-ID) pro Tile
		List<String> rows = new BufferedReader(new InputStreamReader(Map.class.getResourceAsStream("/res/maps/map.txt"))).lines().toList();
		tiles = new Tile[rows.size()][];
		
		for(int y = 0; y < tiles.length; y++){
			// Each row is as long as its own text line, so rows can differ in length, and getTile
			// checks x against that row's own length.
			tiles[y] = new Tile[rows.get(y).length()];
			
			for(int x = 0; x < tiles[y].length; x++){
				// Subtracting '0' turns a digit character into its number, for example '1' becomes
				// tile ID 1.
				tiles[y][x] = new Tile(rows.get(y).charAt(x) - '0');
				tiles[y][x].positionSetzen(x * Tile.getSize(), y * Tile.getSize());
				this.add(tiles[y][x]);
			}
		}
	}
	
	public Tile getTile(int x, int y){
		if(y < 0 || y >= tiles.length || x < 0 || x >= tiles[y].length){
			return null;
		}
		
		return tiles[y][x];
	}
}
