//Stand-in fuer Engine Alpha 3, nicht die echte Engine: ein Feld von Farben, null ist durchsichtig.
package ea.internal.gra;

import java.awt.Color;
import java.awt.Graphics2D;

public class PixelFeld{

	private Color[][] pic;
	private int faktor;

	public PixelFeld(int breite, int hoehe, int faktor){
		pic = new Color[breite][hoehe];
		this.faktor = faktor;
	}

	public void farbeSetzen(int x, int y, Color farbe){
		pic[x][y] = farbe;
	}

	public int breite(){
		return pic.length;
	}

	public int hoehe(){
		return pic[0].length;
	}

	public Color[][] getPic(){
		return pic;
	}

	//Jeder Pixel als Quadrat der Seitenlaenge faktor
	public void zeichnen(Graphics2D g, int dx, int dy){
		for(int x = 0; x < pic.length; x++){
			for(int y = 0; y < pic[x].length; y++){
				if(pic[x][y] != null){
					g.setColor(pic[x][y]);
					g.fillRect(dx + x * faktor, dy + y * faktor, faktor, faktor);
				}
			}
		}
	}
}
